package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arguments.ArgumentsScanner;

import box.Box;

import forcefields.ForceField;

import io.MDWriter_old;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;

import lipids.LipidType;
import lipids.Membranes;

import molecule.Atom;
import molecule.Molecule;
import molecule.MoleculeIndexer;

import org.junit.BeforeClass;
import org.junit.Test;

import programs.CalcOrderParameters;

import xmgrace.XmgraceDataSet;
import xmgrace.XmgraceReader;

public class GromacsOrderParametersTest {

	static final File DIR = new File("gmxorder");
	static final File TPR = new File(DIR, "membrane.tpr");

	/**
	 * A DPPC and a POPC per leaflet, all-atom; POPC's C210 moved along x by shift, so that gmx's
	 * rows around the double bond differ.
	 */
	static Box membrane(double tilt, double shift) {
		ArrayList<Atom> atoms = new ArrayList<Atom>();
		LipidType[] types = { Membranes.type("DPPC", ForceField.CHARMM), Membranes.type("POPC", ForceField.CHARMM) };
		Membranes.addBilayer(atoms, types, 60, tilt);
		for (Atom a : atoms)
			if (a.getAtomType().equals("C210") && a.getResName().equals("POPC"))
				a.getR().x += shift;
		return Membranes.box(atoms, 2);
	}

	/**
	 * membrane.gro, its topology (a molecule type per residue, no bonds) and membrane.tpr from
	 * gmx grompp, in a folder cleared of the last run's outputs.
	 */
	@BeforeClass
	public static void writeMembrane() throws Exception {
		new File("temp.gro").delete();
		for (File d : new File[] { new File(DIR, "lib"), new File(DIR, "stale"), DIR }) {
			d.mkdirs();
			for (File f : d.listFiles())
				f.delete();
		}
		new File(DIR, "lib").mkdirs();
		Box b = membrane(0.5, 0.4);
		MDWriter_old.outputToGRO(b, new File(DIR, "membrane.gro"));
		String top = "[ defaults ]\n1 1\n[ atomtypes ]\nC 12 0 A 0.3 0.1\n", mols = "";
		for (Molecule m : b.getMoleculeArray()) {
			String name = "L" + m.getAtom(0).getResNo();
			top += "[ moleculetype ]\n" + name + " 3\n[ atoms ]\n";
			for (int i = 1; i <= m.getAtoms().length; i++)
				top += i + " C 1 " + m.getName() + " " + m.getAtom(i - 1).getAtomType() + " " + i + " 0\n";
			mols += name + " 1\n";
		}
		Files.writeString(new File(DIR, "topol.top").toPath(), top + "[ system ]\nbilayer\n[ molecules ]\n" + mols);
		Files.writeString(new File(DIR, "grompp.mdp").toPath(), "rvdw = 0.5\nrcoulomb = 0.5\nrlist = 0.5\nverlet-buffer-tolerance = -1\n");
		Process p = new ProcessBuilder("gmx", "grompp", "-f", "grompp.mdp", "-c", "membrane.gro", "-p", "topol.top", "-o", TPR.getName())
				.directory(DIR).redirectErrorStream(true).redirectOutput(new File(DIR, "grompp.log")).start();
		assertEquals("gmx grompp, see grompp.log", 0, p.waitFor());
	}

	static XmgraceDataSet set(String file) {
		return XmgraceReader.readFile(new File(DIR, file)).get(0);
	}

