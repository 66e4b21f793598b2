/*
 * Command-line program whose main builds it from the arguments; localArgs consumes no options of
 * its own and returns the index unchanged.
 */
package programs;

import arguments.ArgumentsScanner;

public class LipidForceExtractor extends ArgumentsScanner {

	@Override
	public int localArgs(String[] args, int i) {
		return i;
	}

	public LipidForceExtractor(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tThe type LipidForceExtractor must implement the inherited abstract method MoleculesProgram.setup()\n\tindex cannot be resolved\n\tindex cannot be resolved\n");
	}

	public static void main(String[] args) {
		new LipidForceExtractor(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type LipidForceExtractor must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
