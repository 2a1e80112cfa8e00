/*
 * Holds the same five fields as the AppAdPositionConfig row model, in serializable form. The
 * fields link a product, an app and a resource position name to an ad position id.
 */
package com.zennerix.app.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 广告位配置
 */
@Data
public class AppAdPositionConfigVo implements Serializable {

    private static final long serialVersionUID = -4290815632170452893L;

    private Long id;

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
