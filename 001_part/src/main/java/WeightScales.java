import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

public class WeightScales extends JApplet implements ActionListener {

	public WeightScales(){
		initComponents();

		//add listener for buttons
		Breset.addActionListener(this);
		Bunit.addActionListener(this);
		Bweights.addActionListener(this);
		Bunit.setVisible(false);
		Bweights.setVisible(false);

		//initialize; when done, load images, etc..
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				//clear the scales
				((JComponent) scalesP.getComponent(0)).removeAll();
				((JComponent) scalesP.getComponent(1)).removeAll();
				scalesP.rearrangeSides();
				//reset the first button and unit pan
				Bunit.setIcon(new TextIcon(new String[] {
					"Απόκρυψη", "μονάδας μέτρησης" }));
				unitP.removeAll();
				unitP.add(new Item("unit.gif", 1, true));
				//fill the item container with items
				itemContainerP.removeAll();
				// Exactly five items, item1.gif to item5.gif, read from parameters weight1 to
				// weight5.
				for(int i = 1; i<=5; i++) {
					//try to get the weight of each item, else use the default weight
					float weight;
					// parseFloat throws NullPointerException when the parameter is missing, so a
					// missing or malformed value falls back to the item's number, e.g. item3
					// weighs 3.
					try {
						weight = Float.parseFloat(getParameter("weight"+i));
					}catch(NumberFormatException | NullPointerException exc) {
						weight = i;
					}//end_try_catch
					itemContainerP.add(new Item("item"+i+".gif", weight, true));
					itemContainerP.revalidate();
				}//end_for
				//show or hide the weights
				showWeights(false);
				Bweights.setText("Απόκρυψη βάρους");
			}//end run
		});

		//add listener for the scales panel
		scalesP.addMouseListener(new MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				//let the applet receive key events
				requestFocus();
			}//end mousePressed(java.awt.event.MouseEvent)
		});

			//register an image adapter on the unit pan
		unitP.addMouseListener(new ItemContainerMouseAdapter(this));
			//register an image adapter on the item container
		itemContainerP.addMouseListener(new ItemContainerMouseAdapter(this));

		//register an image adapter on the scale pan
		scalesP.addMouseListener(new ScalesPanelMouseAdapter(this));

	}//end WeightScales()

	/*					=== private fields ===					*/
	//a scale to put items on it
	ScalesPanel scalesP;

	//a button to start over
	JButton Breset;

	//the button that hides or shows the weights of items
	private JButton Bweights;

	//a panel with the unit
	private JPanel unitP;

	//the button that shows and hides the unit pan
	private JButton Bunit;

	//container for items
	ItemContainer itemContainerP;

	/*						=== methods ===						*/
	//adds actions to the buttons
	public void actionPerformed(ActionEvent evt) {
		Object btn = evt.getSource();
		if(btn == Bweights) {
			// The new label is read after the toggle, so it names the action the next click will
			// do.
			itemContainerP.showWeights(!itemContainerP.areWeightsVisible());
			Bweights.setText((
				itemContainerP.areWeightsVisible() ? "Απόκρυψη βάρους" : "Εμφάνιση βάρους"));
		}else if(btn == Bunit) {
			// The icon text names what the next click does: hide while the pan shows, show while
			// it is hidden.
			unitP.setVisible(!unitP.isVisible());
			if( unitP.isVisible() ) {
				Bunit.setIcon(new TextIcon(new String[] {
					"Απόκρυψη", "μονάδας μέτρησης" }));
			 }else{
				Bunit.setIcon(new TextIcon(new String[] {
					"Εμφάνιση", "μονάδας μέτρησης" }));
			}//end_if
		}else if(btn == Breset) {
			((JComponent) scalesP.getComponent(0)).removeAll();
			((JComponent) scalesP.getComponent(1)).removeAll();
			// Same reset as the startup code, once the left pan (component 0) and right pan
			// (component 1) are emptied.
			scalesP.rearrangeSides();
			//reset the first button and unit pan
			Bunit.setIcon(new TextIcon(new String[] {
				"Απόκρυψη", "μονάδας μέτρησης" }));
			unitP.removeAll();
			unitP.add(new Item("unit.gif", 1, true));
			//fill the item container with items
			itemContainerP.removeAll();
			for(int i = 1; i<=5; i++) {
				//try to get the weight of each item, else use the default weight
				float weight;
				try {
					weight = Float.parseFloat(getParameter("weight"+i));
				}catch(NumberFormatException | NullPointerException exc) {
					weight = i;
				}//end_try_catch
				itemContainerP.add(new Item("item"+i+".gif", weight, true));
				itemContainerP.revalidate();
			}//end_for
			//show or hide the weights
			showWeights(false);
			Bweights.setText("Απόκρυψη βάρους");
		}//end_if
	}//end actionPerformed(ActionEvent)

	//show or hide the weight
	final void showWeights(boolean flag) {
		//show or hide the weights on this item container
		itemContainerP.showWeights(flag);

		//now see unit pan
		unitP.setVisible(flag);
	}//end showWeights(boolean)

	/**
	 * Grid: the scales span row 0; row 1 holds the unit button, unit pan and reset button; row 2
	 * holds the weights button, plus the item container across columns 1 and 2.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents

		scalesP = new ScalesPanel();
		Breset = new JButton();
		Bunit = new JButton();
		unitP = new JPanel();
		Bweights = new JButton();
		itemContainerP = new ItemContainer();

		getContentPane().setLayout(new GridBagLayout());

		addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				formKeyPressed(evt);
			}
		});

		scalesP.setFocusable(false);
		scalesP.setFont(new Font("Dialog", Font.PLAIN, 11));
		scalesP.setRequestFocusEnabled(false);
		GridBagConstraints scalesConstraints = new GridBagConstraints();
		scalesConstraints.gridwidth = 3;
		scalesConstraints.fill = GridBagConstraints.BOTH;
		scalesConstraints.weightx = 1.0;
		scalesConstraints.weighty = 1.0;
		scalesConstraints.insets = new Insets(5, 5, 5, 5);
		getContentPane().add(scalesP, scalesConstraints);

		Breset.setFont(new Font("Tahoma", Font.BOLD, 12));
		Breset.setText("Από την αρχή");
		Breset.setBorder(new BevelBorder(BevelBorder.RAISED));
		Breset.setFocusable(false);
		Breset.setRequestFocusEnabled(false);
		GridBagConstraints resetConstraints = new GridBagConstraints();
		resetConstraints.gridx = 2;
		resetConstraints.gridy = 1;
		resetConstraints.ipadx = 10;
		resetConstraints.ipady = 5;
		resetConstraints.anchor = GridBagConstraints.EAST;
		resetConstraints.insets = new Insets(0, 5, 5, 5);
		getContentPane().add(Breset, resetConstraints);

		Bunit.setFont(new Font("Tahoma", Font.BOLD, 12));
		Bunit.setBorder(new BevelBorder(BevelBorder.RAISED));
		Bunit.setFocusable(false);
		Bunit.setRequestFocusEnabled(false);
		GridBagConstraints unitButtonConstraints = new GridBagConstraints();
		unitButtonConstraints.gridx = 0;
		unitButtonConstraints.gridy = 1;
		unitButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
		unitButtonConstraints.ipadx = 10;
		unitButtonConstraints.ipady = 5;
		unitButtonConstraints.anchor = GridBagConstraints.WEST;
		unitButtonConstraints.insets = new Insets(0, 5, 5, 0);
		getContentPane().add(Bunit, unitButtonConstraints);

		unitP.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 0));

		unitP.setBorder(new TitledBorder(null, "Μονάδα μέτρησης", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
		unitP.setFocusable(false);
		unitP.setRequestFocusEnabled(false);
		GridBagConstraints unitPanConstraints = new GridBagConstraints();
		unitPanConstraints.gridx = 1;
		unitPanConstraints.gridy = 1;
		unitPanConstraints.ipadx = 20;
		unitPanConstraints.anchor = GridBagConstraints.WEST;
		unitPanConstraints.weightx = 1.0;
		unitPanConstraints.insets = new Insets(0, 5, 5, 0);
		getContentPane().add(unitP, unitPanConstraints);

		Bweights.setFont(new Font("Tahoma", Font.BOLD, 12));
		Bweights.setText("Απόκρυψη βάρους");
		Bweights.setBorder(new BevelBorder(BevelBorder.RAISED));
		Bweights.setFocusable(false);
		Bweights.setRequestFocusEnabled(false);
		GridBagConstraints weightsButtonConstraints = new GridBagConstraints();
		weightsButtonConstraints.gridx = 0;
		weightsButtonConstraints.gridy = 2;
		weightsButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
		weightsButtonConstraints.ipadx = 10;
		weightsButtonConstraints.ipady = 5;
		weightsButtonConstraints.anchor = GridBagConstraints.SOUTH;
		weightsButtonConstraints.insets = new Insets(0, 5, 5, 0);
		getContentPane().add(Bweights, weightsButtonConstraints);

		itemContainerP.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 0));

		itemContainerP.setBorder(new TitledBorder(null, "Αντικείμενα", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
		itemContainerP.setFocusable(false);
		itemContainerP.setFont(new Font("Dialog", Font.PLAIN, 11));
		itemContainerP.setRequestFocusEnabled(false);
		GridBagConstraints itemsConstraints = new GridBagConstraints();
		itemsConstraints.gridx = 1;
		itemsConstraints.gridy = 2;
		itemsConstraints.gridwidth = 2;
		itemsConstraints.fill = GridBagConstraints.HORIZONTAL;
		itemsConstraints.anchor = GridBagConstraints.WEST;
		itemsConstraints.weightx = 1.0;
		itemsConstraints.insets = new Insets(0, 5, 5, 5);
		getContentPane().add(itemContainerP, itemsConstraints);

	}//GEN-END:initComponents

	final void formKeyPressed(KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
	}//GEN-LAST:event_formKeyPressed

	/*						=== inner classes ===						*/
	//an image adapter class
	static class ItemContainerMouseAdapter extends MouseAdapter {
		//a reference to the item that has been pushed and is about to be dropped
		private Item moveItem;

		//whether moveItem is a copy, as decided when it was pushed
		private boolean isCopy;

				/*					=== private fields ===					*/
		//keeps a reference to the applet, so that certain actions can be taken
		private final WeightScales client;

		/**
		 * The unit pan and the item container each get their own adapter, so each tracks its own
		 * dragged item.
		 */
		ItemContainerMouseAdapter(WeightScales client) {
			super();

			this.client = client;
		}//end ItemContainerMouseAdapter(WeightScales)

		public void mousePressed(java.awt.event.MouseEvent evt) {
			//check every component on this panel
			Component cont = ((JComponent) evt.getSource()).getComponentAt(evt.getPoint());
			if(cont instanceof Item) {
				isCopy = evt.isShiftDown() || evt.getSource() == client.unitP;
				//pick the item up and hide its weight
				if(!isCopy) {
					//take the item itself
					moveItem = (Item) cont;
					moveItem.showWeight(false);
					moveItem.setIsBig(false);

					//remove this item from the component
					client.itemContainerP.remove(cont);

					client.itemContainerP.revalidate();
					client.itemContainerP.repaint();
				}else{
					moveItem = new Item((Item) cont);
					moveItem.showWeight(false);
					moveItem.setIsBig(false);
				}//end_if
				//update cursor
				JOptionPane.getFrameForComponent( client ).setCursor(moveItem.getCustomCursor());
			}//end_if
		}//end mousePressed(java.awt.event.MouseEvent)

		public void mouseReleased(java.awt.event.MouseEvent evt) {
			if(moveItem == null) {
				return;
			}//end_if
			//find where the item was dropped
			Point p = SwingUtilities.convertPoint((Component) evt.getSource(),
										evt.getPoint(), client.scalesP);

			//see if it's on the left scale
			if(client.scalesP.getComponent(0).getBounds().contains(p)) {
				((JComponent) client.scalesP.getComponent(0)).add(moveItem);
				((JComponent) client.scalesP.getComponent(0)).revalidate();
			}else{
				//see if it's on the right scale
				if(client.scalesP.getComponent(1).getBounds().contains(p)) {
					((JComponent) client.scalesP.getComponent(1)).add(moveItem);
					((JComponent) client.scalesP.getComponent(1)).revalidate();
				}else{
					// Dropped outside both pans: an item taken from the container goes back big,
					// with its weight showing. A copy made with shift or from the unit pan is
					// dropped.
					if( !isCopy ) {
						moveItem.showWeight(true);
						moveItem.setIsBig(true);
						//put it back in the item container
						 client.itemContainerP.add(moveItem);

						client.itemContainerP.revalidate();
						client.itemContainerP.repaint();

						//show or hide the weights
						client.showWeights(client.itemContainerP.areWeightsVisible());
					}//end_if
				}//end_if
			}//end_if

			// Cleared so that a release without a picked item returns early.
			moveItem = null;

			//update cursor
			JOptionPane.getFrameForComponent(client).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}//end mouseReleased(java.awt.event.MouseEvent)

	}//end_inner_class


	// an image adapter class
	static class ScalesPanelMouseAdapter extends MouseAdapter {
		//a reference to the item that has been pushed and is about to be dropped
		private Item moveItem;

		/*					=== private fields ===					*/
		//keeps a reference to the applet, so that certain actions can be taken
		private final WeightScales client;

		ScalesPanelMouseAdapter(WeightScales client) {
			super();

			this.client = client;
		}//end ScalesPanelMouseAdapter(WeightScales)

		public void mousePressed(java.awt.event.MouseEvent evt) {
			//if shift is pressed, a copy is dragged instead
			Item item = null;

			// The deepest component under the press is the label inside an item, so the search
			// climbs from it to the enclosing Item.
			Component com = SwingUtilities.getDeepestComponentAt(client.scalesP,
																													evt.getX(), evt.getY());
			if( com instanceof JLabel ) {
				com = SwingUtilities.getAncestorOfClass(Item.class, com);
				if( com instanceof Item ) item = (Item) com;
			}//end_if
			//no point in going further if there's no item pushed
			if( item == null ) return;

			//the scale pan that holds the item
			JComponent par = (JComponent) client.scalesP.getComponentAt(evt.getPoint());
					if(evt.isShiftDown()) {
						//drag a copy of the item
						moveItem = new Item(item);
						moveItem.showWeight(false);
						moveItem.setIsBig(false);

				}else{
					//drag the item itself and remove it from the scale
					moveItem = item;
					moveItem.showWeight(false);
					moveItem.setIsBig(false);

					par.remove(moveItem);
					par.revalidate();
					par.repaint();
				}//end_if

				//update cursor
				JOptionPane.getFrameForComponent( client ).setCursor(moveItem.getCustomCursor());
		}//end mousePressed(java.awt.event.MouseEvent)

		public void mouseReleased(java.awt.event.MouseEvent evt) {
			if(moveItem == null) {
				return;
			}//end_if

			//see if it's hit any of the two scales, and then clean up
			Point pos = evt.getPoint();
			if( client.scalesP.getComponent(0).getBounds().contains(pos)) {
				((JComponent) client.scalesP.getComponent(0)).add(moveItem);
				((JComponent) client.scalesP.getComponent(0)).revalidate();
			}else
				if(client.scalesP.getComponent(1).getBounds().contains(pos)) {
					((JComponent) client.scalesP.getComponent(1)).add(moveItem);
					((JComponent) client.scalesP.getComponent(1)).revalidate();
				}//end_if
			moveItem = null;

			//reset cursor
			JOptionPane.getFrameForComponent( client ).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}//end mouseReleased(java.awt.event.MouseEvent)

	}//end_inner_class

//end class WeightScales
}
