package com.lorrilio.tools;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Utility class that performs common string operations.
 */
public class StringUtil {
	private StringUtil() {
	}

	/**
	 * Pad a string with specified character to the left.
	 *
	 * @param s String to pad
	 * @param c Padding character
	 * @param num Number of padding
	 */
	public static String padLeft(String s, char c, int num) {
		if (num <=0 ) {
			return s;
		}

		StringBuffer tmp = new StringBuffer(s);

		for (int i = 0; i < num; i++) {
			tmp.insert(0, c);
		}

		return tmp.toString();
	}

	/**
	 * Pad a string with specified character to the right.
	 *
	 *
	 * @param s String to pad
	 * @param c Padding character
	 * @param num Number of padding
	 */
	public static String padRight(String s, char c, int num) {
		if (num <=0 ) {
			return s;
		}

		StringBuffer tmp = new StringBuffer(s);

		for (int i = 0; i < num; i++) {
			tmp.append(c);
		}

		return tmp.toString();
	}

	/**
	 * Trim leading whitespace
	 *
	 * @param s The string to trim from
	 * @return The string with leading whitespace removed
	 */
	public static String trimStart(String s) {
		int len=s.length();
		int st=0;
		int off=0;

		char[] val = s.toCharArray();

		while ((st < len) && (val[off + st] <= ' ')) {
			st++;
	    }
		return ((st > 0) || (len < s.length() )) ? s.substring(st, len) : s;
	}

	/**
	 * Trim trailling whitespace
	 *
	 * @param s The string to trim from
	 * @return The string with trailling whitespace removed
	 */
	public static String trimEnd(String s) {
		int len=s.length();
		int st=0;
		int off=0;

		char[] val = s.toCharArray();

		while ((st < len) && ((val[off + len -1]) <= ' ')) {
			len--;
	    }
		return ((st > 0) || (len < s.length() )) ? s.substring(st, len) : s;
	}

	/**
	 * Format a string with paramater specifiers of the form {<num>} where num is the 0 based parameter index.
	 *
	 * @param value The string to format
	 * @param params The parameter values to format the string with
	 * @return The formatted string
	 */
	public static String format(String value, String[] params) {
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				value = value.replaceAll("\\{" + i + "\\}", Matcher.quoteReplacement(params[i]));
			}

			return value;
		} else {
			return value;
		}
	}

	/**
	 * Combine an array of string with a seperator.
	 *
	 * @param value Array of values to combine
	 * @param sep Seperator to use between strings
	 * @return The combined string
	 */
	public static String combine(Object[] value, String sep) {
		if (value.length == 0) {
			return "";

		} else if (value.length == 1) {
			return String.valueOf( value[0] );

		} else {
			StringBuffer tmp = new StringBuffer();

			for (int i = 0; i < value.length; i++) {
				tmp.append(value[i]).append(sep);
			}

			tmp.setLength(tmp.length() - sep.length());
			return tmp.toString();
		}
	}

	/**
	 * Combine an collection of string with a seperator.
	 *
	 * @param value List of values to combine
	 * @param sep Seperator to use between strings
	 * @return The combined string
	 */
	public static String combine(List value, String sep) {
		int valueSize = value.size();

		if (valueSize == 0) {
			return "";

		} else if (valueSize == 1) {
			return String.valueOf( value.get(0));

		} else {
			StringBuffer tmp = new StringBuffer();

			for (int i = 0; i < valueSize; i++) {
				tmp.append(value.get(i)).append(sep);
			}

			tmp.setLength(tmp.length() - sep.length());
			return tmp.toString();
		}
	}
}
