/*
 * Keeps the selected data source name in a ThreadLocal, so each thread routes independently of the
 * others.
 */
package com.torrifen.core.datasource;

/**
 * 当前线程使用的数据源名称，由DataSourceAspect设定，DynamicDataSource读取
 */
public class DynamicDataSourceContextHolder {

	private static final ThreadLocal<String> CONTEXT_HOLDER = new ThreadLocal<>();

	public static void setDataSourceType(String dataSourceType) {
		CONTEXT_HOLDER.set(dataSourceType);
	}

	public static String getDataSourceType() {
		return CONTEXT_HOLDER.get();
	}

	/**
	 * Removes the value; otherwise a pooled thread keeps it for whatever work it runs next.
	 */
	public static void clearDataSourceType() {
		CONTEXT_HOLDER.remove();
	}
}
