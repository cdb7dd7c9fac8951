/**
 * Axis-aligned box, empty when new; hit counts the bounding primitives that rays hit.
 */
class BBox {

	static int hit;

	/**
	 * Starting at plus and minus 1e100 lets the first add set both bounds; until then min exceeds
	 * max.
	 */
	double xmin = 1e100, ymin = 1e100, zmin = 1e100;
	double xmax = -1e100, ymax = -1e100, zmax = -1e100;

	void add (double x, double y, double z) {
		xmin = Math.min (xmin, x);
		xmax = Math.max (xmax, x);
		ymin = Math.min (ymin, y);
		ymax = Math.max (ymax, y);
		zmin = Math.min (zmin, z);
		zmax = Math.max (zmax, z);
	}

}
