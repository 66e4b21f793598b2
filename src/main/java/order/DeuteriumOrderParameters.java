/*
 * Turns an angle into the deuterium order parameter -1/2(3cos²θ - 1) through the OrderParameters
 * base.
 */
package order;

import box.MembraneBox;

public class DeuteriumOrderParameters extends OrderParameters {

	public DeuteriumOrderParameters(MembraneBox b) {
		super(b);
	}
	
	public DeuteriumOrderParameters(MembraneBox b, String suffix) {
		super(b, suffix);
	}
	
	/**
	 * The angle is in radians, as Math.cos expects: 0 gives (3 - 1)/-2 = -1, and π/2 gives (0 -
	 * 1)/-2 = 0.5.
	 */
	@Override
	public double getOrder(double angle) {
		// S_cd = -1/2(3cos2 - 1)
		return ((3 * Math.cos(angle) * Math.cos(angle)) - 1) / -2;
	}

}
