/*
 * Exposes HTTP endpoints for paged query, single lookup, and single and batch delete and save of
 * SysUser records, each handled by SysUserService. The query and delete handlers wrap their result
 * under "comnSuccess" or "dbRemoveSuccess", while the save handlers return the service's message
 * code unchanged.
 */
package com.torrifen.privilege.system.controller;

import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysUser;
import com.torrifen.privilege.system.service.SysUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户信息表 前端控制器
 * </p>
 */
@Api(tags = "用户信息表")
@RestController
@RequestMapping("api/login/system/SysUser")
public class SysUserController {

	/**
	 * Injected by Spring; every handler here calls through it.
	 */
	@Autowired
	private SysUserService sysUserService;
	
	@ApiOperation(value = "用户信息表分页查询")
	@RequestMapping(value = "/find", method = RequestMethod.POST)
	public TorriFenMessageCode find(@RequestBody TorriFenQuery query){
		return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysUserService.find(query)).getMessageCode();
	}
	
	@ApiOperation(value = "用户信息表单条查询")
	@RequestMapping(value = "/findOne",method = { RequestMethod.POST, RequestMethod.GET })
	public TorriFenMessageCode findOne(String userId){
		SysUser entity = new SysUser();
		if(StringUtils.isNotEmpty(userId)){
			entity = sysUserService.findOne(userId);
		}
		return TorriFenMessageFactory.getInstance().key("comnSuccess")
				.data(entity).getMessageCode();
	}
	
	@ApiOperation(value = "用户信息表单条删除")
	@RequestMapping(value = "/remove",method = RequestMethod.POST)
	public TorriFenMessageCode remove(@RequestBody SysUser sysUser){
		// Deletes by the userId field of the posted user; other fields are ignored.
		sysUserService.remove(sysUser.getUserId());
		return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
	}
	
	@ApiOperation(value = "用户信息表批量删除")
	@RequestMapping(value = "/removeAll", method = RequestMethod.POST)
	public TorriFenMessageCode removeAll(@RequestBody List<SysUser> sysUserLs){
		// The list is passed whole to the service, and the success key is returned without
		// checking how many rows were removed.
		sysUserService.removeAll(sysUserLs);
		return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
	}
	
	@ApiOperation(value = "用户信息表单条保存")
	@RequestMapping(value = "/saveOne", method = RequestMethod.POST)
	public TorriFenMessageCode saveOne(@RequestBody SysUser sysUser){
		// The service's own code is returned, so validation or failure keys come from it.
		return sysUserService.saveOne(sysUser);
	}
	
	@ApiOperation(value = "用户信息表批量保存")
	@RequestMapping(value = "/saveAll", method = RequestMethod.POST)
	public TorriFenMessageCode saveAll(@RequestBody List<SysUser> sysUserLs){
		return sysUserService.saveAll(sysUserLs);
	}

	
}
