package com.obdebex.uspresidents;

public class Utility {
	/** The text with its first letter in upper case. */
	public static String capitalise(final String text) {
		return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}
}
