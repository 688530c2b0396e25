/*
 * Decodes an image file from the app's assets into a BitmapDrawable. Any failure, such as a
 * missing file, is printed, and the method then returns null instead of throwing.
 */
package com.talrelor.ad.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * 加载引用assert文件夹中的图片资源。
 */
public final class AssetBitmapLoader {

	public static BitmapDrawable loadAssetBitmap(Context context, String name) {
		BitmapDrawable bitmapDrawable = null;
		try {
			InputStream in = context.getAssets().open(name);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			bitmapDrawable = new BitmapDrawable(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmapDrawable;
	}

}
