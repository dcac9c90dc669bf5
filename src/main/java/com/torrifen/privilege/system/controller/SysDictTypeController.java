/*
 * CRUD endpoints under api/login/system/SysDictType for dictionary types, each delegating to
 * SysDictTypeService. Reads are wrapped in a comnSuccess message carrying the data, deletes answer
 * dbRemoveSuccess after the service returns, and both save endpoints return the service's message
 * without change. The only state the controller holds is its injected service.
 */
package com.torrifen.privilege.system.controller;

import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysDictType;
import com.torrifen.privilege.system.service.SysDictTypeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "字典类型表")
@RestController
@RequestMapping("api/login/system/SysDictType")
public class SysDictTypeController {

    @Autowired
    private SysDictTypeService sysDictTypeService;

    /**
     * 字典类型表分页查询
     *
     * @param query 分页查询组件
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("字典类型表分页查询")
    @RequestMapping(value = "/find",method = RequestMethod.POST)
    public TorriFenMessageCode find(@RequestBody TorriFenQuery query){
        // The paged list from the service is placed in a comnSuccess message; paging and filtering
        // come from the TorriFenQuery body.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysDictTypeService.find(query)).getMessageCode();
    }

    /**
     * 字典类型表单条查询
     *
     * @param id 主键
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("字典类型表单条查询")
    @RequestMapping(value = "/findOne", method = {RequestMethod.POST,RequestMethod.GET})
    public TorriFenMessageCode findOne(String id){
        // With a null or empty id the service is skipped and a blank SysDictType is returned, e.g.
        // id "" answers comnSuccess with an empty type.
        SysDictType sysDictType = new SysDictType();
        if (StringUtils.isNotEmpty(id)) {
            // For a non-empty id the service result, possibly null, becomes the reply data.
            sysDictType = sysDictTypeService.findOne(id);
        }
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysDictType).getMessageCode();
    }

    /**
     * 字典类型表单条删除
     *
     * @param sysDictType 删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("字典类型表单条删除")
    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    public TorriFenMessageCode remove(@RequestBody SysDictType sysDictType){
        // The service receives only the id of the posted type; its other fields play no part.
        sysDictTypeService.remove(sysDictType.getId());
        // Returned whenever the delete call does not throw; no count or existence check happens
        // here.
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 字典类型表批量删除
     *
     * @param sysDictTypeLs 批量删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("字典类型表批量删除")
    @RequestMapping(value = "/removeAll", method = RequestMethod.POST)
    public TorriFenMessageCode removeAll(@RequestBody List<SysDictType> sysDictTypeLs){
        // The full list goes to the service, which handles each entry; an empty list still answers
        // dbRemoveSuccess unless the service throws.
        sysDictTypeService.removeAll(sysDictTypeLs);
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 字典类型表单条保存
     *
     * @param sysDictType 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("字典类型表单条保存")
    @RequestMapping(value = "/saveOne", method = RequestMethod.POST)
    public TorriFenMessageCode saveOne(@RequestBody SysDictType sysDictType){
        // SysDictTypeService builds the reply, so it decides whether the key reports success or
        // failure.
        return sysDictTypeService.saveOne(sysDictType);
    }

    /**
     * 字典类型表批量保存
     *
     * @param sysDictTypeLs 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("字典类型表批量保存")
    @RequestMapping(value = "/saveAll", method = RequestMethod.POST)
    public TorriFenMessageCode saveAll(@RequestBody List<SysDictType> sysDictTypeLs){
        // The batch save hands back whatever message the service produces for the whole list.
        return sysDictTypeService.saveAll(sysDictTypeLs);
    }

}
