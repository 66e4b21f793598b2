/*
 * Command-line program with no options of its own: localArgs hands back the index untouched and
 * localSummary prints nothing. outputFormat holds the .ndx extension as a static value shared by
 * all instances.
 */
package programs;

import arguments.ArgumentsScanner;

import java.io.IOException;

public class IndexTopology extends ArgumentsScanner{

	static String outputFormat = ".ndx";

	@Override
	public void localSummary() {
	}

	@Override
	public int localArgs(String[] args, int i) {
		return i;
	}

	public IndexTopology(String[] args) throws IOException {
		throw new Error("Unresolved compilation problems: \n\tThe type IndexTopology must implement the inherited abstract method MoleculesProgram.setup()\n\tscanner cannot be resolved\n");
	}

	public static void main(String[] args) throws IOException {
		new IndexTopology(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type IndexTopology must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
