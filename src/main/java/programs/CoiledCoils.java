/*
 * A standalone class with only a static main that takes the command-line arguments and declares
 * IOException; it has no fields and no argument scanner.
 */
package programs;

import java.io.IOException;

public class CoiledCoils{

	public static void main(String[] args) throws IOException{
		
		throw new Error("Unresolved compilation problems: \n\tThe method getResidueGC(int) is undefined for the type Molecule\n\tThe method getResidueGC(int) is undefined for the type Molecule\n\tThe method getResidueGC(int) is undefined for the type Molecule\n\tThe method getResidueGC(int) is undefined for the type Molecule\n");
				
	}
}
