package com.zennerix.app;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Starts the app service: the controllers, services, mappers and timer under com.zennerix.app,
 * and the API docs at /v2/api-docs.
 */
@SpringBootApplication
@MapperScan("com.zennerix.app.dal.mapper")
@EnableSwagger2
public class AppApplication {

    public static void main(String[] args) {
        SpringApplication.run(AppApplication.class, args);
    }
}
