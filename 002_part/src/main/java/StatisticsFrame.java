import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class StatisticsFrame extends JFrame {

    private SpreadSheet spreadSheet;
	/** Creates new form Applet
	 * @param parent */
        public StatisticsFrame(Applet parent) {
		// Created before initComponents so the content pane can receive it afterwards.
		spreadSheet = new SpreadSheet(parent);
		initComponents();
			getContentPane().add(spreadSheet, BorderLayout.CENTER);
			// Overrides the size chosen by pack().
			setSize(800, 600);
    }
	
	public void addData(String data)
	{
		spreadSheet.addData(data);
	}
    
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
    private void initComponents() {
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        pack();
    }

    /** Hides the frame */
    final void exitForm(WindowEvent evt) {
        hide();
    }
}
