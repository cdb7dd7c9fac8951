/**
 * A placement: a rotation and a translation, 3 rows of 4, the last column the translation.
 */
class M {

	double[][] m = new double[3][4];

	M () {
		for (int i=0; i<3; i++)
			m[i][i] = 1;
	}

	// out = T times this: this placement first, then T
	void compose_pre (M T, M out) {
		for (int i=0; i<3; i++)
			for (int j=0; j<4; j++) {
				// Only the translation column starts from T's shift, so out's shift is T's
				// rotation of this shift plus T's shift.
				double v = j == 3 ? T.m[i][3] : 0;
				for (int k=0; k<3; k++)
					v += T.m[i][k]*m[k][j];
				out.m[i][j] = v;
			}
	}

	/**
	 * Returns a new point; p is left unchanged.
	 */
	P apply (P p) {
		double[] v = new double[3];
		for (int i=0; i<3; i++)
			v[i] = m[i][0]*p.x + m[i][1]*p.y + m[i][2]*p.z + m[i][3];
		return new P (v[0],v[1],v[2]);
	}

}
