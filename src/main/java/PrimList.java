/**
 * A growing list of primitives; s is how many it holds.
 */
class PrimList {

	Prim[] p = new Prim[1];
	int s;

	void add (Prim q) {
		// Doubles when full; the starting length of 1 keeps 2*s above zero.
		if (s == p.length)
			p = java.util.Arrays.copyOf (p, 2*s);
		p[s++] = q;
	}

}
