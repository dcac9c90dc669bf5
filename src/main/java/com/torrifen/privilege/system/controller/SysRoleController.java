/*
 * Exposes HTTP endpoints that hand role queries, deletes, saves, role-privilege saving and
 * role-user linking to SysRoleService. The query and delete handlers build their reply through
 * TorriFenMessageFactory under the key "comnSuccess" or "dbRemoveSuccess". The save and link
 * handlers return the service's own message code unchanged, so the service decides success or
 * failure for those. findRoleByUserId combines a page of roles with the roles held by one user
 * before replying.
 */
package com.torrifen.privilege.system.controller;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.RoleBean;
import com.torrifen.privilege.system.entity.SysRole;
import com.torrifen.privilege.system.service.SysRoleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 角色管理表 前端控制器
 * </p>
 */
@Api(tags = "角色管理表")
@RestController
@RequestMapping("api/login/system/SysRole")
public class SysRoleController {

	/**
	 * Injected by Spring; every handler in the class calls through this one service instance.
	 */
	@Autowired
	private SysRoleService sysRoleService;
	
	@ApiOperation(value = "角色管理表分页查询")
    @RequestMapping(value = "/find", method = RequestMethod.POST)
	public TorriFenMessageCode find(@RequestBody TorriFenQuery query){
		return TorriFenMessageFactory.getInstance().key("comnSuccess")
				.data(sysRoleService.find(query)).getMessageCode();
	}
	
	@ApiOperation(value = "角色管理表单条查询")
    @RequestMapping(value = "/findOne",method = { RequestMethod.POST, RequestMethod.GET })
	public TorriFenMessageCode findOne(String id){
		SysRole entity = new SysRole();
		if(StringUtils.isNotEmpty(id)){
			entity = sysRoleService.findOne(id);
		}
		return TorriFenMessageFactory.getInstance().key("comnSuccess")
				.data(entity).getMessageCode();
	}
	
	@ApiOperation(value = "角色管理表单条删除")
    @RequestMapping(value = "/remove",method = RequestMethod.POST)
	public TorriFenMessageCode remove(@RequestBody SysRole sysRole){
		// Only the id of the posted role is used; the other fields of the body are ignored.
		sysRoleService.remove(sysRole.getId());
		return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
	}
	
	@ApiOperation(value = "角色管理表批量删除")
    @RequestMapping(value = "/removeAll",method = RequestMethod.POST)
	public TorriFenMessageCode removeAll(@RequestBody List<SysRole> sysRoles){
		sysRoleService.removeAll(sysRoles);
		return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
	}
	
	@ApiOperation(value = "角色管理表单条保存")
    @RequestMapping(value = "/saveOne",method = RequestMethod.POST)
	public TorriFenMessageCode saveOne(@RequestBody SysRole sysRole){
		// No wrapping here; the service's returned code, including any failure key it chooses,
		// goes straight to the client.
		return sysRoleService.saveOne(sysRole);
	}
	
	@ApiOperation(value = "角色管理表批量保存")
    @RequestMapping(value = "/saveAll",method = RequestMethod.POST)
	public TorriFenMessageCode saveAll(@RequestBody List<SysRole> sysRoles){
		return sysRoleService.saveAll(sysRoles);
	}
	
	@ApiOperation(value = "保存角色权限信息")
    @RequestMapping(value = "/saveRolePrivilege",method = RequestMethod.POST)
	public TorriFenMessageCode saveRolePrivilege(@RequestBody Map<String,Object> params){
		// The map is passed through untouched, so which keys it needs is defined only by the
		// service.
		return sysRoleService.saveRolePrivilege(params);
	}
	
	@ApiOperation(value = "查询用户角色信息")
	@RequestMapping(value = "/findRoleByUserId", method = RequestMethod.POST)
	public TorriFenMessageCode findRoleByUserId(@RequestBody TorriFenQuery query) {
		// One query object serves twice: first for the page of roles, then for its "userId" entry,
		// which selects that user's roles.
		TorriFenTable table = sysRoleService.find(query);
		List<RoleBean> roleBeans = sysRoleService.findRoleIdByUserId(query.getStr("userId"));
		// Runs after both lookups because it needs the page rows and the user's role beans
		// together; the same table is then returned.
		sysRoleService.initCheckedRoleByUser(table.getRows(),roleBeans);
		return TorriFenMessageFactory.getInstance().key("comnSuccess").data(table).getMessageCode();
	}
	
	/**
	 * GET with roleId and userId as query parameters; the result code comes from the service.
	 */
	@RequestMapping(value = "/addRoleUser",method = RequestMethod.GET)
	public TorriFenMessageCode addRoleUser(String roleId, String userId){
		return sysRoleService.addRoleUser(roleId,userId);
	}
	
	@RequestMapping(value = "/removeRoleUser", method = RequestMethod.GET)
	public TorriFenMessageCode removeRoleUser(String roleId, String userId){
		return sysRoleService.removeRoleUser(roleId,userId);
	}
	
}
