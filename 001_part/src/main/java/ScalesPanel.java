import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The balance: a stand and a beam joining the left pan (component 0) and the right pan
 * (component 1). The heavier pan sits lower; both are level when their weights are equal.
 */
public class ScalesPanel extends JPanel {

	//how far a pan sits above or below level
	private static final int TILT = 25;

	//how far the beam runs above the pans
	private static final int HANG = 40;

	public ScalesPanel() {
		super(null);
		add(createPan());
		add(createPan());
	}//end ScalesPanel()

	//a pan that holds the dropped items
	private static JPanel createPan() {
		JPanel pan = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
		pan.setOpaque(false);
		pan.setBorder(BorderFactory.createMatteBorder(0, 2, 5, 2, Color.darkGray));
		return pan;
	}//end createPan()

	//adds up the weights of the items on a pan
	private static float weightOn(Component pan) {
		float sum = 0;
		for(Component c : ((Container) pan).getComponents()) {
			if(c instanceof Item) sum += ((Item) c).getWeight();
		}//end_for
		return sum;
	}//end weightOn(Component)

	//places the pans, the heavier one lower, then repaints
	public void rearrangeSides() {
		float diff = weightOn(getComponent(0)) - weightOn(getComponent(1));
		int tilt = (diff > 0) ? TILT : (diff < 0) ? -TILT : 0;
		int w = getWidth(), level = HANG + TILT + 10;
		int panW = w / 3, panH = 90;
		getComponent(0).setBounds(w / 4 - panW / 2, level + tilt, panW, panH);
		getComponent(1).setBounds(3 * w / 4 - panW / 2, level - tilt, panW, panH);
		repaint();
	}//end rearrangeSides()

	//a pan added to or taken from re-lays the scales, so the tilt follows every drop
	public void doLayout() {
		rearrangeSides();
	}//end doLayout()

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		Rectangle left = getComponent(0).getBounds(), right = getComponent(1).getBounds();
		int leftX = left.x + left.width / 2, leftY = left.y - HANG;
		int rightX = right.x + right.width / 2, rightY = right.y - HANG;
		int w = getWidth(), h = getHeight();

		g2.setColor(Color.darkGray);
		g2.setStroke(new BasicStroke(6));
		//the stand, from the middle of the beam to its base
		g2.drawLine(w / 2, (leftY + rightY) / 2, w / 2, h - 10);
		g2.drawLine(w / 2 - 60, h - 8, w / 2 + 60, h - 8);
		//the beam
		g2.drawLine(leftX, leftY, rightX, rightY);
		//the strings that hold the pans
		g2.setStroke(new BasicStroke(1));
		g2.drawLine(leftX, leftY, left.x, left.y);
		g2.drawLine(leftX, leftY, left.x + left.width, left.y);
		g2.drawLine(rightX, rightY, right.x, right.y);
		g2.drawLine(rightX, rightY, right.x + right.width, right.y);
	}//end paintComponent(Graphics)

//end class ScalesPanel
}
