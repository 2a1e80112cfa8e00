/*
 * Holds three String values, each with its own getter and setter; nothing validates them or ties
 * them together, so a value read before its setter runs is null.
 */
package com.zennerix.app.model.dto;

public class BalanceApiMap {
    private String getBalanceApi;
    private String deductBalanceApi;
    private String deductBalanceConfirmApi;

    /**
     * The doubled prefix means JavaBeans property lookup sees this getter as the property
     * getBalanceApi.
     */
    public String getGetBalanceApi() {
        return getBalanceApi;
    }

    public void setGetBalanceApi(String getBalanceApi) {
        this.getBalanceApi = getBalanceApi;
    }

    public String getDeductBalanceApi() {
        return deductBalanceApi;
    }

    public void setDeductBalanceApi(String deductBalanceApi) {
        this.deductBalanceApi = deductBalanceApi;
    }

    public String getDeductBalanceConfirmApi() {
        return deductBalanceConfirmApi;
    }

    public void setDeductBalanceConfirmApi(String deductBalanceConfirmApi) {
        this.deductBalanceConfirmApi = deductBalanceConfirmApi;
    }
}
