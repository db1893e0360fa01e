package com.n22.android.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Res应用公共类
 */
public class ResourceUtil {
	
	/**
	 * 通过应用上下文，获取指定id的String类型值
	 * @param context 应用的上下文
	 * @param id 要获取的ID
	 * @return 指定id的string
	 */
	public static String getString(Context context, int id) {
		return context.getApplicationContext().getResources().getString(id);
	}

	/**
	 * 通过应用上下文，获取res/raw下指定id的资源流
	 * @param context 应用的上下文
	 * @param id 要获取的ID
	 * @return 指定id的资源
	 */
	public static InputStream getRaw(Context context, int id) {
		// The caller owns the returned stream and must close it.
		return context.getApplicationContext().getResources().openRawResource(id);
	}
	
	/**
	 * 通过应用上下文，获取指定id的Color类型值
	 * @param context 应用的上下文
	 * @param id 要获取的ID
	 * @return 指定id的color
	 */
	public static int getColor(Context context, int id) {
		return context.getApplicationContext().getResources().getColor(id);
	}

	/**
	 * 获取res/values配置的int数组
	 */
	public static int[] getIntegerArray(Context context, int strArrayId) {
		return context.getApplicationContext().getResources().getIntArray(strArrayId);
	}

	/**
	 * 获取res/values配置的string数组
	 */
	public static String[] getStringArray(Context context, int strArrayId) {
		return context.getApplicationContext().getResources().getStringArray(strArrayId);
	}

	/**
	 * 获取assets目录下的文件，打开失败时返回null
	 */
	public static InputStream getAssets(Context context,String streamFile) {
		// Returns null instead of throwing when the asset cannot be opened. Callers must check for
		// null before reading and close the stream afterwards.
		InputStream isin = null;
		try {			
			isin = context.getApplicationContext().getAssets().open(streamFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isin;
	}	
	
}
