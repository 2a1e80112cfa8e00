/*
 * Serializable holder for one recharge entry of an app key: the key, a date for the year and
 * month, the amount added and who made the change. Every field is read and written through plain
 * getters and setters with no checks, so nulls pass through as given.
 */
package com.zennerix.app.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 新增appKey充值
 */
public class AddAdvanceAppFlowRecordDto implements Serializable {

	private static final long serialVersionUID = 2097604328060625042L;
	/**
	 * 应用编号
	 */
	private String appKey;

	/**
	 * 年月
	 */
	private Date time;

	/**
	 * 充值金额
	 */
	private BigDecimal recharge;


	/**
	 * 操作人
	 */
	private String modifier;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public BigDecimal getRecharge() {
		return recharge;
	}

	public void setRecharge(BigDecimal recharge) {
		this.recharge = recharge;
	}


	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}
}
