/*
 * JPA entity for the SYS_ORGN table; each row is one organization unit. Rows form a tree through
 * parentId, the ancestor path and the owning company, and a transient child list lets the tree be
 * returned nested. Setters return this, so an instance can be built in one chain.
 */
package com.torrifen.privilege.system.entity;

import com.torrifen.core.bean.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * <p>
 * 部门代码表
 * </p>
 */
@SuppressWarnings("serial")
@ApiModel("部门代码表")
@Entity
@Table(name = "SYS_ORGN")
public class SysOrgn extends BaseEntity {

	/**
	 * A string key with no declared generation strategy, so it must be set before persisting;
	 * other rows refer to it through parentId, companyId and ancestors.
	 */
	@ApiModelProperty(value = "主键")
	@Id
	@Column(name = "ID")
	private String id;

	/**
	 * Holds the parent unit's id; a unit's children are the rows whose parentId equals its id.
	 */
	@ApiModelProperty(value = "上级组织ID")
	@Column(name = "PARENT_ID")
	private String parentId;

	@ApiModelProperty(value = "组织编码")
	@Column(name = "ORGN_COD")
	private String orgnCod;

	@ApiModelProperty(value = "组织名称")
	@Column(name = "NAME")
	private String name;

	@ApiModelProperty(value = "英文名称")
	@Column(name = "EN_NAME")
	private String enName;

	@ApiModelProperty(value = "简称")
	@Column(name = "SHORT_NAM")
	private String shortNam;

	/**
	 * Stored as text even though the codes are numeric, so checks against it compare strings.
	 */
	@ApiModelProperty(value = "组织类型（-2、-1、0、1为公司级）")
	@Column(name = "ORGN_TYP")
	private String orgnTyp;

	@ApiModelProperty(value = "所属公司ID")
	@Column(name = "COMPANY_ID")
	private String companyId;

	@ApiModelProperty(value = "祖级列表（ID|分隔）")
	@Column(name = "ANCESTORS")
	private String ancestors;

	@ApiModelProperty(value = "备注")
	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * Not mapped to a column and never loaded by JPA; it stays null until code fills it, and
	 * changes to it are not persisted.
	 */
	@Transient
	private List<SysOrgn> children;

	public String getId() {
		return id;
	}

	public SysOrgn setId(String id) {
		this.id = id;
		return this;
	}

	public String getParentId() {
		return parentId;
	}

	public SysOrgn setParentId(String parentId) {
		this.parentId = parentId;
		return this;
	}

	public String getOrgnCod() {
		return orgnCod;
	}

	public SysOrgn setOrgnCod(String orgnCod) {
		this.orgnCod = orgnCod;
		return this;
	}

	public String getName() {
		return name;
	}

	public SysOrgn setName(String name) {
		this.name = name;
		return this;
	}

	public String getEnName() {
		return enName;
	}

	public SysOrgn setEnName(String enName) {
		this.enName = enName;
		return this;
	}

	public String getShortNam() {
		return shortNam;
	}

	public SysOrgn setShortNam(String shortNam) {
		this.shortNam = shortNam;
		return this;
	}

	public String getOrgnTyp() {
		return orgnTyp;
	}

	public SysOrgn setOrgnTyp(String orgnTyp) {
		this.orgnTyp = orgnTyp;
		return this;
	}

	public String getCompanyId() {
		return companyId;
	}

	public SysOrgn setCompanyId(String companyId) {
		this.companyId = companyId;
		return this;
	}

	public String getAncestors() {
		return ancestors;
	}

	public SysOrgn setAncestors(String ancestors) {
		this.ancestors = ancestors;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public SysOrgn setDescription(String description) {
		this.description = description;
		return this;
	}

	public List<SysOrgn> getChildren() {
		return children;
	}

	/**
	 * Stores the given list itself rather than a copy, so later changes to that list show through.
	 */
	public SysOrgn setChildren(List<SysOrgn> children) {
		this.children = children;
		return this;
	}
}
