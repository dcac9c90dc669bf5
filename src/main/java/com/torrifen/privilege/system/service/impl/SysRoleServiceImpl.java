/*
 * Manages roles and the rows that link roles to users and to privileges, all through JpaUtils
 * query and persistence helpers. The query methods build JPQL strings by appending optional
 * clauses while adding the matching named parameters in step. saveOne inserts when the id is blank
 * and updates otherwise, and saveAll repeats it per role. saveRolePrivilege replaces a role's
 * whole privilege set by deleting its rows and then inserting one per existing privilege.
 * findRoleIdByUserId gives a user's roles as RoleBean objects, and initCheckedRoleByUser uses such
 * a list to flag the matching SysRole rows of a result.
 */
package com.torrifen.privilege.system.service.impl;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.RoleBean;
import com.torrifen.privilege.system.entity.SysPrivilege;
import com.torrifen.privilege.system.entity.SysRole;
import com.torrifen.privilege.system.entity.SysRolePrivilege;
import com.torrifen.privilege.system.entity.SysRolePrivilegePK;
import com.torrifen.privilege.system.entity.SysUserRole;
import com.torrifen.privilege.system.entity.SysUserRolePK;
import com.torrifen.privilege.system.service.SysRoleService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class SysRoleServiceImpl implements SysRoleService {

	public TorriFenTable find(TorriFenQuery query) {

		// "where 1 = 1" lets every optional filter below begin with " and", whichever filters are
		// present.
		String jpql = "select a from SysRole a where 1 = 1\n";
		QueryParamLs paramLs = new QueryParamLs();

		if (StringUtils.isNotEmpty(query.getStr("anyQuery"))) {
			// One parameter serves both fields, wrapped in % on the next line, so "adm" matches
			// any name or description containing it.
			jpql += " and (a.name like :anyQuery or a.description like :anyQuery)";
			paramLs.addParam("anyQuery", "%" + query.getStr("anyQuery") + "%");
		}
		if (StringUtils.isNotEmpty(query.getStr("orgnId"))) {
			jpql += "  and a.targetOrgnId = :orgnId";
			paramLs.addParam("orgnId", query.getStr("orgnId"));
		}

		String state = query.getStr("state");

		// The user filter applies only when state is exactly "1" and a userId is given;
		// ObjectUtils.equals is null-safe, so a missing state just leaves all roles unfiltered by
		// user.
		if (ObjectUtils.equals("1", state) && StringUtils.isNotEmpty(query.getStr("userId"))) {
			jpql += "   and a.id in(\n"
						+ "   select r.sysUserRolePK.roleId from SysUserRole r \n"
						+ "   where r.sysUserRolePK.userId = :userId)\n";
			paramLs.addParam("userId", query.getStr("userId"));
		}

		// Each :name placed in the text above has its parameter added beside it; adding a clause
		// without its parameter, or the reverse, breaks the query.
		return JpaUtils.findAll(jpql, paramLs, query);
	}

	public SysRole findOne(String id) {

		return JpaUtils.findById(SysRole.class, id);
	}
	
	@Transactional
	public void removeAll(List<SysRole> sysRoles) {

		for (SysRole sysRole : sysRoles) {

			// All removals run in one transaction, so a failure partway rolls back the earlier
			// deletes.
			JpaUtils.remove(SysRole.class, sysRole.getId());
		}
	}
	
	@Transactional
	public void remove(String id) {

		JpaUtils.remove(SysRole.class, id);
	}
	
	@Transactional
	public TorriFenMessageCode saveOne(SysRole sysRole) {

		// A null or empty id marks a new role, which gets a generated UUID before the insert.
		if (StringUtils.isEmpty(sysRole.getId())) {

			sysRole.setId(TorriFenUtils.genUuid());
			JpaUtils.save(sysRole);
		}
		else {
			JpaUtils.update(sysRole);
		}
		return TorriFenMessageFactory.getInstance().key("dbSaveSuccess")
		        .data(sysRole).getMessageCode();
	}
	
	@Transactional
	public TorriFenMessageCode saveAll(List<SysRole> sysRoles) {

		for (SysRole sysRole : sysRoles) {

			// saveOne is called on this instance, so each save joins saveAll's transaction.
			saveOne(sysRole);
		}
		return TorriFenMessageFactory.getInstance().key("dbSaveSuccess")
				.data(sysRoles).getMessageCode();
	}

	/**
	 * 查询用户所拥有的角色信息.
	 * @param userId
	 * @return
	 */
	public List<RoleBean> findRoleIdByUserId(String userId) {

		// Joins user-role rows to roles on the role id, giving one RoleBean built from the role's
		// name and id per role the user holds.
		String jpql = "select new com.torrifen.privilege.system.entity.RoleBean(b.name, b.id)\n"
					+ "    from SysUserRole a, SysRole b \n" + "    where a.sysUserRolePK.roleId = b.id "
					+ "and a.sysUserRolePK.userId=:userId";
		QueryParamLs paramLs = new QueryParamLs();
		paramLs.addParam("userId", userId);
		return JpaUtils.findAll(jpql, paramLs);
	}


	/**
	 * 确认登录人是否拥有超级管理员角色.
	 *
	 * @param userId
	 *            登录人编号
	 * @return true：是超级管理员
	 */
	public boolean isSuperAdmin(String userId) {
		String jpql = "select count(1) from SysRole r \n" + "   join SysUserRole u on u.sysUserRolePK.roleId = r.id \n"
				+ "   where u.sysUserRolePK.userId = :userId and r.isSuperAdmin = :isSuperAdmin";
		QueryParamLs paramLs = new QueryParamLs();
		paramLs.addParam("userId", userId);
		paramLs.addParam("isSuperAdmin", "1");
		// Counts the user's roles whose isSuperAdmin flag is "1"; any count above zero means super
		// admin.
		Long num = JpaUtils.single(jpql, paramLs);

		return num > 0;
	}

	
	@SuppressWarnings("unchecked")
	@Transactional
	public TorriFenMessageCode saveRolePrivilege(Map<String, Object> params) {

		// A missing roleId becomes "" and a missing list becomes empty, in which case the call
		// only clears the role's privileges.
		String roleId = String.valueOf(ObjectUtils.defaultIfNull(params.get("roleId"), ""));
		List<String> privilegeIdLs = (List<String>)ObjectUtils.defaultIfNull(params.get("privilegeIdLs"), new ArrayList<String>());

		// Deleting first makes the stored set equal the given list, so ids left out of the list
		// lose their link.
		removeRolePrivilege(roleId);

		for (String privilegeId : privilegeIdLs) {
			SysRolePrivilege sysRolePrivilege = new SysRolePrivilege();
			SysRolePrivilegePK sysRolePrivilegePK = new SysRolePrivilegePK(privilegeId, roleId);
			sysRolePrivilege.setSysRolePrivilegePK(sysRolePrivilegePK);

			// 当数据中存在该权限值时，入库操作.
			if (JpaUtils.findById(SysPrivilege.class, privilegeId) != null) {
				JpaUtils.save(sysRolePrivilege);
			}
		}

		return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").getMessageCode();
	}

	
	/**
	 * 在用户角色列表数据中，匹配选中项.
	 * @param rows
	 * @param roleBeans 用户所拥有的角色列表
	 */
	public void initCheckedRoleByUser(List<Object> rows, List<RoleBean> roleBeans) {

		if (rows == null || roleBeans == null) {
			return;
		}
		
		for (Object row : rows) {
			
			SysRole sysRole = (SysRole)row;
			for (RoleBean roleBean : roleBeans) {
				// Stops at the first match; rows without a match keep whatever checked flag they
				// already had.
				if (ObjectUtils.equals(roleBean.getValue(), sysRole.getId())) {
					sysRole.setChecked(true);
					break;
				}
			}
		}
	}


	@Override
	@Transactional
	public TorriFenMessageCode addRoleUser(String roleId, String userId) {
		SysUserRole sysUserRole = new SysUserRole();
		SysUserRolePK pk = new SysUserRolePK();
		pk.setRoleId(roleId);
		pk.setUserId(userId);
		
		// Inserts only when the user-role pair is absent, so repeating the call keeps one row and
		// still reports success.
		if (JpaUtils.findById(SysUserRole.class, pk) == null) {
			sysUserRole.setSysUserRolePK(pk);
			JpaUtils.save(sysUserRole);
		}
		
		return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").getMessageCode();
	}

	@Override
	@Transactional
	public TorriFenMessageCode removeRoleUser(String roleId, String userId) {
		
		SysUserRolePK pk = new SysUserRolePK();
		pk.setRoleId(roleId);
		pk.setUserId(userId);
		
		JpaUtils.remove(SysUserRole.class, pk);
	
		return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").getMessageCode();
	}

	
	private void removeRolePrivilege(String roleId) {
		// A bulk JPQL delete removes every privilege link of the role in one statement.
		String jpql = "delete from SysRolePrivilege a where a.sysRolePrivilegePK.roleId = :roleId";
		QueryParamLs paramLs = new QueryParamLs();
		paramLs.addParam("roleId", roleId);
		JpaUtils.execUpdate(jpql, paramLs);
	}

}
