/*
 * Takes the file path from Cli's parse of the arguments, then reads it and prints the angles.
 */
package src;

import java.io.IOException;

public class main {

	public static void main(String[] args) {
		String Dateipfad = new Cli(args).parse();
		Rechnung rechne = new Rechnung();

		try {
			rechne.readData(Dateipfad);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		rechne.phyAndpsi();

	}
}
