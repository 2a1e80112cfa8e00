package com.zennerix.app.dal.mapper.ext;

/**
 * Mapper of the provider table; the services in the build call none of its statements yet.
 */
public interface ProviderMapperExt {
}
