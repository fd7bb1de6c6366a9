/*
 * Converts between Date and text by a SimpleDateFormat pattern, building a new formatter on each
 * call.
 */
package com.belvalin.api.commons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串之间按指定格式转换的工具类
 */
public class DateUtils {

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Throws ParseException when the start of the text cannot be parsed with the pattern.
	 */
	public static Date parse(String str, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern).parse(str);
	}
}
