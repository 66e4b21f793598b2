/*
 * Parses the command line in one pass: the shared options fill the protected fields, and any other
 * word goes to localArgs, which returns the index of the last word it used so the loop resumes
 * after it. It then prints an aligned summary, with localSummary adding a subclass's lines. Unless
 * loadBox is false, it then reads the first -f file into b through MDScanner.
 */
package arguments;

import box.Box;

import io.MDScanner;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the options that every program shares, hands the rest to the program's localArgs, prints
 * a summary and loads the -f structure.
 */
public abstract class ArgumentsScanner {

	/**
	 * The first file given to -f; it is the one loaded into b.
	 */
	protected File inFile;
	protected ArrayList<File> inputFiles = new ArrayList<File>();
	protected File outFile;
	protected File tprFile;
	protected File indexFile;
	protected boolean loadBox = true;
	protected boolean doubleBilayer = false;
	protected boolean useStartTime = false;
	protected double startTime;
	protected boolean useEndTime = false;
	protected double endTime;
	protected MDScanner scanner_md;
	protected Box b;

	protected abstract void setup();

	/**
	 * A program's own options: returns the index of the last word taken.
	 */
	public int localArgs(String[] args, int i) {
		// By default every unknown word is reported and only that word is consumed.
		unrecognizedArg(args[i]);
		return i;
	}

	public void localSummary() {
	}

	public void scanArguments(String[] args) {
		// An option that takes a value reads it with args[++i], which also moves the loop past
		// that value.
		for (int i = 0; i < args.length; i++) {
			// The list stops at the first word starting with '-'. A second -f appends more files,
			// and inFile stays the first file overall.
			if (args[i].equals("-f")) {
				// every file that follows, up to the next option
				while (i + 1 < args.length && !args[i + 1].startsWith("-"))
					inputFiles.add(new File(args[++i]));
				// With no file after -f, inFile keeps its earlier value, which is null if -f was
				// never given with a file.
				if (!inputFiles.isEmpty())
					inFile = inputFiles.get(0);
			} else if (args[i].equals("-o"))
				outFile = new File(args[++i]);
			else if (args[i].equals("-s"))
				tprFile = new File(args[++i]);
			else if (args[i].equals("-n"))
				indexFile = new File(args[++i]);
			else if (args[i].equals("-b")) {
				useStartTime = true;
				// A value that is not a number makes parseDouble throw NumberFormatException.
				startTime = Double.parseDouble(args[++i]);
			} else if (args[i].equals("-e")) {
				useEndTime = true;
				endTime = Double.parseDouble(args[++i]);
			} else if (args[i].equals("-db"))
				doubleBilayer = true;
			else
				i = localArgs(args, i);
		}

		System.out.println("Options:");
		// For example, "-f a.gro b.gro" prints "2 files", one file prints its path, and no file
		// prints "-".
		printArg("Input file:", "-f", inputFiles.size() > 1 ? inputFiles.size() + " files" : name(inFile));
		printArg("Output file:", "-o", name(outFile));
		printArg("Run input:", "-s", name(tprFile));
		printArg("Index file:", "-n", name(indexFile));
		if (useStartTime)
			printArg("Start time:", "-b", startTime);
		if (useEndTime)
			printArg("End time:", "-e", endTime);
		printArg("Double bilayer:", "-db", doubleBilayer);
		localSummary();
		System.out.println();

		// b stays null when MDScanner cannot read the file, because it reports the error instead
		// of throwing.
		if (loadBox) {
			scanner_md = new MDScanner(inFile);
			b = scanner_md.getBox();
		}
	}

	static String name(File f) {
		// A missing file shows as "-" in the summary.
		return f == null ? "-" : f.getPath();
	}

	public File getInFile() {
		return inFile;
	}

	public File getTPRFile() {
		return tprFile;
	}

	/**
	 * The folder that outputs go to: that of -o, else the working folder.
	 */
	public String getOutputPath() {
		// For example, -o out/x.agr gives the absolute path of out, and a bare "x.agr" gives the
		// absolute working folder.
		return outFile == null ? "." : outFile.getAbsoluteFile().getParent();
	}

	public void printArg(String description, String flag, String value) {
		// Pads the description to 25 columns and the flag to 12, so the values line up.
		System.out.println(String.format("  %-25s %-12s %s", description, flag, value));
	}

	public void printArg(String description, String flag, boolean value) {
		printArg(description, flag, String.valueOf(value));
	}

	public void printArg(String description, String flag, int value) {
		printArg(description, flag, String.valueOf(value));
	}

	public void printArg(String description, String flag, double value) {
		printArg(description, flag, String.valueOf(value));
	}

	public void printArg(String description, String flag, String value, String[] choices) {
		// Prints the value, two spaces, then the choices joined by '|', for example "fast
		// fast|slow".
		printArg(description, flag, value + "  " + String.join("|", choices));
	}

	public void unrecognizedArg(String arg) {
		System.out.println("Unrecognised argument: " + arg);
	}

	/**
	 * Ends the program.
	 */
	public void terminate() {
		// Exits with status 0.
		System.exit(0);
	}
}
