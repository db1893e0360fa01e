/*
 * Decides whether a text value counts as missing.
 */
package com.n22.android.util;

/**
 * 字符串校验
 */
public class CheckUtil {

	/**
	 * null、空白以及文本"null"都算空：调用方常以 +"" 拼出取值，缺失的值就成了"null"。
	 */
	public static boolean isEmpty(String str) {
		// trim() makes "  " empty, but " null " does not count, because equals compares the
		// untrimmed text.
		return str == null || str.trim().length() == 0 || str.equals("null");
	}
}
