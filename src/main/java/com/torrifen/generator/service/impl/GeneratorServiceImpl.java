/*
 * Renders stored templates against database metadata views. generate and generateZip each load a
 * template's details, build one shared parameter map with buildParams, and render every detail's
 * name and content with Freemarker; the first returns the results inside a message, the second
 * packs them into a zip written to the HTTP response. buildParams calls the metadata queries for
 * the table comment, columns and primary key, and flags the key column in the list before handing
 * it to the templates.
 */
package com.torrifen.generator.service.impl;

import com.torrifen.core.bean.base.TorriFenRunTimeException;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.generator.entity.AllConsColumns;
import com.torrifen.generator.entity.AllObjects;
import com.torrifen.generator.entity.AllTabColumns;
import com.torrifen.generator.entity.AllTabComments;
import com.torrifen.generator.entity.AllUsers;
import com.torrifen.generator.entity.CTemplateDetail;
import com.torrifen.generator.service.CTemplateDetailService;
import com.torrifen.generator.service.GeneratorService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class GeneratorServiceImpl implements GeneratorService {
    @Autowired
    private CTemplateDetailService cTemplateDetailService;

    public List<AllObjects> findAllObjects(String owner) {
        // Only tables and views of the owner are listed; other object types are left out.
        String jpql = "select a from AllObjects a where a.owner = :owner and a.objectType in ('TABLE', 'VIEW')";

        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("owner", owner);

        return JpaUtils.findAll(jpql, paramLs);
    }

    public List<AllUsers> findAllUser() {
        String jpql = "select a from AllUsers a";
        // No parameters are passed because the query has no filter.
        return JpaUtils.findAll(jpql, null);
    }

    public AllTabComments findTableComments(String owner, String tableName) {
        String jpql = "select a from AllTabComments a where a.owner = :owner and a.tableName = :tableName";

        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("owner", owner);
        paramLs.addParam("tableName", tableName);

        // The owner and table name pair picks out the comment row of one table.
        return JpaUtils.single(jpql, paramLs);
    }

    public List<AllTabColumns> findTableColumns(String owner, String tableName) {

        // 获得表字段信息
        String jpql = "select new com.torrifen.generator.entity.AllTabColumns(a, b.comments) from AllTabColumns a \n" +
                "   left join AllColComments b on a.owner = b.owner \n" +
                "       and a.tableName = b.tableName \n" +
                "       and a.columnName = b.columnName \n" +
                "   where a.owner = :owner and a.tableName = :tableName";

        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("owner", owner);
        paramLs.addParam("tableName", tableName);

        return JpaUtils.findAll(jpql, paramLs);
    }

    public AllConsColumns findPkColumn(String owner, String tableName) {
        // 获得主键
        String jpql = "select a from AllConsColumns a, AllConstraints b\n" +
                " where a.owner = b.owner and a.constraintName = b.constraintName and b.constraintType = 'P' \n" +
                "   and b.owner = :owner and b.tableName = :tableName order by a.position";

        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("owner", owner);
        paramLs.addParam("tableName", tableName);

        // buildParams replaces a null result here, as for a view or a table without a key, with an
        // empty column name.
        return JpaUtils.single(jpql, paramLs);
    }

    public TorriFenMessageCode generate(String owner, String tableName, String packageName, String templateId) {

        List<CTemplateDetail> templates = cTemplateDetailService.find(templateId);

        // The success message is built first, so a template with no details still returns success,
        // just without data.
        TorriFenMessageCode messageCode = TorriFenMessageFactory.getInstance().key("comnSuccess").getMessageCode();
        if (templates == null || templates.isEmpty()) {
            return messageCode;
        }

        // The map is built once and shared by every detail, so all outputs see the same date and
        // column list.
        Map<String, Object> templateParams = buildParams(owner, tableName, packageName);

        List<Map<String, Object>> data = new ArrayList<>();
        for (CTemplateDetail template : templates) {
            StringBuilder templateContent = new StringBuilder(template.getDetailContent());

            Map<String, Object> item = new HashMap<>();
            // Both the content and the name are templates; rendering the name lets a title include
            // values such as the entity name.
            item.put("content", TorriFenUtils.renderFreemarker(templateContent, templateParams));
            item.put("title", TorriFenUtils.renderFreemarker(
                    new StringBuilder(template.getDetailName()), templateParams
            ));

            data.add(item);
        }

        // Data holds one map per detail, in query order, each with title and content keys.
        messageCode.setData(data);

        return messageCode;
    }

    public void generateZip(String owner, String tableName, String packageName, String templateId, HttpServletResponse response) {
        List<CTemplateDetail> templates = cTemplateDetailService.find(templateId);

        // Without details, nothing at all is written to the response.
        if (templates == null || templates.isEmpty()) {
            return;
        }

        // Declared outside the try so the finally block can close them and the bytes can still be
        // read afterwards.
        ByteArrayOutputStream outputStream = null;
        ZipOutputStream zip = null;

        try {
            outputStream = new ByteArrayOutputStream();
            zip = new ZipOutputStream(outputStream);

            Map<String, Object> templateParams = buildParams(owner, tableName, packageName);

            for (CTemplateDetail template : templates) {
                StringBuilder templateContent = new StringBuilder(template.getDetailContent());

                // The rendered detail name becomes the path of the entry inside the archive.
                String filePath = TorriFenUtils.renderFreemarker(
                        new StringBuilder(template.getDetailName()), templateParams
                ).toString();

                StringBuffer content = TorriFenUtils.renderFreemarker(templateContent, templateParams);

                // Each write goes into the entry opened just before it, so entries must be added
                // one at a time in this order.
                zip.putNextEntry(new ZipEntry(filePath));
                IOUtils.write(content, zip, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // An IO failure becomes a runtime exception, so callers need no checked throws clause.
            throw new TorriFenRunTimeException("文件生成失败");
        } finally {
            // Closing the zip stream finishes the archive, writing its central directory, which
            // must happen before the bytes are copied out below; closing the byte array stream
            // leaves its contents readable.
            IOUtils.closeQuietly(zip);
            IOUtils.closeQuietly(outputStream);
        }

        try {
            try (ServletOutputStream servletOutputStream = response.getOutputStream()) {
                // The whole archive is held in memory so its exact length can be sent as
                // Content-Length.
                byte[] data = outputStream.toByteArray();

                response.reset();
                // The download is named after the table, so table ORDERS yields ORDERS.zip.
                response.setHeader("Content-Disposition", "attachment; filename=\"" + tableName + ".zip\"");
                response.addHeader("Content-Length", "" + data.length);
                response.setContentType("application/octet-stream; charset=UTF-8");

                IOUtils.write(data, servletOutputStream);
            }
        } catch (IOException e) {
            throw new TorriFenRunTimeException("文件生成失败");
        }
    }

    /**
     * Collects the values every template sees: package, author, date, table and entity names,
     * table comment, key property name, column list and model name. tableName is used exactly as
     * given in each metadata query.
     */
    private Map<String, Object> buildParams(String owner, String tableName, String packageName) {
        Map<String, Object> templateParams = new HashMap<>();
        // An empty or null package name falls back to a fixed default package.
        templateParams.put("package", StringUtils.defaultIfEmpty(packageName, "com.torrifen.generator"));
        templateParams.put("author", "jdoe");
        templateParams.put("date", new Date());
        templateParams.put("table", tableName);
        templateParams.put("entity", TorriFenUtils.toCapitalizeCamelCase(tableName));

        AllTabComments tabComments = findTableComments(owner, tableName);
        templateParams.put("tableComment", tabComments.getComments());

        List<AllTabColumns> tabColumns = findTableColumns(owner, tableName);

        // 视图或无主键的表：没有主键列
        AllConsColumns consColumns = (AllConsColumns) ObjectUtils.defaultIfNull(findPkColumn(owner, tableName), new AllConsColumns().setColumnName(""));
        templateParams.put("pkName", TorriFenUtils.toCamelCase(consColumns.getColumnName()));

        // 标记主键
        if (tabColumns != null && !tabColumns.isEmpty()) {
            for (AllTabColumns tabColumn : tabColumns) {
                // Only the first column whose name equals the key column is flagged, then the loop
                // stops.
                if (ObjectUtils.equals(tabColumn.getColumnName(), consColumns.getColumnName())) {
                    tabColumn.setPrim(true);
                    break;
                }
            }
        }
        templateParams.put("columns", tabColumns);

        // modelName is the last dot-separated segment of the package, so com.example.order gives
        // order, and a package without a dot gives an empty name.
        String modelName = StringUtils.substringAfterLast(StringUtils.defaultIfEmpty(packageName, "com.torrifen.generator"), ".");
        templateParams.put("modelName", modelName);
        return templateParams;
    }
}
