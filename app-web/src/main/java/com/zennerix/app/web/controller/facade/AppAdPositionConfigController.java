/*
 * Serves two read-only GET endpoints for ad position configuration. Each endpoint hands its
 * request data straight to the injected service, wraps the service result in a new ResultModel as
 * its return value and returns it. The controller holds no request state of its own, so the
 * endpoints can be called in any order.
 */
package com.zennerix.app.web.controller.facade;

import com.zennerix.app.model.dto.QueryAppAdPositionConfigDto;
import com.zennerix.app.model.vo.AppAdPositionConfigVo;
import com.zennerix.app.service.AppAdPositionConfigService;
import com.zennerix.util.dto.ResultModel;
import com.zennerix.util.dto.ValidateException;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Title: AppAdPositionConfigController</p>
 */
@RestController
@EnableAutoConfiguration
@RefreshScope
@Api(description = "开发者广告位配置（自有业务使用：福利社，积分商城等）")
@RequestMapping("appAdPositionConfig")
public class AppAdPositionConfigController {

    /**
     * Shared by both handlers; because the bean is in refresh scope, Spring may rebuild it and
     * re-inject this service after a configuration refresh.
     */
    @Autowired
    private AppAdPositionConfigService appAdPositionConfigService;

    /**
     * Without an annotation on the parameter, Spring binds matching query parameters onto the
     * fields of the DTO. The PageInfo from the service is returned as is, and any exception the
     * service throws propagates to the caller.
     */
    @ApiOperation(value = "查询列表", notes = "查询列表")
    @RequestMapping(value = "/getPageList", method = RequestMethod.GET)
    public ResultModel<PageInfo<AppAdPositionConfigVo>> getPageList(QueryAppAdPositionConfigDto queryAppAdPositionConfigDto)
            throws ValidateException, Exception {
        ResultModel<PageInfo<AppAdPositionConfigVo>> resultModel = new ResultModel<>();
        resultModel.setReturnValue(appAdPositionConfigService.getPageList(queryAppAdPositionConfigDto));
        return resultModel;
    }

    /**
     * All four parameters are required, so Spring rejects a request that lacks any of them before
     * this method runs. The single String from the service is returned unchanged.
     */
    @ApiOperation(value = "根据参数获取广告位", notes = "根据参数获取广告位")
    @RequestMapping(value = "/getAdPositionIdByParams", method = RequestMethod.GET)
    public ResultModel<String> getAdPositionIdByParams(@RequestParam(value = "productId", required = true) Integer productId,
                                                       @RequestParam(value = "appId", required = true) Integer appId,
                                                       @RequestParam(value = "bxmMediaAppKey", required = true) String bxmMediaAppKey,
                                                       @RequestParam(value = "resPositionName", required = true) String resPositionName)
            throws ValidateException, Exception {
        ResultModel<String> resultModel = new ResultModel<>();
        resultModel.setReturnValue(appAdPositionConfigService
                .getAdPositionIdByParams(productId, appId, bxmMediaAppKey,resPositionName));
        return resultModel;
    }



}
