/*
 * Serves the developer app endpoints that other callers use to read and update app records. Both
 * PUT endpoints take a JSON body and return the service's Boolean. The GET endpoints look up apps
 * by id, by advance type with keywords, by keywords alone, by state, or by email. Every handler
 * builds a fresh ResultModel, sets the service result as its return value and returns it, and any
 * exception from the service propagates out. Only the advance-type lookup writes log lines.
 */
package com.zennerix.app.web.controller.facade;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.app.model.dto.ProviderAppAdDto;
import com.zennerix.app.model.ro.ProviderAppAdRo;
import com.zennerix.app.service.ProviderAppFacadeService;
import com.zennerix.util.dto.ResultModel;
import com.zennerix.util.dto.ValidateException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Title: ProviderAppFacadeController</p>
 * <p>Description: 开发者APP信息控制层</p>
 */
@RestController
@EnableAutoConfiguration
@RefreshScope
@Api(description = "对外提供的开发者app相关接口")
@RequestMapping("providerAppFacade")
public class ProviderAppFacadeController {

    /**
     * Used only by getListByAdvanceType, which logs at warn level around its service call.
     */
    private static final Logger LOG = Logger.getLogger(ProviderAppFacadeController.class);

    /**
     * Single collaborator for every handler; each handler's result comes entirely from this
     * service.
     */
    @Autowired
    private ProviderAppFacadeService providerAppFacadeService;

    /**
     * The request body is deserialized from JSON into the DTO. The service's Boolean is returned
     * without further checks.
     */
    @ApiOperation(value = "修改app", notes = "修改开发者广告相关信息")
    @RequestMapping(value = "/updateProviderAppAdInfo", method = RequestMethod.PUT)
    public ResultModel<Boolean> updateProviderAppAdInfo(@RequestBody ProviderAppAdDto providerAppAdDto)
            throws ValidateException, Exception {
        ResultModel<Boolean> resultModel = new ResultModel<>();
        resultModel.setReturnValue(providerAppFacadeService.updateProviderAppAdInfo(providerAppAdDto));
        return resultModel;
    }

    /**
     * Takes the same DTO and carries the same Swagger text as the handler above, but calls a
     * different service method, updateProviderAppByAppKey. How the record to update is chosen is
     * decided in that service method, not here.
     */
    @ApiOperation(value = "修改app", notes = "修改开发者广告相关信息")
    @RequestMapping(value = "/updateProviderAppByAppKey", method = RequestMethod.PUT)
    public ResultModel<Boolean> updateProviderAppByAppKey(@RequestBody ProviderAppAdDto providerAppAdDto)
            throws ValidateException, Exception {
        ResultModel<Boolean> resultModel = new ResultModel<>();
        resultModel.setReturnValue(providerAppFacadeService.updateProviderAppByAppKey(providerAppAdDto));
        return resultModel;
    }

    /**
     * The id is required, so a request without it is rejected by Spring before the service is
     * called. The value is bound as a Long.
     */
    @ApiOperation(value = "根据appId获取app详细信息", notes = "返回开发者名称，BD,媒介,备注")
    @ApiImplicitParam(name = "id", value = "appId", required = true, paramType = "query", dataType = "int")
    @RequestMapping(value = "/getById", method = RequestMethod.GET)
    public ResultModel<ProviderAppAdRo> getById(@RequestParam(value = "id", required = true) Long id)
            throws ValidateException, Exception {
        ResultModel<ProviderAppAdRo> resultModel = new ResultModel<>();
        resultModel.setReturnValue(providerAppFacadeService.getById(id));
        return resultModel;
    }

