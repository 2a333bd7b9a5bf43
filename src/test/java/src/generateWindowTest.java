/*
 * Drives the Swing window end to end: it fills the text field with the fixture path, clicks
 * compute and show, and paints the plot panel into an image to check each angle pair as a red
 * pixel. It then clicks save and checks that the written PNG shows the same marks in black. The
 * helpers search open frames and component trees.
 */
package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class generateWindowTest {

	/**
	 * Returns the last displayable frame with this title, or null; Frame.getFrames also lists
	 * disposed frames, hence the displayable check.
	 */
	static JFrame frame(String title) {
		JFrame found = null;
		for (Frame f : Frame.getFrames())
			if (title.equals(f.getTitle()) && f.isDisplayable())
				found = (JFrame) f;
		return found;
	}

	static Component child(Container c, Class<?> type, String text) {
		for (Component k : c.getComponents()) {
			// Depth-first search; a non-null text is compared through a JButton cast, so text
			// lookups only suit buttons.
			if (type.isInstance(k) && (text == null || text.equals(((JButton) k).getText())))
				return k;
			Component found = k instanceof Container ? child((Container) k, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static void assertMarks(BufferedImage image, Color mark) {
		assertEquals(4, Rechnung.allePhiWinkel.size());
		for (int i = 0; i < Rechnung.allePhiWinkel.size(); i++) {
			// Phi from -180 to 180 times 3 plus 540 spans x from 0 to 1080, and psi is negated,
			// times 1.5 plus 270; e.g. (-60, -45.06) gives pixel (360, 337).
			int x = (int) (Rechnung.allePhiWinkel.get(i) * 3 + 540), y = (int) (-Rechnung.allePsiWinkel.get(i) * 1.5 + 270);
			assertEquals("mark " + i, mark.getRGB(), image.getRGB(x, y));
		}
	}

	@Test
	public void computesShowsAndSavesThePlot() throws Exception {
		File saved = new File("D:\\test.png");
		saved.delete();
		new generateWindow().Window();
		JFrame main = frame("RamachandranPlot");
		try {
			JButton[] buttons = new JButton[3];
			String[] names = { "berechne Plot", "generiere Plot + anzeigen", "speichere generierten Plot" };
			for (int i = 0; i < 3; i++) {
				buttons[i] = (JButton) child(main, JButton.class, names[i]);
				assertTrue(names[i], buttons[i].getWidth() > 0 && buttons[i].getHeight() > 0);
			}
			String path = mainTest.fixture();
			SwingUtilities.invokeAndWait(() -> {
				((JTextField) child(main, JTextField.class, null)).setText(path);
				buttons[0].doClick();
				buttons[1].doClick();
			});
			generierePlot plot = (generierePlot) child(frame("RamaPlot"), generierePlot.class, null);
			BufferedImage image = new BufferedImage(1080, 540, BufferedImage.TYPE_INT_RGB);
			SwingUtilities.invokeAndWait(() -> plot.paint(image.getGraphics()));
			assertMarks(image, Color.red);
			frame("RamaPlot").dispose();

			SwingUtilities.invokeAndWait(buttons[2]::doClick);
			// Polls up to 100 times, 100 ms apart, so for at most about ten seconds, until the
			// file appears.
			for (int wait = 0; wait < 100 && !saved.isFile(); wait++)
				Thread.sleep(100);
			// the panel writes the file as it paints, on the event thread: once the window is
			// gone, the file is whole
			SwingUtilities.invokeAndWait(frame("RamaPlot")::dispose);
			// the saved plot draws its marks in black
			assertMarks(ImageIO.read(saved), Color.black);
		} finally {
			main.dispose();
		}
	}
}
