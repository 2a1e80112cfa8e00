/*
 * MyBatis mapper methods that query and update provider app ad records, with lookups by keyword,
 * advance type plus an appkey list, or id, and string lists keyed by email.
 */
package com.zennerix.app.dal.mapper.ext;

import com.zennerix.app.model.dto.ProviderAppAdDto;
import com.zennerix.app.model.ro.ProviderAppAdRo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProviderAppFacadeMapperExt {
    List<ProviderAppAdRo> getList(@Param("keywords") String keywords);

    List<ProviderAppAdRo> getListByAdvanceType(@Param("advanceType") Integer advanceType,@Param("appkeys") List<String> appkeys);

    /**
     * Returns null when no row matches this id.
     */
    ProviderAppAdRo getById(Long providerAppId);

    /**
     * MyBatis returns the affected row count.
     */
    int updateProviderAppAdInfo(ProviderAppAdDto providerAppAdDto);

    int updateProviderAppByAppKey(ProviderAppAdDto providerAppAdDto);

    List<String> getProviderByState();

    List<String> getAppkeyByEmail(@Param("email") String email);

    List<ProviderAppAdRo> getListByAppNameOrAppkey(@Param("keywords") String keywords);
}
