/*
 * Tests the code generator over HTTP: saving, finding and removing templates and template details,
 * and reading the database dictionary (users, objects, comments, columns, primary key). It also
 * queries the dictionary entities through JpaUtils, generates code for tables from a FreeMarker
 * template, and downloads the result as a zip. The template helper saves one template with two
 * details whose names and contents are FreeMarker expressions. Generated files can then be matched
 * against each table's name, comment, key and columns. The dictionary lookups run without a login;
 * template and generate calls go through an admin session.
 */
package com.torrifen.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrifen.ApiTestBase;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.generator.entity.AllColComments;
import com.torrifen.generator.entity.AllConsColumns;
import com.torrifen.generator.entity.AllConstraints;
import com.torrifen.generator.entity.AllTabColumns;
import com.torrifen.generator.entity.AllTabComments;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

class GeneratorTest extends ApiTestBase {

	private static final String GENERATOR = "api/Generator/";

	private String template(Client admin) {
		// Saving the template returns its new id, which each detail refers to through templateId.
		String templateId = admin.data("S0001", "api/login/generator/CTemplate/saveOne", Map.of("templateName", "entityTemplate")).path("id").asText();
		// The first detail prints the package, table, table comment and key name, then one line
		// per column with its camel name, data type, comment (empty when null, through !) and PK
		// for key columns. The second detail only names a service class.
		admin.data("S0001", "api/login/generator/CTemplateDetail/saveAll", List.of(
				Map.of("templateId", templateId, "detailName", "${modelName}/${entity}.java", "detailContent",
						"package ${package}; // ${table} ${tableComment} key ${pkName}\n<#list columns as c>${c.columnCamelName} ${c.dataType}"
								+ " ${c.comments!}<#if c.prim> PK</#if>\n</#list>"),
				Map.of("templateId", templateId, "detailName", "${entity}Service.java", "detailContent", "class ${entity}Service {}")));
		return templateId;
	}

	@Test
	void templatesAndDetailsAreSavedFoundAndRemoved() {
		Client admin = admin();
		String templateId = template(admin);
		assertEquals("entityTemplate", admin.data("S0000", "api/login/generator/CTemplate/findOne?id=" + templateId, null)
				.path("templateName").asText());
		// A part of the saved name still finds at least one template.
		assertTrue(admin.data("S0000", "api/login/generator/CTemplate/find", Map.of("query", Map.of("templateName", "entityTemp")))
				.path("total").asInt() > 0);
		JsonNode details = admin.data("S0000", "api/login/generator/CTemplateDetail/find", Map.of("query", Map.of("templateId", templateId)));
		assertEquals(2, details.path("total").asInt());
		// Only the second detail contains Service in its name or content, so anyQuery narrows the
		// two details to 1.
		assertEquals(1, admin.data("S0000", "api/login/generator/CTemplateDetail/find", Map.of("query", Map.of("templateId", templateId,
				"anyQuery", "Service"))).path("total").asInt());
		String detailId = details.path("rows").path(0).path("id").asText();
		assertTrue(admin.data("S0000", "api/login/generator/CTemplateDetail/findOne?id=" + detailId, null).path("detailContent").asText()
				.length() > 10);
		// remove takes one row and removeAll takes a list. Each answers S0002, and afterwards no
		// details remain for the template id.
		admin.data("S0002", "api/login/generator/CTemplateDetail/remove", details.path("rows").path(0));
		admin.data("S0002", "api/login/generator/CTemplateDetail/removeAll", List.of(details.path("rows").path(1)));
		admin.data("S0002", "api/login/generator/CTemplate/removeAll", List.of(Map.of("id", templateId)));
		assertEquals(0, admin.data("S0000", "api/login/generator/CTemplateDetail/find", Map.of("query", Map.of("templateId", templateId)))
				.path("total").asInt());
	}

	@Test
	void theDictionaryOfTheDatabaseIsRead() {
		Client client = client();
		// The schema PUBLIC is listed as a user and is the owner of SYS_CONFIG in the later
		// lookups.
		assertTrue(client.data("S0000", GENERATOR + "findAllUser", null).toString().contains("\"username\":\"PUBLIC\""));
		String objects = client.data("S0000", GENERATOR + "findAllObjects?owner=PUBLIC", null).toString();
		assertTrue(objects.contains("{\"owner\":\"PUBLIC\",\"objectName\":\"SYS_CONFIG\",\"objectType\":\"TABLE\"}"), objects);
		assertEquals("参数配置表", client.data("S0000", GENERATOR + "findTableComments?owner=PUBLIC&tableName=SYS_CONFIG", null)
				.path("comments").asText());
		JsonNode columns = client.data("S0000", GENERATOR + "findTableColumns?owner=PUBLIC&tableName=SYS_CONFIG", null);
		assertEquals(11, columns.size());
		assertTrue(columns.toString().contains("\"columnName\":\"CONFIG_KEY\""));
		assertTrue(columns.toString().contains("\"comments\":\"参数键名\""));
		String pk = ((AllConstraints) JpaUtils.single("select b from AllConstraints b where b.tableName = 'SYS_CONFIG' and b.constraintType = 'P'",
				null)).getConstraintName();
		// A second schema gets a table whose key constraint reuses the name of the SYS_CONFIG key.
		// findPkColumn must therefore tell the owner and table apart from the constraint name to
		// still answer ID.
		JpaUtils.execNativeUpdate("create schema if not exists OTHER", null);
		JpaUtils.execNativeUpdate("create table if not exists OTHER.T (X varchar(10), constraint " + pk + " primary key (X))", null);
		assertEquals("ID", client.data("S0000", GENERATOR + "findPkColumn?owner=PUBLIC&tableName=SYS_CONFIG", null).path("columnName").asText());
	}

