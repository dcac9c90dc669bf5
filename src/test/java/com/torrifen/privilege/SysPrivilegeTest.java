/*
 * Tests menu privileges in three ways: plain save, find and remove; the router tree that
 * findMyPCMenu builds from open menus; and per-role visibility, where granting a leaf also brings
 * in its ancestors. The menu helper returns each new id so later menus can hang under it. byPath
 * looks up a router by path, and paths lists the router paths in order.
 */
package com.torrifen.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrifen.ApiTestBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysPrivilegeTest extends ApiTestBase {

	private static final String PATH = "api/login/system/SysPrivilege/";

	/**
	 * Saves a type 1 open menu whose text is path plus a suffix and whose enText is path. Map.of
	 * rejects null values, so the HashMap copy lets url be added only when one is given.
	 */
	private String menu(Client admin, String parentId, String path, String url, String openType, int sorter) {
		Map<String, Object> menu = new HashMap<>(Map.of("parentId", parentId, "text", path + "菜单", "enText", path, "path", path,
				"openType", openType, "privilegeType", "1", "state", "open", "sorter", sorter));
		if (url != null) {
			menu.put("url", url);
		}
		return admin.data("S0001", PATH + "saveOne", menu).path("id").asText();
	}

	/**
	 * Returns the first router whose path matches exactly, or null when none does.
	 */
	private JsonNode byPath(JsonNode routers, String path) {
		for (JsonNode router : routers) {
			if (router.path("path").asText().equals(path)) {
				return router;
			}
		}
		return null;
	}

	private List<String> paths(JsonNode routers) {
		List<String> paths = new ArrayList<>();
		// Keeps the routers' order, so the assertions also check the sorting.
		routers.forEach(router -> paths.add(router.path("path").asText()));
		return paths;
	}

	@Test
	void menusAreSavedFoundAndRemoved() {
		Client admin = admin();
		// parentId -1 makes a top-level menu; -1 is also the key of the privilege tree root
		// checked in the last test.
		String id = menu(admin, "-1", "crudMenu", null, "1", 9);
		assertEquals("crudMenu", admin.data("S0000", PATH + "findOne?privilegeId=" + id, null).path("path").asText());
		// The query filters by menuName together with state "open".
		assertEquals(1, admin.data("S0000", PATH + "find", Map.of("query", Map.of("menuName", "crudMenu", "state", "open"))).path("total").asInt());
		JsonNode saved = admin.data("S0001", PATH + "saveAll", List.of(Map.of("parentId", id, "text", "crudChildA"),
				Map.of("parentId", id, "text", "crudChildB")));
		assertEquals(2, admin.data("S0000", PATH + "find", Map.of("query", Map.of("parentId", id))).path("total").asInt());
		// Children are removed before their parent, which is removed by id alone.
		admin.data("S0002", PATH + "removeAll", saved);
		admin.data("S0002", PATH + "remove", Map.of("id", id));
		assertEquals(0, admin.data("S0000", PATH + "find", Map.of("query", Map.of("menuName", "crud"))).path("total").asInt());
	}

	@Test
	void routerTreeOfOpenMenusIsBuiltForTheSuperAdmin() {
		Client admin = admin();
		String top = menu(admin, "-1", "routerTop", null, "1", 7);
		String middle = menu(admin, top, "routerMiddle", "/router/middle", "1", 2);
		menu(admin, middle, "routerLeaf", "/router/leaf", "1", 1);
		// openType and url together decide each router's shape, as the assertions below show.
		menu(admin, top, "routerFrame", "https://example.org/frame", "1", 3);
		menu(admin, top, "routerLink", "http://example.org/link", "2", 4);
		menu(admin, "-1", "routerOutside", "/outside", "2", 8);
		// A closed menu under top must not show up among its router children.
		admin.data("S0001", PATH + "saveOne", Map.of("parentId", top, "text", "closed", "path", "routerClosed", "privilegeType", "1",
				"state", "closed"));

		JsonNode routers = admin.data("S0000", PATH + "findMyPCMenu", null);
		JsonNode topRouter = byPath(routers, "/routerTop");
		// A top-level menu without a url becomes a LAYOUT router. Its path gains a leading slash,
		// its name is the plain path, orderNo is the sorter 7 and title is the text.
		assertEquals("LAYOUT", topRouter.path("component").asText());
		assertEquals("routerTop", topRouter.path("name").asText());
		assertEquals(7, topRouter.path("meta").path("orderNo").asInt());
		assertEquals("routerTop菜单", topRouter.path("meta").path("title").asText());
		// Children are ordered by sorter (2, 3, 4) and the closed menu is absent. The openType 2
		// link takes its url as path instead of its menu path.
		assertEquals(List.of("routerMiddle", "routerFrame", "http://example.org/link"), paths(topRouter.path("children")));
		JsonNode middleRouter = byPath(topRouter.path("children"), "routerMiddle");
		// A child with a url uses that url as its component, and the leaf below it does the same.
		assertEquals("/router/middle", middleRouter.path("component").asText());
		assertEquals("/router/leaf", middleRouter.path("children").path(0).path("component").asText());
		// An https url with openType 1 is carried in meta.frameSrc.
		assertEquals("https://example.org/frame", byPath(topRouter.path("children"), "routerFrame").path("meta").path("frameSrc").asText());
		// A top-level openType 2 menu keeps its path without the leading slash and uses its url as
		// component.
		assertEquals("/outside", byPath(routers, "routerOutside").path("component").asText());

		newUser("menuEnglish", Map.of("language", "en"));
		// The English user is given superAdmin so that findMyPCMenu returns the same routers, now
		// titled with enText.
		admin.data("S0001", "api/login/system/SysRole/addRoleUser?roleId=superAdmin&userId="
				+ admin.data("S0000", "api/login/system/SysUser/find", Map.of("query", Map.of("anyQuery", "menuEnglish"))).path("rows").path(0).path("userId").asText(), null);
		JsonNode english = login("menuEnglish", "123456").data("S0000", PATH + "findMyPCMenu", null);
		assertEquals("routerTop", byPath(english, "/routerTop").path("meta").path("title").asText());
	}

	@Test
	void aUserSeesOnlyTheMenusOfTheirRolesWithTheirAncestors() {
		Client admin = admin();
		String top = menu(admin, "-1", "visibleTop", null, "1", 5);
		String middle = menu(admin, top, "visibleMiddle", null, "1", 1);
		String leaf = menu(admin, middle, "visibleLeaf", "/visible/leaf", "1", 1);
		menu(admin, middle, "hiddenLeaf", "/hidden/leaf", "1", 2);
		String roleId = admin.data("S0001", "api/login/system/SysRole/saveOne", Map.of("name", "visibleRole")).path("id").asText();
		String userId = newUser("menuUser", Map.of()).path("userId").asText();
		// Before any role is linked, the user's menu list is empty.
		assertEquals(0, login("menuUser", "123456").data("S0000", PATH + "findMyPCMenu", null).size());

		admin.data("S0001", "api/login/system/SysRole/addRoleUser?roleId=" + roleId + "&userId=" + userId, null);
		// Only the leaf is granted; the router tree must still include its middle and top
		// ancestors, while hiddenLeaf stays out.
		admin.data("S0001", "api/login/system/SysRole/saveRolePrivilege", Map.of("roleId", roleId, "privilegeIdLs", List.of(leaf)));
		JsonNode routers = login("menuUser", "123456").data("S0000", PATH + "findMyPCMenu", null);
		assertEquals(List.of("/visibleTop"), paths(routers));
		JsonNode middleRouter = routers.path(0).path("children").path(0);
		assertEquals("visibleMiddle", middleRouter.path("path").asText());
		assertEquals(List.of("visibleLeaf"), paths(middleRouter.path("children")));

		JsonNode tree = admin.data("S0000", PATH + "findPrivilegeForTree?roleId=" + roleId, null);
		assertEquals("-1", tree.path("treeData").path("key").asText());
		// checkedKeys holds only the granted id, not the ancestors that the router tree added.
		assertEquals(List.of(leaf), MAPPER.convertValue(tree.path("checkedKeys"), List.class));
		// This is a lower bound, since other top-level menus may also hang under -1.
		assertTrue(tree.path("treeData").path("children").size() >= 3);
	}
}
