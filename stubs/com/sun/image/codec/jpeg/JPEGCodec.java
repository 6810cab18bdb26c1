/*
 * Stand-in for the JDK's old JPEG codec, com.sun.image.codec.jpeg, gone since Java 7: only the
 * members that IconBarPanel.saveFile calls. The writing is handed on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder(out);
	}
}
