/*
 * Stand-in for the JDK's old JPEG codec, com.sun.image.codec.jpeg, gone since Java 7: only the
 * members that IconBarPanel.saveFile calls. The writing is handed on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

	float quality = 0.75f;

	/** Quality runs from 0 to 1; a larger value is taken as the best, 1. ImageIO writes baseline JPEG. */
	public void setQuality(float quality, boolean forceBaseline) {
		this.quality = Math.max(0f, Math.min(1f, quality));
	}
}
