/*
 * Tests the user endpoints. A saved user gets a generated 32-character id and an MD5 of the
 * initial password read from settings, and findOne adds joined display fields. Renaming a user
 * carries over to the creator nicknames on their records. Paging, sorting and filters by
 * organisation, text and role are checked, and so are the advanced query lists with their
 * operators and and/or connectors. An unknown operator or key yields E0000.
 */
package com.torrifen.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrifen.ApiTestBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.util.DigestUtils;

class SysUserTest extends ApiTestBase {

	private static final String PATH = "api/login/system/SysUser/";

	/**
	 * Collects the account of each row in order, for comparing page contents.
	 */
	private List<String> accounts(JsonNode table) {
		List<String> accounts = new ArrayList<>();
		table.path("rows").forEach(row -> accounts.add(row.path("account").asText()));
		return accounts;
	}

	@Test
	void usersAreSavedFoundAndRemoved() {
		Client admin = admin();
		// Reads the configured initial password so the test holds whatever value is set.
		String initPassword = admin.data("S0000", "api/login/system/SysConfig/find", Map.of("query", Map.of("anyQuery", "sys.user.initPassword")))
				.path("rows").path(0).path("configValue").asText();
		JsonNode user = admin.data("S0001", PATH + "saveOne", Map.of("account", "userJob", "name", "用户", "orgnId", "it", "sex", "2"));
		String userId = user.path("userId").asText();
		// The generated userId is 32 characters long.
		assertEquals(32, userId.length());
		assertEquals(DigestUtils.md5DigestAsHex(initPassword.getBytes()), user.path("password").asText());
		assertEquals("0", user.path("companyCodId").asText());
		Client userJob = login("userJob", initPassword);
		// A login with the initial password answers with code S0003, yet the client can still save
		// the dictionary type below.
		assertEquals("S0003", userJob.last.path("code").asText());
		String typeId = userJob.data("S0001", "api/login/system/SysDictType/saveOne", Map.of("dictType", "USER_JOB")).path("id").asText();
		String typePath = "api/login/system/SysDictType/findOne?id=" + typeId;
		// A record saved by userJob stores that user's name as recNickName.
		assertEquals("用户", admin.data("S0000", typePath, null).path("recNickName").asText());

		JsonNode found = admin.data("S0000", PATH + "findOne?userId=" + userId, null);
		assertEquals("信息部", found.path("orgnNam").asText());
		assertEquals("集团总部", found.path("companyNam").asText());
		assertEquals("女", found.path("sexStr").asText());
		assertEquals("red", found.path("sexColor").asText());
		// findOne adds joined fields: orgnNam for orgnId it, companyNam, the label and colour for
		// sex 2, and recNickName of the admin who saved the user.
		assertEquals("管理员", found.path("recNickName").asText());

		((com.fasterxml.jackson.databind.node.ObjectNode) found).put("name", "改名");
		admin.data("S0001", PATH + "saveOne", found);
		assertEquals("改名", admin.data("S0000", PATH + "findOne?userId=" + userId, null).path("name").asText());
		// Renaming the user also rewrites recNickName on the records they created, here the
		// dictionary type.
		assertEquals("改名", admin.data("S0000", typePath, null).path("recNickName").asText());

		JsonNode saved = admin.data("S0001", PATH + "saveAll", List.of(Map.of("account", "userJobA", "orgnId", "it"),
				Map.of("account", "userJobB", "orgnId", "it")));
		// remove needs only the userId.
		admin.data("S0002", PATH + "remove", Map.of("userId", userId));
		admin.data("S0002", PATH + "removeAll", saved);
		assertEquals(0, admin.data("S0000", PATH + "find", Map.of("query", Map.of("anyQuery", "userJob"))).path("total").asInt());
	}

	@Test
	void findPagesSortsAndFiltersByOrganisationTextAndRole() {
		Client admin = admin();
		for (String account : new String[] { "pageC", "pageA", "pageB" }) {
			// orgnId 0 puts these users beside admin for the orgnId filter below.
			newUser(account, Map.of("orgnId", "0"));
		}
		// Sorted descending by account with 2 rows per page, page 1 holds pageC and pageB and page
		// 2 holds pageA alone; total still counts all 3 matches.
		JsonNode page = admin.data("S0000", PATH + "find", Map.of("page", 2, "rows", 2, "sort", "account", "order", "desc",
				"query", Map.of("anyQuery", "page")));
		assertEquals(3, page.path("total").asInt());
		assertEquals(List.of("pageA"), accounts(page));
		assertEquals(List.of("pageC", "pageB"), accounts(admin.data("S0000", PATH + "find", Map.of("page", 1, "rows", 2,
				"sort", "account", "order", "desc", "query", Map.of("anyQuery", "page")))));
		assertTrue(accounts(admin.data("S0000", PATH + "find", Map.of("query", Map.of("orgnId", "0")))).containsAll(List.of("admin", "pageA")));
		// The roleId filter lists the accounts linked to that role, expected here to be admin
		// alone.
		assertEquals(List.of("admin"), accounts(admin.data("S0000", PATH + "find", Map.of("query", Map.of("roleId", "superAdmin")))));
	}

	@Test
	void advancedQueryOperatorsAndConnectors() {
		Client admin = admin();
		newUser("adQueryA", Map.of("email", "a@x"));
		newUser("adQueryB", Map.of());
		// conn joins a condition to the next one: account containing adQuery and email being null
		// leaves only adQueryB.
		assertEquals(List.of("adQueryB"), accounts(admin.data("S0000", PATH + "find", Map.of("adQueryLs", List.of(
				Map.of("key", "account", "rel", "%like%", "value", "adQuery", "conn", "and"),
				Map.of("key", "email", "rel", "is null"))))));
		// not null picks the other one, adQueryA, whose email is set.
		assertEquals(List.of("adQueryA"), accounts(admin.data("S0000", PATH + "find", Map.of("adQueryLs", List.of(
				Map.of("key", "account", "rel", "%like%", "value", "adQuery", "conn", "and"),
				Map.of("key", "email", "rel", "not null"))))));
		// or between two equality checks returns both users, sorted by account.
		assertEquals(List.of("adQueryA", "adQueryB"), accounts(admin.data("S0000", PATH + "find", Map.of("sort", "account", "adQueryLs", List.of(
				Map.of("key", "account", "rel", "=", "value", "adQueryA", "conn", "or"),
				Map.of("key", "account", "rel", "=", "value", "adQueryB"))))));
		// vueGroupRel joins the left and right groups. The left gives adQueryA and the right gives
		// adQueryB, so both of the right's conditions must apply for exactly these two accounts to
		// come back.
		assertEquals(List.of("adQueryA", "adQueryB"), accounts(admin.data("S0000", PATH + "find", Map.of("sort", "account",
				"vueGroupRel", "or", "vueleftQueryLs", List.of(Map.of("key", "account", "rel", "=", "value", "adQueryA")),
				"vuerightQueryLs", List.of(Map.of("key", "email", "rel", "is null"), Map.of("key", "account", "rel", "%like%", "value", "QueryB"))))));
		// An operator outside the accepted set is refused with code E0000.
		assertEquals("E0000", admin.post(PATH + "find", Map.of("adQueryLs", List.of(Map.of("key", "account", "rel", "drop", "value", "x"))))
				.path("code").asText());
		// A key that is not a plain column name, here one holding extra SQL text, is also refused
		// with E0000.
		assertEquals("E0000", admin.post(PATH + "find", Map.of("adQueryLs", List.of(Map.of("key", "account) or (1", "rel", "=", "value", "x"))))
				.path("code").asText());
	}
}
