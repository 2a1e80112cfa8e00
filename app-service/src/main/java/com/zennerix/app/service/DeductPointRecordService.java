package com.zennerix.app.service;

import com.zennerix.app.dal.mapper.ext.DeductPointRecordMapperExt;
import com.zennerix.app.dal.model.DeductPointRecord;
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

/**
 * 描述：提供基础方法：添加对象 add修改对象 update基于主键查询对象 getById基于条件分页查询对象
 * getList
 *
 */
@Service
public class DeductPointRecordService {
	@Autowired
	private DeductPointRecordMapperExt deductPointRecordMapperExt;

	/**
	 * 添加DeductPointRecord对象
	 *
	 * @param deductPointRecord
	 *            要添加的对象
	 * @throws ValidateException
	 *             参数检验异常
	 * @throws Exception
	 *             系统异常
	 * @return true或false
	 */
	public boolean add(DeductPointRecord deductPointRecord) throws ValidateException, Exception {
		// No validation here. Returns true only when exactly one row is inserted.
		return deductPointRecordMapperExt.insertSelective(deductPointRecord) == 1;
	}

	/**
	 * 更新DeductPointRecord对象
	 *
	 * @param deductPointRecord
	 *            要更新的对象，主键ID不能为空
	 * @throws ValidateException
	 *             参数检验异常
	 * @throws Exception
	 *             系统异常
	 * @return true或false
	 */
	public boolean update(DeductPointRecord deductPointRecord) throws ValidateException, Exception {
		// Both the object and its id must pass validation. The selective update leaves fields that
		// are null unchanged.
		CommonValidate.me.checkParam(deductPointRecord);
		CommonValidate.me.checkParam(deductPointRecord.getId());
		return deductPointRecordMapperExt.updateByPrimaryKeySelective(deductPointRecord) == 1;
	}

	/**
	 * 根据ID获取对象DeductPointRecord
	 *
	 * @param id
	 *            对象ID
	 * @throws ValidateException
	 *             参数检验异常
	 * @throws Exception
	 *             系统异常
	 * @return DeductPointRecord
	 */
	public DeductPointRecord getById(Long id) throws ValidateException, Exception {
		CommonValidate.me.checkParam(id);
		return deductPointRecordMapperExt.selectByPrimaryKey(id);
	}

	/**
	 * 获取对象列表，分页，不能多表查询
	 *
	 * @param pageIndex
	 *            页索引
	 * @param pageSize
	 *            页尺寸
	 * @param orderParam
	 *            排序参数
	 * @param orderType
	 *            顺序类型 desc/asc
	 * @param startTime
	 *            发起时间
	 * @param userId
	 *            用户id
	 * @param endTime
	 *            发起时间结束
	 * @param oid
	 *            我方订单id
	 * @param appOid
	 *            开发者订单号
	 * @param appId
	 *            app注册id
	 * @param appUid
	 *            appUid
	 * @param status
	 *            消耗状态 1消耗成功 0失败
	 * @return PageInfo<DeductPointRecord>
	 * @throws ValidateException
	 * @throws Exception
	 */
	public PageInfo<DeductPointRecord> getList(Integer pageIndex, Integer pageSize, String orderParam,
			String orderType, Date startTime, Date endTime, Integer userId, String oid, String appOid, Integer appId,
			String appUid, Byte status) throws ValidateException, Exception {
		// oid and appOid are added only when not blank, and then trimmed. The other filters are
		// passed on unchanged, nulls included.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		if (StringUtil.isNotBlank(oid)) {
			paramsMap.put("oid", oid.trim());
		}
		if (StringUtil.isNotBlank(appOid)) {
			paramsMap.put("appOid", appOid.trim());
		}

		// 传入的参数
		paramsMap.put("startTime", startTime);
		paramsMap.put("endTime", endTime);
		paramsMap.put("orderParam", orderParam);
		paramsMap.put("orderType", orderType);
		paramsMap.put("userId", userId);
		paramsMap.put("appId", appId);
		paramsMap.put("appUid", appUid);
		paramsMap.put("status", status);
		// pageSize must not be null, since the comparison unboxes it. Larger pages are cut to 50.
		if (pageSize > Constant.DEFAULT_MAX_PAGE_SIZE) {
			pageSize = Constant.DEFAULT_MAX_PAGE_SIZE;
		}
		// startPage applies to the next query only, so nothing may run between it and getList.
		PageHelper.startPage(pageIndex, pageSize);
		return new PageInfo<DeductPointRecord>(deductPointRecordMapperExt.getList(paramsMap));
	}

	public List<DeductPointRecord> getListByIds(String ids) {
		// Every comma-separated entry must parse as a Long, so surrounding spaces throw. Blank ids
		// sends an empty parameter map.
		List<Long> idList = new ArrayList<Long>();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		if (StringUtil.isNotBlank(ids)) {
			for (String id : ids.split(",")) {
				idList.add(Long.valueOf(id));
			}
			// Reached for input such as ",", which yields no entries and returns null.
			if (idList.size() == 0) {
				return null;
			}
			paramsMap.put("ids", idList);
		}
		return deductPointRecordMapperExt.getListByIds(paramsMap);
	}

	/**
	 * 根据订单号获取记录
	 *
	 * @param oid
	 *            订单号
	 * @return null或者DeductPointRecord对象
	 */
	public DeductPointRecord getByOid(String oid) {
		// AppPointService refuses the order only when the record found here has status 1.
		CommonValidate.me.checkParam(oid);
		return deductPointRecordMapperExt.getByOid(oid);
	}

}