	@Test
	void eachDictionaryRowKeepsItsOwnTableAndColumn() {
		QueryParamLs owner = new QueryParamLs();
		owner.addParam("owner", "PUBLIC");
		// Each query returns rows for several tables side by side, such as SYS_CONFIG and
		// SYS_ROLE, and every row must keep its own table and column.
		List<AllTabComments> tables = JpaUtils.findAll("select a from AllTabComments a where a.owner = :owner", owner);
		assertTrue(tables.stream().map(AllTabComments::getTableName).collect(Collectors.toList()).containsAll(List.of("SYS_CONFIG", "SYS_ROLE")));
		List<AllColComments> comments = JpaUtils.findAll("select a from AllColComments a where a.owner = :owner", owner);
		assertTrue(comments.stream().map(c -> c.getTableName() + "." + c.getColumnName()).collect(Collectors.toList())
				.containsAll(List.of("SYS_CONFIG.CONFIG_KEY", "SYS_ROLE.NAME")));
		List<AllTabColumns> ids = JpaUtils.findAll("select a from AllTabColumns a where a.columnName = 'ID'", null);
		assertTrue(ids.stream().map(AllTabColumns::getTableName).collect(Collectors.toList()).containsAll(List.of("SYS_CONFIG", "SYS_ROLE")));
		// Ordered by position, the key columns of SYS_USER_ROLE come back as USER_ID, then
		// ROLE_ID.
		List<AllConsColumns> userRoleKey = JpaUtils.findAll("select a from AllConsColumns a where a.tableName = 'SYS_USER_ROLE' order by a.position", null);
		assertEquals(List.of("USER_ID", "ROLE_ID"), userRoleKey.stream().map(AllConsColumns::getColumnName).collect(Collectors.toList()));
	}

	@Test
	void twoTablesGeneratedOneAfterTheOtherEachGetTheirOwnDictionary() {
		Client admin = admin();
		String templateId = template(admin);
		String query = "&owner=PUBLIC&packageName=com.example.system&templateId=" + templateId;
		// Two tables are generated in turn with the same template; the assertions check that the
		// second output carries none of the first table's columns and that the first carries none
		// of the second's.
		JsonNode config = admin.data("S0000", GENERATOR + "generate?tableName=SYS_CONFIG" + query, null);
		JsonNode role = admin.data("S0000", GENERATOR + "generate?tableName=SYS_ROLE" + query, null);
		String configCode = config.toString();
		String roleCode = role.toString();
		// modelName becomes system, the last segment of packageName, so com.example.system gives
		// system/SysConfig.java.
		assertTrue(configCode.contains("system/SysConfig.java") && configCode.contains("SysConfigService.java"), configCode);
		assertTrue(configCode.contains("package com.example.system; // SYS_CONFIG 参数配置表 key id"), configCode);
		assertTrue(configCode.contains("configValue VARCHAR2 参数键值") && configCode.contains("id VARCHAR2 主键 PK"), configCode);
		assertTrue(roleCode.contains("// SYS_ROLE 角色管理表 key id") && roleCode.contains("isSuperAdmin VARCHAR2 超级管理员标志"), roleCode);
		assertTrue(!roleCode.contains("configValue") && !configCode.contains("isSuperAdmin"));
		// ALL_USERS can be generated too, and its entity name becomes AllUsers.
		String view = admin.data("S0000", GENERATOR + "generate?tableName=ALL_USERS" + query, null).toString();
		assertTrue(view.contains("system/AllUsers.java"), view);
	}

	@Test
	void theZipHoldsOneEntryPerDetail() throws Exception {
		Client admin = admin();
		String templateId = template(admin);
		// No packageName is sent, and the assertions below expect the package
		// com.torrifen.generator and the folder generator.
		admin.get(GENERATOR + "generateZip?owner=PUBLIC&tableName=SYS_ROLE&templateId=" + templateId);
		List<String> names = new ArrayList<>();
		String content = "";
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(admin.body))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				names.add(entry.getName());
				// readAllBytes stops at the end of the current entry; the contents are joined so
				// one check covers all of them.
				content += new String(zip.readAllBytes(), StandardCharsets.UTF_8);
			}
		}
		// Names are sorted first, so the check does not depend on the order of entries in the zip.
		names.sort(null);
		assertEquals(List.of("SysRoleService.java", "generator/SysRole.java"), names);
		assertTrue(content.contains("package com.torrifen.generator; // SYS_ROLE"), content);
	}
}
