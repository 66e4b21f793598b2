/*
 * Computes lipid acyl-chain order parameters for the box loaded by the argument scanner. When a
 * TPR file is given, it indexes the topology and passes the work to GromacsOrderParameters.
 * Otherwise it wraps the box in a MembraneBox and chooses MartiniOrderParameters or
 * DeuteriumOrderParameters from the first lipid type's force field. Either way, the constructor
 * calls getOrderParameters and then join.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;
import box.MembraneBox;

import forcefields.ForceField;

import java.io.IOException;

import molecule.MoleculeIndexer;

import order.AcylChain;
import order.DeuteriumOrderParameters;
import order.GromacsOrderParameters;
import order.MartiniOrderParameters;
import order.OrderParameters;

import vector.Vector;

public class CalcOrderParameters extends ArgumentsScanner {

	/**
	 * Hides the inherited b: super.b is the scanned box, and this b is the MembraneBox that
	 * getAngle uses.
	 */
	Box b;
	AcylChain[] chains;
	
	OrderParameters order;
	
	@Override
	public int localArgs(String[] args, int i) {
		return i;
	}

	@Override
	public void localSummary() {

	}

	public CalcOrderParameters(String[] args){
		super();
		super.scanArguments(args);
		if (getTPRFile() != null) {
			// gmx order for each chain, on the -f file
			MoleculeIndexer index = new MoleculeIndexer();
			index.indexTopology(super.b);
			GromacsOrderParameters gmxOrder = new GromacsOrderParameters(super.b, index, this, false);
			try {
				gmxOrder.getOrderParameters();
			} catch (IOException e) {
				System.out.println("Unable to write " + e.getMessage());
			}
			gmxOrder.join();
			// The early return means the membrane branch runs only when no TPR file is given.
			return;
		}
		MembraneBox membrane = new MembraneBox(super.b, doubleBilayer);
		b = membrane;
		// The force field of the first lipid type alone decides which calculator the whole
		// membrane uses.
		if (membrane.getLipidTypes()[0].getForceField() == ForceField.MARTINI)
			order = new MartiniOrderParameters(membrane);
		else
			order = new DeuteriumOrderParameters(membrane);
		order.getOrderParameters();
		order.join();
	}

	public double getAngle(Vector carbon, Vector hydrogen){
		
		// Returns the scalar projection of the separation onto the unit z axis, which is its z
		// component, not an angle. b is still null if the TPR branch ran.
		return Vector.scalarProjection(b.getSeparation(hydrogen, carbon), new Vector(0.0, 0.0, 1.0));
	}

	public static void main(String[] args) {
		
		new CalcOrderParameters(args);
		
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type CalcOrderParameters must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
	
}
