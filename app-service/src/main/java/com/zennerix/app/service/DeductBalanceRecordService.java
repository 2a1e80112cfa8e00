package com.zennerix.app.service;

import com.zennerix.app.dal.mapper.ext.DeductBalanceRecordMapperExt;
import com.zennerix.app.dal.model.DeductBalanceRecord;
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
 */
@Service
public class DeductBalanceRecordService {
	@Autowired
	private DeductBalanceRecordMapperExt deductBalanceRecordMapperExt;

	/**
	 * 添加DeductBalanceRecord对象
	 *
	 * @param deductBalanceRecord
	 *            要添加的对象
	 * @throws ValidateException
	 *             参数检验异常
	 * @throws Exception
	 *             系统异常
	 * @return true或false
	 */
	public boolean add(DeductBalanceRecord deductBalanceRecord) throws ValidateException, Exception {
		// No validation here. Returns true only when exactly one row is inserted.
		return deductBalanceRecordMapperExt.insertSelective(deductBalanceRecord) == 1;
	}

	/**
	 * 更新DeductBalanceRecord对象
	 *
	 * @param deductBalanceRecord
	 *            要更新的对象，主键ID不能为空
	 * @throws ValidateException
	 *             参数检验异常
	 * @throws Exception
	 *             系统异常
	 * @return true或false
	 */
	public boolean update(DeductBalanceRecord deductBalanceRecord) throws ValidateException, Exception {
		// Both the object and its id must pass validation. The selective update leaves fields that
		// are null unchanged.
		CommonValidate.me.checkParam(deductBalanceRecord);
		CommonValidate.me.checkParam(deductBalanceRecord.getId());
		return deductBalanceRecordMapperExt.updateByPrimaryKeySelective(deductBalanceRecord) == 1;
	}

	/**
	 * 根据ID获取对象DeductBalanceRecord
	 *
	 * @param id
	 *            对象ID
	 * @throws ValidateException
	 *             参数检验异常
	 * @throws Exception
	 *             系统异常
	 * @return DeductBalanceRecord
	 */
	public DeductBalanceRecord getById(Long id) throws ValidateException, Exception {
		CommonValidate.me.checkParam(id);
		return deductBalanceRecordMapperExt.selectByPrimaryKey(id);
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
	 *            发起时间开始
	 * @param endTime
	 *            发起时间结束
	 * @param userId
	 *            用户id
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
	 * @return PageInfo<DeductBalanceRecord>
	 * @throws ValidateException
	 * @throws Exception
	 */
	public PageInfo<DeductBalanceRecord> getList(Integer pageIndex, Integer pageSize, String orderParam,
			String orderType, Date startTime, Date endTime, Integer userId, String oid, String appOid, Integer appId,
			String appUid, Byte status) throws ValidateException, Exception {
		// oid and appOid are added only when not blank, and then trimmed. The other filters go to
		// the mapper as given, nulls included.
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
		// startPage applies to the next query only, so it must come directly before getList.
		PageHelper.startPage(pageIndex, pageSize);
		return new PageInfo<DeductBalanceRecord>(deductBalanceRecordMapperExt.getList(paramsMap));
	}

	public List<DeductBalanceRecord> getListByIds(String ids) {
		// ids is comma-separated and every entry must parse as a Long: "1, 2" throws
		// NumberFormatException. Blank ids sends an empty parameter map.
		List<Long> idList = new ArrayList<Long>();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		if (StringUtil.isNotBlank(ids)) {
			for (String id : ids.split(",")) {
				idList.add(Long.valueOf(id));
			}
			// Reached for input such as ",", which splits into no entries and returns null.
			if (idList.size() == 0) {
				return null;
			}
			paramsMap.put("ids", idList);
		}
		return deductBalanceRecordMapperExt.getListByIds(paramsMap);
	}

	/**
	 * 根据订单号获取记录
	 *
	 * @param oid
	 *            订单号
	 * @return null或者DeductBalanceRecord对象
	 */
	public DeductBalanceRecord getByOid(String oid) {
		// AppPointService uses this to refuse an orderNum that already has a balance record.
		CommonValidate.me.checkParam(oid);
		return deductBalanceRecordMapperExt.getByOid(oid);
	}
}
