/**
 * A point or a direction.
 */
class P {

	double x, y, z;

	/**
	 * The origin, since fields start at zero.
	 */
	P () {
	}

	P (double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

}
