package com.zennerix.app.dal.model;

import lombok.Data;

/**
 * Row of app_ad_position_config: links a product, an app and a resource position name to an ad
 * position id.
 */
@Data
public class AppAdPositionConfig {
    private Long id;

    private Integer productId;

    private Integer appId;

    private String resPositionName;

    private String adPositionId;
}
