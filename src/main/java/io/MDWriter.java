package io;

import box.Box;

import java.io.File;

public class MDWriter {

	/**
	 * Writes the frame in the format that the file's extension names: .pdb, else .gro.
	 */
	public static void writeTrajectory(Box b, File file) {
		if (file.getName().endsWith(".pdb"))
			MDWriter_old.outputToPDB(b, file);
		else
			MDWriter_old.outputToGRO(b, file);
	}
}
