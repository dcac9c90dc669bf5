/*
 * Manages system users through JpaUtils: a filtered search, lookups by id or account, saves,
 * removals and locking. find appends optional organisation, text and role filters along with their
 * named parameters. saveOne fills in a generated id, a hashed initial password and the
 * organisation's company id for new users, and updates existing ones as given. Every method that
 * saves or removes users evicts all entries of the findNameByAccount cache, so a cached name
 * cannot outlast a change through these methods. findByAccount skips rows whose delFlg is set to
 * anything but '0', while findNameByAccount does not filter on delFlg.
 */
package com.torrifen.privilege.system.service.impl;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysOrgn;
import com.torrifen.privilege.system.entity.SysUser;
import com.torrifen.privilege.system.service.SysConfigService;
import com.torrifen.privilege.system.service.SysOrgnService;
import com.torrifen.privilege.system.service.SysUserService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.DigestUtils;

@Component
public class SysUserServiceImpl implements SysUserService{
	@Autowired
	private SysConfigService sysConfigService;
	@Autowired
	private SysOrgnService sysOrgnService;

	public TorriFenTable find(TorriFenQuery query) {

		String jpql = "select a from SysUser a where 1 = 1\n";
		QueryParamLs paramLs = new QueryParamLs();

		if (StringUtils.isNotEmpty(query.getStr("orgnId"))) {
			jpql += "   and a.orgnId = :orgnId\n";
			paramLs.addParam("orgnId", query.getStr("orgnId"));
		}
		if (StringUtils.isNotEmpty(query.getStr("anyQuery"))) {
			jpql += "   and (a.account like :anyQuery or a.name like :anyQuery)\n";
			// The same %-wrapped text is matched against both account and name.
			paramLs.addParam("anyQuery", "%" + query.getStr("anyQuery") + "%");
		}
		if (StringUtils.isNotEmpty(query.getStr("roleId"))) {
			// Keeps only users that have a user-role row for the given role.
			jpql += "   and a.userId in(\n"
					 + "   select r.sysUserRolePK.userId from SysUserRole r \n"
					 + "   where r.sysUserRolePK.roleId = :roleId)\n";
			paramLs.addParam("roleId", query.getStr("roleId"));
		}

		return JpaUtils.findAll(jpql, paramLs, query);
	}
	
	public SysUser findOne(String userId) {

		return JpaUtils.findById(SysUser.class, userId);
	}
	
	/**
	 * The whole cache is cleared because entries are keyed by account and the removed users'
	 * accounts are not looked up.
	 */
	@CacheEvict (value = "findNameByAccount"  , allEntries = true )
	@Transactional
	public void removeAll(List<SysUser> sysUsers) {

		for (SysUser sysUser : sysUsers) {

			JpaUtils.remove(SysUser.class, sysUser.getUserId());
		}
	}

    @CacheEvict (value = "findNameByAccount"  , allEntries = true )
	@Override
	@Transactional
	public void remove(String userId) {
		JpaUtils.remove(SysUser.class, userId);
	}

	@CacheEvict (value = "findNameByAccount"  , allEntries = true )
	@Transactional
	public TorriFenMessageCode saveOne(SysUser sysUser) {

		// Only the insert path sets the password and company id; the update path saves the fields
		// exactly as passed in.
		if (StringUtils.isEmpty(sysUser.getUserId())) {

			sysUser.setUserId(TorriFenUtils.genUuid());

			String password = sysConfigService.findSysConfigValue("sys.user.initPassword");
			// The configured initial password is stored as the lowercase hex MD5 of its bytes in
			// the platform default charset.
			sysUser.setPassword(DigestUtils.md5DigestAsHex(password.getBytes()));

			// The company id is copied from the user's organisation, so orgnId must name an
			// organisation on insert.
			SysOrgn sysOrgn = sysOrgnService.findOne(sysUser.getOrgnId());
			sysUser.setCompanyCodId(sysOrgn.getCompanyId());

			JpaUtils.save(sysUser);
		}
		else {
			JpaUtils.update(sysUser);
		}
		return TorriFenMessageFactory.getInstance().key("dbSaveSuccess")
				.data(sysUser).getMessageCode();
	}


	@CacheEvict (value = "findNameByAccount"  , allEntries = true )
	@Transactional
	public TorriFenMessageCode saveAll(List<SysUser> sysUsers) {

		for (SysUser sysUser : sysUsers) {

			// saveOne is invoked on this instance, bypassing its own eviction, but saveAll's
			// annotation clears the cache anyway.
			saveOne(sysUser);
		}
		return TorriFenMessageFactory.getInstance().key("dbSaveSuccess")
				.data(sysUsers).getMessageCode();
	}

	@Override
	public SysUser findByAccount(String account) {

        // Excludes deleted accounts: only rows with delFlg null or '0' are returned.
        String jpql = "SELECT a FROM SysUser a WHERE a.account = :account and (a.delFlg is null or a.delFlg = '0')";

        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("account", account);
        return JpaUtils.single(jpql, paramLs);
	}

	@Override
    @Cacheable(value = "findNameByAccount")
	public String findNameByAccount(String account) {

		String jpql = "SELECT a FROM SysUser a WHERE a.account = :account";

		QueryParamLs pl = new QueryParamLs();
		pl.addParam("account", account);
		SysUser sysUser = JpaUtils.single(jpql, pl);
		if (sysUser != null) {
			return sysUser.getName();
		}
		return "";
	}

	@Override
	public void sysUserLock(String userId) {

		SysUser user = JpaUtils.findById(SysUser.class,userId);
		// Setting lockId to "1" marks the user as locked; the update persists the loaded entity.
		user.setLockId("1");
		JpaUtils.update(user);
	}

}
