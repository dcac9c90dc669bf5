/*
 * Holds one filter condition as plain strings, and its setters return this so calls can be
 * chained. TorriFenQuery reads key for the column or spec lookup, rel for the operator, type to
 * convert value, and conn only in flat mode.
 */
package com.torrifen.core.bean.datasource;

/**
 * 动态SQL或HQL 查询条件
 */
public class TorriFenQueryParam {
	private String key;// 属性名
	private String rel;// 运算符 > < >= <= != in like
	/**
	 * Always text; TorriFenQuery converts it to a date, date-time or Double according to type.
	 */
	private String value;
	private String conn;// 链接符号
	private String type;// 字段的类型

	public String getKey() {
		return key;
	}

	public TorriFenQueryParam setKey(String key) {
		this.key = key;
		return this;
	}

	public String getRel() {
		return rel;
	}

	public TorriFenQueryParam setRel(String rel) {
		this.rel = rel;
		return this;
	}

	public String getValue() {
		return value;
	}

	public TorriFenQueryParam setValue(String value) {
		this.value = value;
		return this;
	}

	public String getConn() {
		return conn;
	}

	public TorriFenQueryParam setConn(String conn) {
		this.conn = conn;
		return this;
	}

	public String getType() {
		return type;
	}

	public TorriFenQueryParam setType(String type) {
		this.type = type;
		return this;
	}

}
