/*
 * Holds search and paging parameters for querying provider apps. These are a keyword, advertiser
 * and sales codes, a sales email, a flag and page settings.
 */
package com.zennerix.app.model.dto.params.adsmanager;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The 1 and 20 paging defaults apply only through the no-args constructor. Objects built with the
 * builder or the all-args constructor take the values passed, and null if none is set.
 */
@NoArgsConstructor
@AllArgsConstructor
@Builder(toBuilder = true)
@Data
public class QueryProviderAppParamDTO implements Serializable {
    private static final long serialVersionUID = 4589419349248101432L;
    /**
     * 关键词
     */
    private String keywords;
    /**
     * 广告主mj代码
     */
    private String mjCode;
    /**
     * 销售mj代码
     */
    private String saleCode;
    /**
     * 销售邮箱
     */
    private String email;
    /**
     * 事业部
     */
    private Integer advanceFlag;
    /**
     * 页码
     */
    private Integer pageNum = 1;

    /**
     * 分页大小
     */
    private Integer pageSize = 20;
}
