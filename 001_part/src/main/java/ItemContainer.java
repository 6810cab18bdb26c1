import java.awt.Component;

import javax.swing.JPanel;

/**
 * The row of items to weigh. It shows or hides the weight of every item in it.
 */
public class ItemContainer extends JPanel {

	//whether the weights are showing; a new item shows its weight
	private boolean weightsVisible = true;

	public void showWeights(boolean flag) {
		weightsVisible = flag;
		for(Component c : getComponents()) {
			if(c instanceof Item) ((Item) c).showWeight(flag);
		}//end_for
		revalidate();
	}//end showWeights(boolean)

	public boolean areWeightsVisible() {
		return weightsVisible;
	}//end areWeightsVisible()

//end class ItemContainer
}
