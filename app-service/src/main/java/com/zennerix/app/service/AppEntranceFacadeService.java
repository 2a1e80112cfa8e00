/*
 * Wraps AppEntranceFacadeMapperExt for ad positions, covering single updates, lookups, plain and
 * paged lists, bulk audits and position id lists. Writes and lookups first pass their key to
 * CommonValidate, and writes turn the mapper's affected-row count into a boolean. The audit list
 * is paged by calling PageHelper just before the mapper query.
 */
package com.zennerix.app.service;

import com.zennerix.app.dal.mapper.ext.AppEntranceFacadeMapperExt;
import com.zennerix.app.dal.mapper.ext.ProviderMapperExt;
import com.zennerix.app.model.constant.Constant;
import com.zennerix.app.model.dto.AppEntranceAdDto;
import com.zennerix.app.model.dto.AuditAdPositionDto;
import com.zennerix.app.model.ro.AppEntranceAdRo;
import com.zennerix.util.CommonValidate;
import com.zennerix.util.dto.ValidateException;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppEntranceFacadeService {

    @Autowired
    private AppEntranceFacadeMapperExt appEntranceFacadeMapperExt;

    @Autowired
    private ProviderMapperExt providerMapperExt;

    /**
     * 不要写业务逻辑
     * @param appEntranceDto
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public boolean updateAdPositionInfo(AppEntranceAdDto appEntranceDto)
            throws ValidateException, Exception {
        CommonValidate.me.checkParam(appEntranceDto.getId());

        // Returns true only when exactly one row changed, so zero rows or several rows both give
        // false.
        return appEntranceFacadeMapperExt.updateAdPositionInfo(appEntranceDto) == 1;
    }

    /**
     * 不要写业务逻辑
     * @param positionId
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public AppEntranceAdRo getByPositionId(String positionId) throws ValidateException, Exception {
        CommonValidate.me.checkParam(positionId);
        // The result comes straight from the mapper and may be null when no row matches.
        return appEntranceFacadeMapperExt.getByPositionId(positionId);
    }

    /**
     * 不要写业务逻辑
     * @param positionId
     * @param keywords
     * @param state
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public List<AppEntranceAdRo> getList(String positionId, String keywords, Integer state)
            throws ValidateException, Exception {
        return appEntranceFacadeMapperExt.getList(positionId, keywords, state);
    }

    /**
     * 审核列表
     *
     * @param pageNum
     * @param pageSize
     * @param positionId
     * @param keywords
     * @param state
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public PageInfo<AppEntranceAdRo> getAuditList(Integer pageNum, Integer pageSize, String positionId, String keywords, Integer state)
            throws ValidateException, Exception {
        // A pageSize above Constant.DEFAULT_MAX_PAGE_SIZE is cut down to it. A null pageSize
        // throws a NullPointerException here when it is unboxed for the comparison.
        if (pageSize > Constant.DEFAULT_MAX_PAGE_SIZE) {
            pageSize = Constant.DEFAULT_MAX_PAGE_SIZE;
        }
        // PageHelper.startPage binds to the next mapper query on this thread, so it must run right
        // before getList. PageInfo then carries that query's totals and page data.
        PageHelper.startPage(pageNum, pageSize);
        return new PageInfo<AppEntranceAdRo>(appEntranceFacadeMapperExt.getList(positionId, keywords, state));
    }

    /**
     * 审核
     *
     * @param auditAdPositionDto
     * @return
     * @throws ValidateException
     * @throws Exception
     */
    public boolean auditAdPosition(AuditAdPositionDto auditAdPositionDto)
            throws ValidateException, Exception {

        // The state is checked first, so the ids check below runs only once the state has passed.
        CommonValidate.me.checkParam(auditAdPositionDto.getState());
        // An empty list raises ValidateException, while a null list fails here with a
        // NullPointerException when size() is called.
        if (auditAdPositionDto.getIds().size() == 0) {
            throw new ValidateException("id不能为空");
        }

        // True when at least one row was updated, so an audit that changes only some of the ids
        // still counts as success.
        return appEntranceFacadeMapperExt.auditAdPosition(auditAdPositionDto) > 0;
    }

    public List<AppEntranceAdRo> getPositionIdList(String appKey, Integer state) {

        //验证是否有可用的广告位
        List<AppEntranceAdRo> positionList = appEntranceFacadeMapperExt.getList(null, null, state);
        // The first query uses the state alone, with no app key, so it checks whether any position
        // in that state exists before running the app-key query.
        if (CollectionUtils.isNotEmpty(positionList)) {
            return appEntranceFacadeMapperExt.getPositionIdList(appKey, state);
        } else {
            // When no position has that state, a new empty list is returned and the second query
            // is skipped.
            return new ArrayList<AppEntranceAdRo>();
        }
    }

    /**
     * 根据id集合查询对应的广告位id
     */
    public List<String> getPositionIdsByIds(List<Long> ids) {
        // Passes the ids straight to the mapper, with no check for a null or empty list.
        return appEntranceFacadeMapperExt.getPositionIdsByIds(ids);
    }

    public Integer queryDockMethod(String appKey, String appEntranceId) {
        // Passes both keys straight through, and the docking method comes back as an Integer.
        return appEntranceFacadeMapperExt.queryDockMethod(appKey, appEntranceId);
    }
}
