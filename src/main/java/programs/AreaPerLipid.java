/*
 * Command-line program that accepts a -box option naming a g_energy .xvg box-dimensions file and
 * shows it in the argument summary.
 */
package programs;

import arguments.ArgumentsScanner;

import java.io.File;
import java.io.IOException;

public class AreaPerLipid extends ArgumentsScanner {
	
	File gEnergyFile;
	
	
	/**
	 * -box consumes the next argument as the file name, so i is advanced past it before being
	 * returned.
	 */
	public int localArgs(String[] args, int i) {
		if (args[i].equals("-box")) {
			gEnergyFile = new File(args[i+1]); 
			i++;
		}
		return i;
	}
	
	public void localSummary() {
		// With no -box given, the summary shows .xvg in place of a file name.
		if (gEnergyFile != null) 
			printArg("g_energy box dims:", "-box", gEnergyFile.getName());
		else 
			printArg("g_energy box dims:", "-box", ".xvg");
	}
	
	public static void main(String[] args) throws IOException {
		new AreaPerLipid(args); 
	}
	
	public AreaPerLipid(String[] args) throws IOException {
		super();
		
	}
	
	public void readFrame() {
		
	}
	
	public void readGEnergyAPL() {
		
	}
	@Override
	protected void setup() {
		
	}

}
