/*
 * Extends the app entrance mapper with ad-position statements: listing and fetching positions by
 * position id, app key or state, updating and auditing a position from a DTO, and resolving ids to
 * position ids.
 */
package com.zennerix.app.dal.mapper.ext;

import com.zennerix.app.dal.mapper.AppEntranceMapper;
import com.zennerix.app.model.dto.AppEntranceAdDto;
import com.zennerix.app.model.dto.AuditAdPositionDto;
import com.zennerix.app.model.ro.AppEntranceAdRo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AppEntranceFacadeMapperExt extends AppEntranceMapper {
    List<AppEntranceAdRo> getList(@Param("positionId") String positionId, @Param("keywords") String keywords, @Param("state") Integer state);

    int updateAdPositionInfo(AppEntranceAdDto appEntranceAdDto);

    AppEntranceAdRo getByPositionId(@Param("positionId") String positionId);

    int auditAdPosition(AuditAdPositionDto auditAdPositionDto);

    List<AppEntranceAdRo> getPositionIdList(@Param("appKey")String appKey, @Param("state")Integer state);

    Integer queryDockMethod(@Param("appKey") String appKey, @Param("appEntranceId") String appEntranceId);

    /**
     * The list is passed under the name ids so the mapped statement can refer to it as a whole.
     */
    List<String> getPositionIdsByIds(@Param("ids")List<Long> ids);
}
