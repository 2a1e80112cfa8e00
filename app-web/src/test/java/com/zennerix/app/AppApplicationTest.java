/*
 * Smoke tests of the started application. One test checks that each controller, service and
 * mapper, the budget timer and the Quartz scheduler exist as beans. The other checks that the
 * Swagger document lists routes of all three controllers, with a summary and a description. Both
 * tests use the Spring context and MockMvc prepared by AppTestBase.
 */
package com.zennerix.app;

import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.zennerix.app.dal.mapper.ext.AppAdPositionConfigMapperExt;
import com.zennerix.app.dal.mapper.ext.AppEntranceFacadeMapperExt;
import com.zennerix.app.dal.mapper.ext.ProviderAppFacadeMapperExt;
import com.zennerix.app.dal.mapper.ext.ProviderAppMapperExt;
import com.zennerix.app.dal.mapper.ext.ProviderMapperExt;
import com.zennerix.app.service.AppAdPositionConfigService;
import com.zennerix.app.service.AppEntranceFacadeService;
import com.zennerix.app.service.ProviderAppFacadeService;
import com.zennerix.app.timer.TimmerUpdateBudgetPerDayBalance;
import com.zennerix.app.web.controller.facade.AppAdPositionConfigController;
import com.zennerix.app.web.controller.facade.AppEntranceFacadeController;
import com.zennerix.app.web.controller.facade.ProviderAppFacadeController;

import org.junit.Test;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public class AppApplicationTest extends AppTestBase {

    @Autowired
    private ApplicationContext context;

    @Test
    public void startsWithEveryPartJoined() {
        // getBean by type throws if the type has no bean, or has several beans and none is
        // primary, so the test needs exactly one usable bean for each class.
        for (Class<?> type : new Class<?>[] {AppAdPositionConfigController.class, AppEntranceFacadeController.class,
                ProviderAppFacadeController.class, AppAdPositionConfigService.class, AppEntranceFacadeService.class,
                ProviderAppFacadeService.class, AppAdPositionConfigMapperExt.class, AppEntranceFacadeMapperExt.class,
                ProviderAppFacadeMapperExt.class, ProviderAppMapperExt.class, ProviderMapperExt.class,
                TimmerUpdateBudgetPerDayBalance.class, Scheduler.class}) {
            assertNotNull(context.getBean(type));
        }
    }

    @Test
    public void servesTheApiDocsOfEveryController() throws Exception {
        // /v2/api-docs serves the Swagger 2 JSON. The paths map is keyed by the exact route and
        // then the HTTP method, so renaming either one fails here.
        mvc.perform(get("/v2/api-docs"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.paths['/appAdPositionConfig/getAdPositionIdByParams'].get.summary").value("根据参数获取广告位"))
                .andExpect(jsonPath("$.paths['/appEntranceFacade/updateAdPositionInfo'].put").exists())
                .andExpect(jsonPath("$.paths['/providerAppFacade/getById'].get.description").value("返回开发者名称，BD,媒介,备注"));
    }
}
