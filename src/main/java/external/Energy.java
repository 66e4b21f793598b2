package external;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import valrenor.Minim;

import xmgrace.XmgraceDataSet;
import xmgrace.XmgraceReader;

/**
 * Minimises a complex with GROMACS's gmx and reads its energies. A complex's name is its folder,
 * holding conf.gro and topol.top.
 */
public class Energy {

	static double lj = Double.NaN;
	static double coulomb = Double.NaN;

	/**
	 * Runs gmx in the folder; false, with gmx's output reported, where it fails.
	 */
	static boolean gmx(String folder, String input, String... args) {
		ArrayList<String> cmd = new ArrayList<String>(Arrays.asList(args));
		cmd.add(0, "gmx");
		File log = new File(folder, args[0] + ".log");
		try {
			ProcessBuilder pb = new ProcessBuilder(cmd).directory(new File(folder)).redirectErrorStream(true)
					.redirectOutput(log);
			Process p = pb.start();
			p.getOutputStream().write(input.getBytes());
			p.getOutputStream().close();
			if (p.waitFor() == 0)
				return true;
			System.out.println("gmx " + args[0] + " failed in " + folder + ":\n" + Files.readString(log.toPath()));
		} catch (IOException | InterruptedException e) {
			System.out.println("gmx " + args[0] + " failed in " + folder + ": " + e.getMessage());
		}
		return false;
	}

	/**
	 * Writes minim.mdp into the folder, then runs grompp and mdrun there. An earlier run's em.edr is
	 * removed first, so that a failed run leaves no energy to read.
	 */
	public static void minimize(String name) {
		new Minim(name);
		new File(name, "em.edr").delete();
		if (gmx(name, "", "grompp", "-f", "minim.mdp", "-c", "conf.gro", "-r", "conf.gro", "-p", "topol.top", "-o", "em.tpr"))
			gmx(name, "", "mdrun", "-deffnm", "em");
	}

	/**
	 * The minimised Potential of the last frame; LJ (SR) and Coulomb (SR) are kept for getLJ and
	 * getCoulomb. NaN, with the failure reported, where gmx gives no energy.
	 */
	public static double getETot(String name) {
		lj = Double.NaN;
		coulomb = Double.NaN;
		double eTot = Double.NaN;
		if (!gmx(name, "Potential\nLJ-(SR)\nCoulomb-(SR)\n\n", "energy", "-f", "em.edr", "-o", "energy.xvg"))
			return eTot;
		for (XmgraceDataSet set : XmgraceReader.readFile(new File(name, "energy.xvg"))) {
			double last = set.getY(set.size() - 1);
			if ("Potential".equals(set.getLegend()))
				eTot = last;
			else if ("LJ (SR)".equals(set.getLegend()))
				lj = last;
			else if ("Coulomb (SR)".equals(set.getLegend()))
				coulomb = last;
		}
		return eTot;
	}

	public static double getLJ() {
		return lj;
	}

	public static double getCoulomb() {
		return coulomb;
	}
}
