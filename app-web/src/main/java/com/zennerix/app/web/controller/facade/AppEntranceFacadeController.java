/*
 * Exposes ad-position operations under the appEntranceFacade path as REST endpoints. Each endpoint
 * turns request parameters or a JSON body into one call on the injected AppEntranceFacadeService
 * and wraps the result in a new ResultModel. The controller keeps no state of its own besides the
 * logger and that service reference, and no endpoint needs another to have been called first.
 * Three endpoints catch service exceptions and flag the ResultModel unsuccessful, while the other
 * five let those exceptions leave the method. Beyond Spring's required-parameter binding, inputs
 * are not checked here, apart from parsing the ids text as JSON.
 */
package com.zennerix.app.web.controller.facade;

import com.alibaba.druid.support.json.JSONUtils;
import com.zennerix.app.model.dto.AppEntranceAdDto;
import com.zennerix.app.model.dto.AuditAdPositionDto;
import com.zennerix.app.model.ro.AppEntranceAdRo;
import com.zennerix.app.service.AppEntranceFacadeService;
import com.zennerix.util.dto.ResultModel;
import com.zennerix.util.dto.ValidateException;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Title: AppEntranceFacadeController</p>
 * <p>Description: 开发者广告位信息控制层</p>
 */
@RestController
@EnableAutoConfiguration
@RefreshScope
@Api(description = "对外提供的开发者广告位相关接口")
@RequestMapping("appEntranceFacade")
public class AppEntranceFacadeController {

    /**
     * Being static, one logger is shared by every instance of the controller, including any
     * instance that RefreshScope builds again after a configuration refresh.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AppEntranceFacadeController.class);

    /**
     * Spring fills this by field injection after construction. Every endpoint calls it, so an
     * instance created by hand without setting it fails with NullPointerException on the first
     * request.
     */
    @Autowired
    private AppEntranceFacadeService appEntranceFacadeService;

    /**
     * Any service exception is caught and logged, and the result is marked unsuccessful.
     */
    @ApiOperation(value = "修改开发者广告位相关信息", notes = "修改备注，别名，行业类型")
    @RequestMapping(value = "/updateAdPositionInfo", method = RequestMethod.PUT)
    public ResultModel<Boolean> updateAdPositionInfo(@RequestBody AppEntranceAdDto appEntranceDto)
            throws ValidateException, Exception {
        // A new ResultModel is built for each request, so no wrapper state carries over between
        // calls.
        ResultModel<Boolean> resultModel = new ResultModel<>();
        try {
            LOGGER.info("请求app系统更新广告位信息参数:{}", appEntranceDto);
            // The body is logged before the service runs, so the input is recorded even when the
            // call then fails.
            resultModel.setReturnValue(appEntranceFacadeService.updateAdPositionInfo(appEntranceDto));
        } catch (Exception e) {
            LOGGER.error("请求app系统更新广告位信息发生异常:", e);
            // Only the success flag changes here and the exception is not sent back. Although the
            // signature declares exceptions, a service failure never leaves this method.
            resultModel.setSuccessed(false);
        }
        // This runs on both paths. After a failure it logs whatever return value the ResultModel
        // already had, because this method set none.
        LOGGER.info("请求app系统更新广告位信息响应结果:{}", resultModel.getReturnValue());
        return resultModel;
    }

    /**
     * On failure the exception is logged and the result is marked unsuccessful, as in
     * queryDockMethod, so a failure is told apart from an empty result.
     */
    @ApiOperation(value = "根据positionId查询广告位信息", notes = "返回开发者名称,行业类型,备注,别名等信息")
    @ApiImplicitParam(name = "positionId", value = "广告位id", required = true, paramType = "query", dataType = "int")
    @RequestMapping(value = "/getByPositionId", method = RequestMethod.GET)
    public ResultModel<AppEntranceAdRo> getByPositionId(@RequestParam(value = "positionId", required = true) String positionId)
            throws ValidateException, Exception {
        ResultModel<AppEntranceAdRo> resultModel = new ResultModel<>();
        try {
            LOGGER.info("根据positionId查询广告位信息,参数:{}", positionId);
            // positionId stays a String and goes to the service exactly as received.
            resultModel.setReturnValue(appEntranceFacadeService.getByPositionId(positionId));
        } catch (Exception e) {
            LOGGER.error("根据positionId查询广告位信息,异常:", e);
            resultModel.setSuccessed(false);
        }
        return resultModel;
    }

