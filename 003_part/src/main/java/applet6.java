/*
 * Shows an image inside a circle cut into equal pie sectors and shades a chosen number of those
 * sectors grey. The applet builds a control strip with two number fields and three buttons. Each
 * handler parses a field and passes the count to the nested DrawPanel, whose setters store it and
 * repaint. init replaces the built-in defaults with applet parameters, and the reset button writes
 * those values back into the fields.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.Rectangle2D;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class applet6 extends JApplet {	
	
	/**
	 * Η εικόνα που επιλέγουμε.
	 */
	String image = "cake.jpg";
	/**
	 * Ο ήχος κλικ.
	 */
	String clip1 = "beep.wav";
	/**
	 * Σε πόσα μέρη χωρίζει ο χρήστης την εικόνα.
	 */
	int splitSect = 8;
	/**
	 * Πόσα τμήματα επιλέγησαν.
	 */
	int selSect = 0;
	/**
	 * Κλάση για την εικόνα και το σχεδίασμα των σεκτορ.
	 */
	DrawPanel dpanel;
  
    /**
     * The drawing panel is created before initComponents builds the container it is added to.
     */
    public applet6() {
        dpanel = new DrawPanel(this);
        dpanel.setBounds(5, 5, 270, 220);
        initComponents();
        // line is only created inside initComponents, so this call must come after it or it would
        // hit a null reference.
        line.setBounds(133, 0, 70, 10);
       
        // drawPanel has no layout manager, so the BORDER constraint is ignored and dpanel keeps
        // the 270x220 bounds set above.
        drawPanel.add(dpanel, BorderLayout.CENTER);
    }
    
    
    /**
     * Ανάγνωση των παραμέτρων που παίρνει το applet.
     */
	public void init() {
		// init runs after the constructor, so these parameter values overwrite the "4" and "8"
		// typed into the fields. A missing SplitPieces or SelectPieces makes parseInt throw.
		clip1 = getParameter("BeepClip");
		image = getParameter("Image");
		splitSect = Integer.parseInt(getParameter("SplitPieces"));
		splitNum.setText(getParameter("SplitPieces"));
		selSect = Integer.parseInt(getParameter("SelectPieces"));
		selNum.setText(getParameter("SelectPieces"));
	}

	private void initComponents(){

		mainPanel = new JPanel();
		drawPanel = new JPanel();
		controlsPanel = new JPanel();
		jPanel2 = new JPanel();
		jLabel3 = new JLabel();
		selNum = new JTextField();
		jLabel4 = new JLabel();
		select = new JButton();
		resetButton = new JButton();
		jPanel1 = new JPanel();
		jPanel4 = new JPanel();
		jLabel5 = new JLabel();
		line = new JLabel();
		jPanel5 = new JPanel();
		jPanel3 = new JPanel();
		jLabel1 = new JLabel();
		splitNum = new JTextField();
		jLabel2 = new JLabel();
		split = new JButton();

		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

		mainPanel.setLayout(new BorderLayout());

		// With a null layout, children appear only at the bounds they set themselves.
		drawPanel.setLayout(null);
		drawPanel.setBackground(new Color(254, 153, 0));
		mainPanel.add(drawPanel, BorderLayout.CENTER);

		getContentPane().add(mainPanel);

		controlsPanel.setLayout(new BoxLayout(controlsPanel, BoxLayout.Y_AXIS));

		controlsPanel.setBackground(new Color(153, 153, 153));
		jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

		jPanel2.setBackground(new Color(153, 153, 153));
		jLabel3.setText("Επίλεξε πόσα θες ");
		jPanel2.add(jLabel3);

		selNum.setColumns(3);
		selNum.setFont(new Font("Dialog", Font.BOLD, 14));
		selNum.setText("4");
		jPanel2.add(selNum);

		jLabel4.setText("                 ");
		jPanel2.add(jLabel4);

		select.setText("Επίλεξε");
		select.setMargin(new Insets(2, 8, 2, 8));
		select.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				selectActionPerformed(evt);
			}
		});

		jPanel2.add(select);

		resetButton.setText("Επαναφορά");
		resetButton.setMargin(new Insets(2, 6, 2, 6));
		resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				resetButtonActionPerformed(evt);
			}
		});

		jPanel2.add(resetButton);

		controlsPanel.add(jPanel2);

		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.X_AXIS));

		jPanel1.setBackground(new Color(153, 153, 153));
		jPanel1.setPreferredSize(new Dimension(500, 10));
		jPanel4.setBackground(new Color(153, 153, 153));
		jLabel5.setText(" ");
		jLabel5.setMaximumSize(new Dimension(20, 3));
		jLabel5.setMinimumSize(new Dimension(20, 3));
		jLabel5.setPreferredSize(new Dimension(20, 3));
		jPanel4.add(jLabel5);

		// The separator picture is loaded from the classpath root, not from the applet codebase.
		line.setIcon(new ImageIcon(getClass().getResource("/line.jpg")));
		
		jPanel4.add(line);

		jPanel1.add(jPanel4);

		jPanel5.setBackground(new Color(153, 153, 153));
		jPanel1.add(jPanel5);

		controlsPanel.add(jPanel1);

		jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

		jPanel3.setBackground(new Color(153, 153, 153));
		jLabel1.setText("             Χώρισε σε ");
		jPanel3.add(jLabel1);

		splitNum.setColumns(3);
		splitNum.setFont(new Font("Dialog", Font.BOLD, 14));
		splitNum.setText("8");
		jPanel3.add(splitNum);

		jLabel2.setText("ίσα μέρη ");
		jPanel3.add(jLabel2);
			
		split.setText("Χώρισε");
		split.setMargin(new Insets(2, 8, 2, 8));
		split.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				splitActionPerformed(evt);
			}
		});

		jPanel3.add(split);

		controlsPanel.add(jPanel3);

		getContentPane().add(controlsPanel);
	}

	/**
	 * Ενέργεια για το επαναφορά
	 * @param evt
	 */
	private void resetButtonActionPerformed(ActionEvent evt) {		
		// The fields go back to the parameter values, but the panel is set to 0 shaded and 8
		// sectors whatever those parameters were.
		selNum.setText(String.valueOf(selSect));
		splitNum.setText(String.valueOf(splitSect));
		dpanel.setSelectNum(0);		
		dpanel.setSplitNum(8);
	}

	/**
	 * Ενέργεια για το επίλεξε
	 * @param evt
	 */
	private void selectActionPerformed(ActionEvent evt) {
		// Stops the user from shading more sectors than the picture is split into. Text that is not
		// a number throws from parseInt here.
		if (Integer.parseInt(selNum.getText()) > dpanel.splitNum){
			// For example, with 8 sectors, entering 9 shows this dialog and leaves the shading
			// unchanged, while 8 shades the whole circle.
			JOptionPane.showMessageDialog(this,"Δεν μπορείς να επιλέξεις περισσότερα από όσα έχεις χωρίσει","Σφάλμα", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A negative number passes the check above and shades nothing, because the fill loop then
		// runs zero times.
		int num = Integer.parseInt(selNum.getText());
		dpanel.setSelectNum(num);
	}

	/**
	 * Ενέργεια για το χώρισε
	 * @param evt
	 */
	private void splitActionPerformed(ActionEvent evt) {
		// The split count is not compared with the current selection here; that check happens only
		// when Επίλεξε is pressed.
		int num = Integer.parseInt(splitNum.getText());
		dpanel.setSplitNum(num);
	}

	private JLabel jLabel4;
    private JPanel jPanel4;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JPanel controlsPanel;
    private JPanel jPanel3;
    private JLabel jLabel2;
    private JLabel line;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JTextField selNum;
    private JPanel mainPanel;
    private JButton split;
    private JButton select;
    private JPanel jPanel1;
    private JButton resetButton;
    private JPanel drawPanel;
    private JTextField splitNum;
    private JLabel jLabel5;
    
    /**
     * Κλάση για την εικόνα και τα σεκτορ.
     */
    static class DrawPanel extends JPanel{
		/**
		 * The applet reads this directly to bound the selection.
		 */
		int splitNum;
		int selNum;
		private final applet6 owner;

		public DrawPanel(applet6 owner){
			this.owner = owner;
			splitNum =8;
			selNum = 0;
			this.setBackground(new Color(254, 153, 0));
		}

		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			
			// Painting uses a fixed 220x220 square, not the panel size, so the right 50 pixels of
			// the 270-wide panel show only background.
			int height = 220;
		    int width = 220;
		    
		    int cy = height/2;
		    int cx = width/2;
		    // Both halves are 110, so r = 110 and the circle's bounding box is exactly the 220x220
		    // image area.
		    int r = Math.min(cx,  cy);

			Graphics2D g2 = (Graphics2D)g;			
			g2.clearRect(0, 0, width, height);
			
			// The image is looked up on every paint from the applet's codebase and current name.
			// Passing this as observer lets the panel repaint as the image finishes loading.
			Image pic = owner.getImage(owner.getCodeBase(), owner.image);
			g.drawImage(pic, 0, 0, width, height,new Color(254, 153, 0), this);
			
			// For example, 8 sectors gives 45 degrees. Sector i then runs from 45*i to 45*i+45
			// degrees, counter-clockwise from the 3 o'clock direction.
			double angle = 360.0/splitNum;

			g2.setColor( Color.lightGray );
			// Shaded wedges are drawn before the outlines so the black edges stay visible on top.
			// With selNum 3 and 8 sectors, 0 to 135 degrees is filled.
			for ( int i = 0; i < selNum; i++ ) {
				g2.fill(  new Arc2D.Double( new Rectangle2D.Double( cx-r, cy-r, 2*r, 2*r ), angle*i, angle, Arc2D.PIE ) );
			}
			g2.setColor(Color.black);
			for (int i = 0; i < splitNum; i++){
				g2.draw(  new Arc2D.Double( new Rectangle2D.Double( cx-r, cy-r, 2*r, 2*r ), angle*i, angle, Arc2D.PIE ) );
			}
		}
		
		/**
		 * Both setters only store the count and call repaint; the drawing itself happens later in
		 * paintComponent.
		 */
		public void setSplitNum(final int num){
			this.splitNum = num;
			repaint();
		}
		
		public void setSelectNum(final int num){
			this.selNum = num;
			repaint();
		}
	}

}
