/**
 * A solid made of primitives.
 */
class Part {

	Prim[] prim;

	Part (Prim... prim) {
		this.prim = prim;
	}

	void bound (BBox box) {
		for (int i=0; i<prim.length; i++)
			prim[i].bound (box);
	}

	void transform (M T) {
		for (int i=0; i<prim.length; i++)
			prim[i].transform (T);
	}

	/**
	 * Each primitive's hit sets its own depth; the strict less-than keeps the earlier primitive on
	 * a tie.
	 */
	Prim closestIntersection (Ray r) {
		Prim near = null;
		for (int i=0; i<prim.length; i++) {
			Prim np = prim[i].anyIntersection (r);
			if (np != null && (near == null || np.depth<near.depth))
				near = np;
		}
		return near;
	}

	/**
	 * Returns the first primitive hit in array order as soon as one is found, not the nearest.
	 */
	Prim anyIntersection (Ray r) {
		for (int i=0; i<prim.length; i++)
			if (prim[i].anyIntersection (r) != null)
				return prim[i];
		return null;
	}

	/**
	 * Hits are appended in array order.
	 */
	void allIntersections (Ray r, PrimList pl) {
		for (int i=0; i<prim.length; i++)
			if (prim[i].anyIntersection (r) != null)
				pl.add (prim[i]);
	}

}
