/*
 * Pairs an app key with its entrance count as a Serializable value object. Lombok generates the
 * accessors, equality and toString.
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
public class AppEntranceCountByAppKeyVO implements Serializable {

    private static final long serialVersionUID = -3349599931630484067L;

    private String appKey;
    private Integer appEntranceCount;
}
