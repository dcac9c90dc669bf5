/*
 * Contract for reading the tables, columns, comments and primary key of a database owner, and for
 * rendering a template's details against that metadata either as message data or as a downloadable
 * zip.
 */
package com.torrifen.generator.service;

import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.generator.entity.AllConsColumns;
import com.torrifen.generator.entity.AllObjects;
import com.torrifen.generator.entity.AllTabColumns;
import com.torrifen.generator.entity.AllTabComments;
import com.torrifen.generator.entity.AllUsers;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface GeneratorService {

    // 获得数据库所有表
    List<AllObjects> findAllObjects(String owner);

    List<AllUsers> findAllUser();

    // 获得表注释
    AllTabComments findTableComments(String owner, String tableName);

    // 获得字段列表
    List<AllTabColumns> findTableColumns(String owner, String tableName);

    // 获得主键字段
    AllConsColumns findPkColumn(String owner, String tableName);

    /**
     * Returns the rendered title and content of each detail of the template as the message data.
     */
    TorriFenMessageCode generate(String owner, String tableName, String packageName, String templateId);

    /**
     * Writes the rendered details as entries of one zip archive straight to the HTTP response
     * instead of returning them.
     */
    void generateZip(String owner, String tableName, String packageName, String templateId, HttpServletResponse response);
}
