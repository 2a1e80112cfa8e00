/*
 * Pairs an ad position id with its name. The position ids seen in the tests are an app key and a
 * number, such as k1-2.
 */
package com.zennerix.app.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 广告位id及名称
 */
@Data
public class QueryPositionIdAndNameVo implements Serializable {

    private static final long serialVersionUID = 2958196425373840321L;

    /**
     * 广告位id
     */
    private String positionId;

    /**
     * 广告位名称
     */
    private String positionName;
}
