package com.zennerix.util;

/**
 * Replacement of the maker's util library (com.zennerix.util): text helpers.
 */
public class StringUtil {

    public static boolean isNotBlank(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
