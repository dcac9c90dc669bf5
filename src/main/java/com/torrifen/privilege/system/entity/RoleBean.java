/*
 * Serializable pair of a role name and a string value, with setters that return this so they can
 * be chained. SysRoleController receives a list of these for a user and passes it to
 * initCheckedRoleByUser.
 */
package com.torrifen.privilege.system.entity;

import java.io.Serializable;

/**
 * 角色
 */
public class RoleBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String roleName;

	private String value;

	public String getRoleName() {
		return roleName;
	}

	public RoleBean setRoleName(String roleName) {
		this.roleName = roleName;
		return this;
	}

	public String getValue() {
		return value;
	}

	public RoleBean setValue(String value) {
		this.value = value;
		return this;
	}

	public RoleBean() {
	}

	public RoleBean(String roleName, String value) {
		this.roleName = roleName;
		this.value = value;
	}

}
