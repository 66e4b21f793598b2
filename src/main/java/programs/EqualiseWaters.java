/*
 * Command-line program whose main hands the raw arguments to the constructor. sortBox is a static
 * helper that takes a box with its molecule index and returns a box.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

import molecule.MoleculeIndexer;

public class EqualiseWaters extends ArgumentsScanner{

	public EqualiseWaters(String[] args)  {
		throw new Error("Unresolved compilation problems: \n\tThe type EqualiseWaters must implement the inherited abstract method MoleculesProgram.setup()\n\tThe method getCOM() is undefined for the type Molecule\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getCOM() is undefined for the type Molecule\n\tThe method getCOM() is undefined for the type Molecule\n\tThe method getCOM() is undefined for the type Molecule\n\tThe method isDoubleBilayer() is undefined for the type Box\n");
	}

	public static Box sortBox(Box b, MoleculeIndexer mi) {
		throw new Error("Unresolved compilation problems: \n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getCOM() is undefined for the type Molecule\n\tThe method getCOM() is undefined for the type Molecule\n\tThe method getCOM() is undefined for the type Molecule\n\tThe method isDoubleBilayer() is undefined for the type Box\n");
	}

	public static void main(String[] args) {
		new EqualiseWaters(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type EqualiseWaters must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
