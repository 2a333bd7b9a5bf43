package src;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Renders the same plot as generierePlot into an image and writes it as PNG instead of drawing on
 * screen.
 */
public class saveFile extends JPanel {
	private static final long serialVersionUID = 1L;
	
	@Override
		//stepheigth is for value on y-axis
				//stepwidth is for value on x-axis
			public void paint(Graphics g) {
				double stepheigth= 1.5;
				double stepwidth=3;
				
				//Coordinates on screen
				int width = getSize().width;
				int height = getSize().height;
				BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				// Reassigning g sends every drawing call to the image, so the window itself shows
				// nothing drawn here.
				g = image.createGraphics();
				g.setClip(0, 0, width, height);
				g.setColor(Color.white);
				g.fillRect(0, 0, width, height);

				//lines and text on x-axis
				g.setColor(Color.black);
				g.drawLine(0, height / 2, width, height / 2);
				g.drawString("Phi", width - (width / 3), (height / 2)+20);
				g.drawString("180°", width - 25, (height / 2)+20);
				g.drawString("-180°", 0 , (height / 2)+20);
				
				//lines and text on y-axis
				g.drawLine(width / 2, 0, width/2, height);
				g.drawString("Psi", (width / 2)-30, (height / 2)-40);
				g.drawString("180°", width/2-30, 10);
				g.drawString("-180°", width/2-30, height -10);
				// Marks use the same mapping and the same phi(i)/psi(i) pairing as the on-screen
				// plot.
				for (int i = 0; i < Rechnung.allePhiWinkel.size(); i++) {
					
				g.drawLine((int)(Rechnung.allePhiWinkel.get(i)*stepwidth+(1080/2-1)), (int)(Rechnung.allePsiWinkel.get(i)*-stepheigth+(540/2)),(int)(Rechnung.allePhiWinkel.get(i)*stepwidth+(1080/2+1)), (int)(Rechnung.allePsiWinkel.get(i)*-stepheigth+(540/2)));
				}
				g.dispose();
				
				// Runs on every repaint and overwrites the same file; any error during the write
				// is ignored.
				try {

					ImageIO.write(image, "png", new File("D:\\test.png"));
				} catch (Exception ex) {

				}

			}
}
