/*
 * Command-line program on ArgumentsScanner that adds a slice count, -sl, to the shared options and
 * echoes it in the summary; main passes the arguments to the constructor.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

public class DensityThickness extends ArgumentsScanner {
	
	Box b;
	/**
	 * Stays 0 when -sl is absent, and the summary then prints 0.
	 */
	int slices;
		
	@Override
	public int localArgs(String[] args, int index){
		
		if(args[index].equals("-sl")){
			slices = Integer.parseInt(args[index+1]);
			index++;
		}
		
		return index;
		
	}
	
	@Override
	public void localSummary(){
		printArg("Slices:", "-sl", slices);
	}

	public DensityThickness(String[] args){
		super();
		throw new Error("Unresolved compilation problems: \n\tThe type DensityThickness must implement the inherited abstract method MoleculesProgram.setup()\n\tThe method setDoubleBilayer(boolean) is undefined for the type MoleculeIndexer\n\tThe method getCutoffs() is undefined for the type MoleculeIndexer\n\tlowerCutoff cannot be resolved or is not a field\n\tupperCutoff cannot be resolved or is not a field\n");
	}

	public static void main(String[] args) {

		new DensityThickness(args);
		
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type DensityThickness must implement the inherited abstract method MoleculesProgram.setup()\n");
	}

}
