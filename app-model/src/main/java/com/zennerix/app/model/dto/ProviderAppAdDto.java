/*
 * Input of two updates. One finds the row by id and the other by appKey, and each succeeds only
 * when exactly one row changes. FeignClientsTest sets only appKey and remark.
 */
package com.zennerix.app.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 修改开发者广告相关信息
 */
@Data
public class ProviderAppAdDto implements Serializable {

    private static final long serialVersionUID = -5127466211632371484L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 应用编码
     */
    private String appKey;

    /**
     * 别名
     */
    private String alias;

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
