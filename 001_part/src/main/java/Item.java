import java.awt.Cursor;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * An item panel with its picture above a field holding its weight.
 */
public class Item extends JPanel {

	//the text component to enter the weight
	JTextField tf;

	/*					=== private fields ===					*/
	// the file name of this icon
	private String iconName;

	//the icon to display
	private JLabel icon;

	//the small icon to show while dragging and on the scales
	private ImageIcon smallPic;

	//the large icon to show in the container
	private ImageIcon bigPic;

	//the weight of this icon
	private float weight;

	//the cursor to show when moving this item
	private Cursor cursor;

	/*					=== public methods ===					*/
	public Item (String name, float weight, boolean isBig) {
		super();
		this.iconName = name;
		this.weight = weight;

		//create both icons
		smallPic = new ImageIcon(getClass().getResource("/icons/TN" + name));
		bigPic = new ImageIcon(getClass().getResource("/icons/" + name));

		//create the new cursor
		cursor = Toolkit.getDefaultToolkit().createCustomCursor(smallPic.getImage(),new Point(15,15), name);

		//create the label showing the icon
		icon = new JLabel();
		icon.setIcon(
									(isBig) ? bigPic : smallPic);

		//create a text component to type the weight
		tf = new JTextField();
		tf.setFont(new Font("Tahoma", Font.PLAIN, 14));
		// The document is set before the text, because replacing the document drops any text the
		// field already held.
		tf.setDocument(new PositiveFloatNumberDoc());
		tf.setHorizontalAlignment(JTextField.CENTER);
		// Whole weights show without a decimal part: 3.0 shows as 3, while 2.5 stays 2.5.
		tf.setText(
			(String.valueOf(weight).endsWith(".0") ?
										String.valueOf((int) weight) : String.valueOf(weight)));

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		//add the label with the icon
		add(icon);
		//add the text component
		add(tf);

		//update the weight as it is typed
		tf.addKeyListener(new java.awt.event.KeyAdapter() {
			// change the weight once the typed key has changed the text
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				try {
					Item.this.setWeight(Float.valueOf(tf.getText()));
				}catch(NumberFormatException exc) {
					//an empty field, or one holding only the point, weighs nothing
					Item.this.setWeight(0);
				}//end_try_catch
			}
		});
	}//end Item(String, float, boolean)

	//create an item from an existing one
	public Item(Item item) {
		// The copy keeps the name, weight and size, but builds its own pictures, field and cursor.
		this(item.getIconName(), item.getWeight(), item.isBig());
	}

	public String getIconName() { return iconName; }
	public ImageIcon getIcon() { return (ImageIcon) icon.getIcon(); }
	public void setIcon (ImageIcon icon) { this.icon.setIcon(icon); }

	public boolean isBig() {
		// Compares by identity, so any icon other than this item's own large picture counts as
		// small.
		return (getIcon() == bigPic);
	}//end isBig()

	//use the large or the small icon for this item
	public void setIsBig(boolean isBig) {
		icon.setIcon(
									(isBig) ? bigPic : smallPic);
	}//end setIsBig(boolean)
	
	public float getWeight() {
		return weight;
	}//end getWeight()

	public void setWeight(float w) {
			weight = w;
	}//end setWeight(float)

	public Cursor getCustomCursor() {
		return cursor;
	}//end getCustomCursor()

	public void showWeight(boolean b) {
		tf.setVisible(b);
	}//end showWeight(boolean)

	public String toString() {
		return iconName;
	}//end toString()

//end class Item
}
