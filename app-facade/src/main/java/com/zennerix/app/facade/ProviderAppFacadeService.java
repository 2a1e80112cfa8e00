/*
 * Feign client for the "app" service's media account endpoints. It updates accounts by id or by
 * appKey, looks one up by id, and searches by keyword, advanceType, email, or a list of appKeys.
 * It also lists platforms that have docked media and gives a paged listing for the ads manager.
 * Every call is one HTTP request whose answer arrives wrapped in ResultModel.
 */
package com.zennerix.app.facade;

import com.zennerix.app.model.dto.ProviderAppAdDto;
import com.zennerix.app.model.dto.params.adsmanager.QueryProviderAppParamDTO;
import com.zennerix.app.model.ro.ProviderAppAdRo;
import com.zennerix.app.model.vo.ProviderAppForAdsmanagerVO;
import com.zennerix.util.dto.ResultModel;
import com.zennerix.util.dto.ValidateException;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * updateProviderAppAdInfo and updateProviderAppByAppKey both PUT the same ProviderAppAdDto as JSON
 * and differ only in path. The service behind each path decides how the record is located.
 * keywords is optional for getList and getListByAdvanceType but required for
 * getListByAppNameOrAppkey.
 */
@FeignClient(name = "app")
public interface ProviderAppFacadeService {

    /**
     * 更新媒体信息
     */
    @RequestMapping(value = "/providerAppFacade/updateProviderAppAdInfo", method = RequestMethod.PUT)
    ResultModel<Boolean> updateProviderAppAdInfo(@RequestBody ProviderAppAdDto providerAppAdDto) throws ValidateException, Exception;

    /**
     * 根据AppKey更新媒体信息
     */
    @RequestMapping(value = "/providerAppFacade/updateProviderAppByAppKey", method = RequestMethod.PUT)
    ResultModel<Boolean> updateProviderAppByAppKey(@RequestBody ProviderAppAdDto providerAppAdDto) throws ValidateException, Exception;

    /**
     * 根据id获取媒体账户详细信息
     */
    @RequestMapping(value = "/providerAppFacade/getById", method = RequestMethod.GET)
    ResultModel<ProviderAppAdRo> getById(@RequestParam(value = "id", required = true) Long id) throws ValidateException, Exception;

    /**
     * 根据搜索关键字获取媒体信息列表
     */
    @RequestMapping(value = "/providerAppFacade/getList", method = RequestMethod.GET)
    ResultModel<List<ProviderAppAdRo>> getList(@RequestParam(value = "keywords", required = false) String keywords) throws ValidateException, Exception;

    /**
     * 根据advanceType以及搜索关键字获取媒体信息列表
     */
    @RequestMapping(value = "/providerAppFacade/getListByAdvanceType", method = RequestMethod.GET)
    ResultModel<List<ProviderAppAdRo>> getListByAdvanceType(@RequestParam(value = "advanceType", required = false) Integer advanceType, @RequestParam(value = "keywords", required = false) String keywords) throws Exception;

    /**
     * 获取已对接媒体的平台方
     */
    @RequestMapping(value = "/providerAppFacade/getProviderByState", method = RequestMethod.GET)
    ResultModel<List<String>> getProviderByState() throws ValidateException, Exception;

    /**
     * 根据邮箱获取媒体appkey
     */
    @RequestMapping(value = "/providerAppFacade/getAppkeyByEmail", method = RequestMethod.GET)
    ResultModel<List<String>> getAppkeyByEmail(@RequestParam(value = "email", required = true) String email);

    /**
     * 根据媒体名称或AppKey获取媒体列表
     */
    @RequestMapping(value = "/providerAppFacade/getListByAppNameOrAppkey", method = RequestMethod.GET)
    ResultModel<List<ProviderAppAdRo>> getListByAppNameOrAppkey(@RequestParam(value = "keywords", required = true) String keywords);

    /**
     * appKeys has no annotation, so Feign sends the string as the JSON request body rather than as
     * a query parameter. How several keys are laid out in it is set by the service.
     */
    @RequestMapping(value = "/providerAppFacade/getListByAppKeys", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<List<ProviderAppAdRo>> getListByAppKeys(String appKeys);


    /**
     * The filter DTO goes as the JSON body, and the result comes back as a PageInfo page of ads
     * manager views inside ResultModel.
     */
    @RequestMapping(value = "/providerAppFacade/getListForAdsmanager", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<PageInfo<ProviderAppForAdsmanagerVO>> getListForAdsmanager(@RequestBody QueryProviderAppParamDTO queryParam);

}
