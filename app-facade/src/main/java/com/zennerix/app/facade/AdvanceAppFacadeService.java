/*
 * Calls the remote "app" service over HTTP for advance app flow records. It offers a paged summary
 * query, a paged listing for one appKey, and adding a recharge record. Every answer arrives
 * wrapped in ResultModel, and callers unwrap it themselves.
 */
package com.zennerix.app.facade;

import com.zennerix.app.model.dto.AddAdvanceAppFlowRecordDto;
import com.zennerix.app.model.dto.QueryAdvanceAppParamsDto;
import com.zennerix.app.model.vo.AdvanceAppFlowRecordTotalVo;
import com.zennerix.app.model.vo.AdvanceAppFlowRecordVo;
import com.zennerix.util.dto.ResultModel;
import com.github.pagehelper.PageInfo;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "app")
public interface AdvanceAppFacadeService {
    /**
     * The query DTO is sent as the JSON request body, and consumes sets the outgoing Content-Type
     * header to application/json.
     */
    @RequestMapping(value = "/advanceAppFacade/getAdvanceAppSumFlowRecord", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<PageInfo<AdvanceAppFlowRecordTotalVo>> getAdvanceAppSumFlowRecord(@RequestBody QueryAdvanceAppParamsDto queryParams);

    /**
     * Only appKey is required here. The time range, the recharge-only filter and the paging values
     * are optional query parameters, so callers may pass them as null.
     */
    @RequestMapping(value = "/advanceAppFacade/getAdvanceAppFlowRecords", method = RequestMethod.GET)
    ResultModel<PageInfo<AdvanceAppFlowRecordVo>> getAdvanceAppFlowRecords(@RequestParam("appKey") String appKey, @RequestParam(value = "startTime", required = false) String startTime, @RequestParam(value = "endTime", required = false) String endTime, @RequestParam(value = "onlyShowRechargeFlag", required = false) Integer onlyShowRechargeFlag, @RequestParam(value = "pageNum", required = false) Integer pageNum, @RequestParam(value = "pageSize", required = false) Integer pageSize);

    @RequestMapping(value = "/advanceAppFacade/addRechargeRecord", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultModel<Boolean> addRechargeRecord(@RequestBody AddAdvanceAppFlowRecordDto addRecordDto);
}
