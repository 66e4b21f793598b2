package io;

import box.Box;

import java.io.File;
import java.io.IOException;

/**
 * Reads the frame of a structure file.
 */
public class MDScanner {

	Box b;

	public MDScanner(File file) {
		try {
			b = PDBScanner.scanAsAtoms(file);
		} catch (IOException e) {
			System.out.println("Unable to read " + file + ": " + e.getMessage());
		}
	}

	public Box getBox() {
		return b;
	}
}
