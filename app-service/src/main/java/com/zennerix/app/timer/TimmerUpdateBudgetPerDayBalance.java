/*
 * Resets each provider app's daily budget balance to its daily budget, and on a month's last day
 * also resets its monthly balance to its monthly budget, writing each app back with a selective
 * update.
 */
package com.zennerix.app.timer;

import com.zennerix.app.dal.mapper.ext.ProviderAppMapperExt;
import com.zennerix.app.dal.model.ProviderApp;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("timmerUpdateBudgetPerDayBalance")
public class TimmerUpdateBudgetPerDayBalance {

	private final Logger log = Logger.getLogger(getClass());
	
	@Autowired
	private ProviderAppMapperExt providerAppMapperExt;
	
	public void updateBudgetPerDayBalance() {
		log.info("start update providerApp budgetPerDayBalance");
		// Computed once before the loop, so every app in this run gets the same month-end
		// decision.
		boolean isLastDay = isLastDayOfMonth(new Date());	//当前日期是否为每月最后一天
		List<ProviderApp> providerAppList = providerAppMapperExt.getUpdateBudgetPerDayBalanceApp();
		for (ProviderApp providerApp : providerAppList) {
			if (isLastDay) {
				providerApp.setBudgetPerMonthBalance(providerApp.getBudgetPerMonth());
			}
			providerApp.setBudgetPerDayBalance(providerApp.getBudgetPerDay());
			// An app is written only when its daily balance or monthly budget exceeds zero.
			if (providerApp.getBudgetPerDayBalance().compareTo(BigDecimal.ZERO) == 1 || providerApp.getBudgetPerMonth().compareTo(BigDecimal.ZERO) == 1) {
				providerAppMapperExt.updateByPrimaryKeySelective(providerApp);
			}
		}
		log.info("over update providerApp budgetPerDayBalance");
	}
	
	/**
	 * 
	 * @Description:判断当前日期是否为每月最后一天
	 * @param:date
	 * @return:boolean
	 */
	private boolean isLastDayOfMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// The lenient calendar normalises overflow: day 30 of a 30-day month plus one becomes day
		// 1 of the next month, so the check below holds only on a month's final day.
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
		if (cal.get(Calendar.DAY_OF_MONTH) == 1) {
			return true;
		}
		return false;
	}
}
