/*
 * Manages provider apps: create, update, lookup and filtered or paged lists go straight to the app
 * mapper, while two transactional methods move money. A deduction loads the app and its provider,
 * checks the provider's advance payment and the app's daily and monthly budget balances, lowers
 * them, and writes a deduction record keyed by order number. A recharge raises the same three
 * values and writes a recharge record. Both write in the same order: app row, then record, then
 * provider row. Paged lists depend on PageHelper.startPage being called immediately before the
 * mapper query it pages.
 */
package com.zennerix.app.service;

import com.zennerix.app.dal.mapper.AppRechargeMapper;
import com.zennerix.app.dal.mapper.ext.ProviderAppMapperExt;
import com.zennerix.app.dal.mapper.ext.ProviderMapperExt;
import com.zennerix.app.dal.model.AppRecharge;
import com.zennerix.app.dal.model.DeductBalanceRecord;
import com.zennerix.app.dal.model.Provider;
import com.zennerix.app.dal.model.ProviderApp;
import com.zennerix.app.model.constant.Constant;
import com.zennerix.app.model.enums.PayChannelEnum;
import com.zennerix.util.CommonValidate;
import com.zennerix.util.StringUtil;
import com.zennerix.util.UuidUtil;
import com.zennerix.util.dto.ValidateException;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Manages provider apps and their prepayment. A deduction or recharge changes the app's daily and
 * monthly budget balances and the provider's advance payment together, inside one serializable
 * transaction, so that of two concurrent changes to the same rows one fails instead of being lost.
 */
@Service
public class ProviderAppService {

    private final Logger log = LoggerFactory.getLogger(getClass());

	@Autowired
	private ProviderAppMapperExt providerAppMapperExt;
	@Autowired
	private ProviderMapperExt providerMapperExt;
	@Autowired
	private DeductBalanceRecordService deductBalanceRecordService;
	@Autowired
	private AppRechargeMapper appRechargeMapper;

	/**
	 * Fresh random UUIDs replace any caller-set secret and key before the insert. The id read back
	 * from the object is returned only when exactly one row was inserted; otherwise the result is
	 * null.
	 */
	public Long add(ProviderApp providerApp) throws ValidateException,Exception {
		providerApp.setAppSecret(UuidUtil.getUuidByJdk(true));
		providerApp.setAppKey(UuidUtil.getUuidByJdk(true));
		if(1 == providerAppMapperExt.insertSelective(providerApp)) {
			return providerApp.getId();
		}else {
			return null;
		}
	}

	/**
	 * The object and its id are both checked, and the modify time is stamped. The method returns
	 * true only when exactly one row was updated.
	 */
	public boolean update(ProviderApp providerApp) throws ValidateException,Exception {
		CommonValidate.me.checkParam(providerApp);
		CommonValidate.me.checkParam(providerApp.getId());
		providerApp.setGmtModify(new Date());
		return 1 == providerAppMapperExt.updateByPrimaryKeySelective(providerApp);
	}

	public ProviderApp getById(Long id) throws ValidateException,Exception {
		CommonValidate.me.checkParam(id);
		return providerAppMapperExt.selectByPrimaryKey(id);
	}

	public PageInfo<ProviderApp> getList(Integer pageIndex, Integer pageSize, String orderParam, String orderType, String keywords,Date startTime,Date endTime) throws ValidateException,Exception {
		Map<String,Object> paramsMap = new HashMap<>();
		if(StringUtil.isNotBlank(keywords)) {
			paramsMap.put("keywords", keywords.trim());
		}
		paramsMap.put("startTime", startTime);
		paramsMap.put("endTime", endTime);
		paramsMap.put("orderParam", orderParam);
		paramsMap.put("orderType", orderType);
		// Page size is capped at Constant.DEFAULT_MAX_PAGE_SIZE, so an oversized request just gets
		// the maximum.
		if(pageSize > Constant.DEFAULT_MAX_PAGE_SIZE) {
			pageSize = Constant.DEFAULT_MAX_PAGE_SIZE;
		}
		// startPage applies only to the next query, so nothing may run between this call and
		// getList.
		PageHelper.startPage(pageIndex, pageSize);
		return new PageInfo<ProviderApp>(providerAppMapperExt.getList(paramsMap));
	}

	/**
	 * Parses a comma list such as "3,7" into [3, 7]; a non-numeric part throws
	 * NumberFormatException. A blank string leaves "ids" out of the map entirely. A string of only
	 * commas splits to nothing and returns null.
	 */
	public List<ProviderApp> getListByIds(String ids) {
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
		return providerAppMapperExt.getListByIds(paramsMap);
	}

