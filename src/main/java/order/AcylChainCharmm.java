/*
 * Accumulates, per leaflet and per tail carbon, an order value for all-atom tails in which each
 * carbon is listed with its hydrogens. setupAverages sizes three leaflet-by-carbon arrays, and
 * getOrderParameters needs them to exist before it adds to them. getOrderParameters then adds each
 * lipid's per-carbon value, its square and a count into those arrays and calls dump.
 */
package order;

import box.MembraneBox;

import lipids.LipidType;

import molecule.Atom;
import molecule.Lipid;

public class AcylChainCharmm extends AcylChain {

	public AcylChainCharmm(MembraneBox b, LipidType lipidType, int chain, OrderParameters order) {
		super(b, lipidType, chain, order);
	}

	@Override
	public void setupAverages() {
		// one slot per carbon of the tail
		average = new double[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length];
		avSquared = new double[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length];
		masterCounter = new int[b.noOfLeaflets()][lipidType.getTail(chain).getTailAtomTypes().length];
	}

	@Override
	public void getOrderParameters() {
		for (Lipid lipid : b.getLipidsByType()[lipidTypeIndex]) {
			for (int c = 0; c < lipid.getAcylChainAtoms()[chain].length; c++) {
				Atom[] atoms = lipid.getAcylChainAtoms()[chain][c];
				if (atoms.length < 2)
					continue;
				// a carbon's value is the mean over its C-H bonds
				double value = 0;
				for (int h = 1; h < atoms.length; h++)
					value += order.getOrder(getAngle(atoms[h].getR(), atoms[0].getR(), lipid.getLeaflet()));
				// With two hydrogens giving 0.4 and 0.6, the carbon's value is (0.4 + 0.6) / 1...
				// rather, 1.0 divided by 2, which is 0.5.
				value /= atoms.length - 1;
				average[lipid.getLeaflet()][c] += value;
				avSquared[lipid.getLeaflet()][c] += value * value;
				masterCounter[lipid.getLeaflet()][c]++;
			}
		}
		dump();
	}
}
