/*
 * Stand-in for the web browser that hosted these applets: no applet viewer runs on this JDK.
 * It does the browser's part and no more: it creates the applet, hands it its parameters, code
 * base and images, shows it in a window and starts it.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletHost implements AppletStub, AppletContext {

	private final Map<String, String> params = new HashMap<>();
	private final URL base;

	AppletHost(URL base, String[] pairs) {
		this.base = base;
		for (String pair : pairs) {
			int eq = pair.indexOf('=');
			params.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
	}

	/** args[0] is the applet's class name, the rest are name=value pairs. */
	public static void main(String[] args) throws Exception {
		start(args);
	}

	/** Starts the applet as a page would and returns it, once init() and start() have run. */
	static Applet start(String... args) throws Exception {
		Applet[] started = new Applet[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				Class<?> type = Class.forName(args[0]);
				Applet applet = (Applet) type.getDeclaredConstructor().newInstance();
				URL base = type.getProtectionDomain().getCodeSource().getLocation();
				applet.setStub(new AppletHost(base, Arrays.copyOfRange(args, 1, args.length)));
				JFrame frame = new JFrame(args[0]);
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.add(applet);
				frame.setSize(800, 600);
				frame.setVisible(true);
				applet.init();
				applet.start();
				started[0] = applet;
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(e);
			}
		});
		return started[0];
	}

	/* === AppletStub === */
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	/* === AppletContext === */
	public Image getImage(URL url) { return new ImageIcon(url).getImage(); }
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
