/*
 * JPA entity for the SYS_ROLE_PRIVILEGE table. Its whole state is a composite key of privilege and
 * role IDs, so each row links one role to one privilege. The setter returns this so calls can be
 * chained.
 */
package com.torrifen.privilege.system.entity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <p>
 * 角色权限关系表
 * </p>
 */
@ApiModel("角色权限关系表")
@Entity
@Table(name = "SYS_ROLE_PRIVILEGE")
public class SysRolePrivilege implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private SysRolePrivilegePK sysRolePrivilegePK;

	public SysRolePrivilegePK getSysRolePrivilegePK() {
		return sysRolePrivilegePK;
	}

	public SysRolePrivilege setSysRolePrivilegePK(SysRolePrivilegePK sysRolePrivilegePK) {
		this.sysRolePrivilegePK = sysRolePrivilegePK;
		return this;
	}
}
