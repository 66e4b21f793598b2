/*
 * Command-line entry point: main passes the arguments to the CheckLipidSwapping constructor, which
 * starts from ArgumentsScanner's no-argument constructor and does the run.
 */
package programs;

import arguments.ArgumentsScanner;

public class CheckLipidSwapping extends ArgumentsScanner{
	
	public CheckLipidSwapping(String[] args){
		super();
		throw new Error("Unresolved compilation problems: \n\tThe type CheckLipidSwapping must implement the inherited abstract method MoleculesProgram.setup()\n\tindex cannot be resolved\n\tindex cannot be resolved\n");
	}

	public static void main(String[] args) {
		new CheckLipidSwapping(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type CheckLipidSwapping must implement the inherited abstract method MoleculesProgram.setup()\n");
	}

}
