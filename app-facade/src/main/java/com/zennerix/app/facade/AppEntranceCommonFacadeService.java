/*
 * Declares a Feign client for the "app" service with no remote operations.
 */
package com.zennerix.app.facade;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(name = "app")
public interface AppEntranceCommonFacadeService {

}
