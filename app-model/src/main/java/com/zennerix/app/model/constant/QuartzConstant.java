/*
 * String keys for two Quartz jobs, each given a job name, a job group, a trigger name and a
 * trigger group. Quartz identifies a job or trigger by its name together with its group, so each
 * pair must stay unique within one scheduler.
 */
package com.zennerix.app.model.constant;

public class QuartzConstant {

    /**
     * In the advance app consume job, the job group value lacks the word Consume that the other
     * three values carry, so refer to these constants rather than rebuilding the strings from a
     * pattern.
     */
    public static final String UPDATE_ADVANCE_APP_CONSUME_JOB_NAME = "updateAdvanceAppConsumeJobName";
    public static final String UPDATE_ADVANCE_APP_CONSUME_JOB_GROUP_NAME = "updateAdvanceAppJobGroupName";
    public static final String UPDATE_ADVANCE_APP_CONSUME_TRIGGER_NAME = "updateAdvanceAppConsumeTriggerName";
    public static final String UPDATE_ADVANCE_APP_CONSUME_TRIGGER_GROUP_NAME = "updateAdvanceAppConsumeTriggerGroupName";


    public static final String UPDATE_BUDGET_PER_DAY_BALANCE_JOB_NAME = "updateBudgetPerDayBalanceJobName";
    public static final String UPDATE_BUDGET_PER_DAY_BALANCE_JOB_GROUP_NAME = "updateBudgetPerDayBalanceJobGroupName";
    public static final String UPDATE_BUDGET_PER_DAY_BALANCE_TRIGGER_NAME = "updateBudgetPerDayBalanceTriggerName";
    public static final String UPDATE_BUDGET_PER_DAY_BALANCE_TRIGGER_GROUP_NAME = "updateBudgetPerDayBalanceTriggerGroupName";
}
