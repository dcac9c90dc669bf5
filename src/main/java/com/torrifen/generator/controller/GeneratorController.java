/*
 * Exposes GET endpoints under api/Generator that read database metadata and produce generated
 * code, all handled by GeneratorService. The metadata lookups take owner and, where needed,
 * tableName as request parameters and wrap the service result as data in a comnSuccess message
 * code. generate returns the service's message code as is. generateZip returns nothing and leaves
 * the service to write the HTTP response.
 */
package com.torrifen.generator.controller;

import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.generator.service.GeneratorService;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 代码生成使用
 */
@RestController
@RequestMapping("api/Generator")
public class GeneratorController {

    @Autowired
    private GeneratorService generatorService;


    /**
     * 查询所有表
     */
    @GetMapping("/findAllObjects")
    public TorriFenMessageCode findAllObjects(String owner) {
        // owner comes from the query string and is passed on as given; a missing parameter arrives
        // as null.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(generatorService.findAllObjects(owner)).getMessageCode();
    }

    /**
     * 查询所有数据库用户
     */
    @GetMapping("/findAllUser")
    public TorriFenMessageCode findAllUser() {
        // Takes no parameters; the user list from the service becomes the reply's data.
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(generatorService.findAllUser()).getMessageCode();
    }

    /**
     * 查询表注释
     */
    @GetMapping( "/findTableComments")
    public TorriFenMessageCode findTableComments(String owner, String tableName) {
            return TorriFenMessageFactory.getInstance().key("comnSuccess").data(generatorService.findTableComments(owner, tableName)).getMessageCode();
    }

    /**
     * 查询表字段
     */
    @GetMapping("/findTableColumns")
    public TorriFenMessageCode findTableColumns(String owner, String tableName) {
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(generatorService.findTableColumns(owner, tableName)).getMessageCode();
    }

    /**
     * 根据表名，获取主键id
     */
    @GetMapping("/findPkColumn")
    public TorriFenMessageCode findPkColumn(String owner, String tableName) {
        return TorriFenMessageFactory.getInstance().key("comnSuccess").data(generatorService.findPkColumn(owner, tableName)).getMessageCode();
    }

    /**
     * 生成代码
     */
    @GetMapping("/generate")
    public TorriFenMessageCode generate(String owner, String tableName, String packageName, String templateId) {
        // All four parameters go to the service, which builds the reply itself, so no comnSuccess
        // key is applied here.
        return generatorService.generate(owner, tableName, packageName, templateId);
    }

    /**
     * 生成代码并写入响应
     */
    @GetMapping("/generateZip")
    public void generateZip(String owner, String tableName, String packageName,  String templateId, HttpServletResponse response) {
        // The response object is handed to the service, which must write the output itself because
        // this method returns void.
        generatorService.generateZip(owner, tableName, packageName, templateId, response);
    }

}
