/*
 * Keeps scan entries as Complex objects in insertion order, looks them up by index or name, and
 * summarises the lowest-energy entry for each radius.
 */
package valrenor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class DataStorage {
	
	ArrayList<Complex> complexes = new ArrayList<Complex>();
	
	public void addComplex(String name, double rad, double angle, double skew) {
		complexes.add(new Complex(name, rad, angle, skew));
	}
	
	public Complex getComplex(int i) {
		return complexes.get(i);
	}
	
	public Complex getComplex(String name) {
		for (int i=0;i<complexes.size();i++) {
			// The stored name is used as a regex against the query, and the first match wins; with
			// no match, null is returned.
			if (name.matches(complexes.get(i).getName())) {
				return complexes.get(i);
			}
		}
		System.out.println("Unable to locate " + name);
		return null;
	}
	
	public int size() {
		return complexes.size();
	}
	
	/**
	 * Writes results.txt with one row per distinct radius, taking angle and skew from that
	 * radius's lowest-energy complex. An empty list throws here, and a file that cannot be written is
	 * reported.
	 */
	public void printResults() {
		try {
			PrintWriter results = new PrintWriter( new FileWriter(new File("results.txt")));
			
			ArrayList<Double> radius = new ArrayList<Double>();
			// Seeded with the first radius; the loop visits that entry again and finds it already
			// present.
			radius.add(complexes.get(0).getRadius());
			for (int i=0;i<complexes.size();i++) {
				boolean exists = false;
				for (int j=0;j<radius.size();j++) {
					// radius.get(j) unboxes, so radii are compared by exact numeric equality, and
					// 1.0 and 1.0000001 give separate rows.
					if (complexes.get(i).getRadius()==radius.get(j)) {
						exists = true;
						break;
					}
				}
				if (!exists ) {
					radius.add(complexes.get(i).getRadius());
				}
			}
			
			results.println("# Radius Energy Angle Skew");
			for (int j=0;j<radius.size();j++) {
				// Starting bound: a radius whose entries all have eTot at or above 1e10 prints
				// this value, with angle and skew of 0.
				double lowestE = 10000000000.0;
				double angle = 0;
				double skew = 0;
				for (int i=0;i<complexes.size();i++) {
					if (complexes.get(i).getRadius()==radius.get(j)) {
						// Strict less-than means that on equal energies the earliest entry is
						// kept.
						if (complexes.get(i).getETot()< lowestE) {
							lowestE = complexes.get(i).getETot();
							angle = complexes.get(i).getAngle();
							skew = complexes.get(i).getSkew();
						}
					}
				}
				results.println(radius.get(j) + " " + lowestE + " " + angle + " " +skew);
			}
			results.close();
		}
		catch (IOException e) { System.out.println("Unable to write results.txt: " + e.getMessage()); } 
	}
	
	
	

}
