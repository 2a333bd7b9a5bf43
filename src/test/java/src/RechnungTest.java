/*
 * Checks two edge cases of Rechnung: rounding to negative places must throw, and a file with only
 * two residues leaves the static phi and psi lists empty.
 */
package src;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class RechnungTest {

	@Test(expected = IllegalArgumentException.class)
	public void roundRefusesNegativePlaces() {
		Rechnung.round(1.5, -1);
	}

	@Test
	public void fewerThanThreeResiduesGiveNoAngles() throws Exception {
		// the first two residues (N, CA, C, O each) of the fixture
		List<String> lines = Files.readAllLines(new File(mainTest.fixture()).toPath()).subList(0, 9);
		// A temporary copy leaves the fixture intact; it is deleted when the JVM exits.
		File two = File.createTempFile("two", ".pdb");
		two.deleteOnExit();
		Files.write(two.toPath(), lines);
		Rechnung rechne = new Rechnung();
		rechne.readData(two.getPath());
		rechne.phyAndpsi();
		assertTrue(Rechnung.allePhiWinkel.isEmpty());
		assertTrue(Rechnung.allePsiWinkel.isEmpty());
	}
}
