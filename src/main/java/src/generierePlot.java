package src;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Draws the axes and one short horizontal mark per phi/psi pair read from Rechnung's static lists.
 */
public class generierePlot extends JPanel {
	private static final long serialVersionUID = 1L;
	@Override
	
	//stepheigth is for value on y-axis
		//stephwidth is for value on x-axis
	public void paint(Graphics g) {
		double stepheigth= 1.5;
		double stephwidth=3;
		//Coordinates on screen
		int width = getSize().width;
		int height = getSize().height;
		g.setClip(0, 0, width, height);
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);
		//text and lines of x-axis
		g.setColor(Color.black);
		g.drawLine(0, height / 2, width, height / 2);
		g.drawString("Phi", width - (width / 3), (height / 2)+20);
		g.drawString("180°", width - 25, (height / 2)+20);
		g.drawString("-180°", 0 , (height / 2)+20);
		//text and lines of y-axis
		g.drawLine(width / 2, 0, width/2, height);
		g.drawString("Psi", (width / 2)-30, (height / 2)-40);
		g.drawString("180°", width/2-30, 10);
		g.drawString("-180°", width/2-30, height -10);
	
		g.setColor(Color.red);
		// Scale: phi*3 + 540 and -psi*1.5 + 270. For example phi -60 and psi -45 map to x 360 and
		// y 337, where 337.5 is truncated by the cast. Each entry pairs phi(i) with psi(i).
		for (int i = 0; i < Rechnung.allePhiWinkel.size(); i++) {
			
		g.drawLine((int)(Rechnung.allePhiWinkel.get(i)*stephwidth+(1080/2)-1), (int)(Rechnung.allePsiWinkel.get(i)*-stepheigth+(540/2)),(int)(Rechnung.allePhiWinkel.get(i)*stephwidth+(1080/2)+1), (int)(Rechnung.allePsiWinkel.get(i)*-stepheigth+(540/2)));
			}
	}

}
