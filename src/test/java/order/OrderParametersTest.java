/*
 * Builds ideal DPPC bilayers with Membranes, writes them as GRO, runs CalcOrderParameters and
 * reads DPPC0.agr back, with one data set per leaflet. The tests check the order value of each
 * slot for the Martini, GROMOS and CHARMM force fields, with the top leaflet tilted. The last test
 * drives DeuteriumOrderParameters directly on a chosen leaflet and on a control leaflet, each
 * written to a separate file.
 */
package order;

import static org.junit.Assert.assertEquals;

import box.MembraneBox;

import forcefields.ForceField;

import io.MDWriter_old;

import java.io.File;
import java.util.ArrayList;

import lipids.LipidType;
import lipids.Membranes;

import molecule.Atom;
import molecule.Lipid;

import org.junit.Test;

import programs.CalcOrderParameters;

import xmgrace.XmgraceDataSet;
import xmgrace.XmgraceReader;

public class OrderParametersTest {

	/**
	 * cos squared of 30 degrees is 0.75, and the expected values below come from it.
	 */
	static final double TILT = Math.toRadians(30);

	/**
	 * Writes a bilayer of one DPPC of that force field per leaflet, the top one tilted, and runs
	 * CalcOrderParameters on it; returns DPPC0.agr's data sets, one per leaflet.
	 */
	static ArrayList<XmgraceDataSet> calc(ForceField ff, boolean doubleBilayer) {
		ArrayList<Atom> atoms = new ArrayList<Atom>();
		LipidType[] types = { Membranes.type("DPPC", ff) };
		// Heads sit at zCentre ∓ 26, so this bilayer's heads are at 64 and 116 in the 120-high
		// box.
		Membranes.addBilayer(atoms, types, 90, TILT);
		if (doubleBilayer)
			Membranes.addBilayer(atoms, types, 30, 0);
		File gro = new File(ff + ".gro");
		MDWriter_old.outputToGRO(Membranes.box(atoms, 1), gro);
		// The -db flag is passed only for the two-bilayer case.
		new CalcOrderParameters(doubleBilayer ? new String[] { "-f", gro.getPath(), "-db" } : new String[] { "-f", gro.getPath() });
		return XmgraceReader.readFile(new File("DPPC0.agr"));
	}

	static void assertAll(double expected, XmgraceDataSet set) {
		for (int i = 0; i < set.size(); i++)
			assertEquals(set.getLegend() + " slot " + i, expected, set.getY(i), 0.01);
	}

	@Test
	public void martiniBondsAlongTheNormalGiveOneAndTiltedOnesP2() {
		ArrayList<XmgraceDataSet> leaflets = calc(ForceField.MARTINI, false);
		assertEquals(2, leaflets.size());
		// (3 cos^2 30 - 1) / 2
		assertAll(0.625, leaflets.get(0));
		assertAll(1, leaflets.get(1));
		// Martini DPPC gives 3 slots per leaflet here.
		assertEquals(3, leaflets.get(1).size());
	}

	@Test
	public void unitedAtomAndAllAtomCarbonsGiveAHalfAlongTheNormal() {
		for (ForceField ff : new ForceField[] { ForceField.GROMOS, ForceField.CHARMM }) {
			ArrayList<XmgraceDataSet> leaflets = calc(ff, false);
			// 0.5 cos^2 30 for the tilted top leaflet
			assertAll(0.375, leaflets.get(0));
			assertAll(0.5, leaflets.get(1));
			// CHARMM gives one slot more than GROMOS.
			assertEquals(ff == ForceField.GROMOS ? 14 : 15, leaflets.get(1).size());
		}
	}

	@Test
	public void doubleBilayerGivesFourLeafletsFromTheTopDown() {
		ArrayList<XmgraceDataSet> leaflets = calc(ForceField.MARTINI, true);
		// Only set 0 is tilted, so the upper bilayer's top leaflet comes first.
		assertEquals(4, leaflets.size());
		assertAll(0.625, leaflets.get(0));
		for (int l = 1; l < 4; l++)
			assertAll(1, leaflets.get(l));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void lipidSetsAndTheirControlAreKeptApart() {
		ArrayList<Atom> atoms = new ArrayList<Atom>();
		Membranes.addBilayer(atoms, new LipidType[] { Membranes.type("DPPC", ForceField.CHARMM) }, 50, TILT);
		MembraneBox b = new MembraneBox(Membranes.box(atoms, 1), false);
		ArrayList<Lipid> top = new ArrayList<Lipid>();
		ArrayList<Lipid> bottom = new ArrayList<Lipid>();
		// Lipids are split by leaflet, with 0 as the top.
		for (Lipid l : b.getLipidsByType()[0])
			(l.getLeaflet() == 0 ? top : bottom).add(l);

		OrderParameters op = new DeuteriumOrderParameters(b);
		OrderParameters control = new DeuteriumOrderParameters(b, "_control");
		op.getOrderParameters(new ArrayList[] { top });
		control.getOrderParameters(new ArrayList[] { bottom });
		OrderParameters.join(op, control);

		// The files are read only after join.
		ArrayList<XmgraceDataSet> chosen = XmgraceReader.readFile(new File("DPPC1.agr"));
		ArrayList<XmgraceDataSet> controls = XmgraceReader.readFile(new File("DPPC1_control.agr"));
		assertAll(0.375, chosen.get(0));
		// A leaflet that got no lipids gives NaN in every slot, and assertEquals treats an
		// expected NaN as equal to NaN.
		assertAll(Double.NaN, chosen.get(1));
		assertAll(Double.NaN, controls.get(0));
		assertAll(0.5, controls.get(1));
	}
}
