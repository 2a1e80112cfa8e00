package com.zennerix.app.dal.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Row of provider_app, with the budget columns that the daily timer reads and writes.
 */
@Data
public class ProviderApp {
    private Long id;

    private BigDecimal budgetPerDay;

    private BigDecimal budgetPerDayBalance;

    private BigDecimal budgetPerMonth;

    private BigDecimal budgetPerMonthBalance;
}
