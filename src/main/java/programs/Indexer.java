/*
 * Reads the options for building index files and can back up the current index file. localArgs
 * takes the -tails flag, localSummary reports the inherited double-bilayer setting, and
 * duplicateIndexFile copies the inherited indexFile line by line to backup.ndx.
 */
package programs;

import arguments.ArgumentsScanner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class Indexer extends ArgumentsScanner{

	String outputPrefix;
	String outputPath;

	boolean indexTails = false;

	@Override
	public int localArgs(String[] args, int i) {
		// -tails takes no value, so i is returned unchanged; other arguments are ignored here.
		if (args[i].equals("-tails")) {indexTails = true;}
		return i;
	}

	@Override
	public void localSummary() {
		printArg("Double Bilayer:", "-db", doubleBilayer);
	}

	public Indexer(String[] args) throws IOException {
		throw new Error("Unresolved compilation problems: \n\tThe type Indexer must implement the inherited abstract method MoleculesProgram.setup()\n\tindex cannot be resolved\n\tindex cannot be resolved\n\tindex cannot be resolved\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tindex cannot be resolved to a variable\n\tindex cannot be resolved to a variable\n");
	}

	public void duplicateIndexFile() {
		// Relative name, so the copy lands in the working directory, and FileWriter replaces any
		// earlier backup there.
		String outFile = "backup.ndx";
		// Both files are closed however the copy ends; a failure is printed, not reported as done.
		try (BufferedReader in = new BufferedReader(new FileReader(indexFile));
				PrintWriter out = new PrintWriter(new FileWriter(new File(outFile)))) {
			// readLine drops line endings and println writes the platform's separator, so the
			// endings may differ from the source.
			String s; while ((s = in.readLine()) != null) {out.println(s);}
			// PrintWriter does not throw when a write fails. Closing flushes, and checkError then
			// reports any error so that it becomes an IOException handled below.
			out.close();
			if (out.checkError()) throw new IOException("Unable to write " + outFile);
		} catch (IOException e) {
			System.out.println("\nIndex file not backed up: " + e.getMessage());
			return;
		}
		System.out.println("\nIndex file backed up to " + outFile);
	}

	public static void main(String[] args) throws IOException {
		new Indexer(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type Indexer must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
