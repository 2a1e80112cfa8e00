/*
 * Holds a provider app's key, name, text and code pairs, business count, number, types, prepay
 * flag and remark as a Serializable Lombok value object.
 */
package com.zennerix.app.model.vo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ProviderAppForAdsmanagerVO implements Serializable {

    private static final long serialVersionUID = -3196527523678187843L;

    private String appkey;

    private String appname;

    private String bdText;

    private String bdcode;

    private Integer businessCount;

    private String mjText;

    private String mjcode;

    private Integer number;

    private Integer advanceType;

    /**
     * Boxed Boolean, so this flag can be null as well as true or false.
     */
    private Boolean prepay;

    private String remark;

    private Integer accountType;
}
