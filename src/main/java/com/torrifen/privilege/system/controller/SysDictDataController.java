/*
 * CRUD endpoints under api/login/system/SysDictData for dictionary data entries, each delegating
 * to SysDictDataService. Paged and single reads answer with a comnSuccess message holding the
 * data, deletes answer with dbRemoveSuccess once the service returns, and saves pass the service's
 * message straight back. Beyond the injected service, the controller keeps no state of its own.
 */
package com.torrifen.privilege.system.controller;

import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysDictData;
import com.torrifen.privilege.system.service.SysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "字典数据表")
@RestController
@RequestMapping("api/login/system/SysDictData")
public class SysDictDataController {

    @Autowired
    private SysDictDataService sysDictDataService;

    /**
     * 字典数据表分页查询
     *
     * @param query 分页查询组件
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("字典数据表分页查询")
    @RequestMapping(value = "/find",method = RequestMethod.POST)
    public TorriFenMessageCode find(@RequestBody TorriFenQuery query){
        // The service's paged result is wrapped as the data of a comnSuccess message; the
        // TorriFenQuery body decides paging and filters.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysDictDataService.find(query)).getMessageCode();
    }

    /**
     * 字典数据表单条查询
     *
     * @param id 主键
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("字典数据表单条查询")
    @RequestMapping(value = "/findOne", method = {RequestMethod.POST,RequestMethod.GET})
    public TorriFenMessageCode findOne(String id){
        // For a null or empty id no lookup is made and a blank SysDictData is sent back, e.g. an
        // id of "" yields comnSuccess with an empty entry.
        SysDictData sysDictData = new SysDictData();
        if (StringUtils.isNotEmpty(id)) {
            // The service result for a non-empty id is used as is, even if it is null.
            sysDictData = sysDictDataService.findOne(id);
        }
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysDictData).getMessageCode();
    }

    /**
     * 字典数据表单条删除
     *
     * @param sysDictData 删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("字典数据表单条删除")
    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    public TorriFenMessageCode remove(@RequestBody SysDictData sysDictData){
        // Only the posted object's id reaches the service; any other fields in the body are
        // ignored.
        sysDictDataService.remove(sysDictData.getId());
        // Sent whenever the delete call does not throw; the controller does not check whether
        // anything was removed.
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 字典数据表批量删除
     *
     * @param sysDictDataLs 批量删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("字典数据表批量删除")
    @RequestMapping(value = "/removeAll", method = RequestMethod.POST)
    public TorriFenMessageCode removeAll(@RequestBody List<SysDictData> sysDictDataLs){
        // The list is handed over whole and the service handles each entry; an empty list still
        // gets dbRemoveSuccess unless the service throws.
        sysDictDataService.removeAll(sysDictDataLs);
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 字典数据表单条保存
     *
     * @param sysDictData 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("字典数据表单条保存")
    @RequestMapping(value = "/saveOne", method = RequestMethod.POST)
    public TorriFenMessageCode saveOne(@RequestBody SysDictData sysDictData){
        // The reply, including its message key, is built by SysDictDataService rather than here.
        return sysDictDataService.saveOne(sysDictData);
    }

    /**
     * 字典数据表批量保存
     *
     * @param sysDictDataLs 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("字典数据表批量保存")
    @RequestMapping(value = "/saveAll", method = RequestMethod.POST)
    public TorriFenMessageCode saveAll(@RequestBody List<SysDictData> sysDictDataLs){
        // The batch save returns the service's message unchanged, success or not.
        return sysDictDataService.saveAll(sysDictDataLs);
    }

}
