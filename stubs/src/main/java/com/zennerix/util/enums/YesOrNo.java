package com.zennerix.util.enums;

/**
 * Replacement of the maker's util library (com.zennerix.util): a yes/no flag as stored in the
 * tables; only NO is used here (0).
 */
public enum YesOrNo {
    NO(0);

    private final Integer value;

    YesOrNo(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
