/*
 * Draws a pictogram chart: for each label it stacks as many 20x20 icons as that label's data
 * value, over a light grid and a y axis with numbered unit ticks. The constructor loads the image
 * list and computes a preferred size from the label count and the largest value. paintComponent
 * records the current size in w and h and delegates to paintCanvas. saveFile reuses paintCanvas on
 * an off-screen image to write a JPEG, and print reuses the normal paint across printer pages. The
 * background, the grid and the saved image all read the shared w and h fields.
 */
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class IconBarPanel extends JPanel implements Printable {
	String labels[];
	int[] data;
	Color bgColor;
	String image_names[];
	/**
	 * Names used as both key and value; icons with these names are fetched through the applet's
	 * document base at paint time, and all others are loaded as files by name.
	 */
	Hashtable orig_images = new Hashtable();
	Image[] images;
	boolean showGrid = true;
	Applet parent;
	/**
	 * Hold the preferred size until the first paint, then the last painted size, and are read by
	 * drawBackground, drawGrid and saveFile.
	 */
	int w = 0, h = 0;
	/**
	 * Pixel height of one unit on the y axis, and also the grid spacing.
	 */
	int vspace = 20;

	public IconBarPanel(Applet parent, String[] labels, int[] data,
			Color bgColor, String image_names[], String origImages[]) {
		initComponents();

		this.parent = parent;
		this.labels = labels;
		this.data = data;
		this.bgColor = bgColor;
		this.image_names = image_names;
		images = new Image[image_names.length];

		for (int i = 0; i < image_names.length; i++) {
			URL imgURL = this.getClass().getResource(image_names[i]);
			ImageIcon img = new ImageIcon(imgURL);
			images[i] = img.getImage();
		}

		for (int i = 0; i < origImages.length; i++) {
			orig_images.put(origImages[i], origImages[i]);
		}
		repaint();
		// Allows 60 px per label, and at least 20 units of height plus one unit above the tallest
		// stack and 35 px for the axis. For example, a max of 7 gives max(8,20)*20+35 = 435, and a
		// max of 30 gives 31*20+35 = 655.
		w = labels.length * 60;
		h = Math.max(getMax() + 1, 20) * vspace + 35;
		setPreferredSize(new Dimension(w, h));
	}

	/**
	 * Starts from data[0], so data must hold at least one element.
	 */
	private int getMax() {
		int max = data[0];
		for (int i = 0; i < data.length; i++) {
			if (data[i] > max)
				max = data[i];
		}
		return max;
	}

	private int getMin() {
		int min = data[0];
		for (int i = 0; i < data.length; i++) {
			if (data[i] < min)
				min = data[i];
		}
		return min;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		// The stored size is refreshed before drawing, so the background and grid cover the whole
		// current area.
		w = getWidth();
		h = getHeight();
		paintCanvas(g2, w, h);
	}

	private void paintCanvas(Graphics2D g2, int w, int h) {
		drawBackground(g2);
		if (showGrid)
			drawGrid(g2);

		// X axis
		g2.setColor(Color.black);
		g2.drawLine(5, h - 25, w - 5, h - 25);
		g2.drawLine(5, h - 24, w - 5, h - 24);

		// The width minus 20 px of margins is split into labels.length+1 gaps, with the first
		// column one gap after x=10. For example, w=300 with 3 labels gives space 70 and columns
		// at 80, 150 and 220.
		int space = (w - 20) / (labels.length + 1);
		int start = 10 + space;
		for (int i = 0; i < labels.length; i++) {
			g2.drawString(labels[i], start, h - 10);
			start += space;
		}

		// Y axis
		g2.setColor(Color.black);
		g2.drawLine(25, 0, 25, h - 10);
		g2.drawLine(26, 0, 26, h - 10);

		// find max y hight
		int max = getMax() + 1;
		if (max < 20)
			max = 20;
		int scale = 1;

		// Entry i-1 holds the y pixel of tick i, and a stack's j-th icon is drawn on
		// data_points[j-1]. Every value is at most max-1, so the index stays in range; for
		// example, h=435 puts tick 1 at 390.
		int data_points[] = new int[max];

		for (int i = 1; i <= max; i++) {
			g2.drawLine(23, h - 25 - (i * vspace), 27, h - 25 - (i * vspace));
			g2.drawString(String.valueOf(i * scale), 2, h - 25 - (i * vspace)
					+ 5);
			data_points[i - 1] = h - 25 - (i * vspace);
		}

		// draw the icon stacks
		space = (w - 20) / (labels.length + 1);
		start = 10 + space;

		for (int i = 0; i < labels.length; i++) {
			// A value of zero or less draws no icons, and each icon is centred on its tick (y-10)
			// and offset 5 px left of the label start.
			for (int j = 1; j <= data[i]; j++) {
				int y = data_points[j - 1];
				// The image is looked up again for every icon on every paint, either through the
				// applet or from a file name.
				if (orig_images.get(image_names[i]) != null) {
					Image image1 = parent.getImage(parent.getDocumentBase(),
							image_names[i]);
					g2.drawImage(image1, start - 5, y - 10, 20, 20, null);
				} else {
					ImageIcon img = new ImageIcon(image_names[i]);
					g2.drawImage(img.getImage(), start - 5, y - 10, 20, 20,
							null);
				}
			}
			start += space;
		}

	}

	private void drawBackground(Graphics2D g2) {
		g2.setColor(bgColor);
		g2.fillRect(0, 0, w, h);
	}

	private void drawGrid(Graphics2D g2) {
		g2.setColor(Color.lightGray);
		// Both the grid and the ticks start at h-25 and step by vspace, so the grid lines line up
		// with the ticks.
		for (int i = h - 25; i > 0; i -= vspace) {
			g2.drawLine(25, i, w - 5, i);
		}
	}

	private void drawXY(Graphics2D g2) {
		g2.setColor(Color.black);
		g2.drawLine(10, h - 39, w, h - 39);
		g2.drawLine(10, h - 40, w, h - 40);
		g2.drawLine(20, 0, 20, h - 20);
		g2.drawLine(21, 0, 21, h - 20);
		g2.setColor(Color.red);
	}

	/**
	 * orig_images is left as it is, so new names not in it are loaded as files when painted.
	 */
	public void repaintChart(String[] image_names) {
		this.image_names = image_names;
		repaint();
		setPreferredSize(getPreferredSize());
	}

	/**
	 * Stores the color used by drawBackground rather than the JPanel background property.
	 */
	public void setBackground(Color bgColor) {
		this.bgColor = bgColor;
		repaint();
	}

	public void showGrid(boolean show) {
		showGrid = show;
		repaint();
	}

	public void saveFile(File file) throws IOException {
		// The image takes its size from w and h but is painted using the current component size;
		// these agree once the panel has been painted.
		BufferedImage image = new BufferedImage(w, h,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = (Graphics2D) image.getGraphics();
		paintCanvas(g, this.getWidth(), this.getHeight());

		// try-with-resources closes the file stream even if encoding fails.
		try (BufferedOutputStream out = new BufferedOutputStream(
					new FileOutputStream(file))) {
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
			JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(image);
			param.setQuality(100.0F, false);
			encoder.setJPEGEncodeParam(param);
			encoder.encode(image);
		}
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
	}

	public int print(Graphics graphics, PageFormat pageFormat, int param)
			throws PrinterException {
		double height = pageFormat.getImageableHeight();
		double width = pageFormat.getImageableWidth();
		// The page count is the panel height divided by the printable height, rounded up; for
		// example, 655/648 gives 2 pages.
		int totalNumPages = (int) Math.ceil(this.getHeight()
				/ height);
		if (param >= totalNumPages) {
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2d = (Graphics2D) graphics;
		// Moves page n up by n page heights plus a fixed 61 px margin, and clips to that slice so
		// only one page's part of the full paint appears.
		g2d.translate(61.0,
				-(param * height) + 1 + 60);
		g2d.setClip(0, (int) (param * height),
				(int) width, (int) height);
		this.paint(g2d);
		return Printable.PAGE_EXISTS;
	}
}
