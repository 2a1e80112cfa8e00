/*
 * Holds three mutable String fields; each setter replaces the stored value without checks,
 * accepting null or empty strings, and each field starts as null.
 */
package com.zennerix.app.model.dto;

public class PointApiMap {
    private String getPointApi;
    private String deductPointApi;
    private String deductPointConfirmApi;

    /**
     * The doubled get prefix gives the JavaBeans property name getPointApi.
     */
    public String getGetPointApi() {
        return getPointApi;
    }

    public void setGetPointApi(String getPointApi) {
        this.getPointApi = getPointApi;
    }

    public String getDeductPointApi() {
        return deductPointApi;
    }

    public void setDeductPointApi(String deductPointApi) {
        this.deductPointApi = deductPointApi;
    }

    public String getDeductPointConfirmApi() {
        return deductPointConfirmApi;
    }

    public void setDeductPointConfirmApi(String deductPointConfirmApi) {
        this.deductPointConfirmApi = deductPointConfirmApi;
    }
}
