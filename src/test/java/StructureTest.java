/*
 * Tests build structures of unit spheres in the z=0 plane and cast rays at them, mostly from
 * (-10,y,0) along +x. Each test checks the primitive a cast returns, the depth left on that
 * primitive, and how the static ISSVis counters advance. The node helper bounds a one-part
 * structure before placing it. Counters and Structure.hint are static and shared between tests, so
 * tests compare counters against values read beforehand and clear the hint first.
 */
import static org.junit.Assert.*;
import org.junit.Test;

/**
 * The jobs of Structure: placing, bounding and the casts, through its parts and children.
 */
public class StructureTest {

	static Ray x = ray (0);

	static Ray ray (double y) {
		return new Ray (new P (-10,y,0), new P (1,0,0));
	}

	static Sphere at (double x, double y) {
		return new Sphere (new P (x,y,0), 1);
	}

	// a bounded, placed structure of one part
	static Structure node (Prim... prim) {
		Structure s = new Structure ();
		s.solid = new Part[] {new Part (prim)};
		s.makeBound ();
		s.transform ();
		return s;
	}

	@Test
	public void placesTree () {
		Sphere a = at (0,0);
		Structure c = node (a), p = new Structure ();
		c.transform.m[0][3] = 5;
		p.child = new Structure[] {c};
		// A quarter turn about z takes x to y, then z is lifted by 3, so the child's sphere,
		// shifted to x=5, lands at (0,5,3) and the ray from (0,0,3) along y hits it at depth 4.
		p.transform.m = new double[][] {{0,-1,0,0},{1,0,0,0},{0,0,1,3}};
		p.transform ();
		// A repeated placement is expected to give the same result, not a doubled shift.
		p.transform ();
		assertSame (a, p.closestIntersection (new Ray (new P (0,0,3), new P (0,1,0))));
		assertEquals (4, a.depth, 1e-9);
	}

	@Test
	public void boundsParts () {
		Sphere c = at (6,0);
		Structure s = node (at (0,0), at (2,0));
		Sphere b = (Sphere) s.bb[0];
		assertEquals (1, b.c.x, 1e-9);
		// The bounding sphere fits the box x -1..3, y -1..1, z -1..1, so its centre is x=1 and its
		// radius is half of sqrt(16+4+4).
		assertEquals (Math.sqrt (24)/2, b.r, 1e-9);
		s.child = new Structure[] {node (c)};
		// With the bound moved off the ray, the parts, which would be nearer at depth 9, are
		// expected to be skipped while the child at x=6 is still found.
		s.bb[0] = at (0,50);
		assertSame (c, s.closestIntersection (x));
	}

	@Test
	public void findsNearest () {
		Sphere n = at (5,0);
		Structure s = node (at (8,0), n);
		s.child = new Structure[] {node (at (12,0))};
		long cast = ISSVis.closest_cast, hits = ISSVis.closest_hits;
		assertSame (n, s.closestIntersection (x));
		assertEquals (14, n.depth, 1e-9);
		assertEquals (cast+2, ISSVis.closest_cast);
		assertEquals (hits+2, ISSVis.closest_hits);
	}

	@Test
	public void findsAny () {
		Sphere a = at (5,0);
		assertSame (a, node (a).anyIntersection (new Ray (new P (5,0,0), new P (1,0,0))));
		assertEquals (1, a.depth, 1e-9);
		assertSame (a, Structure.last_prim);
	}

	@Test
	public void triesHintFirst () {
		Structure.hint = null;
		Sphere a = at (5,0), b = at (5,5);
		Structure s = node (a, b);
		long one = ISSVis.one_hits, multi = ISSVis.multi_cast, found = ISSVis.multi_hits;
		assertSame (a, s.anyIntersectionHint (x));
		assertSame (a, s.anyIntersectionHint (x));
		assertSame (b, s.anyIntersectionHint (ray (5)));
		assertEquals (one+1, ISSVis.one_hits);
		assertEquals (multi+2, ISSVis.multi_cast);
		assertEquals (found+2, ISSVis.multi_hits);
	}

	@Test
	public void listsAll () {
		Sphere c = at (9,0);
		Structure s = node (at (5,0), at (5,5));
		s.child = new Structure[] {node (c)};
		PrimList pl = new PrimList ();
		long cast = ISSVis.all_cast, hits = ISSVis.all_hits;
		s.allIntersections (x, pl);
		assertEquals (2, pl.s);
		assertSame (c, pl.p[1]);
		assertEquals (cast+2, ISSVis.all_cast);
		assertEquals (hits+4, ISSVis.all_hits);
	}

	@Test
	public void missesAndHidden () {
		Structure.hint = null;
		Structure s = node (at (5,0));
		// The cases are a ray passing above the sphere, a ray pointing away from it (both roots
		// negative, -6 and -4), and a hitting ray cast while the structure is invisible.
		Ray[] r = {ray (3), new Ray (new P (), new P (-1,0,0)), x};
		for (int i=0; i<r.length; i++) {
			s.visible = i < 2;
			PrimList pl = new PrimList ();
			s.allIntersections (r[i], pl);
			assertEquals (0, pl.s);
			assertNull (s.closestIntersection (r[i]));
			assertNull (s.anyIntersection (r[i]));
			assertNull (s.anyIntersectionHint (r[i]));
		}
	}

	@Test
	public void searchesPartsWithoutBounds () {
		Sphere a = at (5,0);
		Structure s = new Structure ();
		s.solid = new Part[] {new Part (a)};
		s.transform ();
		assertSame (a, s.closestIntersection (x));
		assertSame (a, s.anyIntersection (x));
	}

}
