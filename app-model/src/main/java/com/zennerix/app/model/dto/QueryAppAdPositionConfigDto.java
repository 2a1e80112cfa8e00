/*
 * Filter of getPageList. With appId 7 and resPositionName banner, the test gets one of its three
 * rows; with no field set, it gets all three.
 */
package com.zennerix.app.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 查询广告位配置：只按不为空的字段筛选
 */
@Data
public class QueryAppAdPositionConfigDto implements Serializable {

    private static final long serialVersionUID = 3962455310932707411L;

    /**
     * 产品id
     */
    private Integer productId;

    /**
     * 应用id
     */
    private Integer appId;

    /**
     * 资源位名称
     */
    private String resPositionName;

    /**
     * 广告位id
     */
    private String adPositionId;
}
