package com.ralnezo.lego;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: the native calls of libgdx that a device's libgdx library answers and the
 * game reaches. Its other native methods, instrumented, do nothing, as a GPU that draws nothing.
 */
public final class GdxNatives {

	/** Pixmaps of the images' sizes, in RGBA8888, whose pixels are blank. */
	@Implements(Gdx2DPixmap.class)
	public static class ShadowGdx2DPixmap {

		/**
		 * The host's decoding is ImageIO's: bytes it cannot read give null, which goes back as a
		 * failed load. Otherwise a blank pixmap of the image's size is made.
		 */
		@Implementation
		protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len) throws IOException {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
			return image == null ? null : newPixmap(nativeData, image.getWidth(), image.getHeight(), 0);
		}

		@Implementation
		protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
			// Slots 1, 2 and 3 of nativeData hold width, height and format. The requested format
			// is ignored, so every pixmap reports RGBA8888.
			nativeData[1] = width;
			nativeData[2] = height;
			nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
			// Four bytes a pixel, all zero: a 2 by 3 pixmap gets 24 bytes.
			return ByteBuffer.allocateDirect(width * height * 4);
		}
	}

	@Implements(BufferUtils.class)
	public static class ShadowBufferUtils {

		@Implementation
		protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
			return ByteBuffer.allocateDirect(numBytes);
		}
	}

	/** The cameras' matrices, column-major as Matrix4 keeps them. */
	@Implements(Matrix4.class)
	public static class ShadowMatrix4 {

		@Implementation
		protected static void mul(float[] a, float[] b) {
			// The product goes to a scratch array because a is still being read while the sums
			// build up.
			float[] product = new float[16];
			for (int column = 0; column < 4; column++) {
				for (int row = 0; row < 4; row++) {
					for (int k = 0; k < 4; k++) {
						// Element (row, column) sits at column * 4 + row. The result is a times b,
						// as in a.mul(b).
						product[column * 4 + row] += a[k * 4 + row] * b[column * 4 + k];
					}
				}
			}
			System.arraycopy(product, 0, a, 0, 16);
		}

		@Implementation
		protected static boolean inv(float[] values) {
			Matrix4 matrix = new Matrix4(values);
			// A singular matrix leaves values as they were and reports false.
			if (matrix.det() == 0) {
				return false;
			}
			System.arraycopy(matrix.inv().val, 0, values, 0, 16);
			return true;
		}
	}
}
