/*
 * Pairs an app key with an online time, held as a String, as a Serializable Lombok value object.
 */
package com.zennerix.app.model.vo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class AppEntranceMinOnlineTimeByAppKeyVO implements Serializable {

    /**
     * Uses the same serialVersionUID value as AppEntranceCountByAppKeyVO.
     */
    private static final long serialVersionUID = -3349599931630484067L;

    private String appKey;

    private String onlineTime;
}
