/**
 * Sphere of centre c and radius r, placed at pc.
 */
class Sphere extends Prim {

	P c, pc;
	double r;

	Sphere (P c, double r) {
		this.c = c;
		this.r = r;
		pc = c;
	}

	Prim anyIntersection (Ray ray) {
		P d = ray.d;
		double ox = ray.o.x-pc.x, oy = ray.o.y-pc.y, oz = ray.o.z-pc.z;
		double a = d.x*d.x + d.y*d.y + d.z*d.z;
		double b = d.x*ox + d.y*oy + d.z*oz;
		// Because b is half the linear coefficient, the roots are (-b±sqrt(disc))/a; for a ray
		// from (-10,0,0) along x at a unit sphere at (5,0,0), disc=1 and t=14.
		double disc = b*b - a*(ox*ox + oy*oy + oz*oz - r*r);
		if (disc < 0)
			return null;
		double q = Math.sqrt (disc), t = (-b-q)/a;
		// When the ray's origin is inside the sphere, the far root is taken.
		if (t < 0)
			t = (-b+q)/a;
		if (t < 0)
			return null;
		depth = t;
		return this;
	}

	void transform (M T) {
		pc = T.apply (c);
	}

	void bound (BBox box) {
		box.add (c.x-r, c.y-r, c.z-r);
		box.add (c.x+r, c.y+r, c.z+r);
	}

}
