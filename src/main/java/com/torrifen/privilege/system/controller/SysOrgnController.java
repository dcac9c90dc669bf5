/*
 * CRUD endpoints under api/login/system/SysOrgn for the department table, plus a read of the
 * departments as a tree. Each endpoint delegates to SysOrgnService: reads and the tree come back
 * in a comnSuccess message, deletes answer dbRemoveSuccess after the service returns, and saves
 * return the service's message unchanged. The controller holds no state apart from the injected
 * service.
 */
package com.torrifen.privilege.system.controller;

import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysOrgn;
import com.torrifen.privilege.system.service.SysOrgnService;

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

@Api(tags = "部门代码表")
@RestController
@RequestMapping("api/login/system/SysOrgn")
public class SysOrgnController {

    @Autowired
    private SysOrgnService sysOrgnService;

    /**
     * 部门代码表分页查询
     *
     * @param query 分页查询组件
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("部门代码表分页查询")
    @RequestMapping(value = "/find",method = RequestMethod.POST)
    public TorriFenMessageCode find(@RequestBody TorriFenQuery query){
        // The service's paged result becomes the data of a comnSuccess message, with paging and
        // filters taken from the TorriFenQuery body.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysOrgnService.find(query)).getMessageCode();
    }

    /**
     * 部门代码表单条查询
     *
     * @param id 主键
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("部门代码表单条查询")
    @RequestMapping(value = "/findOne", method = {RequestMethod.POST,RequestMethod.GET})
    public TorriFenMessageCode findOne(String id){
        // A null or empty id skips the lookup and returns a blank SysOrgn, e.g. id "" gives
        // comnSuccess with an empty department.
        SysOrgn sysOrgn = new SysOrgn();
        if (StringUtils.isNotEmpty(id)) {
            // For a non-empty id the service's result, null included, is sent as the data.
            sysOrgn = sysOrgnService.findOne(id);
        }
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysOrgn).getMessageCode();
    }

    /**
     * 部门代码表单条删除
     *
     * @param sysOrgn 删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("部门代码表单条删除")
    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    public TorriFenMessageCode remove(@RequestBody SysOrgn sysOrgn){
        // Only the id of the posted department is passed on; every other field is ignored.
        sysOrgnService.remove(sysOrgn.getId());
        // Sent whenever the delete call does not throw; the controller never checks that a
        // department was removed.
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 部门代码表批量删除
     *
     * @param sysOrgns 批量删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("部门代码表批量删除")
    @RequestMapping(value = "/removeAll", method = RequestMethod.POST)
    public TorriFenMessageCode removeAll(@RequestBody List<SysOrgn> sysOrgns){
        // The whole list is passed to the service; an empty list still answers dbRemoveSuccess
        // unless the service throws.
        sysOrgnService.removeAll(sysOrgns);
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 部门代码表单条保存
     *
     * @param sysOrgn 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("部门代码表单条保存")
    @RequestMapping(value = "/saveOne", method = RequestMethod.POST)
    public TorriFenMessageCode saveOne(@RequestBody SysOrgn sysOrgn){
        // SysOrgnService builds the reply, so it decides the message key.
        return sysOrgnService.saveOne(sysOrgn);
    }

    /**
     * 部门代码表批量保存
     *
     * @param sysOrgns 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("部门代码表批量保存")
    @RequestMapping(value = "/saveAll", method = RequestMethod.POST)
    public TorriFenMessageCode saveAll(@RequestBody List<SysOrgn> sysOrgns){
        // The batch save returns the service's message for the whole list unchanged.
        return sysOrgnService.saveAll(sysOrgns);
    }

    /**
     * 查询部门树
     * @return 树形格式
     */
    @ApiOperation("查询权限树")
    @GetMapping("/findOrgnForTree")
    @ResponseBody
    public TorriFenMessageCode findOrgnForTree(){
        // Takes no parameters, so the tree shape and its contents depend only on the service; its
        // result is wrapped as comnSuccess data.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysOrgnService.findOrgnForTree()).getMessageCode();
    }
}
