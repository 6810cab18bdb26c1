import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * An icon made of lines of text, painted one under another and centred, its size fitted to the
 * text. It lets a button show a label on two lines.
 */
public class TextIcon implements Icon {

	//the font of the buttons that carry it
	private static final Font FONT = new Font("Tahoma", Font.BOLD, 12);

	final String[] lines;
	private final FontMetrics metrics = new JLabel().getFontMetrics(FONT);

	public TextIcon(String[] lines) {
		this.lines = lines;
	}//end TextIcon(String[])

	public int getIconWidth() {
		int width = 0;
		for(String line : lines) {
			width = Math.max(width, metrics.stringWidth(line));
		}//end_for
		return width;
	}//end getIconWidth()

	public int getIconHeight() {
		return lines.length * metrics.getHeight();
	}//end getIconHeight()

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setFont(FONT);
		g.setColor(c.getForeground());
		for(int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], x + (getIconWidth() - metrics.stringWidth(lines[i])) / 2,
						y + i * metrics.getHeight() + metrics.getAscent());
		}//end_for
	}//end paintIcon(Component, Graphics, int, int)

//end class TextIcon
}
