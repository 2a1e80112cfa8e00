/*
 * Ad position row returned by getByPositionId and the list queries, with the name of its provider
 * added. FeignClientsTest reads back entrance name banner for position id k1-2, which is app key
 * k1 followed by entrance number 2.
 */
package com.zennerix.app.model.ro;

import java.io.Serializable;

import lombok.Data;

/**
 * 广告位信息：开发者名称,行业类型,备注,别名等
 */
@Data
public class AppEntranceAdRo implements Serializable {

    private static final long serialVersionUID = -2437993105384522817L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 应用编码
     */
    private String appKey;

    /**
     * 应用下的广告位编号
     */
    private String appEntranceId;

    /**
     * 广告位id
     */
    private String positionId;

    /**
     * 广告位名称
     */
    private String appEntranceName;

    /**
     * 状态
     */
    private Integer state;

    /**
     * 开发者名称
     */
    private String providerName;

    /**
     * 行业类型
     */
    private Integer industryType;

    /**
     * 备注
     */
    private String remark;

    /**
     * 别名
     */
    private String alias;
}
