/**
 * A ray from o along d; depth t is the point o + t*d.
 */
class Ray {

	/**
	 * d need not be unit length; depths are in multiples of d.
	 */
	P o, d;

	Ray (P o, P d) {
		this.o = o;
		this.d = d;
	}

}