    @ApiOperation(value = "根据帐户预付类型查询APP列表", notes = "根据帐户预付类型查询APP列表")
    @ApiImplicitParams({
            // Both parameters are optional, and each is null when absent and passed to the service
            // as null. Keywords are documented as appkeys separated by commas, such as "a1,b2";
            // this controller does not split them.
            @ApiImplicitParam(name = "advanceType", value = "预付类型", required = false, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "keywords", value = "appkey,多个以逗号隔开", required = false, paramType = "query", dataType = "string")
    })
    @RequestMapping(value = "/getListByAdvanceType", method = RequestMethod.GET)
    public ResultModel<List<ProviderAppAdRo>> getListByAdvanceType(
            @RequestParam(value = "advanceType", required = false) Integer advanceType,
            @RequestParam(value = "keywords", required = false) String keywords)
            throws Exception {
        // Logs the keywords at warn level before the service call, so every request to this
        // endpoint leaves a log line.
        LOG.warn("方法调用开始-->keywords:" + keywords);
        ResultModel<List<ProviderAppAdRo>> resultModel = new ResultModel<>();
        resultModel.setReturnValue(providerAppFacadeService.getList(advanceType, keywords));
        // Serializes the whole ResultModel, including the full list, with fastjson on every call,
        // so the cost of this line and the size of the log entry grow with the number of apps
        // returned.
        LOG.warn("方法调用结算----------------->list:" + JSONObject.toJSONString(resultModel));
        return resultModel;
    }

    /**
     * Keywords are optional and arrive as null when absent. This calls the single-argument getList
     * overload on the service, which is distinct from the two-argument overload used by
     * getListByAdvanceType.
     */
    @ApiOperation(value = "根据关键字查询列表", notes = "默认查询全部")
    @ApiImplicitParam(name = "keywords", value = "关键字：appName,别名,媒介,备注", required = false, paramType = "query", dataType = "string")
    @RequestMapping(value = "/getList", method = RequestMethod.GET)
    public ResultModel<List<ProviderAppAdRo>> getList(@RequestParam(value = "keywords", required = false) String keywords)
            throws ValidateException, Exception {
        ResultModel<List<ProviderAppAdRo>> resultModel = new ResultModel<>();
        resultModel.setReturnValue(providerAppFacadeService.getList(keywords));
        return resultModel;
    }

    /**
     * Takes no input and returns the list of appkey strings produced by the service.
     */
    @ApiOperation(value = "根据审核状态为非正常状态查找appkey", notes = "根据审核状态为非正常状态查找appkey")
    @RequestMapping(value = "/getProviderByState", method = RequestMethod.GET)
    public ResultModel<List<String>> getProviderByState()
            throws Exception {
        ResultModel<List<String>> resultModel = new ResultModel<>();
        resultModel.setReturnValue(providerAppFacadeService.getProviderByState());
        return resultModel;
    }

    /**
     * The email is required. This handler declares no checked exceptions, so it only compiles
     * while the service method it calls throws none.
     */
    @ApiOperation(value = "根据邮箱查询appky", notes = "根据邮箱查询appky")
    @RequestMapping(value = "/getAppkeyByEmail", method = RequestMethod.GET)
    public ResultModel<List<String>> getAppkeyByEmail(@RequestParam(value = "email", required = true) String email) {
        ResultModel<List<String>> resultModel = new ResultModel<>();
        resultModel.setReturnValue(providerAppFacadeService.getAppkeyByEmail(email));
        return resultModel;
    }

    /**
     * Keywords are optional and passed to the service unchanged, null included. The service
     * decides how they are matched against media names or appkeys.
     */
    @ApiOperation(value = "根据关键字查询列表", notes = "默认查询全部")
    @ApiImplicitParam(name = "keywords", value = "媒体名称或者appkey", required = false, paramType = "query", dataType = "string")
    @RequestMapping(value = "/getListByAppNameOrAppkey", method = RequestMethod.GET)
    public ResultModel<List<ProviderAppAdRo>> getListByAppNameOrAppkey(@RequestParam(value = "keywords", required = false) String keywords)
            throws ValidateException, Exception {
        ResultModel<List<ProviderAppAdRo>> resultModel = new ResultModel<>();
        resultModel.setReturnValue(providerAppFacadeService.getListByAppNameOrAppkey(keywords));
        return resultModel;
    }
}
