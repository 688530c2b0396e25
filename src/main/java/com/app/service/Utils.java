package com.app.service;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Miscellaneous utility methods.
 */
public final class Utils {
	public static String adUnitId = "AD_UNIT_ID_PLACEHOLDER";
    public static String adUnitIdAlt = "AD_UNIT_ID_PLACEHOLDER_2";
	public static int screenshotIndex = 1;

	/**
	 * Creates {@link Color} instance from hex string of RGB color.
	 * 
	 * @param string hex string representation
	 * @return {@link Color}
	 */
	public static Color parseHexColor(final String string) {
		// Expects at least six hex digits with no leading '#'; shorter or non-hex input throws.
		final String red = string.substring(0, 2);
		final String green = string.substring(2, 4);
		final String blue = string.substring(4, 6);
		// "FF" maps to 1.0; alpha is always 1.
		final float r = Integer.parseInt(red, 16) / 255f;
		final float g = Integer.parseInt(green, 16) / 255f;
		final float b = Integer.parseInt(blue, 16) / 255f;
		return new Color(r, g, b, 1f);
	}

	/**
	 * Saves current screen of game.
	 * 
	 * @return {@code true} if save succeeded
	 */
	public static boolean saveScreenshot() {
		// screenshotIndex is static and advances on every probe, so existing files are skipped and
		// later calls continue past them.
		try {
			FileHandle file;
			do {
				final String fileName = Gdx.files.getExternalStoragePath() + "AmazingLego" +
						File.separator + "screenshot" + screenshotIndex++ + ".png";
				file = new FileHandle(fileName);
			} while(file.exists());
			final Pixmap pixmap = captureFrame(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			try {
				PixmapIO.writePNG(file, pixmap);
			} finally {
				pixmap.dispose();
			}
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// Reads the frame buffer and flips its rows vertically.
	private static Pixmap captureFrame(final int w, final int h) {
		// Frame buffer rows come bottom-up; flipping puts the screen's top row first in the PNG.
		final Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(0, 0, w, h);
		final ByteBuffer pixels = pixmap.getPixels();
		// Assumes 4 bytes per pixel. With h = 3, output row 0 takes source row 2.
		final int size = w * h * 4;
		final byte[] lines = new byte[size];
		final int numBytes = w * 4;
		for(int i = 0; i < h; i++) {
			pixels.position((h - i - 1) * numBytes);
			pixels.get(lines, i * numBytes, numBytes);
		}
		// Rewinds to write the flipped rows back into the pixmap's own buffer.
		pixels.clear();
		pixels.put(lines);
		return pixmap;
	}
}
