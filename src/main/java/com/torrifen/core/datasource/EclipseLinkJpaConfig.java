/*
 * Swaps the JPA vendor to EclipseLink by extending Spring Boot's base JPA configuration, which
 * builds the entity manager factory from the injected data source and the JPA properties.
 */
package com.torrifen.core.datasource;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.orm.jpa.JpaBaseConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.JpaProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.orm.jpa.vendor.AbstractJpaVendorAdapter;
import org.springframework.orm.jpa.vendor.EclipseLinkJpaVendorAdapter;
import org.springframework.transaction.jta.JtaTransactionManager;

/**
 * 以EclipseLink作为JPA实现，其属性由spring.jpa.properties设定
 */
@Configuration
public class EclipseLinkJpaConfig extends JpaBaseConfiguration {

	/**
	 * Receives the primary DataSource, which is the routing data source, so entity managers follow
	 * the per-thread selection.
	 */
	protected EclipseLinkJpaConfig(DataSource dataSource, JpaProperties properties,
			ObjectProvider<JtaTransactionManager> jtaTransactionManager) {
		super(dataSource, properties, jtaTransactionManager);
	}

	@Override
	protected AbstractJpaVendorAdapter createJpaVendorAdapter() {
		return new EclipseLinkJpaVendorAdapter();
	}

	@Override
	protected Map<String, Object> getVendorProperties() {
		return new HashMap<>();
	}
}
