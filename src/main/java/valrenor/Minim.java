/*
 * Writes a fixed GROMACS energy-minimisation parameter file (minim.mdp) into a directory as a side
 * effect of construction.
 */
package valrenor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class Minim {
	
	/**
	 * Builds a second Minim from the path, whose File constructor writes the file; this object
	 * holds no state.
	 */
	public Minim(String file) {
		new Minim( new File(file) );
	}
	
	/**
	 * Writes GROMACS steepest-descent settings with position restraints to minim.mdp in the given
	 * directory, replacing any existing file; a file that cannot be written is reported.
	 */
	public Minim(File file) {
		try {
			// The path is treated as a directory, with /minim.mdp appended to it.
			PrintWriter out = new PrintWriter( new BufferedWriter( new FileWriter( file.getAbsolutePath() + "/minim.mdp" ) ) );
			
			out.println("integrator\t= steep");
			// Defines POSRES for the topology preprocessor, which enables position-restraint
			// blocks guarded by it.
			out.println("define     = -DPOSRES");
			// Minimisation stops when the maximum force falls below 1000 kJ/mol/nm, or after the
			// 50000 steps set below.
			out.println("emtol\t\t= 1000.0");
			out.println("emstep          = 0.01 ");
			out.println("nsteps\t\t= 50000");
			out.println("nstxout         = 0");
			out.println("nstvout         = 0");
			out.println("nstfout         = 0");
			out.println("nstlist\t\t= 1");
			out.println("ns_type\t\t= grid");
			out.println("rlist\t\t= 1.4");
			out.println("coulombtype\t= PME");
			out.println("rcoulomb\t= 1.4");
			out.println("vdwtype\t= cut-off");
			out.println("vdw-modifier\t= force-switch");
			out.println("rvdw\t\t= 1.2");
			out.println("rvdw-switch\t= 0.8");
			out.println("pbc\t\t= xyz");
			out.println("DispCorr\t= EnerPres");
			out.close();
		}
		catch (IOException e) { System.out.println("Unable to write minim.mdp: " + e.getMessage()); }
	}

}
