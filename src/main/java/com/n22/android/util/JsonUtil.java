/*
 * Converts between JSON text and objects through one shared Gson.
 */
package com.n22.android.util;

import com.google.gson.Gson;

/**
 * JSON转换，JSON中的数字转为Double（如501转为501.0）
 */
public class JsonUtil {

	/**
	 * Gson instances are thread-safe, so all callers share one.
	 */
	private static final Gson gson = new Gson();

	public static <T> T jsonToObject(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	public static String objetcToJson(Object object) {
		return gson.toJson(object);
	}
}
