/*
 * JPA entity for the SYS_DICT_DATA table: one dictionary entry with a label, a value, a display
 * colour, a remark, a type and a BigDecimal sort key, identified by a string ID. It extends
 * BaseEntity for the audit fields and source organisation id. The setters chain, which lets the
 * copy constructor copy every field in one expression.
 */
package com.torrifen.privilege.system.entity;

import com.torrifen.core.bean.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>
 * 字典数据表
 * </p>
 */
@SuppressWarnings("serial")
@ApiModel("字典数据表")
@Entity
@Table(name = "SYS_DICT_DATA")
public class SysDictData extends BaseEntity {

	/**
	 * String primary key with no generation strategy annotated; it must be set before persisting.
	 */
	@ApiModelProperty(value = "数据主键")
	@Id
	@Column(name = "ID")
	private String id;
	
	/**
	 * BigDecimal keeps its scale, so 1.0 and 1.00 are not equal under equals but compare as equal
	 * with compareTo; sort with compareTo. A null value must be handled by whatever does the
	 * ordering.
	 */
	@ApiModelProperty(value = "排序字段")
	@Column(name = "DICT_SORT")
	private BigDecimal dictSort;

	@ApiModelProperty(value = "字典标签")
	@Column(name = "DICT_LABEL")
	private String dictLabel;

	@ApiModelProperty(value = "字典键值")
	@Column(name = "DICT_VALUE")
	private String dictValue;
	
	/**
	 * Stored as free text; nothing here checks its format.
	 */
	@ApiModelProperty(value = "回显颜色")
	@Column(name = "COLOR")
	private String color;

	@ApiModelProperty(value = "备注")
	@Column(name = "REMARK")
	private String remark;

	/**
	 * The entry's type, stored as plain text in DICT_TYPE with no relation mapping declared.
	 */
	@ApiModelProperty(value = "字典类型")
	@Column(name = "DICT_TYPE")
	private String dictType;

	public String getId() {
		return id;
	}

	public SysDictData setId(String id) {
		this.id = id;
		return this;
	}

	public BigDecimal getDictSort() {
		return dictSort;
	}

	public SysDictData setDictSort(BigDecimal dictSort) {
		this.dictSort = dictSort;
		return this;
	}

	public String getDictLabel() {
		return dictLabel;
	}

	public SysDictData setDictLabel(String dictLabel) {
		this.dictLabel = dictLabel;
		return this;
	}

	public String getDictValue() { 
		return dictValue;
	}

	public SysDictData setDictValue(String dictValue) {
		this.dictValue = dictValue;
		return this;
	}

	public String getColor() {
		return color;
	}

	public SysDictData setColor(String color) {
		this.color = color;
		return this;
	}

	public String getRemark() {
		return remark;
	}

	public SysDictData setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	public String getDictType() {
		return dictType;
	}

	public SysDictData setDictType(String dictType) {
		this.dictType = dictType;
		return this;
	}

	/**
	 * JPA needs a no-argument constructor to build entities from rows.
	 */
	public SysDictData() { }
	
	/**
	 * The own fields are copied first, then the inherited ones starting with setSourceOrgnId and
	 * ending with setUpdTim, so each BaseEntity setter must return an object that has the next
	 * setter. Values are copied as references, and a null argument throws NullPointerException.
	 */
	public SysDictData(SysDictData sysDictData) {
		this.setId(sysDictData.getId()).setDictSort(sysDictData.getDictSort()).setDictLabel(sysDictData.getDictLabel())
		.setDictValue(sysDictData.getDictValue()).setColor(sysDictData.getColor())
		.setRemark(sysDictData.getRemark()).setDictType(sysDictData.getDictType())
		.setSourceOrgnId(sysDictData.getSourceOrgnId()).setRecNam(sysDictData.getRecNam())
		.setRecTim(sysDictData.getRecTim()).setUpdNam(sysDictData.getUpdNam())
		.setUpdTim(sysDictData.getUpdTim());
	}
	
}
