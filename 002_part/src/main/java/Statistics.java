/*
 * An applet hosts a SpreadSheet in a border-layout panel. On init, it splits the "images" applet
 * parameter on ';' and passes the trimmed names to the sheet.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;

public class Statistics extends Applet {
    
    /**
     * Created with this applet before the constructor body runs, so initComponents can place it.
     */
    SpreadSheet spreadSheet = new SpreadSheet(this);
    Vector images_v;
	/** Initializes the applet */
    public Statistics() {
		initComponents();
			jPanel1.add(spreadSheet, BorderLayout.CENTER);
    }

    /** Called to initiate the applet.
     * Loads the images listed, separated by ';', in the "images" parameter.
     */
    public void init() {
		String images;
		images = getParameter("images");
		images_v = new Vector();
		// The "images" parameter must be present, since a null string makes StringTokenizer throw.
		// Empty tokens are skipped, so "a.gif; b.gif;;c.gif" yields a.gif, b.gif and c.gif.
		StringTokenizer stoken = new StringTokenizer(images, ";");
		while (stoken.hasMoreTokens())
		{
			String image = stoken.nextToken().trim();
			images_v.add(image);
		}
		spreadSheet.loadImages(images_v);
    }

    // ----------------------------------------	Variables - start 
    private JPanel jPanel1;
    // ----------------------------------------	Variables - end 



    private void initComponents() {
        jPanel1 = new JPanel();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new BorderLayout());

        add(jPanel1, BorderLayout.CENTER);

    }


    
    
    
}
