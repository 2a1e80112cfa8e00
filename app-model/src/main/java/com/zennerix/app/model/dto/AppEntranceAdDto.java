/*
 * Input of updateAdPositionInfo. That method checks id first and reports success only when exactly
 * one row is updated.
 */
package com.zennerix.app.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 修改广告位信息：备注，别名，行业类型
 */
@Data
public class AppEntranceAdDto implements Serializable {

    private static final long serialVersionUID = 6306046526440212951L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 备注
     */
    private String remark;

    /**
     * 别名
     */
    private String alias;

    /**
     * 行业类型
     */
    private Integer industryType;
}
