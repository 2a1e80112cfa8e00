/*
 * Tests the Feign clients from a second, non-web Spring context built from FeignClientExample. The
 * test seeds a provider, its app and an ad position, then points the client's Ribbon server list
 * at this server's random port. It then reads and updates through the clients. The two service
 * types here come from this package, not from the server's service package, and their calls wrap
 * each result so that it is read with getReturnValue.
 */
package com.zennerix.app.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennerix.app.AppTestBase;
import com.zennerix.app.model.dto.ProviderAppAdDto;
import com.zennerix.example.FeignClientExample;

import org.junit.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.context.ConfigurableApplicationContext;

public class FeignClientsTest extends AppTestBase {

    @LocalServerPort
    private int port;

    @Test
    public void aCallerReachesTheRoutesThroughBothFeignClients() throws Exception {
        jdbc.update("insert into provider (id, name) values (1, 'DevOne')");
        jdbc.update("insert into provider_app (id, provider_id, app_key, remark) values (1, 1, 'k1', 'r1')");
        jdbc.update("insert into app_entrance (app_key, app_entrance_name, position_id) values ('k1', 'banner', 'k1-2')");
        // Ribbon reads the server list through Archaius, which the first context of this JVM (the
        // app's) has set up over its own environment, so the list goes in as system properties.
        System.setProperty("app.ribbon.listOfServers", "localhost:" + port);
        System.setProperty("app.ribbon.ReadTimeout", "10000");
        // try-with-resources closes the client context. The finally block clears both properties
        // so that later tests in this JVM see no server list.
        try (ConfigurableApplicationContext client = new SpringApplicationBuilder(FeignClientExample.class).web(false).run()) {
            ProviderAppFacadeService apps = client.getBean(ProviderAppFacadeService.class);
            AppEntranceFacadeService positions = client.getBean(AppEntranceFacadeService.class);
            // Provider name DevOne is looked up through provider_app row 1, which points at
            // provider 1.
            assertEquals("DevOne", apps.getById(1L).getReturnValue().getProviderName());
            assertEquals("banner", positions.getByPositionId("k1-2").getReturnValue().getAppEntranceName());

            ProviderAppAdDto change = new ProviderAppAdDto();
            change.setAppKey("k1");
            change.setRemark("via feign");
            // Updates by app key alone, then reads the row again through the client to see the new
            // remark.
            assertTrue(apps.updateProviderAppByAppKey(change).getReturnValue());
            assertEquals("via feign", apps.getById(1L).getReturnValue().getRemark());
        } finally {
            System.clearProperty("app.ribbon.listOfServers");
            System.clearProperty("app.ribbon.ReadTimeout");
        }
    }
}
