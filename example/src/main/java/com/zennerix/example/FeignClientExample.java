package com.zennerix.example;

import com.zennerix.app.facade.AppEntranceFacadeService;
import com.zennerix.app.facade.ProviderAppFacadeService;
import com.zennerix.app.model.ro.AppEntranceAdRo;
import com.zennerix.app.model.ro.ProviderAppAdRo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.netflix.feign.EnableFeignClients;

/**
 * Example caller of the app service through the Feign clients: it lists the apps, reads the first
 * one by id, lists that app's positions and reads the first one. The setting app.ribbon.listOfServers
 * points the service name "app" at the started service.
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.zennerix.app.facade")
public class FeignClientExample implements CommandLineRunner {

    @Autowired
    private ProviderAppFacadeService providerAppFacadeService;

    @Autowired
    private AppEntranceFacadeService appEntranceFacadeService;

    public static void main(String[] args) {
        new SpringApplicationBuilder(FeignClientExample.class).web(false).run(args);
    }

    @Override
    public void run(String... args) throws Exception {
        List<ProviderAppAdRo> apps = providerAppFacadeService.getList(null).getReturnValue();
        System.out.println("apps: " + apps);
        if (apps.isEmpty()) {
            return;
        }
        ProviderAppAdRo app = providerAppFacadeService.getById(apps.get(0).getId()).getReturnValue();
        System.out.println("app by id: " + app);
        List<AppEntranceAdRo> positions = appEntranceFacadeService.getPositionIdList(null, app.getAppKey()).getReturnValue();
        System.out.println("positions of " + app.getAppKey() + ": " + positions);
        if (!positions.isEmpty()) {
            System.out.println("position by id: "
                    + appEntranceFacadeService.getByPositionId(positions.get(0).getPositionId()).getReturnValue());
        }
    }
}
