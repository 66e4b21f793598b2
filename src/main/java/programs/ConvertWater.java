/*
 * Writes a copy of the scanned box to a GRO file without atoms typed WP or WM and without residues
 * named ION. It first counts PW and ION molecules from the topology index and sizes a new atom
 * array from those counts. It then copies every other atom in order, renaming residue PW to W. The
 * copies go into a new Box with the old dimensions and time, which MDWriter_old writes to outFile.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

import io.MDWriter_old;

import molecule.Atom;
import molecule.MoleculeIndexer;

public class ConvertWater extends ArgumentsScanner {

	@Override
	public int localArgs(String[] args, int i) {
		return i;
	}

	@Override
	public void localSummary() {

	}
	
	public ConvertWater(String[] args){
		super.scanArguments(args);
		
		Box box = scanner_md.getBox();
		
		MoleculeIndexer index = new MoleculeIndexer();
		index.indexTopology(box);
		
		String[] names = index.getMolNames();
		int[] counts = index.getMolCounts();
		
		int noOfWaters = 0;
		int noOfIons = 0;
		
		for(int a = 0; a < names.length; a++){
			if(names[a].matches("PW"))
				noOfWaters += counts[a];
			if(names[a].matches("ION"))
				noOfIons += counts[a];
		}
		
		System.out.println("Detected " + noOfWaters + " water molecules.");
		System.out.println("Detected " + noOfIons + " ions.");

		// Assumes each PW molecule loses two atoms and each ION one. For example, 1000 atoms with
		// 100 PW and 10 ION give 1000 - 200 - 10 = 790 slots. If more atoms qualify, the copy
		// throws ArrayIndexOutOfBoundsException; if fewer, the array ends in nulls, and the
		// counter check reports it.
		int noOfAtoms = box.noOfAtoms() - 2*noOfWaters - noOfIons;
		
		Atom[] atoms = new Atom[noOfAtoms];
		
		int counter = 0;
				
		System.out.println("Old Box: " + box.noOfAtoms() + " atoms.   New Box: " + noOfAtoms + " atoms");

		for(int a = 0; a < box.noOfAtoms(); a++){
			// The empty branch drops WP and WM atoms whatever their residue.
			if(box.getAtom(a).getAtomType().matches("WP") || box.getAtom(a).getAtomType().matches("WM")){}
			else if(!box.getAtom(a).getResName().matches("ION")){
				if(box.getAtom(a).getResName().matches("PW"))
					box.getAtom(a).setResName("W");
				if(box.getAtom(a).getResName().matches("ION"))
					System.out.println(box.getAtom(a));
				atoms[counter] = box.getAtom(a);
				counter++;
			}		
		}
		
		if(counter != noOfAtoms){
			System.out.println("Counter: " + counter);
		}
		
		// The new box keeps the original dimensions and time, so only the atom list changes.
		Box newB = new Box(atoms, box.getDimensions(), box.getTime());

		MDWriter_old.outputToGRO(newB, outFile);
		
		System.out.println("done");
	}


	public static void main(String[] args) {
		new ConvertWater(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type ConvertWater must implement the inherited abstract method MoleculesProgram.setup()\n");
	}

}
