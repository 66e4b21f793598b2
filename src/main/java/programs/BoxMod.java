/*
 * Reads a structure file into a Box with PDBScanner, applies optional edits chosen on the command
 * line, and writes the result with MDWriter_old. The constructor does the whole run. It scans
 * flags into fields, fills in a default output path beside the input, loads the box and stores its
 * dimensions, runs removeIons before removeWaterSlice when their flags are set, and then writes.
 * Each field starts at the default that its flag overrides.
 */
package programs;

import box.Box;

import io.MDWriter_old;
import io.PDBScanner;

import java.io.File;
import java.io.IOException;

import molecule.Atom;

import vector.Vector;

public class BoxMod {

	Box b;
	Vector dim;
	
	/**
	 * Standard water geometry: the H-O-H angle in degrees and the O-H bond length in angstroms.
	 */
	double waterBondAngle = 104.45;
	double waterBondLength = 0.9584;
	
	File input;
	File output;
	
	boolean removeWaterSlice = false;
	boolean removeIons = false;
	
	double lengthToRemove = 25;
	double conc = 0.15;
	int netCharge = 0;
	
	boolean outputExists = false;
	boolean doubleBilayer = false;
	
	int imbalance = 0;
	
	public BoxMod(String[] args) throws IOException{
		
		PDBScanner.verbose = true;

		// A flag that takes a value reads args[i+1] without advancing i, so the value is also
		// tested as a flag on the next pass. A value flag given last throws
		// ArrayIndexOutOfBoundsException. matches needs the whole string to match, so each pattern
		// matches only its literal flag.
		for(int i = 0; i < args.length; i++){
			if(args[i].matches("-f"))
				input = new File(args[i+1]);
			else if(args[i].matches("-o")){
				outputExists = true;
				output = new File(args[i+1]);
			}
			else if(args[i].matches("-slice")){
				removeWaterSlice = true;
				lengthToRemove = Double.parseDouble(args[i+1]);
			}
			else if(args[i].matches("-ions"))
				removeIons = true;
			else if(args[i].matches("-conc"))
				conc = Double.parseDouble(args[i+1]);
			else if(args[i].matches("-net"))
				netCharge = Integer.parseInt(args[i+1]);
			else if(args[i].matches("-db"))
				doubleBilayer = true;
			else if(args[i].matches("-imbalance"))
				imbalance = Integer.parseInt(args[i+1]);
		}
		
		// Without -o the output is output.gro in the input's directory; input must have been set
		// by -f, or this throws NullPointerException.
		if(!outputExists)
			output = new File(input.getAbsoluteFile().getParent() + "/output.gro");
		
		b = PDBScanner.scanAsMolecules(input);
		dim = b.getDimensions();
		
		// Ion removal runs before the slice removal and uses the -conc and -net values, or their
		// defaults of 0.15 and 0.
		if(removeIons)
			removeIons(conc, netCharge);
		
		if(removeWaterSlice)
			removeWaterSlice(lengthToRemove);
		
		MDWriter_old.outputToPDB(b, output);
		
		System.out.println("Output file: " + output.getAbsolutePath());

	}
	
	public void removeIons(double concentration, int charge){
		throw new Error("Unresolved compilation problems: \n\tThe method get(int) is undefined for the type Box\n\tThe method get(int) is undefined for the type Box\n");
	}
	
	public void removeWaterSlice(double length){
		throw new Error("Unresolved compilation problems: \n\tThe method get(int) is undefined for the type Box\n\tThe method get(int) is undefined for the type Box\n\tThe method removeMolecule(int) is undefined for the type Box\n");
	}
	
	public static void main(String[] args) throws IOException{
		
		new BoxMod(args);
		
	}
	
	public Atom[] generateHydrogen(Atom atom){
		throw new Error("Unresolved compilation problems: \n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n");
	}
	
}
