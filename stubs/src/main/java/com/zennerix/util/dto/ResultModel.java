package com.zennerix.util.dto;

import java.io.Serializable;

/**
 * Replacement of the maker's util library (com.zennerix.util): the result wrapper of every route.
 * successed stays true unless set false.
 */
public class ResultModel<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T returnValue;

    private boolean successed = true;

    public T getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(T returnValue) {
        this.returnValue = returnValue;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }
}
