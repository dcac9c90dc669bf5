/*
 * CRUD endpoints under api/login/system/SysConfig for the parameter configuration table, each one
 * delegating to SysConfigService. Reads and deletes wrap their outcome in a message built by
 * TorriFenMessageFactory, with the comnSuccess key for reads and dbRemoveSuccess for deletes. The
 * two save endpoints instead return the service's own message unchanged, and the controller keeps
 * no state beyond the injected service.
 */
package com.torrifen.privilege.system.controller;

import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysConfig;
import com.torrifen.privilege.system.service.SysConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "参数配置表")
@RestController
@RequestMapping("api/login/system/SysConfig")
public class SysConfigController {

    @Autowired
    private SysConfigService sysConfigService;

    /**
     * 参数配置表分页查询
     *
     * @param query 分页查询组件
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("参数配置表分页查询")
    @RequestMapping(value = "/find",method = RequestMethod.POST)
    public TorriFenMessageCode find(@RequestBody TorriFenQuery query){
        // The paged result from the service becomes the data of a comnSuccess message; paging and
        // filtering are whatever the TorriFenQuery body carries.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysConfigService.find(query)).getMessageCode();
    }

    /**
     * 参数配置表单条查询
     *
     * @param id 主键
     * @return comnSuccess 查询的数据
     */
    @ApiOperation("参数配置表单条查询")
    @RequestMapping(value = "/findOne", method = {RequestMethod.POST,RequestMethod.GET})
    public TorriFenMessageCode findOne(String id){
        // Default for a null or empty id: a blank SysConfig is returned without a lookup, e.g.
        // findOne with id "" answers comnSuccess carrying an empty object.
        SysConfig sysConfig = new SysConfig();
        if (StringUtils.isNotEmpty(id)) {
            // Whatever the service returns for a non-empty id, null included, becomes the reply
            // data.
            sysConfig = sysConfigService.findOne(id);
        }
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(sysConfig).getMessageCode();
    }

    /**
     * 参数配置表单条删除
     *
     * @param sysConfig 删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("参数配置表单条删除")
    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    public TorriFenMessageCode remove(@RequestBody SysConfig sysConfig){
        // Only the id of the posted object is used; all its other fields are ignored.
        sysConfigService.remove(sysConfig.getId());
        // Reached whenever the service call does not throw, so the controller itself never checks
        // that a row existed.
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 参数配置表批量删除
     *
     * @param sysConfigLs 批量删除对象
     * @return dbRemoveSuccess 删除成功提示
     */
    @ApiOperation("参数配置表批量删除")
    @RequestMapping(value = "/removeAll", method = RequestMethod.POST)
    public TorriFenMessageCode removeAll(@RequestBody List<SysConfig> sysConfigLs){
        // The whole list goes to the service, which decides how each entry is removed; an empty
        // list still answers dbRemoveSuccess unless the service throws.
        sysConfigService.removeAll(sysConfigLs);
        return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
    }

    /**
     * 参数配置表单条保存
     *
     * @param sysConfig 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("参数配置表单条保存")
    @RequestMapping(value = "/saveOne", method = RequestMethod.POST)
    public TorriFenMessageCode saveOne(@RequestBody SysConfig sysConfig){
        // The service builds the reply, so the success or failure key comes from SysConfigService.
        return sysConfigService.saveOne(sysConfig);
    }

    /**
     * 参数配置表批量保存
     *
     * @param sysConfigLs 保存对象
     * @return 保存返回提示
     */
    @ApiOperation("参数配置表批量保存")
    @RequestMapping(value = "/saveAll", method = RequestMethod.POST)
    public TorriFenMessageCode saveAll(@RequestBody List<SysConfig> sysConfigLs){
        // As with saveOne, the service's message for the whole batch is returned unchanged.
        return sysConfigService.saveAll(sysConfigLs);
    }

}
