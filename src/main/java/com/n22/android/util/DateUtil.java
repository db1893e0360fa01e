/*
 * Parses date text with a pattern chosen by the caller, and returns null when parsing fails.
 */
package com.n22.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * 按pattern解析日期文本，无法解析时返回null
	 */
	public static Date getDate(String text, String pattern) {
		try {
			// A new SimpleDateFormat is made per call because the class is not thread-safe. parse
			// reads from the start and ignores trailing text, so "2020-01-01abc" still parses with
			// yyyy-MM-dd.
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
