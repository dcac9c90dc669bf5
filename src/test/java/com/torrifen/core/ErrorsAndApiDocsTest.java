/*
 * Checks the error answer format, how the language of the message is chosen, and the API
 * description served at v2/api-docs without a session.
 */
package com.torrifen.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrifen.ApiTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ErrorsAndApiDocsTest extends ApiTestBase {

	@Test
	void aFailingRequestAnswersItsMessageCodeInTheUsersLanguage() {
		Client admin = admin();
		// Organisation 0 has child organisations, so removal is refused with status 500, the
		// generic E0000 message and the specific reason in detail, both in Chinese here.
		JsonNode refused = admin.post("api/login/system/SysOrgn/remove", Map.of("id", "0"));
		assertEquals(500, admin.status);
		assertEquals("E0000", refused.path("code").asText());
		assertEquals("系统异常", refused.path("message").asText());
		assertEquals("本组织下存在子组织，请先删除子组织", refused.path("detail").asText());

		newUser("errorEnglish", Map.of("language", "en"));
		Client english = login("errorEnglish", "123456");
		// The header asks for Chinese, yet English is expected, so a logged-in user's saved
		// language outranks Accept-Language.
		english.language = "zh-CN";
		// A JSON string where a list is expected fails Jackson deserialization, and that message
		// ends up in detail.
		JsonNode unreadable = english.post("api/login/system/SysConfig/saveAll", "not a list");
		assertEquals("System error", unreadable.path("message").asText());
		assertTrue(unreadable.path("detail").asText().contains("Cannot deserialize"), unreadable.toString());
	}

	@Test
	void withoutAUserTheRequestLocaleChoosesTheLanguage() {
		Client client = client();
		client.language = "en";
		assertEquals("Success", client.get("api/Generator/findAllUser").path("message").asText());
		client.language = "zh-CN";
		assertEquals("操作成功", client.get("api/Generator/findAllUser").path("message").asText());
	}

	@Test
	void theApiDescriptionListsTheControllersWithoutALogin() {
		Client client = client();
		client.get("v2/api-docs");
		String docs = new String(client.body);
		assertEquals(200, client.status);
		assertTrue(docs.contains("\"/api/privilege/login\"") && docs.contains("\"/api/login/system/SysUser/find\"")
				&& docs.contains("\"/api/Generator/generate\""), docs);
	}
}
