/*
 * Builds the main Swing window, with a path field, three buttons and a second field stacked in one
 * column. The first button reads the typed file and fills Rechnung's static angle lists. The other
 * two buttons open fixed-size windows whose panels draw those lists, so the first must be clicked
 * before points appear.
 */
package src;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class generateWindow {
    public static void main(String[] args) {
        new generateWindow().Window();
    }

    public void Window() {
        JFrame plot = new JFrame("RamachandranPlot");
        // Closing this window ends the program; the plot windows use DISPOSE_ON_CLOSE and close
        // only themselves.
        plot.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        plot.setSize(600, 600);
        plot.setLocation(0, 0);

        JButton button1 = new JButton("berechne Plot");
        JButton button2 = new JButton("generiere Plot + anzeigen");
        JButton button3 = new JButton("speichere generierten Plot");

        JTextField text1 = new JTextField();
        JTextField text2 = new JTextField();
        // Zero columns lets GridLayout derive the count, giving five rows of one column.
        plot.setLayout(new GridLayout(5, 0));

        text1.setText("D:\\pdb1brr.ent");
        text2.setText("D:\\Ramachandranplot_");

        plot.add(text1);
        plot.add(button1);
        plot.add(button2);
        plot.add(button3);
        plot.add(text2);
        plot.setVisible(true);
        ActionListener actionlistener1 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Reads the path typed into the first text field.
                String Dateipfad = text1.getText();
                Rechnung rechne = new Rechnung();
                try {
                    rechne.readData(Dateipfad);
                } catch (IOException e1) {
                    // After a failed open the coordinate lists are empty, so phyAndpsi only clears
                    // the angle lists and the plot then shows axes alone. Runtime parse exceptions
                    // are not caught here.
                    e1.printStackTrace();
                }
                rechne.phyAndpsi();

            }

        };
        ActionListener actionlistener2 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JFrame f = new JFrame();
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setTitle("RamaPlot");
                f.setSize(1080, 540);
                f.setLayout(new BorderLayout());

                Container contPane = f.getContentPane();

                generierePlot plotting = new generierePlot();
                // pack sizes the frame to this size and resizing is then disabled, because the
                // panel positions points with fixed offsets of 1080/2 and 540/2.
                plotting.setPreferredSize(new Dimension(1080, 540));
                contPane.add(plotting, BorderLayout.CENTER);


                f.pack();
                f.setResizable(false);
                f.setVisible(true);
            }
        };
        ActionListener actionlistener3 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JFrame f = new JFrame();
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setTitle("RamaPlot");
                f.setSize(1080, 540);
                f.setLayout(new BorderLayout());

                Container contPane = f.getContentPane();

                // saveFile renders and writes its image inside paint, so the write happens when
                // Swing paints this frame.
                saveFile speichern = new saveFile();
                speichern.setPreferredSize(new Dimension(1080, 540));
                contPane.add(speichern, BorderLayout.CENTER);


                f.pack();
                f.setResizable(false);
                f.setVisible(true);
            }
        };

        button1.addActionListener(actionlistener1);
        button2.addActionListener(actionlistener2);
        button3.addActionListener(actionlistener3);

    }


}
