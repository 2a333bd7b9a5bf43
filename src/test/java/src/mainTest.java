/*
 * Runs the program in the same JVM with the fixture and compares its captured standard output,
 * then runs it in a separate JVM without arguments to check the usage message and exit status 1.
 * fixture() resolves the test resource peptide.pdb to a file path that the other tests share.
 */
package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class mainTest {
	static String fixture() throws Exception {
		return new File(mainTest.class.getResource("/peptide.pdb").toURI()).getPath();
	}

	@Test
	public void printsPathThenIndexPhiPsiPerResidue() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// System.out is swapped for a UTF-8 buffer and restored in finally, so later tests print
		// normally.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			main.main(new String[] { fixture() });
		} finally {
			System.setOut(old);
		}
		// peptide.pdb lies below x = -100; its residues 2 to 5 were built with (phi, psi) =
		// (-60,-45), (-120,130), (60,45), (-75,145), its coordinates rounded to three places
		assertEquals(String.join(System.lineSeparator(), fixture(), "0;-60.0;-45.06", "1;-119.95;130.02",
				"2;59.96;45.02", "3;-74.99;145.0", ""), out.toString("UTF-8"));
	}

	@Test
	public void noArgumentPrintsUsageAndFails() throws Exception {
		String classes = new File(main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// The usage path ends the process with status 1, so it runs in a child JVM from the same
		// classes location.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, "src.main").start();
		String err = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(1, p.waitFor());
		assertTrue(err, err.startsWith("usage:"));
		assertFalse(err, err.contains("Exception"));
	}
}
