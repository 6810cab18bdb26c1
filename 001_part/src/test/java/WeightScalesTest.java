/*
 * Drives the weighing applet through synthetic mouse presses and releases, button clicks and key
 * events, then checks where items end up and how the pans tilt. Each test starts the applet afresh
 * with three weight parameters, one of them not a number, and takes the left and right pans as
 * components 0 and 1 of scalesP. A larger getY means a pan sits lower, because
 * ScalesPanel.rearrangeSides adds the tilt to the left pan's y and subtracts it from the right
 * pan's y. Every drag or click is followed by settle, so the re-layout that sets the tilt has run
 * before positions are read.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WeightScalesTest {

	WeightScales applet;
	Container left, right;

	@BeforeEach
	void start() throws Exception {
		// Per the first test's assertion, the unreadable weight3 ends up as 3, and items four and
		// five carry 4 and 5 with no parameter of their own.
		applet = (WeightScales) AppletHost.start("WeightScales", "weight1=2", "weight2=5", "weight3=x");
		settle();
		left = (Container) applet.scalesP.getComponent(0);
		right = (Container) applet.scalesP.getComponent(1);
	}

	@AfterEach
	void close() throws Exception {
		Ui.closeAll();
	}

	/** Lets the queued startup and layout run. */
	void settle() throws Exception {
		Ui.run(() -> { });
		Ui.run(() -> SwingUtilities.getWindowAncestor(applet).validate());
	}

	/**
	 * Counts only Item children, so the index skips any other component a container may hold, and
	 * it shifts as items leave the row.
	 */
	Item item(Container from, int index) {
		return (Item) Arrays.stream(from.getComponents()).filter(c -> c instanceof Item).toArray()[index];
	}

	/** Presses on an item, as the panel that listens sees it, and releases over a target. */
	void drag(Component source, Item item, Component target, int modifiers) throws Exception {
		Ui.run(() -> {
			// The press lands halfway across the item and 10 pixels down, and the release lands at
			// the target's centre. Both points are converted into the source's coordinates,
			// because both events go to the listening source and not to the item or the target.
			Point from = SwingUtilities.convertPoint(item, item.getWidth() / 2, 10, source);
			Point to = SwingUtilities.convertPoint(target, target.getWidth() / 2, target.getHeight() / 2, source);
			source.dispatchEvent(new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0, modifiers, from.x, from.y, 1, false, MouseEvent.BUTTON1));
			source.dispatchEvent(new MouseEvent(source, MouseEvent.MOUSE_RELEASED, 0, modifiers, to.x, to.y, 1, false, MouseEvent.BUTTON1));
		});
		settle();
	}

	AbstractButton unitButton() {
		// The unit button is the JButton whose icon is a TextIcon; the applet's other buttons are
		// found by their text.
		return Ui.all(applet, JButton.class).stream().filter(b -> b.getIcon() instanceof TextIcon).findFirst().orElseThrow();
	}

	@Test
	void startReadsTheWeightsAndFallsBackOnABadOne() {
		List<Float> weights = Arrays.stream(applet.itemContainerP.getComponents()).map(c -> ((Item) c).getWeight()).toList();
		// The third weight, 3, comes from the fallback for the bad "x" parameter.
		assertEquals(List.of(2f, 5f, 3f, 4f, 5f), weights);
		assertEquals("item3.gif", item(applet.itemContainerP, 2).getIconName());
		assertEquals(0, left.getComponentCount() + right.getComponentCount());
		// With both pans empty, the weights differ by zero, so rearrangeSides gives no tilt.
		assertEquals(left.getY(), right.getY());
	}

	@Test
	void aDragOntoAPanMovesTheItemThereAndTheHeavierPanSitsLower() throws Exception {
		Item heavy = item(applet.itemContainerP, 1);
		// The item of weight 5 goes onto the right pan alone, so the right pan must sit lower.
		drag(applet.itemContainerP, heavy, right, 0);
		assertEquals(heavy, right.getComponent(0));
		assertFalse(heavy.isBig());
		assertEquals(4, applet.itemContainerP.getComponentCount());
		assertTrue(right.getY() > left.getY());

		// After the first move the row holds 2, 3, 4 and 5, so index 1 is now the 3 and index 0 is
		// the 2, which gives 5 on each side.
		drag(applet.itemContainerP, item(applet.itemContainerP, 1), left, 0);
		drag(applet.itemContainerP, item(applet.itemContainerP, 0), left, 0);
		assertEquals(left.getY(), right.getY(), "3 + 2 against 5");
		// Index 0 is now the 4, making 9 on the left against 5 on the right.
		drag(applet.itemContainerP, item(applet.itemContainerP, 0), left, 0);
		assertTrue(left.getY() > right.getY());
	}

	@Test
	void aDropOutsideThePansBringsTheItemBackBig() throws Exception {
		Item first = item(applet.itemContainerP, 0);
		// Breset is neither pan, so the drop is a miss.
		drag(applet.itemContainerP, first, applet.Breset, 0);
		assertEquals(5, applet.itemContainerP.getComponentCount());
		assertTrue(first.isBig());
		assertEquals(applet.itemContainerP, first.getParent());
	}

	@Test
	void shiftFromTheRowAndAnyDragFromTheUnitPanPutCopies() throws Exception {
		Item first = item(applet.itemContainerP, 0);
		// With shift held, a drag from the row leaves the original in place and puts a copy on the
		// pan, so the row still counts 5.
		drag(applet.itemContainerP, first, left, InputEvent.SHIFT_DOWN_MASK);
		assertEquals(5, applet.itemContainerP.getComponentCount());
		assertNotSame(first, left.getComponent(0));
		assertEquals("item1.gif", left.getComponent(0).toString());

		Ui.run(() -> unitButton().doClick());
		settle();
		Item unit = (Item) Ui.all(applet, Item.class).stream().filter(i -> "unit.gif".equals(i.getIconName())).findFirst().orElseThrow();
		Container unitPan = unit.getParent();
		// The unit stays in its own pan even without shift; the right pan gets a copy.
		drag(unitPan, unit, right, 0);
		assertEquals(unitPan, unit.getParent());
		assertEquals("unit.gif", right.getComponent(0).toString());
		assertNotSame(unit, right.getComponent(0));
		assertTrue(left.getY() > right.getY(), "2 against 1");
	}

	@Test
	void aDragFromPanToPanMovesTheItemAndShiftCopiesIt() throws Exception {
		drag(applet.itemContainerP, item(applet.itemContainerP, 1), left, 0);
		Item onLeft = item(left, 0);
		// Pan-to-pan drags are dispatched to scalesP, the pans' parent, rather than to a pan.
		drag(applet.scalesP, onLeft, right, 0);
		assertEquals(0, left.getComponentCount());
		assertEquals(onLeft, right.getComponent(0));
		assertTrue(right.getY() > left.getY());

		// onLeft now sits on the right pan, so a shift drag puts a copy back on the left, leaving
		// 5 against 5 and level pans.
		drag(applet.scalesP, onLeft, left, InputEvent.SHIFT_DOWN_MASK);
		assertEquals(1, left.getComponentCount());
		assertEquals(1, right.getComponentCount());
		assertEquals(left.getY(), right.getY());
	}

	@Test
	void startingOverEmptiesThePansAndBringsBackTheItemsAndTheUnit() throws Exception {
		drag(applet.itemContainerP, item(applet.itemContainerP, 0), left, 0);
		drag(applet.itemContainerP, item(applet.itemContainerP, 0), right, 0);
		Ui.run(() -> applet.Breset.doClick());
		settle();
		assertEquals(0, left.getComponentCount() + right.getComponentCount());
		assertEquals(5, applet.itemContainerP.getComponentCount());
		assertEquals(1, Ui.all(applet, Item.class).stream().filter(i -> "unit.gif".equals(i.getIconName())).count());
		assertEquals(left.getY(), right.getY());
	}

	@Test
	void theWeightsAndUnitButtonsShowAndHideAndSwitchTheirLabels() throws Exception {
		// The weights button is found by its Greek "hide weight" text. After each click its text
		// names what the next click does.
		AbstractButton weights = Ui.button(applet, "Απόκρυψη βάρους"), unit = unitButton();
		Item first = item(applet.itemContainerP, 0);
		assertFalse(first.tf.isVisible());

		Ui.run(weights::doClick);
		assertTrue(first.tf.isVisible());
		assertEquals("Απόκρυψη βάρους", weights.getText());
		Ui.run(weights::doClick);
		assertFalse(first.tf.isVisible());
		assertEquals("Εμφάνιση βάρους", weights.getText());

		Component unitPan = Ui.all(applet, Item.class).stream().filter(i -> "unit.gif".equals(i.getIconName())).findFirst().orElseThrow().getParent();
		Ui.run(unit::doClick);
		assertTrue(unitPan.isVisible());
		// The unit button's label lives in the first line of its TextIcon, not in the button text.
		assertEquals("Απόκρυψη", ((TextIcon) unit.getIcon()).lines[0]);
		Ui.run(unit::doClick);
		assertFalse(unitPan.isVisible());
		assertEquals("Εμφάνιση", ((TextIcon) unit.getIcon()).lines[0]);
	}

	@Test
	void theWeightFieldTakesOnlyAPositiveNumberAndTypingSetsTheWeight() throws Exception {
		Item first = item(applet.itemContainerP, 0);
		Ui.run(() -> {
			// The caret goes after the existing "2", so each accepted character is appended.
			first.tf.setCaretPosition(1);
			// as a key stroke does: typed, the text changes, released
			for (char c : "-a.5.x7".toCharArray()) {
				KeyEvent key = new KeyEvent(first.tf, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
				for (KeyListener l : first.tf.getKeyListeners()) l.keyTyped(key);
				// PositiveFloatNumberDoc refuses '-', 'a', the second '.' and 'x', because each
				// would leave text that is not digits with at most one point. The text goes "2",
				// "2.", "2.5", "2.57".
				first.tf.replaceSelection(String.valueOf(c));
				for (KeyListener l : first.tf.getKeyListeners()) l.keyReleased(key);
			}
		});
		assertEquals("2.57", first.tf.getText());
		assertEquals(2.57f, first.getWeight());

		// cleared with the delete key, the field holds no number
		Ui.run(() -> {
			first.tf.setText("");
			KeyEvent key = new KeyEvent(first.tf, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
			for (KeyListener l : first.tf.getKeyListeners()) l.keyReleased(key);
		});
		// An empty field gives a weight of 0 rather than keeping the last weight.
		assertEquals(0f, first.getWeight());
	}
}
