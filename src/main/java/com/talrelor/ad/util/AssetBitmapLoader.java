package com.talrelor.ad.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * 加载引用assert文件夹中的图片资源。
 */
public final class AssetBitmapLoader {

	/**
	 * Returns null when the asset cannot be opened or decoded; callers must tolerate a null
	 * drawable.
	 */
	public static BitmapDrawable loadAssetBitmap(Context context, String name) {
		BitmapDrawable bitmapDrawable = null;
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open(
					name));
			bitmapDrawable = new BitmapDrawable(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmapDrawable;
	}

}
