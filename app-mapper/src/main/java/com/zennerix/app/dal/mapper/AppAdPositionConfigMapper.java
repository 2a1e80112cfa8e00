/*
 * MyBatis data-access contract for ad position config rows: each method runs the mapped statement
 * of the same name, finding rows by Long id or by criteria held in an example object.
 */
package com.zennerix.app.dal.mapper;

import com.zennerix.app.dal.model.AppAdPositionConfig;
import com.zennerix.app.dal.model.AppAdPositionConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AppAdPositionConfigMapper {
    long countByExample(AppAdPositionConfigExample example);

    int deleteByExample(AppAdPositionConfigExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AppAdPositionConfig record);

    int insertSelective(AppAdPositionConfig record);

    List<AppAdPositionConfig> selectByExample(AppAdPositionConfigExample example);

    AppAdPositionConfig selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AppAdPositionConfig record, @Param("example") AppAdPositionConfigExample example);

    int updateByExample(@Param("record") AppAdPositionConfig record, @Param("example") AppAdPositionConfigExample example);

    int updateByPrimaryKeySelective(AppAdPositionConfig record);

    int updateByPrimaryKey(AppAdPositionConfig record);
}
