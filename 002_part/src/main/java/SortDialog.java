/*
 * A modal dialog lets the user pick one spreadsheet column and an ascending or descending order,
 * then asks the owning SpreadSheet to sort by that column's number. The constructor fills the
 * combo box with ColObj pairs of display name and column number. The OK handler reads the selected
 * pair and the order, then closes the dialog through the same path used when the window is closed.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SortDialog extends JDialog  {

	/**
	 * Receives the sortTable call when OK is pressed; it is not used for anything else here.
	 */
	SpreadSheet parent;
	/** Creates new form Dialog
	 * @param parent
	 * @param columns
	 * @param columns_num*/
        public SortDialog(SpreadSheet parent, String[] columns, int[] columns_num) {
		this.parent = parent;
		
		// Set before show is called, so show blocks the constructor until the dialog is hidden.
		setModal(true);
		initComponents();		
		int i;
		// columns and columns_num are parallel arrays, and columns_num needs at least
		// columns.length entries. For example, columns {"Age","Height"} with columns_num {3,5}
		// makes choosing "Height" sort column 5.
		ColObj colObj[] = new ColObj[columns.length];
		for (i=0; i<columns.length; i++)
		{
			colObj[i] = new ColObj(columns_num[i], columns[i]);
			col_names.addItem(colObj[i]);
		}
		// Needs at least one column, because setSelectedIndex(0) on an empty combo box throws;
		// this also ensures OK never reads a null selection.
		col_names.setSelectedIndex(0);
		
                this.setSize(450,150);
                this.setLocation(400,300);
                // Because the dialog is modal, this call returns only after closeDialog hides it.
                this.show();
        }

	/**
	 * Keeps the real column number next to its label; toString supplies the text the combo box
	 * shows.
	 */
	class ColObj
	{
		int id;
		String name;
		ColObj(int id, String name) {this.id = id; this.name = name;}
		public String toString() {return name;}
	}

    // ----------------------------------------	Variables - start 
    private ButtonGroup buttonGroup1;
    private JPanel jPanel1;
    private JLabel jLabel1;
    private JComboBox col_names;
    private JPanel jPanel2;
    private JLabel jLabel2;
    private JCheckBox asc;
    private JCheckBox desc;
    private JPanel jPanel3;
    private JButton ok;
    // ----------------------------------------	Variables - end 



    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        col_names = new JComboBox();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        asc = new JCheckBox();
        desc = new JCheckBox();
        jPanel3 = new JPanel();
        ok = new JButton();

        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        setTitle("Επιλογές Ταξινόμησης");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("Ταξινόμηση με βάση τη στήλη: ");
        jPanel1.add(jLabel1);

        jPanel1.add(col_names);

        getContentPane().add(jPanel1);

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel2.setText("Σειρά:");
        jPanel2.add(jLabel2);

        // The two check boxes share buttonGroup1, so they behave like radio buttons. With asc
        // preselected, exactly one stays selected, and asc not being selected means descending.
        asc.setSelected(true);
        asc.setText("αύξουσα");
        buttonGroup1.add(asc);
        jPanel2.add(asc);

        desc.setText("φθίνουσα");
        buttonGroup1.add(desc);
        jPanel2.add(desc);

        getContentPane().add(jPanel2);

        ok.setText("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okActionPerformed(evt);
            }
        });

        jPanel3.add(ok);

        getContentPane().add(jPanel3);

        pack();
    }

/** Sorts the table by the selected column and closes the dialog
 * @param evt*/
	private void okActionPerformed(ActionEvent evt)
	{
		ColObj t = (ColObj)col_names.getSelectedItem();
		parent.sortTable(t.id, asc.isSelected());
		
		closeDialog(null);
	}

    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    
}
