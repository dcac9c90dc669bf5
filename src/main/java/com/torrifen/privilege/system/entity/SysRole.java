/*
 * JPA entity for the SYS_ROLE table; each row is a role scoped to an organization, with a
 * super-admin flag and a transient checked marker for one user's role list. Setters return this
 * for chaining.
 */
package com.torrifen.privilege.system.entity;

import com.torrifen.core.bean.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * <p>
 * 角色管理表
 * </p>
 */
@SuppressWarnings("serial")
@ApiModel("角色管理表")
@Entity
@Table(name = "SYS_ROLE")
public class SysRole extends BaseEntity {

	/**
	 * A string key with no declared generation strategy, so it is set before persisting.
	 */
	@ApiModelProperty(value = "主键")
	@Id
	@Column(name = "ID")
	private String id;

	@ApiModelProperty(value = "角色名称")
	@Column(name = "NAME")
	private String name;

	@ApiModelProperty(value = "描述")
	@Column(name = "DESCRIPTION")
	private String description;

	@ApiModelProperty(value = "所属组织ID")
	@Column(name = "TARGET_ORGN_ID")
	private String targetOrgnId;

	/**
	 * Stored as text, so compare it with the string 1, not with a number.
	 */
	@ApiModelProperty(value = "超级管理员标志（1=超级管理员）")
	@Column(name = "IS_SUPER_ADMIN")
	private String isSuperAdmin;

	/**
	 * Not persisted; as a primitive boolean it starts false and reads false until it is set.
	 */
	@ApiModelProperty(value = "用户是否拥有该角色")
	@Transient
	private boolean checked;

	public String getId() {
		return id;
	}

	public SysRole setId(String id) {
		this.id = id;
		return this;
	}

	public String getName() {
		return name;
	}

	public SysRole setName(String name) {
		this.name = name;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public SysRole setDescription(String description) {
		this.description = description;
		return this;
	}

	public String getTargetOrgnId() {
		return targetOrgnId;
	}

	public SysRole setTargetOrgnId(String targetOrgnId) {
		this.targetOrgnId = targetOrgnId;
		return this;
	}

	public String getIsSuperAdmin() {
		return isSuperAdmin;
	}

	public SysRole setIsSuperAdmin(String isSuperAdmin) {
		this.isSuperAdmin = isSuperAdmin;
		return this;
	}

	public boolean isChecked() {
		return checked;
	}

	public SysRole setChecked(boolean checked) {
		this.checked = checked;
		return this;
	}
}
