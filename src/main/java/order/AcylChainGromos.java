/*
 * Order parameters for chains without explicit hydrogens: each interior chain position c gets a
 * local frame from its neighbours, with z running from the atom at c-1 to the one at c+1, x normal
 * to the plane that also holds c, and y completing the frame. The x and y axes are projected onto
 * a leaflet-dependent reference direction, and the results are combined through the shared
 * OrderParameters. Each value is added to running sums, sums of squares and counts per leaflet and
 * position, and the superclass's dump() then writes them out.
 */
package order;

import box.MembraneBox;

import lipids.LipidType;

import vector.Vector;

public class AcylChainGromos extends AcylChain {

	
	public double halfPi = Math.PI/2;
	public double twoPi = 2*Math.PI;
	/**
	 * Weight of the x-axis term in the combined value; the y-axis term gets the remaining third.
	 */
	double twoOverThree = 2d/3d;
	
	public AcylChainGromos(MembraneBox b, LipidType lipidType, int chain,
			OrderParameters order) {
		super(b, lipidType, chain, order);
	}

	@Override
	public void setupAverages() {
		// Length is the atom-type count minus 2 because the first and last positions lack a
		// neighbour on one side; for 18 types, c runs from 1 to 16 and is stored at 0 to 15, 16
		// slots.
		average = new double[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length-2];
		avSquared = new double[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length-2];
		masterCounter = new int[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length-2];	
	}

	@Override
	public void getOrderParameters() {
		// The inner loop's bound comes from each lipid's chain-atom array, so that array must be
		// no longer than the tail's atom-type list, or c-1 overruns the arrays sized above.
		for(int i = 0; i < b.getLipidsByType()[lipidTypeIndex].length; i++) {
			for(int c = 1; c < b.getLipidsByType()[lipidTypeIndex][i].getAcylChainAtoms()[chain].length-1; c++) {
				// Index [0] takes the first atom listed at each chain position.
				Vector zNew = b.getSeparation(b.getLipidsByType()[lipidTypeIndex][i].getAcylChainAtoms()[chain][c+1][0].getR(), 
						b.getLipidsByType()[lipidTypeIndex][i].getAcylChainAtoms()[chain][c-1][0].getR());
				Vector cb = b.getSeparation(b.getLipidsByType()[lipidTypeIndex][i].getAcylChainAtoms()[chain][c+1][0].getR(),
						b.getLipidsByType()[lipidTypeIndex][i].getAcylChainAtoms()[chain][c][0].getR());
				// The cross product of the c-1 to c+1 axis and the c to c+1 vector is normal to
				// the plane of all three atoms.
				Vector xNew = Vector.crossProduct(zNew, cb);
				Vector yNew = Vector.crossProduct(xNew, zNew);
				double xAngle = 0;
				double yAngle = 0;
				// Even leaflet indices are projected onto down and odd ones onto up, both taken
				// from the superclass.
				if(b.getLipidsByType()[lipidTypeIndex][i].getLeaflet()%2 == 0) {
					xAngle = Vector.scalarProjection(xNew, down);
					yAngle = Vector.scalarProjection(yNew, down);
				} else {
					xAngle = Vector.scalarProjection(xNew, up);
					yAngle = Vector.scalarProjection(yNew, up);
				}
				
				// For example, getOrder results of -0.5 for x and 0.25 for y give 2/3 × -0.5 +
				// 0.25/3 = -0.25.
				double value = twoOverThree * order.getOrder(xAngle) + order.getOrder(yAngle)/3d;
				
				// Stored at c-1, so the first interior position lands in slot 0.
				average[b.getLipidsByType()[lipidTypeIndex][i].getLeaflet()][c-1] += value;
				avSquared[b.getLipidsByType()[lipidTypeIndex][i].getLeaflet()][c-1] += value * value;	
				masterCounter[b.getLipidsByType()[lipidTypeIndex][i].getLeaflet()][c-1]++;
			}
		}
		
		// dump() runs at the end of every call, after this call's samples are in the running sums.
		dump();
	}

}
