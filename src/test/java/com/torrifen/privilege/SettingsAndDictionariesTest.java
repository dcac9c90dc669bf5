/*
 * Exercises the settings and dictionary endpoints through the crud helper, which saves two
 * records, reads the first back field by field, counts both by a filter, then deletes one singly
 * and the other in a batch. A separate test changes the initial-password setting, checks that the
 * next new user's stored password is its MD5 hex digest, and restores the old value in a finally
 * block.
 */
package com.torrifen.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.torrifen.ApiTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.util.DigestUtils;

class SettingsAndDictionariesTest extends ApiTestBase {

	private static final String CONFIG = "api/login/system/SysConfig/";

	/** saveAll, findOne, find, remove and removeAll of one table; the first record keeps every field. */
	private void crud(Client admin, String path, String idName, Map<String, Object> first, Map<String, Object> second, Map<String, Object> find) {
		// saveAll answers with the saved records in the order given, so index 0 is the first map,
		// and its generated id drives the findOne lookup.
		JsonNode saved = admin.data("S0001", path + "saveAll", List.of(first, second));
		JsonNode found = admin.data("S0000", path + "findOne?" + idName + "=" + saved.path(0).path("id").asText(), null);
		// Values are compared as text, so an integer such as dictSort 3 must come back as "3"; the
		// field name is the assertion message.
		first.forEach((field, value) -> assertEquals(String.valueOf(value), found.path(field).asText(), field));
		// The find filter must match both records and nothing else, so the later count of 0 shows
		// that both deletions took effect.
		assertEquals(2, admin.data("S0000", path + "find", find).path("total").asInt());
		// The single remove takes the saved node itself, while removeAll below takes a list of
		// them.
		admin.data("S0002", path + "remove", saved.path(0));
		admin.data("S0002", path + "removeAll", List.of(saved.path(1)));
		assertEquals(0, admin.data("S0000", path + "find", find).path("total").asInt());
	}

	@Test
	void settingsAreSavedFoundAndRemoved() {
		crud(admin(), CONFIG, "id", Map.of("configName", "crudConfigA", "configKey", "crud.a", "configValue", "1", "configType", "N", "remark", "r"),
				Map.of("configName", "crudConfigB", "configKey", "crud.b"), Map.of("query", Map.of("anyQuery", "crudConfig")));
	}

	@Test
	void aChangedInitialPasswordReachesTheNextNewUser() {
		Client admin = admin();
		newUser("beforeChange", Map.of());
		ObjectNode setting = (ObjectNode) admin.data("S0000", CONFIG + "findOne?id=initPassword", null);
		setting.put("configValue", "changed1");
		admin.data("S0001", CONFIG + "saveOne", setting);
		try {
			// Only a user created after saveOne can show the new value, stored as the lowercase
			// hex MD5 of "changed1".
			assertEquals(DigestUtils.md5DigestAsHex("changed1".getBytes()), newUser("afterChange", Map.of()).path("password").asText());
		} finally {
			// The finally block puts back 123456, the password the other tests log in with, even
			// when the assertion fails.
			setting.put("configValue", "123456");
			admin.data("S0001", CONFIG + "saveOne", setting);
		}
	}

	@Test
	void dictionaryTypesAreSavedFoundAndRemoved() {
		crud(admin(), "api/login/system/SysDictType/", "id", Map.of("dictName", "crudTypeA", "dictType", "CRUD_A", "remark", "r"),
				Map.of("dictName", "crudTypeB", "dictType", "CRUD_B"), Map.of("query", Map.of("anyQuery", "crudType")));
	}

	@Test
	void dictionaryDataAreSavedFoundAndRemovedAndNeedTheirType() {
		Client admin = admin();
		crud(admin, "api/login/system/SysDictData/", "id", Map.of("dictType", "CRUD_DATA", "dictLabel", "甲", "dictValue", "a", "color", "green",
				"dictSort", 3, "remark", "r"), Map.of("dictType", "CRUD_DATA", "dictValue", "b"), Map.of("query", Map.of("dictType", "CRUD_DATA")));
		// An empty query with no dictType is expected to match nothing at all.
		JsonNode withoutType = admin.data("S0000", "api/login/system/SysDictData/find", Map.of());
		assertEquals(0, withoutType.path("total").asInt());
		// With no dictType, find returns a total of 0 and a null rows node rather than an empty
		// array.
		assertTrue(withoutType.path("rows").isNull());
	}
}
