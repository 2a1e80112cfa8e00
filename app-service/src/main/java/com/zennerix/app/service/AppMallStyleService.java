/*
 * Adds, updates and looks up app mall style rows through AppMallStyleMapperExt, and pages filtered
 * lists with PageHelper.
 */
package com.zennerix.app.service;

import com.zennerix.app.dal.mapper.ext.AppMallStyleMapperExt;
import com.zennerix.app.dal.model.AppMallStyle;
import com.zennerix.app.model.constant.Constant;
import com.zennerix.util.CommonValidate;
import com.zennerix.util.dto.ValidateException;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**    
 * 
 * app唤起风格   
 *     
 */
@Service
public class AppMallStyleService {
	
	@Autowired
	private AppMallStyleMapperExt appMallStyleMapperExt;
	
	/**
	 * 增加
	 * @param appMallStyle
	 * @return 是否插入成功
	 */
	public boolean add(AppMallStyle appMallStyle) throws ValidateException, Exception{
		// Inserts only non-null fields and reports success when exactly one row was written; no
		// validation runs on the input.
		return appMallStyleMapperExt.insertSelective(appMallStyle) == 1;
	}
	
	/**
	 * 修改
	 * @param appMallStyle
	 * @return 是否更新成功
	 */
	public boolean update(AppMallStyle appMallStyle) throws ValidateException, Exception{
		// Both the object and its id are validated before the update, and the updated time is
		// overwritten with the current time, replacing any caller-supplied value.
		CommonValidate.me.checkParam(appMallStyle);
		CommonValidate.me.checkParam(appMallStyle.getId());
		appMallStyle.setUpdated(new Date());
		return appMallStyleMapperExt.updateByPrimaryKeySelective(appMallStyle) == 1;
	}
	
	/**
	 * 根据id获取appMallStyle
	 * @param id
	 */
	public AppMallStyle getById(Integer id) throws ValidateException, Exception{
		CommonValidate.me.checkParam(id);
		return appMallStyleMapperExt.selectByPrimaryKey(id);
	}
	
	/**
	 * 根据经营类型、app_id获取唤起风格
	 * @param appId
	 * @param businessType
	 */
	public AppMallStyle getByAppIdAndBusinessType(Integer appId, Byte businessType) throws ValidateException, Exception{
		return appMallStyleMapperExt.getByAppIdAndBusinessType(appId, businessType);
	}
	
	/**
	 * 分页获取appMallStyle列表
	 * @param pageIndex
	 * @param pageSize 最大50
	 * @param orderParam 需要排序的字段
	 * @param orderType 排序方式
	 * @param startTime 创建开始时间
	 * @param endTime 创建结束时间
	 * @param appId 应用id
	 * @param mallId 唤起风格id
	 * @param businessType 经营类型
	 */
	public PageInfo<AppMallStyle> getList(Integer pageIndex, Integer pageSize, String orderParam, String orderType, Date startTime, Date endTime, Integer appId, Integer mallId, Byte businessType) throws ValidateException, Exception{
		
		// Null filters are still put into the map; how they affect the query is left to the
		// mapper's SQL.
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("startTime", startTime);
		paramsMap.put("endTime", endTime);
		paramsMap.put("orderParam", orderParam);
		paramsMap.put("orderType", orderType);
		paramsMap.put("appId", appId);
		paramsMap.put("mallId", mallId);
		paramsMap.put("businessType", businessType);
		
		// pageSize must not be null, because comparing it unboxes it; values above
		// Constant.DEFAULT_MAX_PAGE_SIZE are lowered to that cap and smaller ones are kept.
		if (pageSize > Constant.DEFAULT_MAX_PAGE_SIZE) {
			pageSize = Constant.DEFAULT_MAX_PAGE_SIZE;
		}
		// PageHelper.startPage applies to the next query run on this thread, so it must stay
		// directly before the mapper call; PageInfo then wraps that page with its totals.
		PageHelper.startPage(pageIndex, pageSize);
		return new PageInfo<AppMallStyle>(appMallStyleMapperExt.getList(paramsMap));
		
	}

}
