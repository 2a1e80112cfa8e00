/*
 * Extends the ad position config mapper with list, lookup and app-key queries, so one MyBatis
 * interface serves both sets of statements.
 */
package com.zennerix.app.dal.mapper.ext;

import com.zennerix.app.dal.mapper.AppAdPositionConfigMapper;
import com.zennerix.app.model.dto.QueryAppAdPositionConfigDto;
import com.zennerix.app.model.vo.AppAdPositionConfigVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AppAdPositionConfigMapperExt extends AppAdPositionConfigMapper {
    List<AppAdPositionConfigVo> getList(QueryAppAdPositionConfigDto queryAppAdPositionConfigDto);

    String getByParams(@Param("productId") Integer productId, @Param("appId") Integer appId,
            @Param("resPositionName") String resPositionName);

    Integer findAppEntraceIdByAppKey(@Param("appKey") String appKey);
}
