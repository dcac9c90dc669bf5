/*
 * Embeddable composite key for the user-role link, mapping a user ID to USER_ID and a role ID to
 * ROLE_ID. It has only a no-argument constructor, so callers fill it through the chained setters.
 */
package com.torrifen.privilege.system.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * <p>
 * 用户角色关系表主键
 * </p>
 */
@Embeddable
public class SysUserRolePK implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "用户ID")
	@Column(name = "USER_ID")
	private String userId;

	@ApiModelProperty(value = "角色ID")
	@Column(name = "ROLE_ID")
	private String roleId;

	public SysUserRolePK() { }

	public String getUserId() {
		return userId;
	}

	public SysUserRolePK setUserId(String userId) {
		this.userId = userId;
		return this;
	}

	public String getRoleId() {
		return roleId;
	}

	public SysUserRolePK setRoleId(String roleId) {
		this.roleId = roleId;
		return this;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof SysUserRolePK)) {
			return false;
		}
		SysUserRolePK pk = (SysUserRolePK) other;
		// Both IDs must match, and null matches null; this uses the same fields as hashCode below,
		// so equal keys hash alike.
		return Objects.equals(userId, pk.userId) && Objects.equals(roleId, pk.roleId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(userId, roleId);
	}
}
