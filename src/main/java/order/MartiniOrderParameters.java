/*
 * Implements the abstract order function of OrderParameters as (3cos²θ − 1)/2, with the angle in
 * radians.
 */
package order;

import box.MembraneBox;

public class MartiniOrderParameters extends OrderParameters {

	
	public MartiniOrderParameters(MembraneBox b) {
		super(b);
	}
	
	public MartiniOrderParameters(MembraneBox b, String suffix) {
		super(b, suffix);
	} 
	
	public double getOrder(double angle) {
		// An angle of 0 gives 1, and an angle of π/2 gives −0.5.
		return ((3*Math.cos(angle)*Math.cos(angle))-1)/2;
		
	}

}
