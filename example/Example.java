/**
 * Two parts of spheres and a child placed by a translation, with two rays cast at them.
 */
class Example {

	public static void main (String[] args) {
		Structure s = new Structure (), c = new Structure ();
		// Ray 0 runs along the x axis and first meets the sphere at the origin at depth 9; ray 1,
		// at y=2, passes between the spheres at y 0 and 4, both of radius 1.
		s.solid = new Part[] {new Part (new Sphere (new P (), 1), new Sphere (new P (3,0,0), 1)),
			new Part (new Sphere (new P (0,4,0), 1))};
		c.solid = new Part[] {new Part (new Sphere (new P (), 1))};
		c.transform.m[0][3] = 8;
		// The child is bounded before it is attached, and before the parent is bounded and placed.
		c.makeBound ();
		s.child = new Structure[] {c};
		s.makeBound ();
		s.transform ();
		for (int i=0; i<2; i++) {
			Ray r = new Ray (new P (-10,2*i,0), new P (1,0,0));
			Prim p = s.closestIntersection (r);
			PrimList pl = new PrimList ();
			s.allIntersections (r, pl);
			System.out.println ("ray " + i + ": nearest " + (p == null ? "none" : p.depth)
				+ ", any " + (s.anyIntersection (r) != null) + ", hits " + pl.s);
		}
		System.out.println ("closest " + ISSVis.closest_cast + "/" + ISSVis.closest_hits
			+ ", all " + ISSVis.all_cast + "/" + ISSVis.all_hits + ", bounds hit " + BBox.hit);
	}

}
