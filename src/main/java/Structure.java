/**
 * Holds a tree of solid parts and child structures that rays are cast against for the closest hit,
 * any hit, or all hits. A hidden structure reports nothing. Otherwise, its own parts are tested
 * only when a bounding primitive is hit or none exists, while children are always searched.
 * transform combines the stored matrix with a given one and pushes the result to parts, children
 * and bounds. makeBound replaces the bounds with a single sphere, and it must run before casting
 * for part culling to take effect.
 */
class Structure {

	// a purely geometric structure

	Part[] solid;
	Structure[] child;
	Prim[] bb; // bounding box primitives
	M transform;
	boolean visible;

	static Prim last_prim = null;

	/**
	 * The bounding sphere is centred at the box midpoint with a radius of half the box diagonal,
	 * so a box spanning 0..2 on every axis gives centre (1,1,1) and radius 0.5*sqrt(12), about
	 * 1.73. Only solids feed the box, not children.
	 */
	void makeBound () {
		BBox b = new BBox ();
		this.bound (b);
		bb = new Prim[1];
		P m = new P ((b.xmin+b.xmax)/2,(b.ymin+b.ymax)/2,
			(b.zmin+b.zmax)/2);
		bb[0] = new Sphere (m, 0.5*Math.sqrt (
			(b.xmin-b.xmax)*(b.xmin-b.xmax) +
			(b.ymin-b.ymax)*(b.ymin-b.ymax) +
			(b.zmin-b.zmax)*(b.zmin-b.zmax)));
	}

	void bound (BBox box) {
		for (int i=0; i<solid.length; i++)
			solid[i].bound (box);
	}

	void transform (M T) {
		M tmp = new M ();
		transform.compose_pre (T,tmp);
		for (int i=0; i<solid.length; i++)
			solid[i].transform (tmp);
		for (int i=0; i<child.length; i++)
			child[i].transform (tmp);
		for (int i=0; i<bb.length; i++)
			bb[i].transform (tmp);
	}

	void transform () {
		transform (new M ());
	}

	Prim closestIntersection (Ray r) {
		ISSVis.closest_cast++;
		double maxd = 1e100;
		Prim prim = null;
		Prim np;
		if (!visible)
			return null;
		// Children are searched regardless of this flag, since their own bounds do their culling.
		boolean bbhit = bb.length == 0;
		{
			// There is no break here, so BBox.hit counts every bounding primitive the ray meets.
			for (int i=0; i<bb.length; i++)
				if (null != bb[i].anyIntersection (r)) {
					BBox.hit++;
					bbhit = true;
				}
		}
		if (bbhit) {
			for (int i=0; i<solid.length; i++) { 
				np = solid[i].closestIntersection (r);
				// A strict comparison means that on equal depth the earliest primitive found is
				// kept.
				if (np != null && np.depth<maxd) {
					prim = np;
					maxd = prim.depth;
				}
			}
		}
		for (int i=0; i<child.length; i++) {
			np = child[i].closestIntersection (r);
			if (np != null && np.depth<maxd) {
				prim = np;
				maxd = prim.depth;
			}
		}
		if (prim != null)
			ISSVis.closest_hits++;
		return prim;
	}

	// primitive last found by anyIntersectionHint, tried first on the next ray
	static Prim hint = null;

	/**
	 * The hint is static and shared by all structures, and it is tried without any visibility or
	 * bound check.
	 */
	Prim anyIntersectionHint (Ray r) {
		Prim np = null;	
		ISSVis.any_cast++;
		if (hint != null)
			np = hint.anyIntersection (r);
		if (np == null) {
			ISSVis.multi_cast++;
			np = this.anyIntersection (r);
			if (np != null) {
				hint = np;
				ISSVis.multi_hits++;
			}
		} else
			ISSVis.one_hits++;
		return np;
	}

	void allIntersections (Ray r, PrimList pl) {
		ISSVis.all_cast++;
		if (!visible)
			return;
		boolean bbhit = false;
		if (bb.length == 0)
			bbhit = true;
		for (int i=0; i<bb.length; i++) {
			if (bb[i].anyIntersection (r) != null)
				bbhit = true;
		}
		if (bbhit)
			for (int i=0; i<solid.length; i++)
				solid[i].allIntersections (r, pl);
		for (int i=0; i<child.length; i++)
			child[i].allIntersections (r, pl);
		// This adds the list's whole current size, including entries already present before this
		// call.
		ISSVis.all_hits += pl.s;
	}

	/**
	 * Returns the first hit in traversal order, not the nearest, and stores it in the static
	 * last_prim.
	 */
	Prim anyIntersection (Ray r) {
		Prim np;
		if (!visible)
			return null;
		boolean bbhit = bb.length == 0;
		{
			for (int i=0; i<bb.length; i++)
				if (null != bb[i].anyIntersection (r)) {
					BBox.hit++;
					bbhit = true;
					break;
				}
		}
		if (bbhit)
			for (int i=0; i<solid.length; i++) {
				np = solid[i].anyIntersection (r);
				if (np != null) {
					last_prim = np;
					return np;
				}
			}
		for (int i=0; i<child.length; i++) {
			np = child[i].anyIntersection (r);
			if (np != null) {
				last_prim = np;
				return np;
			}
		}
	    return null;
	}

	Structure () {
		last_prim = null;
		solid = new Part[0];
		child = new Structure[0];
		transform = new M ();
		bb = new Prim[0];
		visible = true;
	}

}
