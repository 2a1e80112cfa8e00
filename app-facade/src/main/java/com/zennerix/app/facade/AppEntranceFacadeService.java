/*
 * Declares a Spring Cloud Feign client for the ad position endpoints of the "app" service. It
 * covers reads by id, keyword, state, appKey or app name, paged audit and position listings, and
 * per-appKey counts and earliest online times, plus update and audit writes. Spring creates the
 * implementation, and each call becomes one HTTP request whose path and verb come from its
 * @RequestMapping. Simple inputs travel as @RequestParam query values, while arguments marked
 * @RequestBody are serialized as JSON. Paged answers come back as PageInfo inside ResultModel.
 */
package com.zennerix.app.facade;

import com.zennerix.app.model.dto.AppEntranceAdDto;
import com.zennerix.app.model.dto.AuditAdPositionDto;
import com.zennerix.app.model.dto.QueryAppAdPositionDto;
import com.zennerix.app.model.dto.common.QueryAppEntranceParamDTO;
import com.zennerix.app.model.dto.params.adsmanager.QueryAppEntranceByMinOnlineTimeParamDTO;
import com.zennerix.app.model.ro.AppEntranceAdRo;
import com.zennerix.app.model.vo.AppEntranceCountByAppKeyVO;
import com.zennerix.app.model.vo.AppEntranceMinOnlineTimeByAppKeyVO;
import com.zennerix.app.model.vo.QueryPositionIdAndNameVo;
import com.zennerix.util.dto.ResultModel;
import com.zennerix.util.dto.ValidateException;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * getListByPositionIds and getAppEntranceCountGroupByAppKeys take a bare String with no
 * annotation. Feign therefore sends it as the request body under the declared application/json
 * Content-Type rather than as a query parameter, so the receiving endpoint has to read its body.
 * Multi-value inputs such as ids, positionIds and appKeys are passed as one string whose layout
 * the service decides. Many methods declare ValidateException and Exception, so their callers must
 * catch or rethrow them. getAuditList always needs pageNum and pageSize. getAllByAppName declares
 * a default of 0 for fuzzyFlag.
 */
@FeignClient(name = "app")
public interface AppEntranceFacadeService {

    /**
     * 更新广告位信息
     */
    @RequestMapping(value = "/appEntranceFacade/updateAdPositionInfo", method = RequestMethod.PUT)
    ResultModel<Boolean> updateAdPositionInfo(@RequestBody AppEntranceAdDto appEntranceAdDto) throws ValidateException, Exception;

    /**
     * 根据id获取广告位详细信息
     */
    @RequestMapping(value = "/appEntranceFacade/getByPositionId", method = RequestMethod.GET)
    ResultModel<AppEntranceAdRo> getByPositionId(@RequestParam(value = "positionId", required = true) String positionId) throws ValidateException, Exception;

    /**
     * 根据广告位id及关键字获取广告位列表
     */
    @RequestMapping(value = "/appEntranceFacade/getList", method = RequestMethod.GET)
    ResultModel<List<AppEntranceAdRo>> getList(@RequestParam(value = "positionId", required = false) String positionId, @RequestParam(value = "keyword", required = false) String keyword) throws ValidateException, Exception;

    /**
     * 分页获取广告单元列表，用于审核管理列表显示
     */
    @RequestMapping(value = "/appEntranceFacade/getAuditList", method = RequestMethod.GET)
    ResultModel<PageInfo<AppEntranceAdRo>> getAuditList(@RequestParam(value = "pageNum", required = true) Integer pageNum, @RequestParam(value = "pageSize", required = true) Integer pageSize, @RequestParam(value = "positionId", required = false) String positionId, @RequestParam(value = "keyword", required = false) String keyword, @RequestParam(value = "state", required = false) Integer state) throws ValidateException, Exception;

    /**
     * 审核广告位信息
     */
    @RequestMapping(value = "/appEntranceFacade/auditAdPosition", method = RequestMethod.PUT)
    ResultModel<Boolean> auditAdPosition(@RequestBody AuditAdPositionDto auditAdPositionDto) throws ValidateException, Exception;

    /**
     * 不分页根据单个媒体下面的广告位列表
     */
    @ApiOperation(value = "不分页根据单个媒体下面的广告位列表", notes = "不分页根据单个媒体下面的广告位列表")
    @RequestMapping(value = "/appEntranceFacade/getPositionIdList", method = RequestMethod.GET)
    ResultModel<List<AppEntranceAdRo>> getPositionIdList(@RequestParam(value = "state", required = false) Integer state, @RequestParam(value = "appKey", required = true) String appKey) throws ValidateException, Exception;

