/*
 * Per-bond order parameters for coarse-grained chains: for each pair of consecutive beads in each
 * lipid of the type, the bond's angle is turned into an order value through the shared
 * OrderParameters and added to sums, sums of squares and counts per leaflet and bond. When
 * histograms are on, the angle, converted to degrees and folded into 0–90, is also recorded, and
 * dump() writes the totals after each call.
 */
package order;

import box.MembraneBox;

import lipids.LipidType;

public class AcylChainMartini extends AcylChain {

	public AcylChainMartini(MembraneBox b, LipidType lipidType, int chain,
			OrderParameters order) {
		super(b, lipidType, chain, order);
	}

	@Override
	public void setupAverages() {
		// One slot per bond between consecutive beads, so n bead types give n-1 slots; 5 beads
		// give bonds 0 to 3.
		average = new double[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length-1];
		avSquared = new double[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length-1];
		masterCounter = new int[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length-1];	
	}

	@Override
	public void getOrderParameters() {
		
		for(int i = 0; i < b.getLipidsByType()[lipidTypeIndex].length; i++) {
			// Stops one short of the end because bead c+1 is read.
			for(int c = 0; c < b.getLipidsByType()[lipidTypeIndex][i].getAcylChainAtoms()[chain].length-1; c++) {
				double angle = getAngle(
						b.getLipidsByType()[lipidTypeIndex][i].getAcylChainAtoms()[chain][c+1][0].getR(), 
						b.getLipidsByType()[lipidTypeIndex][i].getAcylChainAtoms()[chain][c][0].getR(), 
						b.getLipidsByType()[lipidTypeIndex][i].getLeaflet());
				/**
				 * Need to use P2 here, not vanilla acos().
				 */
				double value = order.getOrder(angle);
				/**
				 * Histograms are kept in degrees.
				 */
				angle = Math.toDegrees(angle);
				/**
				 * Bead should never be more than 90 degrees from director - flip's for this.
				 */
				if(angle > 90) {
					// For example 120 degrees becomes 60; the order value was already computed
					// from the unfolded angle, so the fold changes only what the histogram sees.
					angle = 180 - angle;
				}
				// Histograms are filled only when useHistograms is set, while the averages are
				// collected either way.
				if(useHistograms)
					hist[b.getLipidsByType()[lipidTypeIndex][i].getLeaflet()][c].add(angle);
				
				average[b.getLipidsByType()[lipidTypeIndex][i].getLeaflet()][c] += value;
				avSquared[b.getLipidsByType()[lipidTypeIndex][i].getLeaflet()][c] += value * value;	
				masterCounter[b.getLipidsByType()[lipidTypeIndex][i].getLeaflet()][c]++;
			}
		}
		
		dump();
	}

}
