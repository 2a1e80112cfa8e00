/*
 * Input of auditAdPosition. state must be present and ids non-empty, and success means at least
 * one row changed.
 */
package com.zennerix.app.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 审核广告位
 */
@Data
public class AuditAdPositionDto implements Serializable {

    private static final long serialVersionUID = -1853325012393127170L;

    /**
     * 广告位主键集合
     */
    private List<Long> ids;

    /**
     * 审核状态
     */
    private Integer state;
}
