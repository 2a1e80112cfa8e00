/*
 * Developer app row returned by getById and the list queries. In FeignClientsTest, provider_app
 * row 1 of provider 1 comes back with providerName DevOne and its current remark.
 */
package com.zennerix.app.model.ro;

import java.io.Serializable;

import lombok.Data;

/**
 * 开发者app信息：开发者名称，BD,媒介,备注
 */
@Data
public class ProviderAppAdRo implements Serializable {

    private static final long serialVersionUID = 8817032606207394458L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 应用编码
     */
    private String appKey;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 别名
     */
    private String alias;

    /**
     * 开发者名称
     */
    private String providerName;

    /**
     * BD
     */
    private String bdCode;

    /**
     * 媒介
     */
    private String mjCode;

    /**
     * 备注
     */
    private String remark;
}
