/*
 * Feign client for the "app" service that manages ad type configuration records
 * (PositionClassType). It runs paged and unpaged queries driven by one PositionClassTypeDto
 * filter, looks a record up by id, and adds, updates and deletes records. Reads return the records
 * inside ResultModel, and writes return a Boolean inside ResultModel.
 */
package com.zennerix.app.facade;

import com.zennerix.app.model.dto.PositionClassTypeDto;
import com.zennerix.app.model.ro.PositionClassType;
import com.zennerix.util.dto.ResultModel;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Update and add share the path /mediaConfigFacade/media/config and are told apart only by HTTP
 * verb, PUT versus POST. Changing either verb therefore routes the call to the other operation.
 * Delete needs both the numeric id and the typeCode as query parameters, while getById takes the
 * id alone.
 */
@FeignClient(name = "app")
public interface MediaCommonConfigFacadeService {
    /**
     * 获取不分页的广告类型配置
     */
    @RequestMapping(value = "/mediaConfigFacade/mediaConfigList", method = RequestMethod.POST)
    ResultModel<List<PositionClassType>> queryPositionClassTypeList(@RequestBody PositionClassTypeDto queryDto);

    /**
     * 获取分页的广告类型配置
     */
    @RequestMapping(value = "/mediaConfigFacade/mediaConfigPageList", method = RequestMethod.POST)
    ResultModel<PageInfo<PositionClassType>> queryPositionClassTypePageList(@RequestBody PositionClassTypeDto queryDto);

    /**
     * 获取单个广告类型
     */
    @RequestMapping(value = "/mediaConfigFacade/getById", method = RequestMethod.GET)
    ResultModel<PositionClassType> getPositionClassTypeById(@RequestParam("id") Long id);


    /**
     * 更新广告类型配置
     */
    @RequestMapping(value = "/mediaConfigFacade/media/config", method = RequestMethod.PUT)
    ResultModel<Boolean> updatePositionClassTypeById(@RequestBody PositionClassType positionClassType);


    /**
     * 新增广告类型
     */
    @RequestMapping(value = "/mediaConfigFacade/media/config", method = RequestMethod.POST)
    ResultModel<Boolean> addPositionClassType(@RequestBody PositionClassType positionClassType);


    /**
     * 删除广告类型
     */
    @RequestMapping(value = "/mediaConfigFacade/delById", method = RequestMethod.DELETE)
    ResultModel<Boolean> delPositionClassTypeById(@RequestParam("id") Long id, @RequestParam("typeCode") String typeCode);


}
