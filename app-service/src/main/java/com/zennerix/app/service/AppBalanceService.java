/*
 * Queries and deducts a user's balance held by an external app over signed HTTP calls, while
 * keeping a provider-side prepaid amount and local deduction records. deductUserBalance validates
 * the amount and the app configuration. checkParam then checks the provider, earlier records and
 * the live balance from getUserBalance, and deductBalance posts the deduction. The app's reply
 * goes either to deductFail, which stores a record and throws, or to deductSuccess, which takes
 * the amount from the provider's prepaid amount, stores records and calls
 * deductUserBalanceConfirm. Each outbound request carries a millisecond timestamp, the appKey and
 * an MD5Util signature keyed by the app secret.
 */
package com.zennerix.app.service;

import com.alibaba.fastjson.JSON;
import com.zennerix.app.dal.mapper.ext.ProviderAppMapperExt;
import com.zennerix.app.dal.mapper.ext.ProviderMapperExt;
import com.zennerix.app.dal.model.DeductBalanceRecord;
import com.zennerix.app.dal.model.DeductPointRecord;
import com.zennerix.app.dal.model.Provider;
import com.zennerix.app.dal.model.ProviderApp;
import com.zennerix.app.model.dto.AppBalanceDto;
import com.zennerix.util.MD5Util;
import com.zennerix.util.OkHttpUtils;
import com.zennerix.util.StringUtil;
import com.zennerix.util.dto.ValidateException;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**    
 * 
 * 用户余额   
 *     
 */
@Service
public class AppBalanceService {
	
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private ProviderMapperExt providerMapperExt;
	
	@Autowired
	private ProviderAppMapperExt providerAppMapperExt;
	
	@Autowired
	private DeductPointRecordService deductPointRecordService;
	
	@Autowired
	private DeductBalanceRecordService deductBalanceRecordService;
	
