/*
 * Runtime method annotation read by DataSourceAspect. Its value is the data source key that the
 * aspect puts in DynamicDataSourceContextHolder for the annotated call.
 */
package com.torrifen.core.annotion.datasource;

import io.swagger.annotations.Api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Api(tags = "切换数据源注解")
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.METHOD })
public @interface TargetDataSource {
	
	String value() default "";
}