	/**
	 * Each chain's _order.agr holds its gmx order -od rows, x being gmx's row number; POPC's
	 * oleoyl tail takes rows 7 and 8 (C29, C210) from its double bond's run.
	 */
	@Test
	public void calcOrderParametersWritesEachChainsGmxRows() {
		new CalcOrderParameters(new String[] { "-f", DIR + "/membrane.gro", "-s", TPR.getPath(), "-o", DIR + "/x" });
		XmgraceDataSet unsat = set("POPC1_unsat.xvg");
		assertEquals(2, unsat.size());
		for (String c : new String[] { "DPPC1", "DPPC2", "POPC1", "POPC2" }) {
			XmgraceDataSet gmx = set(c + ".xvg"), out = set(c + "_order.agr");
			assertEquals(c, c.equals("POPC1") ? 15 : 13, gmx.size());
			assertEquals(c, gmx.size(), out.size());
			for (int i = 0; i < out.size(); i++) {
				assertEquals(c, gmx.getX(i), out.getX(i), 0);
				assertEquals(c + " row " + (i + 1), gmx.getY(i), out.getY(i), 1e-6);
				if (c.equals("POPC1") && (i == 6 || i == 7))
					assertEquals("double bond row " + (i + 1), unsat.getY(i - 6), out.getY(i), 1e-6);
			}
		}
		// the shift sets rows 7 and 9 apart from row 8, so a double-bond row out of place shows
		XmgraceDataSet popc = set("POPC1_order.agr");
		assertTrue(Math.abs(popc.getY(6) - popc.getY(7)) > 0.01 && Math.abs(popc.getY(8) - popc.getY(7)) > 0.01);
		assertFalse(new File(DIR, "POPC1_unsat_order.agr").exists());
	}

	/**
	 * A gmx order that fails (no such .tpr) gives the chain no values: an earlier run's XVG is
	 * not read.
	 */
	@Test
	public void aFailedGmxRunReadsNoEarlierXVG() throws Exception {
		File stale = new File(DIR, "stale");
		stale.mkdirs();
		Files.writeString(new File(stale, "DPPC1.xvg").toPath(), "@TYPE xy\n1 0.9\n2 0.9\n");
		new CalcOrderParameters(new String[] { "-f", DIR + "/membrane.gro", "-s", DIR + "/missing.tpr", "-o", stale + "/x" });
		assertFalse(Files.readString(new File(stale, "DPPC1_order.agr").toPath()).contains("0.9"));
	}

	/**
	 * Single frame: gmx reads the box in hand (untilted: 0.5 at every carbon), not the -f file;
	 * control chains run too.
	 */
	@Test
	public void libraryCallReadsTheBoxInHandAndRunsControls() throws Exception {
		ArgumentsScanner args = new ArgumentsScanner() {
			{
				loadBox = false;
			}

			protected void setup() {
			}
		};
		args.scanArguments(new String[] { "-f", DIR + "/membrane.gro", "-o", DIR + "/lib/x" });
		Box flat = membrane(0, 0);
		MoleculeIndexer index = new MoleculeIndexer();
		index.indexTopology(flat);
		GromacsOrderParameters order = new GromacsOrderParameters(args, flat, TPR, index.getLipidGroups(), true, true);
		order.getOrderParameters();
		order.join();
		assertTrue(new File("temp.gro").exists());
		for (String c : new String[] { "DPPC1", "DPPC2", "POPC1", "POPC2" }) {
			for (String file : new String[] { c, c + "_control" }) {
				XmgraceDataSet out = set("lib/" + file + "_order.agr");
				assertEquals(file, c.equals("POPC1") ? 15 : 13, out.size());
				for (int i = 0; i < out.size(); i++)
					assertEquals(file, 0.5, out.getY(i), 0.002);
			}
		}
	}

	/**
	 * One group per name, in the order given, of 1-based atom numbers in residues of that name:
	 * among the lipids given, or every molecule where they are null. POPC is residues 2 (top
	 * leaflet) and 4, from atoms 92 and 280.
	 */
	@Test
	public void indexGroupsHoldOneBasedNumbersPerName() {
		Box b = membrane(0, 0);
		MoleculeIndexer index = new MoleculeIndexer();
		index.indexTopology(b);
		StringWriter all = new StringWriter(), top = new StringWriter();
		MoleculeIndexer.outputLipidOrderParameters(b, new PrintWriter(all), null, new String[] { "C23", "C22" }, "POPC");
		MoleculeIndexer.outputLipidOrderParameters(b, new PrintWriter(top), new Molecule[][] { index.populateBilayersAsMols()[0] },
				new String[] { "C22" }, "POPC");
		assertEquals("[ C23 ] 96 284 [ C22 ] 93 281", all.toString().trim().replaceAll("\\s+", " "));
		assertEquals("[ C22 ] 93", top.toString().trim().replaceAll("\\s+", " "));
	}
}
