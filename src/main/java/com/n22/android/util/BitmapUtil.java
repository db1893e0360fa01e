/*
 * Encodes a bitmap as Base64 JPEG, and passes saving and compressing on to MABjCaPlugin.
 */
package com.n22.android.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.n22.android.plug.MABjCaPlugin;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具，保存与压缩交给MABjCaPlugin中已有的实现
 */
public class BitmapUtil {

	/**
	 * 图片JPEG字节的Base64文本
	 */
	public static String getBitmapStrBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 keeps full JPEG quality. NO_WRAP keeps the text on one line so it fits in a
		// JSON value.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
	}

	public static void saveBitmapFile(Bitmap bitmap, String filepath) {
		// A throwaway instance is needed because saveBitmapFile is an instance method in
		// MABjCaPlugin.
		new MABjCaPlugin().saveBitmapFile(bitmap, filepath);
	}

	public static Bitmap comp(Bitmap image) {
		return MABjCaPlugin.comp(image);
	}
}
