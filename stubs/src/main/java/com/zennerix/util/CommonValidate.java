package com.zennerix.util;

import com.zennerix.util.dto.ValidateException;

/**
 * Replacement of the maker's util library (com.zennerix.util): parameter checks.
 */
public class CommonValidate {

    public static final CommonValidate me = new CommonValidate();

    /**
     * Rejects a null value, and a blank one when it is text.
     */
    public void checkParam(Object param) throws ValidateException {
        if (param == null || (param instanceof CharSequence && !StringUtil.isNotBlank((CharSequence) param))) {
            throw new ValidateException("参数不能为空");
        }
    }
}
