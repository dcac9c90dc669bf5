/*
 * Tests roles: saving, editing and removing them, linking them to users, and replacing a role's
 * privilege set. Role-user links are made and cut with query-string calls. The results are read
 * back in three ways: through findRoleByUserId, through the roles in a login response, and through
 * the checked keys of the privilege tree via checkedKeys.
 */
package com.torrifen.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrifen.ApiTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysRoleTest extends ApiTestBase {

	private static final String PATH = "api/login/system/SysRole/";

	@Test
	void rolesAreSavedFoundAndRemoved() {
		Client admin = admin();
		JsonNode roles = admin.data("S0001", PATH + "saveAll", List.of(Map.of("name", "roleJobA", "description", "A"),
				Map.of("name", "roleJobB", "description", "B")));
		String idA = roles.path(0).path("id").asText();
		assertEquals("A", admin.data("S0000", PATH + "findOne?id=" + idA, null).path("description").asText());
		assertEquals(2, admin.data("S0000", PATH + "find", Map.of("query", Map.of("anyQuery", "roleJob"))).path("total").asInt());
		// saveOne with an existing id updates that role in place, as the findOne after it shows.
		admin.data("S0001", PATH + "saveOne", Map.of("id", idA, "name", "roleJobA", "description", "changed"));
		assertEquals("changed", admin.data("S0000", PATH + "findOne?id=" + idA, null).path("description").asText());
		admin.data("S0002", PATH + "remove", Map.of("id", idA));
		admin.data("S0002", PATH + "removeAll", List.of(roles.path(1)));
		assertEquals(0, admin.data("S0000", PATH + "find", Map.of("query", Map.of("anyQuery", "roleJob"))).path("total").asInt());
	}

	@Test
	void rolesOfAUserAreCheckedAddedAndRemoved() {
		Client admin = admin();
		String roleId = admin.data("S0001", PATH + "saveOne", Map.of("name", "roleOfUser")).path("id").asText();
		String userId = newUser("roleUser", Map.of()).path("userId").asText();
		admin.data("S0001", PATH + "addRoleUser?roleId=" + roleId + "&userId=" + userId, null);
		// The repeated addRoleUser must not create a second link; the state 1 query below still
		// counts 1.
		admin.data("S0001", PATH + "addRoleUser?roleId=" + roleId + "&userId=" + userId, null);

		JsonNode all = admin.data("S0000", PATH + "findRoleByUserId", Map.of("query", Map.of("userId", userId)));
		// Without state, every role is listed, and checked is true only for the one linked to this
		// user.
		all.path("rows").forEach(role -> assertEquals(role.path("id").asText().equals(roleId), role.path("checked").asBoolean()));
		assertTrue(all.path("total").asInt() > 1);
		// state 1 narrows the list to the roles linked to the user.
		JsonNode own = admin.data("S0000", PATH + "findRoleByUserId", Map.of("query", Map.of("userId", userId, "state", "1")));
		assertEquals(1, own.path("total").asInt());
		// The login response lists the user's roles by roleName, read from the client's last
		// response.
		assertEquals("roleOfUser", login("roleUser", "123456").last.path("data").path("roles").path(0).path("roleName").asText());

		admin.data("S0001", PATH + "removeRoleUser?roleId=" + roleId + "&userId=" + userId, null);
		assertEquals(0, admin.data("S0000", PATH + "findRoleByUserId", Map.of("query", Map.of("userId", userId, "state", "1")))
				.path("total").asInt());
	}

	@Test
	void rolePrivilegesAreReplacedAndUnknownOnesSkipped() {
		Client admin = admin();
		String roleId = admin.data("S0001", PATH + "saveOne", Map.of("name", "rolePrivileges")).path("id").asText();
		// "missing" names no privilege and is dropped, so only system and sysUser are stored, in
		// the order given.
		admin.data("S0001", PATH + "saveRolePrivilege", Map.of("roleId", roleId, "privilegeIdLs", List.of("system", "sysUser", "missing")));
		assertEquals(List.of("system", "sysUser"), checkedKeys(admin, roleId));
		// A second save replaces the whole set rather than adding to it.
		admin.data("S0001", PATH + "saveRolePrivilege", Map.of("roleId", roleId, "privilegeIdLs", List.of("generator")));
		assertEquals(List.of("generator"), checkedKeys(admin, roleId));
		// Leaving out privilegeIdLs clears this role's privileges only; superAdmin keeps its own.
		admin.data("S0001", PATH + "saveRolePrivilege", Map.of("roleId", roleId));
		assertFalse(checkedKeys(admin, "superAdmin").isEmpty());
		assertTrue(checkedKeys(admin, roleId).isEmpty());
	}

	/**
	 * Converts checkedKeys to a typed List<String> so that it compares equal to List.of(...).
	 */
	private List<String> checkedKeys(Client admin, String roleId) {
		JsonNode keys = admin.data("S0000", "api/login/system/SysPrivilege/findPrivilegeForTree?roleId=" + roleId, null).path("checkedKeys");
		return MAPPER.convertValue(keys, MAPPER.getTypeFactory().constructCollectionType(List.class, String.class));
	}
}