    /**
     * Unlike most methods in this interface, this one declares no checked exceptions, so callers
     * need no try/catch for it. Remote failures still surface as Feign's unchecked exceptions.
     * Both appKey and appEntranceId are required query parameters, and the result is a single
     * Integer wrapped in ResultModel.
     */
    @RequestMapping(value = "/appEntranceFacade/queryDockMethod", method = RequestMethod.GET)
    public ResultModel<Integer> queryDockMethod(@RequestParam("appKey") String appKey, @RequestParam("appEntranceId") String appEntranceId) ;


    /**
     * 根据应用ID数组查询广告位ID数组
     */
    @RequestMapping(value = "/appEntranceFacade/getPositionIdsByIds", method = RequestMethod.GET)
    ResultModel<List<String>> getPositionIdsByIds(@RequestParam(value = "ids", required = true) String ids);

    /**
     * 根据APP KEY 或 id 或 名称查询广告位列表
     */
    @ApiOperation(value = "根据APP KEY 或 id 或 名称查询广告位列表", notes = "根据APP KEY 或 id 或 名称查询广告位列表")
    @RequestMapping(value = "/appEntranceFacade/getPositionIdAndName", method = RequestMethod.GET)
    ResultModel<List<QueryPositionIdAndNameVo>> getPositionIdAndName(@RequestParam("keyWords") String keyWords, @RequestParam(value = "appKey", required = false) String appKey);

    /**
     * 根据广告位id批量查询集合
     */
    @RequestMapping(value = "/appEntranceFacade/getListByPositionIds", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<List<AppEntranceAdRo>> getListByPositionIds(String positionIds);

    /**
     * 获取所有的广告位列表
     */
    @RequestMapping(value = "/appEntranceFacade/getPositionList", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<List<AppEntranceAdRo>> getPositionList(@RequestBody QueryAppAdPositionDto queryDto);

    /**
     * 根据状态获取所有的广告位列表
     */
    @RequestMapping(value = "/appEntranceFacade/getListByState", method = RequestMethod.GET)
    ResultModel<List<AppEntranceAdRo>> getListByState(@RequestParam("state") Integer state);



    /**
     * 根据AppKey和搜索关键字查询广告位列表
     */
    @RequestMapping(value = "/appEntranceFacade/getListByAppKeyAndKeywords", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<PageInfo<AppEntranceAdRo>> getListByAppKeyAndKeywords(@RequestBody QueryAppEntranceParamDTO queryParam);



    /**
     * 媒体广告位列表
     */
    @RequestMapping(value = "/appEntranceFacade/common/getListByParam", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<PageInfo<AppEntranceAdRo>> getListByParam(@RequestBody QueryAppEntranceParamDTO queryParam);

    /**
     * 根据媒体名称查询广告位
     */
    @RequestMapping(value = "/appEntranceFacade/common/getAllByAppName", method = RequestMethod.GET)
    ResultModel<List<AppEntranceAdRo>> getAllByAppName(@RequestParam(name = "appName") String appName,
                                                       @RequestParam(name = "fuzzyFlag", defaultValue = "0") Integer fuzzyFlag);

    /**
     * 批量查询平台方的广告位数量
     */
    @RequestMapping(value = "/appEntranceFacade/common/getAppEntranceCountGroupByAppKeys",method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<List<AppEntranceCountByAppKeyVO>> getAppEntranceCountGroupByAppKeys(String appKeys);

    /**
     * 批量查询平台方最小的开启时间
     */
    @RequestMapping(value = "/appEntranceFacade/common/getAppEntranceMinOnlineTimeGroupByAppKey", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<List<AppEntranceMinOnlineTimeByAppKeyVO>> getAppEntranceMinOnlineTimeGroupByAppKey(@RequestBody QueryAppEntranceByMinOnlineTimeParamDTO queryParam);


    /**
     * 分页获取所有的广告位列表
     */
    @RequestMapping(value = "/appEntranceFacade/getPositionListPage", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<PageInfo<AppEntranceAdRo>> getPositionListPage(@RequestBody QueryAppAdPositionDto queryDto);

    /**
     * 查询广告集ID列表
     */
    @RequestMapping(value = "/appEntranceFacade/common/getPositionIdListByParam", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<List<String>> getPositionIdListByParam(@RequestBody QueryAppEntranceParamDTO queryParam);
}
