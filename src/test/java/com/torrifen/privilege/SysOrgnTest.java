/*
 * Tests the organisation endpoints. Saving builds a pipe-separated ancestors path and finds the
 * owning company by climbing the tree. remove and removeAll are refused while children or users
 * remain, and the tree endpoint titles nodes in the caller's language. Organisations are made
 * through save, which builds name and enName from the code.
 */
package com.torrifen.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrifen.ApiTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysOrgnTest extends ApiTestBase {

	private static final String PATH = "api/login/system/SysOrgn/";

	/**
	 * Saves one organisation whose name is the code plus a fixed suffix and whose enName is the
	 * code itself. type is sent as orgnTyp, which decides where the company lookup stops.
	 */
	private JsonNode save(Client admin, String parentId, String code, String type) {
		return admin.data("S0001", PATH + "saveOne", Map.of("parentId", parentId, "orgnCod", code, "name", code + "名", "enName", code,
				"orgnTyp", type));
	}

	@Test
	void organisationsAreSavedWithAncestorsAndTheCompanyFoundUpTheTree() {
		Client admin = admin();
		JsonNode company = save(admin, "it", "orgnCompany", "1");
		// Ancestors are the parent's path plus the node's own id and a trailing pipe: under it,
		// whose path is 0|it|, the company gets 0|it|<companyId>|. A type 1 node directly under it
		// records companyId 0.
		assertEquals("0|it|" + company.path("id").asText() + "|", company.path("ancestors").asText());
		assertEquals("0", company.path("companyId").asText());
		JsonNode department = save(admin, company.path("id").asText(), "orgnDept", "2");
		// The department (type 2) takes its parent's id as companyId, because that parent is type
		// 1.
		assertEquals(company.path("id").asText(), department.path("companyId").asText());
		JsonNode team = save(admin, department.path("id").asText(), "orgnTeam", "3");
		// The team (type 3) also gets the company's id, so the lookup climbs past the department
		// to the type 1 node.
		assertEquals(company.path("id").asText(), team.path("companyId").asText());
		// Worked example: the team's ancestors are 0|it|<company>|<department>|<team>|, the
		// company's path extended one level at a time.
		assertEquals(company.path("ancestors").asText() + department.path("id").asText() + "|" + team.path("id").asText() + "|",
				team.path("ancestors").asText());
		// post is used instead of data because this save fails; the check is on the error detail
		// given for a parentId that does not exist.
		assertEquals("未查询到父组织", admin.post(PATH + "saveOne", Map.of("parentId", "missing", "name", "x")).path("detail").asText());

		((com.fasterxml.jackson.databind.node.ObjectNode) team).put("name", "改名");
		admin.data("S0001", PATH + "saveOne", team);
		assertEquals("改名", admin.data("S0000", PATH + "findOne?id=" + team.path("id").asText(), null).path("name").asText());
		assertEquals(1, admin.data("S0000", PATH + "find", Map.of("query", Map.of("parentId", department.path("id").asText())))
				.path("total").asInt());
		// anyQuery "orgn" matches the three codes saved above: orgnCompany, orgnDept and orgnTeam.
		assertEquals(3, admin.data("S0000", PATH + "find", Map.of("query", Map.of("anyQuery", "orgn"))).path("total").asInt());
	}

	@Test
	void removeIsRefusedWhileChildrenOrUsersRemain() {
		Client admin = admin();
		JsonNode parent = save(admin, "it", "removeParent", "2");
		JsonNode child = save(admin, parent.path("id").asText(), "removeChild", "3");
		// The user is attached to the child, so the child stays blocked even after it has no
		// children of its own.
		JsonNode user = newUser("removeOrgnUser", Map.of("orgnId", child.path("id").asText()));
		// Both the single and the batch remove refuse the parent while the child exists.
		assertEquals("本组织下存在子组织，请先删除子组织", admin.post(PATH + "remove", parent).path("detail").asText());
		assertEquals("本组织下存在子组织，请先删除子组织", admin.post(PATH + "removeAll", List.of(parent)).path("detail").asText());
		assertEquals("本组织下存在用户，请先删除用户", admin.post(PATH + "remove", child).path("detail").asText());
		// Order matters: the user goes first, then the child, then the parent, each removal being
		// allowed only once nothing remains below it.
		admin.data("S0002", "api/login/system/SysUser/remove", user);
		admin.data("S0002", PATH + "remove", child);
		admin.data("S0002", PATH + "remove", parent);
		JsonNode saved = admin.data("S0001", PATH + "saveAll", List.of(Map.of("parentId", "it", "name", "batchA"),
				Map.of("parentId", "it", "name", "batchB")));
		admin.data("S0002", PATH + "removeAll", saved);
		// The two counts are summed, so the 0 covers both the removeParent and removeChild pair
		// and the two batch records.
		assertEquals(0, admin.data("S0000", PATH + "find", Map.of("query", Map.of("anyQuery", "remove"))).path("total").asInt()
				+ admin.data("S0000", PATH + "find", Map.of("query", Map.of("anyQuery", "batch"))).path("total").asInt());
	}

	@Test
	void treeUnderTheRootHasTitlesInTheUsersLanguage() {
		Client admin = admin();
		// The tree root has key 0, and its first child is it, titled from name for the admin.
		JsonNode root = admin.data("S0000", PATH + "findOrgnForTree", null).path("treeData");
		assertEquals("0", root.path("key").asText());
		assertEquals("信息部", root.path("children").path(0).path("title").asText());
		newUser("treeEnglish", Map.of("language", "en"));
		JsonNode english = login("treeEnglish", "123456").data("S0000", PATH + "findOrgnForTree", null).path("treeData");
		// For a user whose language is en, the same node is titled from its English name instead.
		assertEquals("IT Department", english.path("children").path(0).path("title").asText());
	}
}
