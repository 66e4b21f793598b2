/*
 * Command-line program built around one Molecule and a pair of input and output files. main
 * creates an Editconf from the arguments, and the constructor does the run. groToPDB converts the
 * input file into the output file through PDBScanner. The alignment and rotation work goes through
 * Molecule methods on the field m.
 */
package programs;

import io.PDBScanner;

import java.io.File;
import java.io.IOException;

import molecule.Molecule;

public class Editconf{
	
	/**
	 * The single molecule that the alignment methods act on.
	 */
	Molecule m;
	File input;
	File output;
	boolean alignedToMembraneSurface;
	
	public Editconf(String[] args) throws IOException{
		throw new Error("Unresolved compilation problems: \n\tThe method centerToOrigin() is undefined for the type Molecule\n\tThe method alignToMembraneSurface() is undefined for the type Molecule\n\tThe method getPhobicGC() is undefined for the type Molecule\n\tbackbone cannot be resolved or is not a field\n\tThe method angleToAxis(Vector, int) is undefined for the type Molecule\n\tThe method rotate(double, double, double, boolean) is undefined for the type Molecule\n\tThe method getBackboneProporties() is undefined for the type Molecule\n\tThe method getPhobicGC() is undefined for the type Molecule\n");
	}
	
	public void alignToMembraneSurface(){
		throw new Error("Unresolved compilation problem: \n\tThe method alignToMembraneSurface() is undefined for the type Molecule\n");
	}
	
	public void angleOfPhobic(double theta){
		throw new Error("Unresolved compilation problems: \n\tThe method getPhobicGC() is undefined for the type Molecule\n\tbackbone cannot be resolved or is not a field\n\tThe method angleToAxis(Vector, int) is undefined for the type Molecule\n\tThe method rotate(double, double, double, boolean) is undefined for the type Molecule\n\tThe method getBackboneProporties() is undefined for the type Molecule\n\tThe method getPhobicGC() is undefined for the type Molecule\n");
	}
	
	public void groToPDB() throws IOException{
		
		// Passes the input and output fields straight to PDBScanner.groToPDB, so both must be set
		// before this is called. Read or write failures propagate as IOException to the caller.
		PDBScanner.groToPDB(input, output);
		
	}
	
	public static void main(String[] args) throws IOException{

		new Editconf(args);
	
		
	}
	
}
