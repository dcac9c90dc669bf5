/*
 * JPA entity for the SYS_DICT_TYPE table, one row per dictionary type, with Swagger annotations
 * for the API docs and setters that return this for chaining.
 */
package com.torrifen.privilege.system.entity;

import com.torrifen.core.bean.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>
 * 字典类型表
 * </p>
 */
@SuppressWarnings("serial")
@ApiModel("字典类型表")
@Entity
@Table(name = "SYS_DICT_TYPE")
public class SysDictType extends BaseEntity {

	/**
	 * A string key with no declared generation strategy, so the caller must set it before
	 * persisting.
	 */
	@ApiModelProperty(value = "主键")
	@Id
	@Column(name = "ID")
	private String id;

	@ApiModelProperty(value = "字典名称")
	@Column(name = "DICT_NAME")
	private String dictName;

	/**
	 * The type code stored in DICT_TYPE, kept separate from the display name in dictName.
	 */
	@ApiModelProperty(value = "字典类型")
	@Column(name = "DICT_TYPE")
	private String dictType;

	@ApiModelProperty(value = "备注")
	@Column(name = "REMARK")
	private String remark;

	public String getId() {
		return id;
	}

	public SysDictType setId(String id) {
		this.id = id;
		return this;
	}

	public String getDictName() {
		return dictName;
	}

	public SysDictType setDictName(String dictName) {
		this.dictName = dictName;
		return this;
	}

	public String getDictType() {
		return dictType;
	}

	public SysDictType setDictType(String dictType) {
		this.dictType = dictType;
		return this;
	}

	public String getRemark() {
		return remark;
	}

	public SysDictType setRemark(String remark) {
		this.remark = remark;
		return this;
	}
}
