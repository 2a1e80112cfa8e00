/*
 * Declares a Feign client that updates a provider app by posting the parameter object as JSON to
 * the app service and returning its Boolean reply.
 */
package com.zennerix.app.facade.providerapp;

import com.zennerix.app.model.dto.UpdateProviderAppParamDTO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The name is the target service ID that Feign resolves through discovery.
 */
@FeignClient(name = "app")
public interface ProviderAppCommonFacadeService {

    /**
     * The request body is serialized to JSON to match the declared content type.
     */
    @RequestMapping(
            value = "/provider/common/updateProviderApp",
            method = RequestMethod.POST,
            consumes = "application/json"
    )
    Boolean updateProviderApp(@RequestBody UpdateProviderAppParamDTO paramDTO);

}
