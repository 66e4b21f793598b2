package vector;

/**
 * A point or direction in space, in Angstroms.
 */
public class Vector {

	public double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double dot(Vector v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public double length() {
		return Math.sqrt(dot(this));
	}

	public static Vector crossProduct(Vector a, Vector b) {
		return new Vector(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
	}

	/**
	 * The angle between a and b in radians, from 0 to pi.
	 */
	public static double scalarProjection(Vector a, Vector b) {
		double cos = a.dot(b) / (a.length() * b.length());
		// rounding can push the cosine just past 1
		return Math.acos(Math.max(-1, Math.min(1, cos)));
	}

	public String toString() {
		return String.format("(%.3f, %.3f, %.3f)", x, y, z);
	}
}
