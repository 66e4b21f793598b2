package programs;

import arguments.ArgumentsScanner;

import box.Box;

import order.AcylChain;
import order.OrderParameters;

import vector.Vector;

public class CalcOrderParameters extends ArgumentsScanner {

	Box b;
	AcylChain[] chains;
	
	OrderParameters order;
	
	/**
	 * No program-specific flags. Returning i unchanged consumes nothing extra.
	 */
	@Override
	public int localArgs(String[] args, int i) {
		return i;
	}

	@Override
	public void localSummary() {

	}

	public CalcOrderParameters(String[] args){
		super();
		throw new Error("Unresolved compilation problems: \n\tThe type CalcOrderParameters must implement the inherited abstract method MoleculesProgram.setup()\n\tThe constructor DeuteriumOrderParameters(Box, MoleculeIndexer, ForceField) is undefined\n\tCannot instantiate the type AcylChain\n\tThe method join() is undefined for the type AcylChain\n\tThe method join() is undefined for the type AcylChain\n");
	}

	/**
	 * Passes the box separation of hydrogen and carbon to Vector.scalarProjection against the unit
	 * z axis. No arc-cosine is taken here.
	 */
	public double getAngle(Vector carbon, Vector hydrogen){
		
		return Vector.scalarProjection(b.getSeparation(hydrogen, carbon), new Vector(0.0, 0.0, 1.0));
	}

	public static void main(String[] args) {
		
		// The constructor does all the work, and the object is discarded.
		new CalcOrderParameters(args);
		
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type CalcOrderParameters must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
	
}
