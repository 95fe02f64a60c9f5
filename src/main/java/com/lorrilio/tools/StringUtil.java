package com.lorrilio.tools;

import java.util.List;
import java.util.regex.Matcher;

public class StringUtil {
	/**
	 * To prevent instantiation
	 */
	private StringUtil() {}
	
	/**
	 * Padding text with padding char at left.
	 * Example : padLeft( "0", '0', 2 ) will give "000"
	 * 
	 * @param text The text to pad
	 * @param pad The padding char to be used
	 * @param len The number of chars to pad
	 * @return The padded String
	 */
	public static String padLeft( String text, char pad, int len ) {
		// A non-positive len returns the same text instance unchanged.
		if( len <= 0 ) return text;
		// len is the number of chars added, not the final width: padLeft("7", '0', 2) gives "007".
		StringBuffer buff = new StringBuffer(text);
		
		for( int i = 0; i < len; i++ ) {
			buff.insert( 0, pad );
		}
		
		return buff.toString();
	}
	
	/**
	 * Padding text with padding char at right.
	 * Example : padRight( "0", '0', 2 ) will give "000"
	 * 
	 * @param text The text to pad
	 * @param pad The padding char to be used
	 * @param len The number of chars to pad
	 * @return The padded String
	 */
	public static String padRight( String text, char pad, int len ) {
		// A non-positive len returns the same text instance unchanged.
		if( len <= 0 ) return text;
		// len is the number of chars added, not the final width: padRight("7", ' ', 3) gives "7   ".
		StringBuffer buff = new StringBuffer(text);
		
		for( int i = 0; i < len; i++ ) {
			buff.append( pad );
		}
		
		return buff.toString();
	}
	
	/**
	 * Return a new String with left side space trimmed
	 * 
	 * @param text The String to trim
	 * @return The trimmed String
	 */
	public static String trimStart(String text) {
        int     len = text.length(),
                st = 0,
                off = 0;
        char[]  val = text.toCharArray();
		
        // Any char up to ' ' counts as space, the same rule String.trim uses.
        while ((st < len) && (val[off + st] <= ' ')) { st++; }
        // When nothing is trimmed, the same instance is returned.
        return ( st > 0 || len < text.length()  )  ? text.substring(st, len) : text;
	}
	
	/**
	 * Return a new String with right side space trimmed
	 * 
	 * @param text The String to trim
	 * @return The trimmed String
	 */
	public static String trimEnd(String text) {
		int     len = text.length(),
                st = 0,
                off = 0;
        char[]  val = text.toCharArray();
        
        // A text of only spaces shrinks len to 0 and gives "".
        while ((st < len) && (val[off + len - 1] <= ' ')) { len--; }
        return ( st > 0 || len < text.length()  )  ? text.substring(st, len) : text;
	}
	
	/**
	 * Assign {0},{1},... with value in replace
	 * 
	 * @param st The String to be formated
	 * @param replace The array of String to replace the {0},{1},... in String<br>
	 * 				  {0} will be replace by replace[0]<br>
	 * 				  {1} will be replace by replace[1]<br>
	 * 				  and so on ...
	 * @return The formated string
	 */
	public static String format( String st, String[] replace ) {
		if( replace != null ) {
			for( int i = 0; i < replace.length; i++ ) {
				// quoteReplacement keeps '$' and '\' in a value literal. Placeholders are replaced
				// in index order, so a "{2}" inside replace[0] is also replaced in the third pass.
				st = st.replaceAll( "\\{" + i + "\\}", Matcher.quoteReplacement( replace[i] ) );
			}
		}
		return st;
	}
	
	/**
	 * Split a String by using the specified delimiter
	 * 
	 * @param st The String to be split
	 * @param delimiter The delimiter to split string
	 * @return The splitted String
	 */
	public static String[] split( String st, String delimiter ) {
		// The result never holds an empty String from a blank input: "  " gives an empty array,
		// not {""}.
		st = st.trim();
		if( st.length() == 0 ) return new String[0];
		
		// delimiter is a regular expression, so "." or "|" must be escaped. Trailing empty parts
		// are dropped by String.split.
		String[] result = st.split(delimiter);
		for( int i = 0; i < result.length; i++ ) {
			// Each part is trimmed: split(" a , b ", ",") gives {"a", "b"}.
			result[i] = result[i].trim();
		}
		
		return result;
	}
	
	/**
	 * Combine every Objects in the array into one String<br>
	 * using the specified delimiter.
	 * 
	 * @param obj The Objects to be combined
	 * @param delimiter The delimiter to delimite every Object
	 * @return The Objects after combined
	 */
	public static String combine( Object[] obj, String delimiter ) {
		if( obj.length == 0 ) return "";
		// A single null element gives "null".
		if( obj.length == 1 ) return String.valueOf(obj[0]);
		
		StringBuffer buff = new StringBuffer();
		
		for( int i = 0; i < obj.length; i++ ) {
			buff.append(obj[i]).append(delimiter);
		}
		
		// Every element is followed by the delimiter and the last one is cut: {1, 2, 3} with ", "
		// gives "1, 2, 3".
		buff.setLength( buff.length() - delimiter.length() );
		return buff.toString();
	}
	
	/**
	 * Combine every Objects in the list into one String<br>
	 * using the specified delimiter.
	 * 
	 * @param obj The Objects to be combined
	 * @param delimiter The delimiter to delimite every Object
	 * @return The Objects after combined
	 */
	public static String combine( List obj, String delimiter ) {
		int size = obj.size();
		if( size == 0 ) return "";
		// A single null element gives "null".
		if( size == 1 ) return String.valueOf(obj.get(0));
		
		StringBuffer buff = new StringBuffer();
		
		for( int i = 0; i < size; i++ ) {
			buff.append(obj.get(i)).append(delimiter);
		}
		
		// Drops the delimiter that follows the last element.
		buff.setLength( buff.length() - delimiter.length() );
		return buff.toString();
	}
}
