/*
 * Starts applet6 through AppletHost with page parameters and checks its split and select text
 * fields against the drawing panel's splitNum and selNum. Before each test a new applet is
 * started, and afterwards every window is disposed. Clicks run on the event thread through Ui.run,
 * and panel values are read there too.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Applet6Test {

	applet6 applet;
	JTextField selField, splitField;

	@BeforeEach
	void start() throws Exception {
		applet = (applet6) AppletHost.start("applet6", "Image=cake.jpg", "BeepClip=beep.wav",
				"SplitPieces=6", "SelectPieces=2");
		// Ui.all returns fields in container order, so index 0 is the select field and index 1 the
		// split field.
		selField = Ui.all(applet, JTextField.class).get(0);
		splitField = Ui.all(applet, JTextField.class).get(1);
	}

	@AfterEach
	void close() throws Exception {
		Ui.closeAll();
	}

	void type(JTextField field, String text, String button) throws Exception {
		Ui.run(() -> { field.setText(text); Ui.button(applet, button).doClick(); });
	}

	/** The fields hold the page's values; the picture is cut in 8, none shaded. */
	void assertPageState() {
		assertEquals("6", splitField.getText());
		assertEquals("2", selField.getText());
		assertEquals(8, applet.dpanel.splitNum);
		assertEquals(0, applet.dpanel.selNum);
	}

	@Test
	void startShowsThePageValuesAndEightUnshadedSectors() {
		assertPageState();
	}

	@Test
	void splitSelectAndReset() throws Exception {
		type(splitField, "5", "Χώρισε");
		assertEquals(5, applet.dpanel.splitNum);
		type(selField, "3", "Επίλεξε");
		assertEquals(3, applet.dpanel.selNum);

		Ui.run(() -> Ui.button(applet, "Επαναφορά").doClick());
		assertPageState();
	}

	@Test
	void selectingMoreThanTheSplitShowsTheErrorAndKeepsTheShading() throws Exception {
		type(selField, "2", "Επίλεξε");
		Ui.run(() -> selField.setText("9"));
		// The click is queued rather than waited for, because it opens a modal dialog that would
		// block invokeAndWait until closed.
		SwingUtilities.invokeLater(() -> Ui.button(applet, "Επίλεξε").doClick());
		assertEquals("Σφάλμα", Ui.closeError());
		// Read after the dialog closes: the rejected 9 leaves the earlier selection of 2.
		assertEquals(2, Ui.onEdt(() -> applet.dpanel.selNum));
	}

	@Test
	void paintingShadesTheSelectedSectorsLightGrey() throws Exception {
		// (184, 79) lies in the first sector, (36, 141) in the fifth of eight.
		BufferedImage before = paint();
		assertNotEquals(Color.lightGray.getRGB(), before.getRGB(184, 79));
		type(selField, "1", "Επίλεξε");
		BufferedImage after = paint();
		assertEquals(Color.lightGray.getRGB(), after.getRGB(184, 79));
		// With one sector selected, the fifth keeps its unshaded colour.
		assertEquals(before.getRGB(36, 141), after.getRGB(36, 141));
	}

	BufferedImage paint() throws Exception {
		return Ui.onEdt(() -> {
			// The panel paints into a 220 by 220 off-screen image so single pixels can be read
			// back.
			BufferedImage image = new BufferedImage(220, 220, BufferedImage.TYPE_INT_RGB);
			applet.dpanel.paint(image.getGraphics());
			return image;
		});
	}
}
