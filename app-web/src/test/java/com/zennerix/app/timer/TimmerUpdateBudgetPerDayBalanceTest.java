/*
 * Fires the Quartz refill job once by its key and checks the provider_app balances it leaves. Row
 * 1 gets its daily balance set to its daily budget. On the last day of a month, row 1 also gets
 * its monthly balance set to its monthly budget. Row 2, with both budgets at zero, keeps its daily
 * balance, and row 3, with no monthly budget, keeps its daily balance as well.
 */
package com.zennerix.app.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennerix.app.AppTestBase;
import com.zennerix.app.model.constant.QuartzConstant;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.impl.matchers.KeyMatcher;
import org.quartz.listeners.JobListenerSupport;
import org.springframework.beans.factory.annotation.Autowired;

public class TimmerUpdateBudgetPerDayBalanceTest extends AppTestBase {

    @Autowired
    private Scheduler scheduler;

    private BigDecimal column(String column, int id) {
        return jdbc.queryForObject("select " + column + " from provider_app where id = " + id, BigDecimal.class);
    }

    @Test
    public void theScheduledJobRefillsTheDailyBalances() throws Exception {
        jdbc.update("insert into provider_app (id, budget_per_day, budget_per_day_balance, budget_per_month,"
                + " budget_per_month_balance) values (1, 100, 20, 3000, 500), (2, 0, 5, 0, 7), (3, 50, 1, null, null)");
        JobKey job = JobKey.jobKey(QuartzConstant.UPDATE_BUDGET_PER_DAY_BALANCE_JOB_NAME,
                QuartzConstant.UPDATE_BUDGET_PER_DAY_BALANCE_JOB_GROUP_NAME);
        // The listener counts the latch down once the job has run, so the test waits for the run
        // on the scheduler's thread instead of sleeping.
        CountDownLatch done = new CountDownLatch(1);
        scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
            @Override
            public String getName() {
                return "test";
            }

            @Override
            public void jobWasExecuted(JobExecutionContext context, JobExecutionException error) {
                done.countDown();
            }
        }, KeyMatcher.keyEquals(job));
        try {
            scheduler.triggerJob(job);
            // Fails if the run does not finish within 20 seconds.
            assertTrue(done.await(20, TimeUnit.SECONDS));
        } finally {
            // Removed by name so that the shared scheduler carries no test listener into later
            // tests.
            scheduler.getListenerManager().removeJobListener("test");
        }

        // compareTo ignores scale, so a column value of 100.00 matches 100, which equals would
        // not.
        assertEquals(0, new BigDecimal(100).compareTo(column("budget_per_day_balance", 1)));
        // True only when tomorrow's day of month is 1, that is when today ends a month. This
        // decides whether 3000 or 500 is expected for the monthly balance.
        boolean lastDayOfMonth = LocalDate.now().plusDays(1).getDayOfMonth() == 1;
        assertEquals(0, new BigDecimal(lastDayOfMonth ? 3000 : 500).compareTo(column("budget_per_month_balance", 1)));
        // both budgets at 0: not written; no monthly budget: not read
        assertEquals(0, new BigDecimal(5).compareTo(column("budget_per_day_balance", 2)));
        assertEquals(0, BigDecimal.ONE.compareTo(column("budget_per_day_balance", 3)));
    }
}
