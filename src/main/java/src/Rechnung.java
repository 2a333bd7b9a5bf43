/*
 * Computes signed backbone phi and psi angles in degrees from a PDB text file. readData must run
 * first: it scans ATOM records and appends the fixed-column coordinates of atoms named CA, C and N
 * to per-instance parallel lists. phyAndpsi then takes two plane normals per angle by cross
 * products, gets the angle between them with acos and fixes its sign. It stores the results in two
 * static lists that the plot panels read, and prints each pair rounded.
 */
package src;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class Rechnung {

	/*
	in diesen Listen werden die einzelnen Koordinaten aus der pdb Datei gespeichert
	 */
	ArrayList<Double> alleXKoordinateca = new ArrayList<Double>();
	/**
	 * Each atom type has three parallel lists, one per axis, so index k across X, Y and Z is the
	 * k-th matching ATOM record. Nothing clears these lists, so a second readData on the same
	 * instance appends after the first file's atoms.
	 */
	ArrayList<Double> alleYKoordinateca = new ArrayList<Double>();
	ArrayList<Double> alleZKoordinateca = new ArrayList<Double>();

	ArrayList<Double> alleXKoordinatec = new ArrayList<Double>();
	ArrayList<Double> alleYKoordinatec = new ArrayList<Double>();
	ArrayList<Double> alleZKoordinatec = new ArrayList<Double>();

	/**
	 * The C and N lists must hold at least as many entries as phyAndpsi indexes; see the loop
	 * bound there.
	 */
	ArrayList<Double> alleXKoordinaten = new ArrayList<Double>();
	ArrayList<Double> alleYKoordinaten = new ArrayList<Double>();
	ArrayList<Double> alleZKoordinaten = new ArrayList<Double>();
	/*
	Listen welche die phi und psi winkel speichern
	 */
	final static ArrayList<Double> allePhiWinkel = new ArrayList<Double>();
	/**
	 * Static, so all Rechnung instances and both plot panels share one copy. Entry i of the phi
	 * list and entry i of the psi list come from the same loop pass, and only phyAndpsi adds to
	 * them, after clearing both.
	 */
	final static ArrayList<Double> allePsiWinkel = new ArrayList<Double>();

	/**
	 *methode welche eine pdb datei erhält und mit dieser weiterarbeitet
	 * in der methode werden die x,y,z Koordinaten anhand des gegebenen Dateipfades gesucht
	 * @param Dateipfad is the path of the local pdb file
	 * @throws IOException if the file cannot be read
	 */
	public void readData(String Dateipfad) throws IOException{
		System.out.println(Dateipfad);
		/*
		reader for the file
		 */
		BufferedReader br = null;
		/*
		open the file for reading
		 */
		br = new BufferedReader(new FileReader(new File(Dateipfad)));
		String line = null;


		// The reader is opened before the try, so a missing file throws FileNotFoundException to
		// the caller with nothing left open. Once the file is open, the finally closes it even
		// when a record fails to parse.
		try {
		while ((line = br.readLine()) != null) {
			// HETATM and all other record types fail this test and are skipped.
			if(line.startsWith("ATOM")){
				// Zero-based characters 13 and 14 are the middle of the atom-name field: ' CA '
				// gives 'CA', ' C  ' gives 'C ', and ' CB ' gives 'CB', which matches none of the
				// three tests. A matching line shorter than 54 characters throws
				// StringIndexOutOfBoundsException.
				if(line.substring(13, 15).equalsIgnoreCase("CA"))
				{
				// Columns 30-37, 38-45 and 46-53 hold x, y and z. Double.valueOf trims the leading
				// blanks of right-aligned numbers, and non-numeric text throws
				// NumberFormatException.
				String xKoordinateStringca = line.substring(30, 38);
				String yKoordinateStringca = line.substring(38, 46);
				String zKoordinateStringca = line.substring(46, 54);

				double xKoordinateDoubleca = Double.valueOf(xKoordinateStringca);
				double yKoordinateDoubleca = Double.valueOf(yKoordinateStringca);
				double zKoordinateDoubleca = Double.valueOf(zKoordinateStringca);

				alleXKoordinateca.add(xKoordinateDoubleca);
				alleYKoordinateca.add(yKoordinateDoubleca);
				alleZKoordinateca.add(zKoordinateDoubleca);

				}
				// The trailing blank lets only a lone C match, not CA or CB; the N test below
				// works the same way.
				if(line.substring(13, 15).equalsIgnoreCase("c "))
				{
					String xKoordinateStringc = line.substring(30, 38);
					String yKoordinateStringc = line.substring(38, 46);
					String zKoordinateStringc = line.substring(46, 54);

					double xKoordinateDoublec = Double.valueOf(xKoordinateStringc);
					double yKoordinateDoublec = Double.valueOf(yKoordinateStringc);
					double zKoordinateDoublec = Double.valueOf(zKoordinateStringc);

					alleXKoordinatec.add(xKoordinateDoublec);
					alleYKoordinatec.add(yKoordinateDoublec);
					alleZKoordinatec.add(zKoordinateDoublec);

				}
				if(line.substring(13, 15).equalsIgnoreCase("n "))
				{
					String xKoordinateStringn = line.substring(30, 38);
					String yKoordinateStringn = line.substring(38, 46);
					String zKoordinateStringn = line.substring(46, 54);

					double xKoordinateDoublen = Double.valueOf(xKoordinateStringn);
					double yKoordinateDoublen = Double.valueOf(yKoordinateStringn);
					double zKoordinateDoublen = Double.valueOf(zKoordinateStringn);

					alleXKoordinaten.add(xKoordinateDoublen);
					alleYKoordinaten.add(yKoordinateDoublen);
					alleZKoordinaten.add(zKoordinateDoublen);

				}



			}

		}
		} finally {
			br.close();
		}

		
	}
	/* Rundungsmethode fuer Float oder doublezahlen
return double eine auf places stellen genaue gerundete Zahl
exc wenn places kleiner 0 ist*/

	public static double round(double value, final int places) {
		// Negative places are rejected because the cast below would turn 10^-n into a factor of 0.
		if (places < 0) {
			throw new IllegalArgumentException();
		}
		// Example: round(123.456, 2) uses factor 100, which gives 12345.6; that rounds to 12346
		// and returns 123.46.
		long factor = (long) Math.pow(10, places);

		value = value * factor;
		// Math.round rounds halves toward positive infinity: -0.125 at two places scales to -12.5,
		// becomes -12 and returns -0.12.
		long tmp = Math.round(value);

		return (double) tmp / factor;}

	/**
	 * Needs readData first. Each pass i reads C[i], N[i+1], CA[i+1], C[i+1] and N[i+2] from the
	 * parallel lists and yields one phi and one psi.
	 */
	public void phyAndpsi(){
		// Clearing first makes each call replace, not extend, what the plot panels draw.
		allePhiWinkel.clear();
		allePsiWinkel.clear();

		// n CA atoms give n-2 passes; for example, 5 CA atoms run i = 0..2, and with fewer than 3
		// the loop never runs. The C and N lists need at least n-1 and n entries, or get throws
		// IndexOutOfBoundsException.
		for(int i=0; i<=alleXKoordinateca.size()-3; i++){

			//Koordinaten für phiEins
			double XKoordinateCnull = alleXKoordinatec.get(0+i);
			double YKoordinateCnull = alleYKoordinatec.get(0+i);
			double ZKoordinateCnull = alleZKoordinatec.get(0+i);

			double XKoordinateCaeins = alleXKoordinateca.get(1+i);
			double YKoordinateCaeins = alleYKoordinateca.get(1+i);
			double ZKoordinateCaeins = alleZKoordinateca.get(1+i);

			double XKoordinateNeins = alleXKoordinaten.get(1+i);
			double YKoordinateNeins = alleYKoordinaten.get(1+i);
			double ZKoordinateNeins = alleZKoordinaten.get(1+i);

			//Koordinaten für PhiZwei und PsiEins
			double XKoordinateCeins = alleXKoordinatec.get(1+i);
			double YKoordinateCeins = alleYKoordinatec.get(1+i);
			double ZKoordinateCeins = alleZKoordinatec.get(1+i);

			double XKoordinateNzwei = alleXKoordinaten.get(2+i);
			double YKoordinateNzwei = alleYKoordinaten.get(2+i);
			double ZKoordinateNzwei = alleZKoordinaten.get(2+i);


			// Richtungsvektoren für PhiEins

			double RichtungsvektorPhiEinsEinsX = XKoordinateCnull - XKoordinateNeins;
			// Phi plane one is spanned from N[i+1] by the vectors to C[i] and to CA[i+1]. The
			// second vector, N to CA, is also the axis for the sign test.
			double RichtungsvektorPhiEinsEinsY = YKoordinateCnull - YKoordinateNeins;
			double RichtungsvektorPhiEinsEinsZ = ZKoordinateCnull - ZKoordinateNeins;

			double RichtungsvektorPhiEinsZweiX = XKoordinateCaeins - XKoordinateNeins;
			double RichtungsvektorPhiEinsZweiY = YKoordinateCaeins - YKoordinateNeins;
			double RichtungsvektorPhiEinsZweiZ = ZKoordinateCaeins - ZKoordinateNeins;

			// Richtungsvektoren für PhiZwei

			double RichtungsvektorPhiZweiEinsX = XKoordinateNeins - XKoordinateCaeins;
			// Phi plane two is spanned from CA[i+1] by the vectors to N[i+1] and C[i+1]. It is the
			// same plane as psi plane one.
			double RichtungsvektorPhiZweiEinsY = YKoordinateNeins - YKoordinateCaeins;
			double RichtungsvektorPhiZweiEinsZ = ZKoordinateNeins - ZKoordinateCaeins;

			double RichtungsvektorPhiZweiZweiX = XKoordinateCeins - XKoordinateCaeins;
			double RichtungsvektorPhiZweiZweiY = YKoordinateCeins - YKoordinateCaeins;
			double RichtungsvektorPhiZweiZweiZ = ZKoordinateCeins - ZKoordinateCaeins;

			//Normalvektor (Kreuzprodukt) der Ebene für PhiEins

			double NormalvektorPhiEinsX = RichtungsvektorPhiEinsEinsY*RichtungsvektorPhiEinsZweiZ	- RichtungsvektorPhiEinsEinsZ*RichtungsvektorPhiEinsZweiY;
			// If the three atoms lie on one line, this normal is the zero vector, the cosine below
			// becomes 0/0 and the angle NaN.
			double NormalvektorPhiEinsY = RichtungsvektorPhiEinsEinsZ*RichtungsvektorPhiEinsZweiX	- RichtungsvektorPhiEinsEinsX*RichtungsvektorPhiEinsZweiZ;
			double NormalvektorPhiEinsZ = RichtungsvektorPhiEinsEinsX*RichtungsvektorPhiEinsZweiY	- RichtungsvektorPhiEinsEinsY*RichtungsvektorPhiEinsZweiX;

			//Normalvektor (Kreuzprodukt) der Ebene für PhiZwei

			double NormalvektorPhiZweiX = RichtungsvektorPhiZweiEinsY*RichtungsvektorPhiZweiZweiZ	- RichtungsvektorPhiZweiEinsZ*RichtungsvektorPhiZweiZweiY;
			double NormalvektorPhiZweiY = RichtungsvektorPhiZweiEinsZ*RichtungsvektorPhiZweiZweiX	- RichtungsvektorPhiZweiEinsX*RichtungsvektorPhiZweiZweiZ;
			double NormalvektorPhiZweiZ = RichtungsvektorPhiZweiEinsX*RichtungsvektorPhiZweiZweiY	- RichtungsvektorPhiZweiEinsY*RichtungsvektorPhiZweiZweiX;

			// Berechnung des Winkels zwischen den Normalvektoren von PhiEins und PhiZwei

			//Zaehlerberechnung
			double ZaehlerPhi = NormalvektorPhiEinsX*NormalvektorPhiZweiX + NormalvektorPhiEinsY*NormalvektorPhiZweiY + NormalvektorPhiEinsZ*NormalvektorPhiZweiZ;
			//NennerPhiEinsBerechnung
			double NennerPhiEins = Math.sqrt((Math.pow(NormalvektorPhiEinsX,2))+(Math.pow(NormalvektorPhiEinsY,2))+(Math.pow(NormalvektorPhiEinsZ,2)));
			//NennerPhiZweiBerechnung
			double NennerPhiZwei  = Math.sqrt((Math.pow(NormalvektorPhiZweiX,2))+(Math.pow(NormalvektorPhiZweiY, 2))+(Math.pow(NormalvektorPhiZweiZ, 2)));
			// Berechnung des Cosinus
			double CosinusPhi = ZaehlerPhi / (NennerPhiEins*NennerPhiZwei);
			//Berechnung des Bogenmaßes
			double RadPhi = Math.acos(CosinusPhi);
			//Berechnung des Gradmaßes
			double GradPhi = (RadPhi*180)/Math.PI;

			//Berechnung des Vorzeichens von Phi
			double vecprodnormPhiX = NormalvektorPhiEinsY*NormalvektorPhiZweiZ - NormalvektorPhiEinsZ * NormalvektorPhiZweiY;
			// acos only yields 0 to 180 degrees, so the sign comes from n1 x n2 dotted with the N
			// to CA axis. For example, an unsigned 60 with a negative projection is stored as -60,
			// so phi lies in -180..180.
			double vecprodnormPhiY = NormalvektorPhiEinsZ*NormalvektorPhiZweiX - NormalvektorPhiEinsX * NormalvektorPhiZweiZ;
			double vecprodnormPhiZ = NormalvektorPhiEinsX*NormalvektorPhiZweiY - NormalvektorPhiEinsY * NormalvektorPhiZweiX;

			double VorzeichenbestimmungPhi = vecprodnormPhiX*RichtungsvektorPhiEinsZweiX + vecprodnormPhiY*RichtungsvektorPhiEinsZweiY + vecprodnormPhiZ*RichtungsvektorPhiEinsZweiZ;

			if (VorzeichenbestimmungPhi < 0)
				GradPhi = -1*GradPhi;

			allePhiWinkel.add(GradPhi);

			// Richtungsvektoren für PsiEins

			double RichtungsvektorPsiEinsEinsX = XKoordinateNeins - XKoordinateCaeins;
			// Psi plane one runs from CA[i+1] to N[i+1] and C[i+1]. Its CA to C vector is the axis
			// for the psi sign.
			double RichtungsvektorPsiEinsEinsY = YKoordinateNeins - YKoordinateCaeins;
			double RichtungsvektorPsiEinsEinsZ = ZKoordinateNeins - ZKoordinateCaeins;

			double RichtungsvektorPsiEinsZweiX = XKoordinateCeins - XKoordinateCaeins;
			double RichtungsvektorPsiEinsZweiY = YKoordinateCeins - YKoordinateCaeins;
			double RichtungsvektorPsiEinsZweiZ = ZKoordinateCeins - ZKoordinateCaeins;

			// Richtungsvektoren für PsiZwei

			double RichtungsvektorPsiZweiEinsX = XKoordinateCaeins - XKoordinateCeins;
			// Psi plane two is spanned from C[i+1] by the vectors to CA[i+1] and N[i+2].
			double RichtungsvektorPsiZweiEinsY = YKoordinateCaeins - YKoordinateCeins;
			double RichtungsvektorPsiZweiEinsZ = ZKoordinateCaeins - ZKoordinateCeins;

			double RichtungsvektorPsiZweiZweiX = XKoordinateNzwei - XKoordinateCeins;
			double RichtungsvektorPsiZweiZweiY = YKoordinateNzwei - YKoordinateCeins;
			double RichtungsvektorPsiZweiZweiZ = ZKoordinateNzwei - ZKoordinateCeins;


			//Normalvektor (Kreuzprodukt) der Ebene für PsiEins

			double NormalvektorPsiEinsX = RichtungsvektorPsiEinsEinsY*RichtungsvektorPsiEinsZweiZ - RichtungsvektorPsiEinsEinsZ * RichtungsvektorPsiEinsZweiY;
			double NormalvektorPsiEinsY = RichtungsvektorPsiEinsEinsZ*RichtungsvektorPsiEinsZweiX - RichtungsvektorPsiEinsEinsX * RichtungsvektorPsiEinsZweiZ;
			double NormalvektorPsiEinsZ = RichtungsvektorPsiEinsEinsX*RichtungsvektorPsiEinsZweiY - RichtungsvektorPsiEinsEinsY * RichtungsvektorPsiEinsZweiX;

			//Normalvektor (Kreuzprodukt) der Ebene für PsiZwei

			double NormalvektorPsiZweiX = RichtungsvektorPsiZweiEinsY*RichtungsvektorPsiZweiZweiZ - RichtungsvektorPsiZweiEinsZ * RichtungsvektorPsiZweiZweiY;
			double NormalvektorPsiZweiY = RichtungsvektorPsiZweiEinsZ*RichtungsvektorPsiZweiZweiX - RichtungsvektorPsiZweiEinsX * RichtungsvektorPsiZweiZweiZ;
			double NormalvektorPsiZweiZ = RichtungsvektorPsiZweiEinsX*RichtungsvektorPsiZweiZweiY - RichtungsvektorPsiZweiEinsY * RichtungsvektorPsiZweiZweiX;

			// Berechnung des Winkels zwischen den Normalvektoren von PsiEins und PsiZwei

			//Zaehlerberechnung
			double ZaehlerPsi = NormalvektorPsiEinsX*NormalvektorPsiZweiX + NormalvektorPsiEinsY*NormalvektorPsiZweiY + NormalvektorPsiEinsZ*NormalvektorPsiZweiZ;
			//NennerPsiEinsBerechnung
			double NennerPsiEins = Math.sqrt((Math.pow(NormalvektorPsiEinsX,2))+(Math.pow(NormalvektorPsiEinsY,2))+(Math.pow(NormalvektorPsiEinsZ,2)));
			//NennerPsiZweiBerechnung
			double NennerPsiZwei = Math.sqrt((Math.pow(NormalvektorPsiZweiX,2))+(Math.pow(NormalvektorPsiZweiY, 2))+(Math.pow(NormalvektorPsiZweiZ, 2)));
			// Berechnung des Cosinus
			double CosinusPsi = ZaehlerPsi / (NennerPsiEins*NennerPsiZwei);
			//Berechnung des Bogenmaßes
			double RadPsi = Math.acos(CosinusPsi);
			//Berechnung des Gradmaßes
			double GradPsi = (RadPsi*180)/Math.PI;

			//Berechnung des Vorzeichens von Psi
			double vecprodnormPsiX = NormalvektorPsiEinsY*NormalvektorPsiZweiZ - NormalvektorPsiEinsZ * NormalvektorPsiZweiY;
			double vecprodnormPsiY = NormalvektorPsiEinsZ*NormalvektorPsiZweiX - NormalvektorPsiEinsX * NormalvektorPsiZweiZ;
			double vecprodnormPsiZ = NormalvektorPsiEinsX*NormalvektorPsiZweiY - NormalvektorPsiEinsY * NormalvektorPsiZweiX;

			double VorzeichenbestimmungPsi = vecprodnormPsiX*RichtungsvektorPsiEinsZweiX + vecprodnormPsiY*RichtungsvektorPsiEinsZweiY + vecprodnormPsiZ*RichtungsvektorPsiEinsZweiZ;


			if (VorzeichenbestimmungPsi < 0){
				GradPsi = -1*GradPsi;}

			allePsiWinkel.add(GradPsi);
			/*
			values rounded to two decimal places for output
			 */
			GradPhi = round(GradPhi, 2);
			// Rounding affects only the printed line; both angles were already stored at full
			// precision.
			GradPsi = round(GradPsi, 2);
			// Prints one line per pass as index;phi;psi, e.g. 0;-57.46;-47.12.
			System.out.println(i+";"+GradPhi+";"+GradPsi);
		}
	}

}
