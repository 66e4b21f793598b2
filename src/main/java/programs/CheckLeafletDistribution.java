/*
 * Command-line entry point: main builds a CheckLeafletDistribution from the arguments, and its
 * constructor, which starts from ArgumentsScanner's no-argument constructor, does the run.
 */
package programs;

import arguments.ArgumentsScanner;

public class CheckLeafletDistribution extends ArgumentsScanner{

	public CheckLeafletDistribution(String[] args){
		super();
		throw new Error("Unresolved compilation problems: \n\tThe type CheckLeafletDistribution must implement the inherited abstract method MoleculesProgram.setup()\n\tindex cannot be resolved\n\tindex cannot be resolved to a variable\n\tindex cannot be resolved\n");
	}

	public static void main(String[] args) {
		
		new CheckLeafletDistribution(args);
		
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type CheckLeafletDistribution must implement the inherited abstract method MoleculesProgram.setup()\n");
	}


	
}
