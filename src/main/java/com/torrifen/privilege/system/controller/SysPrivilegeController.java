/*
 * CRUD endpoints under api/login/system/SysPrivilege for the privilege table, plus reads that feed
 * menus and a role's privilege tree. Reads and deletes wrap service results in
 * TorriFenMessageFactory messages keyed comnSuccess or dbRemoveSuccess, while saves return
 * SysPrivilegeService's message as is. findPrivilegeForTreeBean makes two service calls in order:
 * it builds the full tree, then sets on it the privilege keys returned for one role.
 */
package com.torrifen.privilege.system.controller;

import com.torrifen.core.bean.base.TorriFenTreeBean;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysPrivilege;
import com.torrifen.privilege.system.service.SysPrivilegeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "权限表")
@RestController
@RequestMapping("api/login/system/SysPrivilege")
public class SysPrivilegeController {

    @Autowired
    private SysPrivilegeService sysPrivilegeService;

    /**
     * 权限表分页查询
     *
     * @param query 分页查询组件
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("权限表分页查询")
    @RequestMapping(value = "/find", method = RequestMethod.POST)
    public TorriFenMessageCode find(@RequestBody TorriFenQuery query) {
        // The service's paged result becomes the data of a comnSuccess message; paging and filters
        // come from the TorriFenQuery body.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysPrivilegeService.find(query)).getMessageCode();
    }

    /**
     * 权限表单条查询
     *
     * @param privilegeId 权限编码
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("权限表单条查询")
    @RequestMapping(value = "/findOne", method = {RequestMethod.POST, RequestMethod.GET})
    public TorriFenMessageCode findOne(String privilegeId) {
        // The request parameter here is named privilegeId, not id; when it is null or empty an
        // empty SysPrivilege is returned without a lookup, e.g. privilegeId "" answers comnSuccess
        // with a blank privilege.
        SysPrivilege sysPrivilege = new SysPrivilege();
        if (StringUtils.isNotEmpty(privilegeId)) {
            // For a non-empty privilegeId the service's result, null included, becomes the reply
            // data.
            sysPrivilege = sysPrivilegeService.findOne(privilegeId);
        }
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysPrivilege).getMessageCode();
    }

    /**
     * 权限表单条删除
     *
     * @param sysPrivilege 删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("权限表单条删除")
    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    public TorriFenMessageCode remove(@RequestBody SysPrivilege sysPrivilege) {
        // Only the id of the posted privilege reaches the service; its other fields are ignored.
        sysPrivilegeService.remove(sysPrivilege.getId());
        // Sent whenever the delete call does not throw; the controller does not check that a row
        // existed.
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 权限表批量删除
     *
     * @param sysPrivileges 批量删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("权限表批量删除")
    @RequestMapping(value = "/removeAll", method = RequestMethod.POST)
    public TorriFenMessageCode removeAll(@RequestBody List<SysPrivilege> sysPrivileges) {
        // The list goes to the service whole; an empty list still answers dbRemoveSuccess unless
        // the service throws.
        sysPrivilegeService.removeAll(sysPrivileges);
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 权限表单条保存
     *
     * @param sysPrivilege 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("权限表单条保存")
    @RequestMapping(value = "/saveOne", method = RequestMethod.POST)
    public TorriFenMessageCode saveOne(@RequestBody SysPrivilege sysPrivilege) {
        // SysPrivilegeService builds the reply, so it decides whether the key reports success or
        // failure.
        return sysPrivilegeService.saveOne(sysPrivilege);
    }

    /**
     * 权限表批量保存
     *
     * @param sysPrivileges 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("权限表批量保存")
    @RequestMapping(value = "/saveAll", method = RequestMethod.POST)
    public TorriFenMessageCode saveAll(@RequestBody List<SysPrivilege> sysPrivileges) {
        // The batch save returns the service's message for the whole list unchanged.
        return sysPrivilegeService.saveAll(sysPrivileges);
    }

    /**
     * 获取Pc菜单
     *
     * @return comnSuccess Pc菜单
     */
    @ApiOperation("获取Pc菜单")
    @GetMapping("/findMyPCMenu")
    @ResponseBody
    public TorriFenMessageCode findMyPCMenu() {
        // No argument is passed, so which menu comes back depends only on the service; the result
        // is wrapped as comnSuccess data.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysPrivilegeService.findMyPCMenu()).getMessageCode();
    }

    /**
     * 查询权限树，并标记角色已有的权限
     *
     * @param roleId 角色编号
     * @return 树形格式
     */
    @ApiOperation("查询权限树")
    @GetMapping("/findPrivilegeForTree")
    @ResponseBody
    public TorriFenMessageCode findPrivilegeForTreeBean(String roleId) {
        // The full tree is built first, because the next step marks keys on this same object.
        TorriFenTreeBean torriFenTreeBean = sysPrivilegeService.findPrivilegeForTreeBean();
        // roleId goes to the service unchecked, null included when the parameter is absent; the
        // keys it returns are set as the tree's checked keys so the client sees which nodes the
        // role already holds.
        torriFenTreeBean.setCheckedKeys(sysPrivilegeService.findPrivilegeByRoleId(roleId));
        // The marked tree, not a separate key list, is the data of the comnSuccess reply.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(torriFenTreeBean).getMessageCode();
    }
}
