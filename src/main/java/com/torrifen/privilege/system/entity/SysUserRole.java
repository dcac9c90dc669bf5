/*
 * JPA entity for the SYS_USER_ROLE table whose whole state is its composite user-and-role key, so
 * each row links one user to one role; the setter returns this for chaining.
 */
package com.torrifen.privilege.system.entity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <p>
 * 用户角色关系表
 * </p>
 */
@ApiModel("用户角色关系表")
@Entity
@Table(name = "SYS_USER_ROLE")
public class SysUserRole implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private SysUserRolePK sysUserRolePK;

	public SysUserRolePK getSysUserRolePK() {
		return sysUserRolePK;
	}

	public SysUserRole setSysUserRolePK(SysUserRolePK sysUserRolePK) {
		this.sysUserRolePK = sysUserRolePK;
		return this;
	}
}