    /**
     * getList and getAuditList share this summary text. This one is unpaged and has no state
     * filter.
     */
    @ApiOperation(value = "根据关键字查询列表", notes = "默认查询全部")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "positionId", value = "广告位id", required = false, paramType = "query", dataType = "string"),
            @ApiImplicitParam(name = "keyword", value = "关键字：BD,媒介,备注", required = false, paramType = "query", dataType = "string")
    })
    @RequestMapping(value = "/getList", method = RequestMethod.GET)
    public ResultModel<List<AppEntranceAdRo>> getList(@RequestParam(value = "positionId", required = false) String positionId,
            @RequestParam(value = "keyword", required = false) String keywords)
            throws ValidateException, Exception {
        // This method has no try block, so a service exception leaves the method instead of
        // producing an unsuccessful ResultModel.
        ResultModel<List<AppEntranceAdRo>> resultModel = new ResultModel<>();
        // This endpoint always passes null as the service's third argument. Both filters may be
        // absent, and then the service receives nulls for them.
        resultModel.setReturnValue(appEntranceFacadeService.getList(positionId, keywords, null));
        return resultModel;
    }

    /**
     * This is the paged variant. Besides the getList filters it takes a state filter and a page
     * number and size.
     */
    @ApiOperation(value = "根据关键字查询列表", notes = "默认查询全部")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "positionId", value = "广告位id", required = false, paramType = "query", dataType = "string"),
            @ApiImplicitParam(name = "keyword", value = "关键字：BD,媒介,备注，广告位id，广告位名称", required = false, paramType = "query", dataType = "string"),
            @ApiImplicitParam(name = "state", value = "状态：", required = false, paramType = "query", dataType = "int")
    })
    @RequestMapping(value = "/getAuditList", method = RequestMethod.GET)
    public ResultModel<PageInfo<AppEntranceAdRo>> getAuditList(
            @RequestParam(value = "pageNum", required = true) Integer pageNum,
            @RequestParam(value = "pageSize", required = true) Integer pageSize,
            @RequestParam(value = "positionId", required = false) String positionId,
            @RequestParam(value = "keyword", required = false) String keywords,
            @RequestParam(value = "state", required = false) Integer state)
            throws ValidateException, Exception {
        // pageNum and pageSize are required but not range-checked here. They go to the service
        // unchanged.
        LOGGER.info("查询审核列表,请求参数:pageNum:{},pageSize:{},positionId:{},keyword:{},state:{}",
                pageNum, pageSize, positionId,keywords, state);
        ResultModel<PageInfo<AppEntranceAdRo>> resultModel = new ResultModel<>();
        // The PageInfo comes back from the service as the whole payload, so paging details such as
        // totals are not computed here.
        resultModel.setReturnValue(appEntranceFacadeService.getAuditList(pageNum, pageSize, positionId, keywords, state));
        return resultModel;
    }

    /**
     * Auditing has no logging and no catch. A failing audit surfaces as an exception, not as a
     * false return value.
     */
    @ApiOperation(value = "审核广告位信息", notes = "审核广告位信息")
    @RequestMapping(value = "/auditAdPosition", method = RequestMethod.PUT)
    public ResultModel<Boolean> auditAdPosition(@RequestBody AuditAdPositionDto auditAdPositionDto)
            throws ValidateException, Exception {
        ResultModel<Boolean> resultModel = new ResultModel<>();
        // The Boolean the service returns becomes the payload as is. A false result still leaves
        // the wrapper's success flag untouched.
        resultModel.setReturnValue(appEntranceFacadeService.auditAdPosition(auditAdPositionDto));
        return resultModel;

    }

    /**
     * appKey is required and state is optional, so the state filter may reach the service as null.
     */
    @ApiOperation(value = "不分页根据单个媒体下面的广告位列表", notes = "不分页根据单个媒体下面的广告位列表")
    @RequestMapping(value = "/getPositionIdList", method = RequestMethod.GET)
    public ResultModel<List<AppEntranceAdRo>> getPositionIdList(@RequestParam(value = "state", required = false) Integer state,
            @RequestParam(value = "appKey", required = true) String appKey)
            throws ValidateException, Exception {
        ResultModel<List<AppEntranceAdRo>> resultModel = new ResultModel<>();
        // The service takes these in the opposite order to the request parameters, with appKey
        // first. Swapping them here would compile only if the types matched, and they do not.
        resultModel.setReturnValue(appEntranceFacadeService.getPositionIdList(appKey, state));
        return resultModel;
    }

    /**
     * There is no ApiOperation here, so this endpoint has no summary in the generated API
     * description, unlike the others.
     */
    @RequestMapping(value = "/getPositionIdsByIds", method = RequestMethod.GET)
    public ResultModel<List<String>> getPositionIdsByIds(@RequestParam(value = "ids", required = true) String ids) {
        // ids is expected as JSON array text, e.g. ids=[1,2,3]. If the parser returns anything
        // that is not a List, this cast throws ClassCastException. No local catch exists, so that
        // exception reaches the framework.
        List<Long> idList = (List<Long>) JSONUtils.parse(ids);
        ResultModel<List<String>> resultModel = new ResultModel<>();
        // The service receives whatever list the parser built, with no check on its size or
        // element values.
        resultModel.setReturnValue(appEntranceFacadeService.getPositionIdsByIds(idList));
        return resultModel;
    }

    @ApiOperation(value = "查询广告位对接方式", notes = "查询广告位对接方式")
    @RequestMapping(value = "/queryDockMethod", method = RequestMethod.GET)
    public ResultModel<Integer> queryDockMethod(
            @RequestParam("appKey") String appKey,
            @RequestParam("appEntranceId") String appEntranceId) {

        // The ResultModel is created before the try block so that the catch branch can still mark
        // it and it is returned on both paths.
        ResultModel<Integer> resultModel = new ResultModel<>();

        // A caught error marks the result unsuccessful. That lets callers tell an error apart
        // from a null dock method.
        try {
            LOGGER.info("查询广告位对接方式,请求参数:appKey={},appEntranceId={}", appKey, appEntranceId);
            // appKey and appEntranceId are both taken as Strings and passed on unchanged. Both
            // parameters are required by default because @RequestParam sets no required attribute
            // here.
            resultModel.setReturnValue(appEntranceFacadeService.queryDockMethod(appKey, appEntranceId));
        } catch (Exception e) {
            LOGGER.error("查询广告位对接方式发生未知错误", e);
            resultModel.setSuccessed(false);
        }

        return resultModel;
    }
}
