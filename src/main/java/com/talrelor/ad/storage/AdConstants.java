/*
 * Shared broadcast action names and paths under external storage. Both paths are computed once
 * when the class loads, and SDK_DIR is the folder that holds the file in TEMP_IMAGE_PATH.
 */
package com.talrelor.ad.storage;

import android.os.Environment;

import java.io.File;

public final class AdConstants {

	public static String SHOW_FLOAT_ACTION = "com.talrelor.ad.showfloat";
	public static String CLOSE_FLOAT_ACTION = "com.talrelor.ad.closefloat";
	public static String emptyValue = "";

	//临时图片地址
	public static String TEMP_IMAGE_PATH = getExternalStoragePath()
			+ File.separator + "OTOSDK" + File.separator + "oto_temp.jpg";
	public static String SDK_DIR = getExternalStoragePath()
			+ File.separator + "OTOSDK";
	public static String getExternalStoragePath(){
		return Environment.getExternalStorageDirectory().getPath();
	}
}
