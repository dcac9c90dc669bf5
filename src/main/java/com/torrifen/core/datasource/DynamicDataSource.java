/*
 * Routes each connection request to one of several data sources chosen per thread. The routing
 * method reads the name stored in the context holder, and the nested configuration builds the
 * default source from spring.datasource and the named targets from torrifen.datasources.
 */
package com.torrifen.core.datasource;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 动态数据源：默认使用spring.datasource，
 * 以@TargetDataSource("name")切换到torrifen.datasources.name设定的数据源
 */
public class DynamicDataSource extends AbstractRoutingDataSource {

	@Override
	protected Object determineCurrentLookupKey() {
		// A null name, as on a thread that never set one, makes the router fall back to the
		// default target.
		return DynamicDataSourceContextHolder.getDataSourceType();
	}

	@Configuration
	public static class DynamicDataSourceConfig {

		@Bean
		@Primary
		public DataSource dataSource(DataSourceProperties properties, Environment environment) {
			Map<Object, Object> targetDataSources = new HashMap<>();
			// Binds each entry under torrifen.datasources to its own DataSourceProperties, so
			// torrifen.datasources.report.url yields the key report; with no such section the map
			// stays empty and only the default source is used.
			Binder.get(environment).bind("torrifen.datasources", Bindable.mapOf(String.class, DataSourceProperties.class))
					.orElse(new HashMap<>()).forEach((name, target) -> targetDataSources.put(name, target.initializeDataSourceBuilder().build()));
			DynamicDataSource dataSource = new DynamicDataSource();
			// Targets are only stored here; the router resolves them when the container
			// initializes the returned bean.
			dataSource.setDefaultTargetDataSource(properties.initializeDataSourceBuilder().build());
			dataSource.setTargetDataSources(targetDataSources);
			return dataSource;
		}
	}
}
