/*
 * Runs the statistics applet with two image names, types rows into its spreadsheet, and checks the
 * windows its buttons open: bar, pie and XY charts, the sort dialog, the pictogram and the error
 * dialogs. Buttons that open a window are clicked through open, which queues the click and then
 * waits for a window of the wanted type. Colours are changed through chooseColour, which picks the
 * chooser button by its index. The last test checks that every refused input opens only an error
 * dialog.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StatisticsTest {

	Statistics applet;
	SpreadSheet sheet;

	@BeforeEach
	void start() throws Exception {
		// The images parameter lists names separated by ';'. The first test expects them, in
		// order, as the spreadsheet's images.
		applet = (Statistics) AppletHost.start("Statistics", "images=icon1.gif;icon2.gif");
		sheet = applet.spreadSheet;
	}

	@AfterEach
	void close() throws Exception {
		Ui.closeAll();
	}

	/** Types rows into the table, a cell pair a row; "" leaves a cell empty. */
	void rows(String... cells) throws Exception {
		Ui.run(() -> {
			// Cell i goes to row i/2 and column i%2. For example, the fourth value lands in row 1,
			// column 1.
			for (int i = 0; i < cells.length; i++) sheet.table.setValueAt(cells[i], i / 2, i % 2);
		});
	}

	/** Clicks a spreadsheet button and waits for the window of a type that it opens. */
	<T extends Window> T open(String button, Class<T> type) throws Exception {
		// The click is queued rather than run in place, so this thread can go on to await the
		// window even when the click opens a modal dialog that would block until closed.
		SwingUtilities.invokeLater(() -> Ui.button(sheet, button).doClick());
		T window = Ui.await(type);
		// Lets work queued by the newly opened window finish before the caller reads it.
		Ui.run(() -> { });
		return window;
	}

	List<Object> column(JTable table, int column) {
		Object[] cells = new Object[table.getRowCount()];
		for (int row = 0; row < cells.length; row++) cells[row] = table.getValueAt(row, column);
		return Arrays.asList(cells);
	}

	/** Opens the colours of a chart or pictogram window, picks a colour and presses one of ColorChooser's buttons. */
	void chooseColour(AbstractButton colours, Color colour, int section, int button) throws Exception {
		SwingUtilities.invokeLater(colours::doClick);
		ColorChooser chooser = Ui.await(ColorChooser.class);
		Ui.run(() -> {
			chooser.tcc.setColor(colour);
			// A negative section leaves the chooser's first combo box alone. Otherwise that box
			// picks which series or section the colour goes to.
			if (section >= 0) Ui.all(chooser, JComboBox.class).get(0).setSelectedIndex(section);
			// The index selects the chooser's button. In the tests, 0 sets the background on
			// charts and on the pictogram, 1 sets a series paint.
			Ui.all(chooser, JButton.class).get(button).doClick();
			chooser.dispose();
		});
	}

	@Test
	void startLoadsTheImagesOfTheImagesParameter() {
		assertEquals(List.of("icon1.gif", "icon2.gif"), sheet.images);
	}

	@Test
	void enteredRowsOpenAsBarsAndPieWithTheirColours() throws Exception {
		// Row 1 is empty and row 2 lacks its number, so getData skips both.
		rows("Α", "4", "", "", "Β", "", "Γ", "2.5");
		Ui.run(() -> {
			// The cell is left mid-edit, with 7 typed but not committed. It counts only because
			// getData calls stopEditing first.
			sheet.table.editCellAt(3, 1);
			((JTextField) sheet.table.getEditorComponent()).setText("7");
		});
		PlotFrame frame = open("Ραβδόγραμμα", PlotFrame.class);
		assertEquals(List.of("Α", "4", "Γ", "7"), frame.data);
		assertEquals(7.0, Ui.onEdt(() -> frame.chart.getCategoryPlot().getDataset().getValue("Γ", "Γ").doubleValue()));

		AbstractButton colours = Ui.all(frame, JButton.class).get(0);
		chooseColour(colours, Color.yellow, -1, 0);
		assertEquals(Color.yellow, frame.chart.getCategoryPlot().getBackgroundPaint());
		// Section 1 of the chooser, the second series or pie section, turns pink.
		chooseColour(colours, Color.pink, 1, 1);
		assertEquals(Color.pink, frame.chart.getCategoryPlot().getRenderer().getSeriesPaint(1));

		List<JToggleButton> toggles = Ui.all(frame, JToggleButton.class);
		Ui.run(() -> toggles.get(1).doClick());
		assertEquals(PlotOrientation.HORIZONTAL, frame.chart.getCategoryPlot().getOrientation());
		// Switching to the pie keeps the colours set on the bars: section 1 stays pink and the
		// background stays yellow.
		Ui.run(() -> toggles.get(2).doClick());
		PiePlot pie = (PiePlot) frame.chart.getPlot();
		assertEquals(4.0, pie.getDataset().getValue("Α").doubleValue());
		assertEquals(Color.pink, pie.getSectionPaint(1));
		assertEquals(Color.yellow, pie.getBackgroundPaint());
	}

	@Test
	void sortDialogOrdersByAColumnBothWaysWithEmptyRowsLast() throws Exception {
		// The second row is empty; it must end up last in both sort orders.
		rows("β", "10", "", "", "α", "9", "γ", "-1");
		SortDialog dialog = open("Ταξινόμηση", SortDialog.class);
		Ui.run(() -> {
			// Sorts by the number column. "10" comes before "9" descending because numbers are
			// compared by value, not as text.
			Ui.all(dialog, JComboBox.class).get(0).setSelectedIndex(1);
			Ui.button(dialog, "φθίνουσα").doClick();
			Ui.button(dialog, "OK").doClick();
		});
		assertEquals(Arrays.asList("10", "9", "-1", ""), column(sheet.table, 1).subList(0, 4));

		SortDialog again = open("Ταξινόμηση", SortDialog.class);
		// With only OK pressed, the dialog's defaults sort the first column alphabetically. The
		// empty row stays last because sortTable returns the empty-cell order before the ascending
		// flip.
		Ui.run(() -> Ui.button(again, "OK").doClick());
		assertEquals(Arrays.asList("α", "β", "γ", ""), column(sheet.table, 0).subList(0, 4));
	}

	@Test
	void xyGraphHoldsThePointsInItsThreeStylesAndTakesColours() throws Exception {
		rows("2", "5", "1", "3");
		PlotFrame frame = open("Γράφημα XY", PlotFrame.class);
		XYDataset points = frame.chart.getXYPlot().getDataset();
		assertEquals(2, points.getItemCount(0));
		// The first point is (1, 3), although it was typed second.
		assertEquals(1.0, points.getXValue(0, 0));
		assertEquals(3.0, points.getYValue(0, 0));

		List<JToggleButton> toggles = Ui.all(frame, JToggleButton.class);
		// Toggle 4 gives lines without shapes, toggle 5 gives shapes without lines, and each
		// builds a new renderer, read afresh after its click.
		Ui.run(() -> toggles.get(4).doClick());
		StandardXYItemRenderer lines = (StandardXYItemRenderer) frame.chart.getXYPlot().getRenderer();
		assertTrue(lines.getPlotLines() && !lines.getPlotShapes());
		Ui.run(() -> toggles.get(5).doClick());
		StandardXYItemRenderer dots = (StandardXYItemRenderer) frame.chart.getXYPlot().getRenderer();
		assertTrue(!dots.getPlotLines() && dots.getPlotShapes());

		AbstractButton colours = Ui.all(frame, JButton.class).get(0);
		chooseColour(colours, Color.blue, -1, 1);
		chooseColour(colours, Color.gray, -1, 0);
		assertEquals(Color.blue, frame.chart.getXYPlot().getRenderer().getSeriesPaint(0));
		assertEquals(Color.gray, frame.chart.getXYPlot().getBackgroundPaint());
	}

	@Test
	void pictogramStacksThePicturesTakesChoicesAndSavesAJpeg(@TempDir File dir) throws Exception {
		rows("Α", "2", "Β", "3", "Γ", "1");
		IconBarWindow window = open("Εικονόγραμμα", IconBarWindow.class);
		// Three categories share two images, so names run in turn, i % 2, and the third category
		// comes back to icon1.gif.
		assertEquals(List.of("icon1.gif", "icon2.gif", "icon1.gif"), Arrays.asList(window.image_names));
		Ui.run(() -> { });
		int w = window.panel.getWidth(), h = window.panel.getHeight();
		// the first category's first picture: the placeholder icon1.gif is one colour
		BufferedImage painted = Ui.onEdt(() -> {
			BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			window.panel.paint(image.getGraphics());
			return image;
		});
		int x = 10 + (w - 20) / 4, y = h - 25 - 20;
		assertEquals(new Color(0xe377c2).getRGB(), painted.getRGB(x, y));

		chooseColour(Ui.button(window, "Χρώματα"), Color.orange, -1, 0);
		assertEquals(Color.orange, window.panel.bgColor);
		Ui.run(() -> window.grid.doClick());
		assertFalse(window.panel.showGrid);
		Ui.run(() -> {
			window.categories.setSelectedIndex(1);
			// Setting the picture combo fires its listener, which writes into slot 1, the category
			// just selected.
			window.pictures.setSelectedItem("icon1.gif");
		});
		assertEquals("icon1.gif", window.panel.image_names[1]);

		File saved = new File(dir, "pictogram.jpg");
		Ui.onEdt(() -> {
			window.panel.saveFile(saved);
			return null;
		});
		BufferedImage read = ImageIO.read(saved);
		assertNotNull(read);
		// The saved JPEG keeps the panel's width.
		assertEquals(w, read.getWidth());
	}

	@Test
	void statisticsFrameTakesRowsThroughAddData() throws Exception {
		StatisticsFrame frame = Ui.onEdt(() -> new StatisticsFrame(applet));
		Ui.run(() -> {
			frame.addData("Αθήνα;12");
			// The space after ';' is dropped, as SpreadSheet.addData trims each cell.
			frame.addData("Πάτρα; 7");
		});
		JTable table = Ui.all(frame, JTable.class).get(0);
		assertEquals(List.of("Αθήνα", "Πάτρα"), column(table, 0).subList(0, 2));
		assertEquals(List.of("12", "7"), column(table, 1).subList(0, 2));
	}

	@Test
	void wrongInputGivesAnErrorAndOpensNothing() throws Exception {
		rows("Α", "x");
		// "x" is not a number, so getData shows the error and returns null before any PlotFrame is
		// made.
		assertEquals("Σφάλμα", open("Ραβδόγραμμα", javax.swing.JDialog.class).getTitle());
		Ui.closeError();
		rows("Α", "2.5");
		// 2.5 is refused here because pictogram counts must be whole numbers.
		open("Εικονόγραμμα", javax.swing.JDialog.class);
		Ui.closeError();
		// The XY graph needs the first column as numbers too, so "Α" is the value refused.
		open("Γράφημα XY", javax.swing.JDialog.class);
		Ui.closeError();
		// Clearing row 0 leaves no filled row, so getData reports that the table has no data.
		rows("", "");
		open("Ραβδόγραμμα", javax.swing.JDialog.class);
		Ui.closeError();
		// With no images loaded, the pictogram stops before reading the table.
		Ui.run(() -> sheet.loadImages(new java.util.Vector()));
		rows("Α", "2");
		open("Εικονόγραμμα", javax.swing.JDialog.class);
		Ui.closeError();
		for (Window w : Window.getWindows())
			assertFalse(w.isShowing() && (w instanceof PlotFrame || w instanceof IconBarWindow));
	}
}
