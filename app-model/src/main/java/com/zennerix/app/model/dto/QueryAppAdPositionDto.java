/*
 * A serializable type with no fields, carrying nothing beyond its serial version.
 */
package com.zennerix.app.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 查询广告位列表（此服务不提供该接口，仅供客户端声明使用）
 */
@Data
public class QueryAppAdPositionDto implements Serializable {

    private static final long serialVersionUID = -6620361428807146930L;
}
