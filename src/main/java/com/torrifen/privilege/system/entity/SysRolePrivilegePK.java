/*
 * Embeddable composite key for the role-privilege link, mapping a privilege ID to PRIVILEGE_ID and
 * a role ID to ROLE_ID. equals and hashCode both use the pair, so JPA and hash-based collections
 * treat two keys with the same IDs as the same row.
 */
package com.torrifen.privilege.system.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * <p>
 * 角色权限关系表主键
 * </p>
 */
@Embeddable
public class SysRolePrivilegePK implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "权限ID")
	@Column(name = "PRIVILEGE_ID")
	private String privilegeId;

	@ApiModelProperty(value = "角色ID")
	@Column(name = "ROLE_ID")
	private String roleId;

	public SysRolePrivilegePK() { }

	public SysRolePrivilegePK(String privilegeId, String roleId) {
		this.privilegeId = privilegeId;
		this.roleId = roleId;
	}

	public String getPrivilegeId() {
		return privilegeId;
	}

	public SysRolePrivilegePK setPrivilegeId(String privilegeId) {
		this.privilegeId = privilegeId;
		return this;
	}

	public String getRoleId() {
		return roleId;
	}

	public SysRolePrivilegePK setRoleId(String roleId) {
		this.roleId = roleId;
		return this;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof SysRolePrivilegePK)) {
			return false;
		}
		SysRolePrivilegePK pk = (SysRolePrivilegePK) other;
		// Objects.equals counts two nulls as equal, so two keys built with the no-argument
		// constructor and never filled compare equal.
		return Objects.equals(privilegeId, pk.privilegeId) && Objects.equals(roleId, pk.roleId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(privilegeId, roleId);
	}
}
