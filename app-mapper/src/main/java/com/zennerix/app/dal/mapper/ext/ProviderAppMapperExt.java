/*
 * Lists ProviderApp rows for the daily balance refill and updates one ProviderApp record at a
 * time.
 */
package com.zennerix.app.dal.mapper.ext;

import com.zennerix.app.dal.model.ProviderApp;

import java.util.List;

public interface ProviderAppMapperExt {
    List<ProviderApp> getUpdateBudgetPerDayBalanceApp();

    int updateByPrimaryKeySelective(ProviderApp record);
}
