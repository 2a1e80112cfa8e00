/*
 * Provides create, update, lookup and list access to providers through ProviderMapperExt. List
 * methods build a parameter map for the mapper, and the paged list calls PageHelper.startPage
 * immediately before its query.
 */
package com.zennerix.app.service;

import com.zennerix.app.dal.mapper.ext.ProviderMapperExt;
import com.zennerix.app.dal.model.Provider;
import com.zennerix.app.model.constant.Constant;
import com.zennerix.util.CommonValidate;
import com.zennerix.util.StringUtil;
import com.zennerix.util.dto.ValidateException;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProviderService {

	@Autowired
	private ProviderMapperExt providerMapperExt;

	/**
	 * Returns the id read back from the object after exactly one inserted row; otherwise returns
	 * null.
	 */
	public Long add(Provider provider) throws ValidateException,Exception {
		if(1 == providerMapperExt.insertSelective(provider)) {
			return provider.getId();
		}else {
			return null;
		}
	}

	/**
	 * Both the object and its id must pass checkParam. The modify time is refreshed, and the
	 * method returns true only when exactly one row was updated.
	 */
	public boolean update(Provider provider) throws ValidateException,Exception {
		CommonValidate.me.checkParam(provider);
		CommonValidate.me.checkParam(provider.getId());
		provider.setGmtModify(new Date());
		return 1 == providerMapperExt.updateByPrimaryKeySelective(provider);
	}

	public Provider getById(Long id) throws ValidateException,Exception {
		CommonValidate.me.checkParam(id);
		return providerMapperExt.selectByPrimaryKey(id);
	}

	public PageInfo<Provider> getList(Integer pageIndex, Integer pageSize, String orderParam, String orderType, String keywords,Date startTime,Date endTime,String mobile,String email,String linkman) throws ValidateException,Exception {
		Map<String,Object> paramsMap = new HashMap<>();
		if(StringUtil.isNotBlank(keywords)) {
			paramsMap.put("keywords", keywords.trim());
		}
		paramsMap.put("startTime", startTime);
		paramsMap.put("endTime", endTime);
		paramsMap.put("mobile", mobile);
		paramsMap.put("email", email);
		paramsMap.put("linkman", linkman);
		paramsMap.put("orderParam", orderParam);
		paramsMap.put("orderType", orderType);
		// Oversized page requests are capped at Constant.DEFAULT_MAX_PAGE_SIZE.
		if(pageSize > Constant.DEFAULT_MAX_PAGE_SIZE) {
			pageSize = Constant.DEFAULT_MAX_PAGE_SIZE;
		}
		PageHelper.startPage(pageIndex, pageSize);
		return new PageInfo<Provider>(providerMapperExt.getList(paramsMap));
	}

	/**
	 * Turns "4,9" into [4, 9]. A blank string leaves "ids" out of the map, and a string of only
	 * commas returns null.
	 */
	public List<Provider> getListByIds(String ids) {
		List<Long> idList = new ArrayList<>();
		Map<String,Object> paramsMap = new HashMap<>();
		if(StringUtil.isNotBlank(ids)) {
			for(String id : ids.split(",")) {
				idList.add(Long.valueOf(id));
			}
			if(idList.size() == 0) {
				return null;
			}
			paramsMap.put("ids", idList);
		}
		return providerMapperExt.getListByIds(paramsMap);
	}
}
