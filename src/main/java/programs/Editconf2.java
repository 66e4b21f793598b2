/*
 * Renames water and ion atoms and residues of a box in place, then writes the box out. The
 * constructor runs the inherited argument scan, passes the inherited box b to
 * convertCharmmToGromacs and writes it to outFile with MDWriter.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

import io.MDWriter;

public class Editconf2 extends ArgumentsScanner{

	public Editconf2(String[] args) {
		super.scanArguments(args);
		convertCharmmToGromacs(b);
		MDWriter.writeTrajectory(b, outFile);
	} // End of Editconf2

	public static void convertCharmmToGromacs(Box b){
		for (int i=0;i<b.noOfAtoms();i++) {
			// Only the first matching branch runs for each atom: OH2 becomes OW in any residue, H1
			// and H2 change only inside TIP3, and CLA and POT get new residue and atom names.
			if (b.getAtom(i).getAtomType().equals("OH2")) {
				b.getAtom(i).setAtomType("OW");
			} else if (b.getAtom(i).getAtomType().equals("H1") && b.getAtom(i).getResName().equals("TIP3")) {
				b.getAtom(i).setAtomType("HW1");
			} else if (b.getAtom(i).getAtomType().equals("H2") && b.getAtom(i).getResName().equals("TIP3")) {
				b.getAtom(i).setAtomType("HW2");
			} else if (b.getAtom(i).getResName().equals("CLA")) {
				b.getAtom(i).setResName("CL");
				b.getAtom(i).setAtomType("CL");
			} else if (b.getAtom(i).getResName().equals("POT")) {
				b.getAtom(i).setResName("K");
				b.getAtom(i).setAtomType("K");
			}
			// Checked after the chain because the chain still needs TIP3 to match H1 and H2; a
			// TIP3 H1 so ends as HW1 in residue SOL.
			if (b.getAtom(i).getResName().equals("TIP3")) {
				b.getAtom(i).setResName("SOL");
			}
		} // End of i loop atoms
	}

	public static void main(String[] args) {

		new Editconf2(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type Editconf2 must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