	public ProviderApp getByAppKey(String appKey) {
		return providerAppMapperExt.getByAppKey(appKey);
	}

	/**
	 * Works in two steps: keywords first select matching provider ids, then that id list and appId
	 * together filter the apps.
	 */
	public List<Long> getIdsByParams(String keywords, Long appId) {
		Map<String,Object> paramsMap = new HashMap<>();
		if(StringUtil.isNotBlank(keywords)) {
			paramsMap.put("keywords", keywords.trim());
		}
		paramsMap.put("providerIds", providerMapperExt.getIdsByParams(paramsMap));
		paramsMap.put("id", appId);
		return providerAppMapperExt.getIdsByParams(paramsMap);
	}

	public List<ProviderApp> getList() {
		return providerAppMapperExt.getList(null);
	}

	/**
	 * Unlike the other getList, the keyword is not trimmed, and only non-empty keyword or isFrozen
	 * values are added to the map.
	 */
	public PageInfo<ProviderApp> getList(Integer pageNum, Integer pageSize, String keyword,String isFrozen) {
		Map<String,Object> map = new HashMap<>();
		if(StringUtil.isNotEmpty(keyword)){
			map.put("keywords",keyword);
		}

		if(StringUtil.isNotEmpty(isFrozen)){
			map.put("isFrozen",isFrozen);
		}

		PageHelper.startPage(pageNum,pageSize);
		return new PageInfo<ProviderApp>(providerAppMapperExt.getListByCondition(map));
	}


	/**
	 * 扣减预存款
	 *
	 * @param appId
	 * @param deductAmount
	 * @return
	 */
	@Transactional(isolation = Isolation.SERIALIZABLE)
	public Boolean  deductAppAdvancePayment(Long appId,Long userId,BigDecimal deductAmount,String orderNum, String remark) throws ValidateException,Exception {

		ProviderApp providerApp = providerAppMapperExt.selectByPrimaryKey(appId);
		if (providerApp == null) {
			log.warn("app不存在,appId:{}", appId);
			throw new ValidateException("预存款不足");
		}

		Provider provider = providerMapperExt.selectByPrimaryKey(providerApp.getProviderId());
		if (provider == null) {
			log.warn("app不存在,appId:{}", appId);
			throw new ValidateException("预存款不足");
		}

		// compareTo != 1 rejects a zero or negative advance payment as well as a missing one.
		if(provider.getAdvancePayment()==null || provider.getAdvancePayment().compareTo(BigDecimal.ZERO)!=1){
			throw new ValidateException("今日名额已满");
		}

		// Only a deduction larger than the advance is rejected. With an advance of 50, a deduction
		// of 50 passes and leaves 0.
		if(deductAmount.compareTo(provider.getAdvancePayment())==1){
			throw new ValidateException("The exchange quota is full today");
		}

		//-1时无限制
		boolean overflow = (providerApp.getBudgetPerDayBalance() != null && providerApp.getBudgetPerDayBalance().compareTo(new BigDecimal(-1)) != 0 && deductAmount.compareTo(providerApp.getBudgetPerDayBalance()) == 1)
				|| (providerApp.getBudgetPerMonthBalance() != null && providerApp.getBudgetPerMonthBalance().compareTo(new BigDecimal(-1)) != 0 && deductAmount.compareTo(providerApp.getBudgetPerMonthBalance()) == 1);

		// Either limited balance is enough to reject. With a day balance of 20, a month balance of
		// -1 and a deduction of 30, the day check alone triggers this.
		if (overflow) {
			log.warn("app今日限额已满,appId:{},今日限额剩余：{},本月限额剩余：{}", appId, providerApp.getBudgetPerDayBalance(),
					providerApp.getBudgetPerMonthBalance());
			throw new ValidateException("今日限额已满");
		}


		// A zero or negative amount writes nothing and returns false.
		if (deductAmount != null && deductAmount.compareTo(BigDecimal.ZERO) == 1) {
			// A -1 or null balance has no limit and stays as it is.
			if (providerApp.getBudgetPerDayBalance() != null && providerApp.getBudgetPerDayBalance().compareTo(new BigDecimal(-1)) != 0) {
				providerApp.setBudgetPerDayBalance(providerApp.getBudgetPerDayBalance().subtract(deductAmount));
			}
			if (providerApp.getBudgetPerMonthBalance() != null && providerApp.getBudgetPerMonthBalance().compareTo(new BigDecimal(-1)) != 0) {
				providerApp.setBudgetPerMonthBalance(providerApp.getBudgetPerMonthBalance().subtract(deductAmount));
			}
			// The app row is written before the provider is touched.
			providerAppMapperExt.updateByPrimaryKeySelective(providerApp);

			provider.setAdvancePayment(provider.getAdvancePayment().subtract(deductAmount));
			//保存扣钱的流水记录
			deductBalanceRecord(userId,deductAmount, orderNum, remark, providerApp);
			// The deduction record is inserted before the provider row update. The returned value
			// reflects only whether that provider update hit exactly one row.
			return 1 == providerMapperExt.updateByPrimaryKeySelective(provider);
		}

		return false;
	}

