/*
 * Switches the data source around each method marked with TargetDataSource. Before the call, the
 * annotation's value goes into DynamicDataSourceContextHolder, and after the call the holder is
 * cleared. Order 1 gives this aspect precedence over aspects with larger order values.
 */
package com.torrifen.core.aspectj;

import com.torrifen.core.annotion.datasource.TargetDataSource;
import com.torrifen.core.datasource.DynamicDataSourceContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 设定数据源切面
 */
@Aspect
@Component
@Order(value = 1)
public class DataSourceAspect {
	Logger log = LoggerFactory.getLogger(DataSourceAspect.class);
	
	@Before("@annotation(com.torrifen.core.annotion.datasource.TargetDataSource) && @annotation(ds)")
	public void before(JoinPoint joinPoint, TargetDataSource ds) {
		try {
			String dsId = ds.value();
			log.info("使用数据源(" + dsId + ")-" + joinPoint.getSignature());
			DynamicDataSourceContextHolder.setDataSourceType(dsId);
		} catch(Exception e) {
			log.error(e.getMessage(), e);
		}
	}

	@After("@annotation(com.torrifen.core.annotion.datasource.TargetDataSource)")
	public void after(JoinPoint joinPoint) {
		DynamicDataSourceContextHolder.clearDataSourceType();
	}
}
