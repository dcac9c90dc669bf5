/*
 * Starts the Spring Boot application from main. The annotations turn on component scanning of the
 * com.torrifen package, transaction management, caching and Swagger 2 API documentation for the
 * context that run builds.
 */
package com.torrifen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication
@EnableAutoConfiguration
@ComponentScan(basePackages = {"com.torrifen"})
@EnableTransactionManagement
@Configuration
@EnableCaching
@EnableSwagger2
public class TorriFenSpringbootStarterApplication {
	private static Logger logger = LoggerFactory.getLogger(TorriFenSpringbootStarterApplication.class);

	public static void main(String[] args) {
		try {
			// Any exception thrown while the context starts is caught and logged with its stack
			// trace. Because of this, main returns normally instead of letting the exception
			// escape to the JVM.
			SpringApplication.run(TorriFenSpringbootStarterApplication.class, args);
		} catch (Exception e) {
			logger.error("TorrifenSpringbootStarterApplication start failed ", e);
		}
	}
}