	/**
	 * 平台增加app预存款
	 * @param appId
	 * @param addAmount
	 * @return
	 * @throws ValidateException
	 * @throws Exception
	 */
	@Transactional(isolation = Isolation.SERIALIZABLE)
	public Boolean addAppAdvancePayment(Long appId,BigDecimal addAmount,String orderNum, String remark) throws ValidateException,Exception {
		ProviderApp providerApp = providerAppMapperExt.selectByPrimaryKey(appId);
		if (providerApp == null) {
			log.warn("app不存在,appId:{}", appId);
			throw new ValidateException("app不存在");
		}

		Provider provider = providerMapperExt.selectByPrimaryKey(providerApp.getProviderId());
		if (provider == null) {
			log.warn("app不存在,appId:{}", appId);
			throw new ValidateException("app不存在");
		}

		// The amount must be strictly positive, so 0 or -5 is rejected here.
		if (addAmount != null && addAmount.compareTo(BigDecimal.ZERO) != 1) {
			log.warn("预存款要大于0:{}", addAmount);
			throw new ValidateException("预存款要大于0");
		}

		// A recharge raises both budget balances and the advance payment by the same amount, e.g.
		// an advance of 300 plus 100 gives 400. A -1 or null balance has no limit and stays as it is.
		if (providerApp.getBudgetPerDayBalance() != null && providerApp.getBudgetPerDayBalance().compareTo(new BigDecimal(-1)) != 0) {
			providerApp.setBudgetPerDayBalance(providerApp.getBudgetPerDayBalance().add(addAmount));
		}
		if (providerApp.getBudgetPerMonthBalance() != null && providerApp.getBudgetPerMonthBalance().compareTo(new BigDecimal(-1)) != 0) {
			providerApp.setBudgetPerMonthBalance(providerApp.getBudgetPerMonthBalance().add(addAmount));
		}
		providerAppMapperExt.updateByPrimaryKeySelective(providerApp);

		provider.setAdvancePayment(provider.getAdvancePayment().add(addAmount));
		// The record is built after the advance has been raised, so it stores the new balance, not
		// the old one.
		addAppRechargeRecord(addAmount, orderNum, remark, providerApp, provider);
		return 1 == providerMapperExt.updateByPrimaryKeySelective(provider);
	}

	/**
	 * Always records state "success" and the payment method as the string form of the
	 * PayChannelEnum.JI_FEN_PAY code.
	 */
	private void addAppRechargeRecord(BigDecimal addAmount, String orderNum, String remark, ProviderApp providerApp, Provider provider) {
		AppRecharge appRecharge = new AppRecharge();

		appRecharge.setAdvancePaymentBlance(provider.getAdvancePayment());
		appRecharge.setAmount(addAmount);
		appRecharge.setOrderNum(orderNum);
		appRecharge.setProviderId(providerApp.getProviderId());
		appRecharge.setRemark(remark);
		appRecharge.setState("success");
		appRecharge.setPaymentMethod(PayChannelEnum.JI_FEN_PAY.getCode() + "");

		appRechargeMapper.insert(appRecharge);
	}

	/**
	 * The order number acts as a uniqueness key. If a record with the same oid already exists, a
	 * ValidateException is thrown before any insert. Otherwise a record with status and app status
	 * both set to 1 is added.
	 */
	private void deductBalanceRecord(Long userId,BigDecimal deductAmount, String orderNum, String remark,
			ProviderApp providerApp) throws Exception {
		DeductBalanceRecord deductBalanceRecord = deductBalanceRecordService.getByOid(orderNum);
		if (deductBalanceRecord != null) {
			throw new ValidateException("此订单支付过，请勿重新支付");
		}

		DeductBalanceRecord deductBalanceRecordInsert = new DeductBalanceRecord();
		deductBalanceRecordInsert.setAppId(providerApp.getId());
		deductBalanceRecordInsert.setOid(orderNum);
		deductBalanceRecordInsert.setAmount(deductAmount);
		deductBalanceRecordInsert.setAppStatus((byte)1);
		deductBalanceRecordInsert.setStatus((byte)1);
		deductBalanceRecordInsert.setUserId(userId);
		deductBalanceRecordInsert.setRemark(remark);
		deductBalanceRecordService.add(deductBalanceRecordInsert);
	}


}
