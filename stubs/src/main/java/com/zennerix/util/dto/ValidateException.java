package com.zennerix.util.dto;

/**
 * Replacement of the maker's util library (com.zennerix.util): a rejected parameter or rule.
 */
public class ValidateException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValidateException(String message) {
        super(message);
    }
}
