package com.zennerix.app.service;

import com.zennerix.app.dal.mapper.ext.ProviderAppFacadeMapperExt;
import com.zennerix.app.model.dto.ProviderAppAdDto;
import com.zennerix.app.model.ro.ProviderAppAdRo;
import com.zennerix.util.CommonValidate;
import com.zennerix.util.StringUtil;
import com.zennerix.util.dto.ValidateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProviderAppFacadeService {

    @Autowired
    private ProviderAppFacadeMapperExt providerAppFacadeMapperExt;

    /**
     * 不要写业务逻辑
     * @param providerAppAdDto
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public boolean updateProviderAppAdInfo(ProviderAppAdDto providerAppAdDto)
            throws ValidateException, Exception {
        CommonValidate.me.checkParam(providerAppAdDto.getId());

        // Returns true only when exactly one row was updated.
        return providerAppFacadeMapperExt.updateProviderAppAdInfo(providerAppAdDto) == 1;
    }

    /**
     * 不要写业务逻辑
     * @param providerAppAdDto
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public boolean updateProviderAppByAppKey(ProviderAppAdDto providerAppAdDto)
            throws ValidateException, Exception {
        CommonValidate.me.checkParam(providerAppAdDto.getAppKey());

        // Rows are matched by app key, so the result is false when the key matches no row or
        // several rows.
        return providerAppFacadeMapperExt.updateProviderAppByAppKey(providerAppAdDto) == 1;
    }


    /**
     * 不要写业务逻辑
     * @param id
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public ProviderAppAdRo getById(Long id) throws ValidateException, Exception {
        CommonValidate.me.checkParam(id);

        return providerAppFacadeMapperExt.getById(id);
    }


    /**
     * 不要写业务逻辑
     * @param keywords
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public List<ProviderAppAdRo> getList(String keywords)
            throws ValidateException, Exception {
        if (StringUtil.isNotBlank(keywords)) {
            // Only non-blank keywords are trimmed. Null or blank values reach the mapper
            // unchanged.
            keywords = keywords.trim();
        }
        return providerAppFacadeMapperExt.getList(keywords);
    }

    /**
     * 根据投放类型获取媒体列表
     *
     * @param advanceType 投放类型
     * @param keywords    媒体名称或media_app_key查询
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public List<ProviderAppAdRo> getList(Integer advanceType, String keywords) throws ValidateException, Exception {

        // This stays null when keywords is blank, so the mapper gets no key list.
        List<String> appkeys = null;
        if (StringUtils.isNotBlank(keywords)) {
            // The split on commas does no trimming, so "a, b" gives "a" and " b".
            // Arrays.asList gives a fixed-size list backed by the array.
            appkeys = Arrays.asList(keywords.split(","));
        }


        return providerAppFacadeMapperExt.getListByAdvanceType(advanceType, appkeys);
    }

    public List<String> getProviderByState() {
        // The mapper is queried twice and the second result is returned. An empty or null first
        // result yields a new empty list.
        if (CollectionUtils.isNotEmpty(providerAppFacadeMapperExt.getProviderByState())) {
            return providerAppFacadeMapperExt.getProviderByState();
        } else {
            return new ArrayList<String>();
        }

    }

    public List<String> getAppkeyByEmail(String email) {
        return providerAppFacadeMapperExt.getAppkeyByEmail(email);

    }

    public List<ProviderAppAdRo> getListByAppNameOrAppkey(String keywords) {
        return providerAppFacadeMapperExt.getListByAppNameOrAppkey(keywords);
    }
}
