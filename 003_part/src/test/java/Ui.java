import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Test steps shared by the three parts' tests: work on the event thread, and find what a user sees. */
final class Ui {

	static <T> T onEdt(Callable<T> step) throws Exception {
		List<T> result = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(step.call());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return result.get(0);
	}

	static void run(Runnable step) throws Exception {
		SwingUtilities.invokeAndWait(step);
	}

	/** The components of a type below root, in the order a user reads them. */
	static <T> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(all((Container) c, type));
		}
		return found;
	}

	static AbstractButton button(Container root, String text) {
		return all(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
	}

	/** Waits for a showing window of a type, such as a modal dialog opened by a click. */
	static <T extends Window> T await(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing()) return type.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " opened");
	}

	/** Waits for the modal error dialog that a click opens, closes it and returns its title. */
	static String closeError() throws Exception {
		Dialog d = await(Dialog.class);
		String title = d.getTitle();
		run(d::dispose);
		return title;
	}

	static void closeAll() throws Exception {
		run(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}
}
