/*
 * Shows a color picker window and sends the picked color back to the window that opened it, which
 * is either a PlotFrame or an IconBarWindow. Each constructor sets exactly one of the two owner
 * fields, builds the bottom button row and then the chooser, and then shows the frame. The
 * background button forwards the chooser's current color to whichever owner is set. The line color
 * button sends it to the PlotFrame together with the section index picked in the combo box. When
 * data_size is -1 the section label and combo are hidden, and index 0 is sent instead.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorChooser extends JFrame{
    /**
     * Created in initColorChooser; both button handlers read its current color at the moment they
     * are clicked.
     */
    JColorChooser tcc;
    /**
     * Only one of parent and parent2 is non-null, and jButton1ActionPerformed relies on that null
     * check to pick the receiver.
     */
    PlotFrame parent=null;
    IconBarWindow parent2=null;
    /**
     * Number of sections listed in the combo box; -1 means there is no section choice.
     */
    int data_size;
    String cat[];

    /** Creates new form ColorChooser */
    public ColorChooser(PlotFrame parent,int data_size,String cat[]) {
        this.parent=parent;
        this.data_size=data_size;
        this.cat=cat;
        
        // The bottom panel must exist before the visibility calls and addItem below touch jLabel1
        // and sections; setSize then overrides the size chosen by pack.
        initComponents ();
        initColorChooser();
        setSize(500,400);
        show();
        
        if (data_size==-1) {
            jLabel1.setVisible(false);
            sections.setVisible(false);
        }
        else {
            // Items go in the same order as cat, so combo index i is section i in the PlotFrame;
            // for example, data_size 3 with cat {"A","B","C"} gives indices 0, 1 and 2.
            for(int i=0;i<data_size;i++)
            	sections.addItem(cat[i]);
        }
        
    }
    
    public ColorChooser(IconBarWindow parent2) {
        this.parent2=parent2;
        // Forcing -1 makes the first branch run, so this window offers only the background button,
        // without sections or the line color button.
        data_size=-1;
        initComponents ();
        initColorChooser();
        setSize(500,400);
        show();
        
        if (data_size==-1) {
            jLabel1.setVisible(false);
            sections.setVisible(false);
            jButton2.setVisible(false);
        }
        else {
            for(int i=0;i<cat.length;i++)
            	sections.addItem(cat[i]);
        }
        
    }


    /**
     * Places the chooser in the CENTER of the content pane, above the SOUTH button panel added by
     * initComponents.
     */
    public void initColorChooser() {
        // Set up the color chooser
        tcc=new JColorChooser();
        // Colors take effect only when a button is pressed, not on each change of the selection.
        tcc.getSelectionModel().addChangeListener(
            new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    Color c=tcc.getColor();
                }
        });
        tcc.setBorder(BorderFactory.createTitledBorder("Choose Text Color"));
            
        Container contentPane=getContentPane();
        contentPane.add(tcc,BorderLayout.CENTER);
    }

  private void initComponents () {//GEN-BEGIN:initComponents
    jPanel1 = new javax.swing.JPanel ();
    jButton1 = new javax.swing.JButton ();
    jButton2 = new javax.swing.JButton ();
    jLabel1 = new javax.swing.JLabel ();
    sections = new javax.swing.JComboBox ();

    addWindowListener (new java.awt.event.WindowAdapter () {
      public void windowClosing (java.awt.event.WindowEvent evt) {
        exitForm (evt);
      }
    }
    );

    jButton1.setText ("\u03a7\u03c1\u03ce\u03bc\u03b1 \u03a0\u03b1\u03c1\u03b1\u03c3\u03ba\u03b7\u03bd\u03af\u03bf\u03c5");
    jButton1.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jButton1ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jButton1);

    jButton2.setText ("\u03a7\u03c1\u03ce\u03bc\u03b1 \u0393\u03c1\u03b1\u03bc\u03bc\u03ae\u03c2");
    jButton2.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jButton2ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jButton2);

    jLabel1.setText ("\u03a4\u03bf\u03bc\u03b5\u03af\u03c2:");
    jPanel1.add (jLabel1);

    jPanel1.add (sections);

    getContentPane ().add (jPanel1, java.awt.BorderLayout.SOUTH);

    pack ();
  }//GEN-END:initComponents

  /**
   * The selected index is used only when a section list exists; otherwise section 0 is passed, and
   * PlotFrame.setFgColor stores the color in its section colors whenever the index is at least 0.
   */
  private void jButton2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    int cur_section=0;
    if (data_size >= 0)
    	cur_section=sections.getSelectedIndex();
    parent.setFgColor(tcc.getColor(),cur_section);
  }//GEN-LAST:event_jButton2ActionPerformed

  /**
   * The background color goes to whichever owner was given, using the same section index rule as
   * the line color button.
   */
  private void jButton1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
      int cur_section=0;
      if (data_size >= 0)
      	cur_section=sections.getSelectedIndex();
      
      if (parent!=null)
          parent.setBgColor(tcc.getColor(),cur_section);
      if (parent2!=null)
          parent2.setBgColor(tcc.getColor());
  }//GEN-LAST:event_jButton1ActionPerformed
    
  /** Close the window */
  final void exitForm (java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
    // Hiding and then disposing frees this frame's native window without touching its owner.
    this.setVisible(false); this.dispose();
  }//GEN-LAST:event_exitForm
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton jButton2;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JButton jButton1;
  private javax.swing.JComboBox sections;
  private javax.swing.JPanel jPanel1;
  // End of variables declaration//GEN-END:variables
  
    
}