	/**
	 * 
	 * 获取用户余额   
	 *  
	 * @param appUid 用户在app的uid
	 * @param appKey
	 * @return 用户余额，未配置或查询失败时为0
	 */
	public BigDecimal getUserBalance(String appUid, String appKey) throws ValidateException, Exception{
		
		// Zero is returned whenever the app is unknown, the query API is blank, the reply is
		// blank, or the reply lacks an ok status with a balance.
		BigDecimal balance = BigDecimal.ZERO;
		
		ProviderApp providerApp = providerAppMapperExt.getByAppKey(appKey);
		if (providerApp == null) {
			log.warn("app不存在,appKey:{}",appKey);
			return balance;
		}
		if (StringUtil.isBlank(providerApp.getAppBalanceApi())) {
			log.warn("查询余额接口没有配置,appKey:{}",appKey);
			return balance;
		}
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("timestamp", System.currentTimeMillis());
		params.put("appKey", providerApp.getAppKey());
		// 用户在app的唯一标识
		params.put("appUid", appUid);
		// The signature is computed over timestamp, appKey and appUid before "sign" itself is put
		// into the map, so the sign field is not part of what it signs.
		String sign = MD5Util.sign(params, providerApp.getAppSecret());
		params.put("sign", sign);
		
		String responseStr = "";
		try {
			// Any failure from here on, including an HTTP error or JSON that fastjson cannot
			// parse, reaches the catch below and surfaces as a ValidateException rather than a
			// zero balance.
			responseStr = OkHttpUtils.get(providerApp.getAppBalanceApi(), params);
			if (!StringUtil.isNotBlank(responseStr)) {
				return balance;
			}
			AppBalanceDto appBalanceDto = JSON.parseObject(responseStr, AppBalanceDto.class);
			// A reply counts only when status is exactly "ok", case-sensitive, and balance is
			// present; for example {"status":"OK","balance":5} yields zero.
			if (appBalanceDto == null || !"ok".equals(appBalanceDto.getStatus()) || appBalanceDto.getBalance() == null) {
				if (appBalanceDto != null && appBalanceDto.getErrorMessage() != null) {
					// The app's error message arrives URL-encoded and is decoded as UTF-8 only for
					// the log.
					log.warn("接口出错:{}",URLDecoder.decode(appBalanceDto.getErrorMessage(), "UTF-8"));
					return balance;
				}
				log.warn("接口出错");
				return balance;
			} 

			return appBalanceDto.getBalance();
		} catch (Exception e) {
			// The raw reply and the full stack trace are logged before the cause is replaced by a
			// generic message, so the original exception survives only in the log.
			log.error("调用开发者查询余额接口出错:responseStr--------{}",responseStr);
			log.error("调用开发者查询余额接口出错:{}",e.getMessage());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw, true));
			log.error("---------> system huge error:{}",sw.toString());
			throw new ValidateException("系统异常，请稍后重试");
		}
	}
	
	/**
	 * 
	 * 扣除余额
	 * @param userId 用户id
	 * @param appUid 用户在app的uid
	 * @param appKey
	 * @param orderNum 订单号
	 * @param deductAmount 扣除预存款金额
	 * @param point  扣除余额
	 * @param remark 备注
	 * 先做各种检查,然后再扣除余额。
	 */
	@Transactional
	public Boolean deductUserBalance(Long userId, String appUid, String appKey, String orderNum, BigDecimal deductAmount, Integer point, String remark) throws ValidateException, Exception{
		
		// point is sent to the app as the balance to deduct, while deductAmount comes out of the
		// provider's prepaid amount; they are validated separately and never compared to each
		// other.
		if (point == null || point <= 0) {
			throw new ValidateException("扣除余额必须大于0");
		}
		// Only null or negative amounts are rejected here; compareTo returns -1 only for
		// negatives, so a zero deductAmount passes.
		if (deductAmount == null || deductAmount.compareTo(BigDecimal.ZERO) == -1) {
			throw new ValidateException("扣除金额必须大于0");
		}
		ProviderApp providerApp = providerAppMapperExt.getByAppKey(appKey);
		if (providerApp == null) {
			log.warn("app不存在,appKey:{}",appKey);
			// An unknown app and a missing deduction API both reach the user as the
			// insufficient-balance message; only the logs tell them apart.
			throw new ValidateException("抱歉,余额不足,请充值");
		}
		if (StringUtil.isBlank(providerApp.getDeductAppBalanceApi())) {
			log.warn("扣除余额接口没有配置,appKey:{}",appKey);
			throw new ValidateException("抱歉,余额不足,请充值");
		}
		
		// provider may be null here; checkParam handles that before any of its fields is read.
		Provider provider = providerMapperExt.selectByPrimaryKey(providerApp.getProviderId());
		
		// 检查参数
		checkParam(appUid, appKey, orderNum, deductAmount, provider);
		
		// 扣除余额
		return deductBalance(userId, appUid, orderNum, deductAmount, point, remark, providerApp, provider);
	}
	
	/**
	 * 检查参数
	 */
	private void checkParam(String appUid, String appKey, String orderNum, BigDecimal deductAmount, Provider provider) throws Exception{
		
		// Checks run from cheapest to costliest: local provider fields first, then the point
		// record lookup, then the remote balance query, then the balance record lookup.
		if (provider == null) {
			log.warn("app不存在,appKey:{}",appKey);
			throw new ValidateException("抱歉,余额不足,请充值");
		}
		if (provider.getIsOpenBalance() == null || provider.getIsOpenBalance() == 0) {
			log.warn("没有开通余额支付,appKey:{}",appKey);
			throw new ValidateException("没有开通余额支付");
		}
		// The prepaid amount must be strictly positive, so compareTo != 1 rejects zero and
		// negatives. Example: with 50 prepaid, a deductAmount of 60 fails the next check while 50
		// passes.
		if (provider.getAdvancePayment() == null || provider.getAdvancePayment().compareTo(BigDecimal.ZERO) != 1) {
			log.warn("预存款不足,appKey:{}",appKey);
			throw new ValidateException("今日名额已满");
		}
		if (deductAmount.compareTo(provider.getAdvancePayment()) == 1) {
			log.warn("app预存款不足,appKey:{}",appKey);
			throw new ValidateException("抱歉,余额不足,请充值");
		}
		DeductPointRecord deductPointRecord = deductPointRecordService.getByOid(orderNum);
		// Only a point record with status 1 blocks the order here; status 0 records left by
		// earlier failures let a retry through.
		if (deductPointRecord != null && deductPointRecord.getStatus().byteValue() == 1) {
			log.warn("app订单已支付,appKey:{},订单号：{}",appKey,orderNum);
			throw new ValidateException("订单已支付");
		}
		BigDecimal balance = getUserBalance(appUid, appKey);
		// The live balance must be strictly greater than deductAmount: balance 10 with
		// deductAmount 10 is rejected, 10.01 passes. The zero that getUserBalance returns on
		// lookup problems also fails here.
		if (balance.compareTo(BigDecimal.ZERO) != 1 || balance.compareTo(deductAmount) != 1) {
			log.warn("app用户余额不足,appKey:{},appUid:{}",appKey,appUid);
			throw new ValidateException("抱歉,余额不足,请充值");
		}
		DeductBalanceRecord  deductBalanceRecord = deductBalanceRecordService.getByOid(orderNum);
		// Any balance record for the order blocks payment; deductSuccess writes one only when the
		// prepaid deduction succeeded.
		if (deductBalanceRecord != null) {
			throw new ValidateException("此订单支付过，请勿重新支付");
		}
	}

	/**
	 * 扣除余额
	 * @param userId 用户id
	 */
	private Boolean deductBalance(Long userId, String appUid, String orderNum, BigDecimal deductAmount, Integer point, String remark, ProviderApp providerApp, Provider provider) throws Exception, IOException {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("timestamp", System.currentTimeMillis());
		params.put("appKey", providerApp.getAppKey());
		
		// 用户在app的唯一标识
		params.put("appUid", appUid);
		// 用户在app中消费的余额
		params.put("balance", point);
		// 描述
		params.put("description", "扣除余额通知");
		// 本次交易的商户生成的订单号
		params.put("orderNum", orderNum);
		// As in getUserBalance, the signature covers every parameter put above and excludes sign
		// itself; point travels under the name "balance".
		String sign = MD5Util.sign(params, providerApp.getAppSecret());
		params.put("sign", sign);
		
		String responseStr = "";
		// If the request fails, or the reply is blank, it aborts before any record is written.
		try {
			responseStr = OkHttpUtils.post(providerApp.getDeductAppBalanceApi(), params);
		} catch (Exception e) {
			log.error("调用开发者扣除余额接口出错:responseStr--------{}",responseStr);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw, true));
			log.error("---------> system huge error:{}",sw.toString());
			throw new ValidateException("系统异常，请稍后重试");
		}
		if (StringUtil.isBlank(responseStr)) {
			log.error("调用开发者扣除积分接口出错:responseStr--------{}",responseStr);
			throw new ValidateException("系统异常，请稍后重试");
		}
		AppBalanceDto appBalanceDto = JSON.parseObject(responseStr, AppBalanceDto.class);
		// Any reply other than status "ok", including JSON that parses to null, goes to
		// deductFail, which stores a failure record and throws.
		if (appBalanceDto == null || !"ok".equals(appBalanceDto.getStatus())) {
			deductFail(userId, appUid, orderNum, deductAmount, point, providerApp.getId(), appBalanceDto);
			return false;
		}
		return deductSuccess(userId, appUid, orderNum, deductAmount, point, remark, providerApp, provider, appBalanceDto);
	}
	
	/**
	 * 扣除余额成功，开始扣除预存款
	 */
	private Boolean deductSuccess(Long userId, String appUid, String orderNum, BigDecimal deductAmount, Integer point, String remark, ProviderApp providerApp, Provider provider, AppBalanceDto appBalanceDto) throws Exception {
		// 扣除预存款
		boolean isDeductSuccess = providerMapperExt.deductAdvancePayment(provider.getId(), deductAmount) == 1;
		// The prepaid deduction above counts as successful only when exactly one row was affected.
		// The record is filled the same way for both outcomes: appStatus 1 marks that the app
		// accepted the deduction, and appOid keeps the app's own order number.
		DeductPointRecord deductPointRecord = new DeductPointRecord();
		deductPointRecord.setAppId(providerApp.getId());
		deductPointRecord.setAppOid(appBalanceDto.getAppOrderNum());
		deductPointRecord.setOid(orderNum);
		deductPointRecord.setPoint(point);
		deductPointRecord.setAppUid(appUid);
		deductPointRecord.setAmount(deductAmount);
		deductPointRecord.setAppStatus((byte) 1);
		deductPointRecord.setUserId(userId);
		deductPointRecord.setRemark(remark);
		
		if (isDeductSuccess) {
			deductPointRecord.setStatus((byte) 1);
			// The point record is stored first; the balance record then receives every same-named
			// readable property from it through BeanUtils.copyProperties.
			deductPointRecordService.add(deductPointRecord);
			// 扣除预存款成功，则插入成功到支付余额记录表
			DeductBalanceRecord deductBalanceRecordInsert = new DeductBalanceRecord();
			BeanUtils.copyProperties(deductPointRecord, deductBalanceRecordInsert);
			// The confirmation is sent only after both records are added, so if it fails, its
			// ValidateException is thrown after those writes.
			deductBalanceRecordService.add(deductBalanceRecordInsert);
			// 扣除余额成功确认接口
			deductUserBalanceConfirm(appUid, providerApp, deductPointRecord, orderNum, "ok");
			return true;
		} 

		// Here the app has already deducted its balance but no prepaid row changed, so the app
		// gets "fail" and a status 0 record is stored with a fixed remark in place of the
		// caller's.
		deductPointRecord.setStatus((byte) 0);
		deductPointRecord.setRemark("扣除预存款失败");
		deductPointRecordService.add(deductPointRecord);
		deductUserBalanceConfirm(appUid, providerApp, deductPointRecord, orderNum, "fail");
		return false;
	}
	
	/**
	 * 扣除余额失败
	 */
	private void deductFail(Long userId, String appUid, String orderNum, BigDecimal deductAmount, Integer point, Long appId, AppBalanceDto appBalanceDto) throws ValidateException, Exception {
		// appStatus and status are both 0, since the app refused and the prepaid amount was not
		// touched.
		DeductPointRecord deductPointRecord = new DeductPointRecord();
		deductPointRecord.setAppId(appId);
		deductPointRecord.setAppOid(appBalanceDto == null ? null : appBalanceDto.getAppOrderNum());
		deductPointRecord.setOid(orderNum);
		deductPointRecord.setAppUid(appUid);
		deductPointRecord.setAmount(deductAmount);
		deductPointRecord.setPoint(point);
		deductPointRecord.setAppStatus((byte) 0);
		deductPointRecord.setStatus((byte) 0);
		deductPointRecord.setUserId(userId);
		// The remark is the decoded error message from the app, replaced by a fixed text when there
		// is no reply or that message is blank.
		if (appBalanceDto == null || StringUtil.isBlank(appBalanceDto.getErrorMessage())) {
			deductPointRecord.setRemark("调用开发者扣除余额接口出错");
		} else {
			deductPointRecord.setRemark(URLDecoder.decode(appBalanceDto.getErrorMessage(), "UTF-8"));
		}
		
		log.warn("用户ID:{}，appUid：{}，扣除余额数量:{}，扣除预存款金额：{}" , userId, appUid, point, deductAmount);
		log.warn("调用开发者扣除余额接口出错:{}", deductPointRecord.getRemark());
		
		// The failure record is added before the throw. The caller receives the remark, the app's
		// decoded error text, as the message.
		deductPointRecordService.add(deductPointRecord);
		throw new ValidateException(deductPointRecord.getRemark());
	}
	
	/**
	 * 
	 * 确认扣除用户余额
	 *  
	 * @param appUid
	 * @param providerApp
	 * @param deductPointRecord
	 * @param orderNum
	 * @param status ok 或 fail
	 */
	private void deductUserBalanceConfirm(String appUid, ProviderApp providerApp, DeductPointRecord deductPointRecord, String orderNum, String status) throws ValidateException, Exception{
		String responseStr = "";
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("timestamp", System.currentTimeMillis());
			params.put("appKey", providerApp.getAppKey());
			// 类型为ok or fail
			params.put("status", status);
			// 用户在app的唯一标识
			params.put("appUid", appUid);
			params.put("description", "扣除余额成功确认通知");
			// 本次交易的商户生成的订单号
			params.put("orderNum", orderNum);
			String sign = MD5Util.sign(params, providerApp.getAppSecret());
			params.put("sign", sign);
			// The configuration check runs inside the try, so a blank confirm API is reported
			// through the same generic system-error exception as an HTTP failure.
			if (StringUtil.isBlank(providerApp.getDeductAppBalanceConfirmApi())) {
				throw new ValidateException("扣除余额确认接口没有配置");
			}
			// The reply is kept only for logging; its contents are not checked, so any response
			// that throws no exception counts as confirmed.
			responseStr = OkHttpUtils.post(providerApp.getDeductAppBalanceConfirmApi(), params);
		} catch (Exception e) {
			log.error("调用开发者扣除余额确认接口出错:responseStr--------{}",responseStr);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw, true));
			log.error("---------> system huge error:{}",sw.toString());
			throw new ValidateException("系统异常，请稍后重试");
		}
	}
}
