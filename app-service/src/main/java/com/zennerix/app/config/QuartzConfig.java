/*
 * Wires one Quartz schedule for the daily budget refill: a job that calls
 * updateBudgetPerDayBalance on the timer bean, a cron trigger that fires that job, and a scheduler
 * holding the trigger. Each bean takes the previous one as a parameter, so Spring builds them in
 * the order job, trigger, scheduler. The test fires the job through the same name and group pair.
 */
package com.zennerix.app.config;

import com.zennerix.app.model.constant.QuartzConstant;
import com.zennerix.app.timer.TimmerUpdateBudgetPerDayBalance;

import org.quartz.JobDetail;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

/**
 * Schedules the timers with Quartz, under the job and trigger names of QuartzConstant.
 */
@Configuration
public class QuartzConfig {

    @Bean
    public MethodInvokingJobDetailFactoryBean updateBudgetPerDayBalanceJob(TimmerUpdateBudgetPerDayBalance timmerUpdateBudgetPerDayBalance) {
        MethodInvokingJobDetailFactoryBean job = new MethodInvokingJobDetailFactoryBean();
        job.setName(QuartzConstant.UPDATE_BUDGET_PER_DAY_BALANCE_JOB_NAME);
        job.setGroup(QuartzConstant.UPDATE_BUDGET_PER_DAY_BALANCE_JOB_GROUP_NAME);
        job.setTargetObject(timmerUpdateBudgetPerDayBalance);
        // The method is named by a string, so renaming it on the timer is not caught by the
        // compiler.
        job.setTargetMethod("updateBudgetPerDayBalance");
        // With concurrent set to false, runs of this job never overlap, even if the cron fires
        // again before a run ends.
        job.setConcurrent(false);
        return job;
    }

    /**
     * The cron is the setting timer.update-budget-per-day-balance.cron.
     */
    @Bean
    public CronTriggerFactoryBean updateBudgetPerDayBalanceTrigger(JobDetail updateBudgetPerDayBalanceJob,
            @Value("${timer.update-budget-per-day-balance.cron}") String cron) {
        CronTriggerFactoryBean trigger = new CronTriggerFactoryBean();
        trigger.setName(QuartzConstant.UPDATE_BUDGET_PER_DAY_BALANCE_TRIGGER_NAME);
        trigger.setGroup(QuartzConstant.UPDATE_BUDGET_PER_DAY_BALANCE_TRIGGER_GROUP_NAME);
        trigger.setJobDetail(updateBudgetPerDayBalanceJob);
        trigger.setCronExpression(cron);
        return trigger;
    }

    @Bean
    public SchedulerFactoryBean schedulerFactoryBean(Trigger updateBudgetPerDayBalanceTrigger) {
        SchedulerFactoryBean scheduler = new SchedulerFactoryBean();
        // The job is not passed to the scheduler on its own. The timer test can still fire it by
        // its key, so it is registered through the trigger.
        scheduler.setTriggers(updateBudgetPerDayBalanceTrigger);
        return scheduler;
    }
}
