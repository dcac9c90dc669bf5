/*
 * Response shape for table data: a total count, the data rows and optional footer rows. Setters
 * return this for chaining.
 */
package com.torrifen.core.bean.base;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 表格数据格式
 */
@ApiModel("通用表格数据bean")
public class TorriFenTable implements Serializable {
	/** 
	 * serialVersionUID
	 */ 
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "数据总条数")
	private long total;
	@ApiModelProperty(value = "数据行")
	private List<Object> rows;
	@ApiModelProperty(value = "表尾数据项")
	private List<Object> footer;

	public long getTotal() {
		return total;
	}

	/**
	 * total is set independently of rows, so it can count, say, 57 records while rows holds only
	 * 10 of them. Neither value is derived from the other.
	 */
	public TorriFenTable setTotal(long total) {
		this.total = total;
		return this;
	}

	public List<Object> getRows() {
		return rows;
	}

	public TorriFenTable setRows(List<Object> rows) {
		this.rows = rows;
		return this;
	}

	public List<Object> getFooter() {
		return footer;
	}

	/**
	 * The footer stays null unless set.
	 */
	public TorriFenTable setFooter(List<Object> footer) {
		this.footer = footer;
		return this;
	}


}
