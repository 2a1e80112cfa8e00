/*
 * Queries and deducts a user's points through HTTP endpoints that each third-party app configures,
 * and can also charge the app's provider an advance-payment amount for the same order.
 * deductUserPoint loads the app, from Redis under "app:"+appId or else from the database, then
 * checkParam validates the order, the prepayment, the budgets and the remote balance, and then
 * deductPoint posts the deduction. An "ok" reply goes to deductSuccess, which lowers the
 * prepayment and budgets, saves records and posts a confirmation; any other reply goes to
 * deductFail, which saves a status-0 record and throws. Every outbound request is signed with the
 * app secret through MD5Util.sign.
 */
package com.zennerix.app.service;

import com.alibaba.fastjson.JSON;
import com.zennerix.app.config.RedisClient;
import com.zennerix.app.dal.mapper.ext.ProviderAppMapperExt;
import com.zennerix.app.dal.mapper.ext.ProviderMapperExt;
import com.zennerix.app.dal.model.DeductBalanceRecord;
import com.zennerix.app.dal.model.DeductPointRecord;
import com.zennerix.app.dal.model.Provider;
import com.zennerix.app.dal.model.ProviderApp;
import com.zennerix.app.model.dto.AppPointDto;
import com.zennerix.util.MD5Util;
import com.zennerix.util.OkHttpUtils;
import com.zennerix.util.StringUtil;
import com.zennerix.util.dto.ValidateException;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AppPointService {
	private final Logger log = LoggerFactory.getLogger(getClass());

	@Autowired
	private ProviderMapperExt providerMapperExt;
	@Autowired
	private DeductPointRecordService deductPointRecordService;
	@Autowired
	private ProviderAppMapperExt providerAppMapperExt;
	@Autowired
	private DeductBalanceRecordService deductBalanceRecordService;
	/**
	 * Holds ProviderApp objects under "app:"+appId, written with 7200 as the expiry argument.
	 * deductSuccess rewrites the entry with reduced budget balances.
	 */
	@Autowired
	private RedisClient redisClient;
	@Autowired
	private ProviderAppService providerAppService;

	/**
	 * 查询用户积分
	 * 请求参数：timestamp、appKey、appUid、sign（签名处理看md5工具类）
	 * 返回结果 {status: 状态成功为ok,errorMessage:错误信息urlencoding,
	 * appOrderNum:开发者方的订单号,point:是返回的积分}
	 * 
	 * @param appUid
	 *            app用户id
	 * @param appId
	 *            应用appid
	 * @return 用户积分
	 * @throws ValidateException 
	 * @throws Exception 
	 */
	public int getUserPoint(String appUid, Long appId) throws ValidateException, Exception {
		// Stays 0 when the app is unknown or has no point API, so those cases read as an empty
		// balance rather than an error.
		int point = 0;
		// 去redis中查询app信息
		ProviderApp providerApp = (ProviderApp) redisClient.getObject("app:" + appId);
		if (providerApp == null) {
			// 去数据库中查询，然后保存到redis中
			providerApp = providerAppService.getById(appId);
			if (providerApp == null) {
				return point;
			}
			// Only a cache miss reaches the database, so a cached app keeps its cached budget
			// balances until the entry expires or is rewritten.
			redisClient.setObject("app:" + appId, 7200, providerApp);
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("timestamp", System.currentTimeMillis());
		params.put("appKey", providerApp.getAppKey());
		params.put("appUid", appUid);
		// The signature covers timestamp, appKey and appUid; "sign" is added only afterwards, so
		// it is not part of its own input.
		String sign = MD5Util.sign(params, providerApp.getAppSecret());
		params.put("sign", sign);
		// 请求app接口
		if (StringUtil.isBlank(providerApp.getAppPointApi())) {
			log.warn("查询积分接口没有配置,appId:{}", appId);
			return point;
		}
		String responseStr = "";
		try {
			responseStr = OkHttpUtils.get(providerApp.getAppPointApi(), params);
			// A blank reply returns 0, which makes checkParam report insufficient points for any
			// positive deduction.
			if (!StringUtil.isNotBlank(responseStr)) {
				return 0;
			}
			AppPointDto appPointDto = JSON.parseObject(responseStr, AppPointDto.class);
			// Success needs status "ok" and a non-null point. Both throws below sit inside the
			// try, so the catch replaces their text with the generic retry message.
			if (appPointDto != null && appPointDto.getStatus().equals("ok") && appPointDto.getPoint() != null) {
				return appPointDto.getPoint();
			} else if (appPointDto.getErrorMessage() != null) {
				log.warn("查询积分接口出错,appId:{},msg:{}", appId, URLDecoder.decode(appPointDto.getErrorMessage(), "UTF-8"));
				 throw new ValidateException(URLDecoder.decode(appPointDto.getErrorMessage(),
				 "UTF-8"));
			}else{
				throw new ValidateException("接口出错"); 
			}
		} catch (Exception e) {
			log.error("调用开发者查询积分接口出错:responseStr--------{}", responseStr);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw, true));
			log.error("---------> system huge error:{}", sw.toString());
			throw new ValidateException("系统异常，请稍后重试");
		}
	}

	/**
	 * 扣除积分
	 * 请求参数：timestamp、appKey、point、appUid、description、orderNum、sign（签名处理看md5工具类）
	 * 返回结果 {status: 状态成功为ok,errorMessage:错误信息urlencoding,
	 * appOrderNum:开发者方的订单号}
	 * 
	 * @param userId
	 *            平台的用户ID
	 * @param appUid
	 *            app用户id
	 * @param appId
	 *            应用appid
	 * @param orderNum
	 *            自己订单号
	 * @param deductAmount
	 *            预存款
	 * @param point
	 *            扣除积分
	 * @throws ValidateException 
	 * @throws Exception 
	 */
	@Transactional
	public Boolean deductUserPoint(Long userId, String appUid, Long appId, String orderNum, BigDecimal deductAmount,
			Integer point) throws ValidateException, Exception {
		// Rejects a null, zero or negative point count before any cache, database or remote
		// lookup.
		if (point == null || point.intValue() <= 0) {
			throw new ValidateException("扣除积分必须大于0");
		}
		// 去redis中查询app信息
		ProviderApp providerApp = (ProviderApp) redisClient.getObject("app:" + appId);
		if (providerApp == null) {
			// 去数据库中查询，然后保存到redis中
			providerApp = providerAppService.getById(appId);
			if (providerApp == null) {
				log.warn("app不存在,appId:{}", appId);
				// A missing app, missing deduct API, missing provider or low balance all reach the
				// caller as the same "积分不足" message; only the log lines tell them apart.
				throw new ValidateException("积分不足");
			}
			redisClient.setObject("app:" + appId, 7200, providerApp);
		}
		
		if (StringUtil.isBlank(providerApp.getDeductAppPointApi())) {
			log.warn("扣除积分接口没有配置,appId:{}", appId);
			throw new ValidateException("积分不足");
		}
		// 获取开发者的信息
		Provider provider = providerMapperExt.selectByPrimaryKey(providerApp.getProviderId());
		//验证参数
		checkParam(appUid, appId, orderNum, deductAmount, point, providerApp, provider);
		//扣除积分
		return deductPoint(userId, appUid, appId, orderNum, deductAmount, point, providerApp, provider);
			
	}

	private void checkParam(String appUid, Long appId, String orderNum, BigDecimal deductAmount, Integer point,
			ProviderApp providerApp, Provider provider) throws Exception {
		// The order of checks matters: local checks run before the remote balance query, so a bad
		// order or budget never triggers an HTTP call.
		if (provider == null) {
			log.warn("app不存在,appId:{}", appId);
			throw new ValidateException("积分不足");
		}
		//校验订单在本地是否已经扣除过积分
		DeductPointRecord deductPointRecord = deductPointRecordService.getByOid(orderNum);
		// Only a record with status 1 blocks the order, whatever the amount. Status-0 records left
		// by deductFail or a failed payment do not.
		if(deductPointRecord != null && deductPointRecord.getStatus().byteValue() == 1 ){
			log.warn("app订单已支付,appId:{},订单号：{}", appId, orderNum);
			throw new ValidateException("订单已支付");
		}
		// A null or zero amount is a points-only deduction and skips every prepayment and budget
		// check.
		if(deductAmount != null && deductAmount.compareTo(BigDecimal.ZERO) != 0 ){
			//校验开发者预存款和app今日余额是否充足
			if (provider.getAdvancePayment() == null || provider.getAdvancePayment().compareTo(BigDecimal.ZERO) != 1) {
				log.warn("app预存款不足,appId:{},预存款剩余：{}", appId, provider.getAdvancePayment());
				throw new ValidateException("今日名额已满");
			}
			
			// 检验开发者预存款是否足够，本次扣除金额不能大于开发者预存款
			if(deductAmount == null || deductAmount.compareTo(provider.getAdvancePayment())==1) {
				log.warn("app预存款不足,appId:{},预存款剩余：{}", appId, provider.getAdvancePayment());
				throw new ValidateException("今日名额已满");
			}
			// 校验单个app的每日预算和每月预算是否已经超额，-1表示不限
			if ((providerApp.getBudgetPerDayBalance() != null && providerApp.getBudgetPerDayBalance().compareTo(new BigDecimal(-1)) != 0 &&
					deductAmount.compareTo(providerApp.getBudgetPerDayBalance()) == 1)
					|| providerApp.getBudgetPerMonthBalance() != null && providerApp.getBudgetPerMonthBalance().compareTo(new BigDecimal(-1)) != 0 &&deductAmount.compareTo(providerApp.getBudgetPerMonthBalance()) == 1) {
				// Reached when the amount exceeds a day or month balance that is neither null nor
				// -1. Example: day balance 20, month -1, amount 30 fails on the day budget alone.
				log.warn("app今日限额已满,appId:{},今日限额剩余：{},本月限额剩余：{}", appId, providerApp.getBudgetPerDayBalance(),providerApp.getBudgetPerMonthBalance());
				throw new ValidateException("今日限额已满");
			}
		}
		//查询用户的积分
		int balancePoint =getUserPoint(appUid, appId);
		// The balance comes from the app's remote API through getUserPoint. An equal balance
		// passes: balance 100 allows deducting 100.
		if(balancePoint<point){
			log.warn("app用户id为:{}的积分不足,appId:{},剩余积分：{},本次扣除积分：{}", appUid,appId,balancePoint,point);
			throw new ValidateException("积分不足");
		}
		//校验扣除积分金额是否已经提交过
		DeductBalanceRecord deductBalanceRecord = deductBalanceRecordService.getByOid(orderNum);
		// Any balance record for this order blocks it, whatever its status. Such records are only
		// written by deductSuccess after a prepayment charge.
		if(deductBalanceRecord!=null){
			throw new ValidateException("此订单支付过，请勿重新支付");
		}
	}

	// 调用开发者扣除app用户积分接口
	private Boolean deductPoint(Long userId, String appUid, Long appId, String orderNum, BigDecimal deductAmount,
			Integer point, ProviderApp providerApp, Provider provider) throws Exception, IOException, UnsupportedEncodingException {
		// 组成params
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Same signing scheme as getUserPoint, with point, description and orderNum also covered
		// by the signature.
		params.put("timestamp", System.currentTimeMillis());
		params.put("appKey", providerApp.getAppKey());
		params.put("point", point);
		params.put("appUid", appUid);
		params.put("description", "扣除积分通知");
		params.put("orderNum", orderNum);
		String sign = MD5Util.sign(params, providerApp.getAppSecret());
		params.put("sign", sign);
		
		String responseStr = "";
		try{
			responseStr = OkHttpUtils.post(providerApp.getDeductAppPointApi(), params);
		} catch (Exception e) {
			log.error("调用开发者扣除积分接口出错:responseStr--------{}", responseStr);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw, true));
			log.error("---------> system huge error:{}", sw.toString());
			throw new ValidateException("系统异常，请稍后重试");
		}

		// A blank reply throws without saving any record, so the order stays open for a retry.
		if (StringUtil.isBlank(responseStr)) {
			throw new ValidateException("系统异常，请稍后重试");
		}

		AppPointDto appPointDto = JSON.parseObject(responseStr, AppPointDto.class);
		// A reply that parses to null or has any status other than "ok" goes to deductFail, which
		// saves a record and throws in both of its branches.
		if (appPointDto == null || !"ok".equals(appPointDto.getStatus())) {
			// 保存记录
			deductFail(userId, appUid, appId, orderNum, deductAmount, point, appPointDto);
			return false;
		}else{
			// 调用成功之后：
			return deductSuccess(userId, appUid, appId, orderNum, deductAmount, point, providerApp, provider,
					appPointDto);
		}
	}

	// 扣除app用户积分成功后操作
	private Boolean deductSuccess(Long userId, String appUid, Long appId, String orderNum, BigDecimal deductAmount,
			Integer point, ProviderApp providerApp, Provider provider, AppPointDto appPointDto) throws Exception {
		// 构建积分本地记录
		DeductPointRecord deductPointRecord = new DeductPointRecord();
		// Built before the prepayment result is known. appStatus 1 records that the app accepted
		// the deduction.
		deductPointRecord.setAppId(appId);
		deductPointRecord.setAppOid(appPointDto.getAppOrderNum());
		deductPointRecord.setPoint(point);
		deductPointRecord.setOid(orderNum);
		deductPointRecord.setAppUid(appUid);
		deductPointRecord.setAmount(deductAmount);
		deductPointRecord.setAppStatus((byte) 1);
		deductPointRecord.setUserId(userId);
		// 扣除开发者预存款和app今日限额以及本月限额
		boolean isDeductSuccess = true;
		// Only a positive amount charges the prepayment. For any other amount, isDeductSuccess
		// stays true and the record is saved as a success.
		if(deductAmount!=null && deductAmount.compareTo(BigDecimal.ZERO) == 1){
			// 扣除开发者的预存款
			isDeductSuccess = providerMapperExt.deductAdvancePayment(provider.getId(), deductAmount) == 1;
			// deductAdvancePayment must report exactly one row for success. Only then are the
			// budgets written and the balance record added.
			if (isDeductSuccess) {
				// 扣除每日限额和每月限额, a -1 or null balance has no limit and stays as it is
				if (providerApp.getBudgetPerDayBalance() != null && providerApp.getBudgetPerDayBalance().compareTo(new BigDecimal(-1)) != 0) {
					// Subtracts from the in-memory app loaded at the start. Example: a day balance
					// of 100 and an amount of 30 leave 70.
					providerApp.setBudgetPerDayBalance(providerApp.getBudgetPerDayBalance().subtract(deductAmount));
				}
				if (providerApp.getBudgetPerMonthBalance() != null && providerApp.getBudgetPerMonthBalance().compareTo(new BigDecimal(-1)) != 0) {
					providerApp.setBudgetPerMonthBalance(providerApp.getBudgetPerMonthBalance().subtract(deductAmount));
				}
				// Writes the reduced balances to the database before the cache, so both hold the
				// same values.
				providerAppMapperExt.updateByPrimaryKeySelective(providerApp);
				// The cached app gets the new balances, so the next deduction checks against them.
				redisClient.setObject("app:" + appId, 7200, providerApp);

				// 记录开发者预存款的扣除记录(deductBalanceRecord)
				DeductBalanceRecord deductBalanceRecordInsert = new DeductBalanceRecord();
				// Copies same-named properties. Status is still unset here, because it is set only
				// after this block.
				BeanUtils.copyProperties(deductPointRecord, deductBalanceRecordInsert);
				deductBalanceRecordService.add(deductBalanceRecordInsert);
			}
		}
		
		// False only when deductAdvancePayment did not report exactly one row.
		if (isDeductSuccess) {
			// 保存积分本地记录为成功，并且调用开发者确认扣除接口
			deductPointRecord.setStatus((byte) 1);
			deductPointRecordService.add(deductPointRecord);
			// Runs after the local record is saved. If the confirmation call throws, that
			// exception reaches the caller of deductUserPoint.
			deductUserPointConfirm(appUid, providerApp, deductPointRecord, orderNum,
					"ok");
			return true;
			
		} else {
			// 保存积分本地记录为失败
			deductPointRecord.setStatus((byte) 0);
			// A status-0 record does not block a later retry in checkParam. Any balance record
			// found for the order would still block it.
			deductPointRecord.setRemark("扣除预存款失败");
			deductPointRecordService.add(deductPointRecord);
			//通知开发者本次扣除失败
			deductUserPointConfirm(appUid, providerApp, deductPointRecord, orderNum,
					"fail");
			// The app already deducted the points; the "fail" confirmation tells it the platform
			// did not complete the charge.
			return false;
		}
	}

	// 扣除app用户积分失败后操作
	private void deductFail(Long userId, String appUid, Long appId, String orderNum, BigDecimal deductAmount,
							Integer point, AppPointDto appPointDto) throws UnsupportedEncodingException, Exception {
		// Saves the app's refusal so the order can be traced. Status 0 leaves the order retryable
		// in checkParam.
		DeductPointRecord deductPointRecord = new DeductPointRecord();
		deductPointRecord.setAppId(appId);
		// appPointDto is null when the reply did not parse into AppPointDto.
		deductPointRecord.setAppOid(appPointDto == null ? null : appPointDto.getAppOrderNum());
		deductPointRecord.setPoint(point);
		deductPointRecord.setAppUid(appUid);
		deductPointRecord.setOid(orderNum);
		deductPointRecord.setAmount(deductAmount);
		deductPointRecord.setAppStatus((byte) 0);
		deductPointRecord.setStatus((byte) 0);
		deductPointRecord.setUserId(userId);

		// A missing reply or a blank error message gets a fixed remark. Otherwise the decoded
		// message becomes both the remark and the exception text.
		if (appPointDto == null || StringUtil.isBlank(appPointDto.getErrorMessage())) {
			// Both branches save the record before throwing, so the saved record and the error
			// message stay consistent.
			deductPointRecord.setRemark("扣除开发者积分失败");
			log.warn("用户ID:{}，appUid：{}，扣除积分数量:{}，扣除预存款金额：{}", userId, appUid, point, deductAmount);
			deductPointRecordService.add(deductPointRecord);
			throw new ValidateException("扣除开发者积分失败");
		} else {
			deductPointRecord.setRemark(URLDecoder.decode(appPointDto.getErrorMessage(), "UTF-8"));
			log.warn("用户ID:{}，appUid：{}，扣除积分数量:{}，扣除预存款金额：{}", userId, appUid, point, deductAmount);
			log.warn("调用开发者扣除积分接口出错:{}", URLDecoder.decode(appPointDto.getErrorMessage(), "UTF-8"));
			deductPointRecordService.add(deductPointRecord);
			throw new ValidateException(URLDecoder.decode(appPointDto.getErrorMessage(), "UTF-8"));

		}
	}

	// 扣除app用户积分确认接口
	private void deductUserPointConfirm(String appUid, ProviderApp providerApp, DeductPointRecord deductPointRecord,
										String orderNum, String status) throws ValidateException, Exception {
		// status is "ok" or "fail", as passed by deductSuccess.
		String responseStr = "";
		try {
			// 组成params
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("timestamp", System.currentTimeMillis());
			params.put("appKey", providerApp.getAppKey());
			params.put("status", status);
			params.put("appUid", appUid);
			params.put("description", "扣除积分成功确认通知");
			params.put("orderNum", orderNum);
			String sign = MD5Util.sign(params, providerApp.getAppSecret());
			params.put("sign", sign);
			// This throw is inside the try, so a missing confirm API surfaces as the generic retry
			// message.
			if (StringUtil.isBlank(providerApp.getDeductAppPointConfirmApi())) {
				throw new ValidateException("扣除积分确认接口没有配置");
			}
			 // The reply is not inspected. Only a failed call, or a missing API, makes this method
			 // throw.
			 responseStr = OkHttpUtils.post(providerApp.getDeductAppPointConfirmApi(), params);
			 
		} catch (Exception e) {
			log.error("调用开发者扣除积分接口出错:responseStr--------{}", responseStr);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw, true));
			log.error("---------> system huge error:{}", sw.toString());
			throw new ValidateException("系统异常，请稍后重试");
		}
	}
	
	
}
