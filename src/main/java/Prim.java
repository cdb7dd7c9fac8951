/**
 * A primitive that rays are cast at, placed by transform from its own unplaced coordinates;
 * anyIntersection gives this with depth the nearest t >= 0 of its hit, or null.
 */
abstract class Prim {

	/**
	 * Overwritten by every hit, so it holds the depth from the latest ray only.
	 */
	double depth;

	abstract Prim anyIntersection (Ray r);

	abstract void transform (M T);

	abstract void bound (BBox box);

}
