/*
 * Drives login, token login and logout through the HTTP API and checks the answer code for each
 * outcome. This includes the lock after repeated wrong passwords and the refusal of expired,
 * stopped and must-change accounts. Users made by newUser log in with 123456, the initial
 * password. The captcha test turns on the service's needCodeCheck field by reflection and resets
 * it in finally, because every test shares the bean.
 */
package com.torrifen.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrifen.ApiTestBase;
import com.torrifen.privilege.system.service.impl.PrivilegeServiceImpl;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

class LoginTest extends ApiTestBase {

	@Autowired
	private PrivilegeServiceImpl privilegeService;

	@Test
	void adminLogsInWithRolesAndTokenAndReachesTheLoginApi() {
		Client admin = admin();
		// S0003 marks a successful login; the returned user has an empty password and a token that
		// loginByToken accepts.
		assertEquals("S0003", admin.last.path("code").asText());
		JsonNode user = admin.last.path("data");
		assertEquals("superAdmin", user.path("roles").path(0).path("value").asText());
		assertEquals("admin_0192023a7bbd73250516f069df18b500", user.path("token").asText());
		assertEquals("", user.path("password").asText());
		assertTrue(user.path("superAdmin").asBoolean());
		// The session cookie held by this client is what lets the /api/login call through.
		assertTrue(admin.data("S0000", "api/login/system/SysConfig/find", Map.of()).path("total").asInt() > 0);

		Client byGet = client();
		// Login also works as a GET with query parameters, and the session it opens is accepted by
		// a later POST.
		assertEquals("S0003", byGet.get("api/privilege/login?account=admin&password=admin123").path("code").asText());
		byGet.post("api/login/system/SysConfig/find", Map.of());
		assertEquals(200, byGet.status);
	}

	@Test
	void wrongPasswordsAreCountedUntilTheAccountIsLocked() {
		newUser("locking", Map.of());
		Client client = client();
		// Five wrong passwords each answer E0003; afterwards even the right password gives E0005.
		for (int i = 0; i < 5; i++) {
			assertEquals("E0003", client.post("api/privilege/login", Map.of("account", "locking", "password", "bad")).path("code").asText());
		}
		assertEquals("E0005", login("locking", "123456").last.path("code").asText());
		// Once the account is locked, a wrong password answers E0000 with the lock as detail
		// instead of E0003.
		JsonNode lockedAgain = client().post("api/privilege/login", Map.of("account", "locking", "password", "bad"));
		assertEquals("E0000", lockedAgain.path("code").asText());
		assertEquals("账号已锁定", lockedAgain.path("detail").asText());
		assertEquals("E0001", login("nobody", "x").last.path("code").asText());
		// The second account locks the same way although every attempt comes from a new client, so
		// the count is kept per account and not per session.
		newUser("lockingFresh", Map.of());
		for (int i = 0; i < 5; i++) {
			client().post("api/privilege/login", Map.of("account", "lockingFresh", "password", "bad"));
		}
		assertEquals("E0005", login("lockingFresh", "123456").last.path("code").asText());
	}

	@Test
	void expiredStoppedAndMustChangeAccountsAreRefusedWithTheirOwnKey() {
		// A pass date in the past expires the account (E0004), stopId 1 stops it (E0006), and
		// nextChgId 1 forces a password change (E0007).
		newUser("expired", Map.of("accountPassDate", "2000-01-01"));
		newUser("stopped", Map.of("stopId", "1"));
		newUser("mustChange", Map.of("nextChgId", "1"));
		assertEquals("E0004", login("expired", "123456").last.path("code").asText());
		assertEquals("E0006", login("stopped", "123456").last.path("code").asText());
		assertEquals("E0007", login("mustChange", "123456").last.path("code").asText());
		Client stopped = login("stopped", "123456");
		stopped.post("api/login/system/SysConfig/find", Map.of());
		// The refused login opened no session, so a protected call is redirected with 302.
		assertEquals(302, stopped.status);
	}

	@Test
	void captchaIsCheckedWhenTheSettingAsksForIt() {
		ReflectionTestUtils.setField(privilegeService, "needCodeCheck", true);
		try {
			// Both a wrong code and the text null are refused with E0002.
			assertEquals("E0002", client().post("api/privilege/login",
					Map.of("account", "admin", "password", "admin123", "validateCode", "1234")).path("code").asText());
			assertEquals("E0002", client().post("api/privilege/login",
					Map.of("account", "admin", "password", "admin123", "validateCode", "null")).path("code").asText());
		} finally {
			ReflectionTestUtils.setField(privilegeService, "needCodeCheck", false);
		}
	}

	@Test
	void tokenLogsInAndAWrongTokenIsRefused() {
		String token = admin().last.path("data").path("token").asText();
		Client client = client();
		JsonNode answer = client.get("api/privilege/loginByToken?tokenId=" + token);
		assertEquals("S0003", answer.path("code").asText());
		assertEquals("admin", answer.path("data").path("account").asText());
		// Tokens are checked in full: a wrong suffix and no suffix both answer E0001, and so does
		// a stopped user's token built from its userId and password.
		assertEquals("E0001", client().get("api/privilege/loginByToken?tokenId=admin_wrong").path("code").asText());
		assertEquals("E0001", client().get("api/privilege/loginByToken?tokenId=admin").path("code").asText());
		JsonNode stopped = newUser("tokenStopped", Map.of("stopId", "1"));
		assertEquals("E0001", client().get("api/privilege/loginByToken?tokenId=" + stopped.path("userId").asText() + "_"
				+ stopped.path("password").asText()).path("code").asText());
	}

	@Test
	void afterLogoutTheLoginApiRefusesTheCaller() {
		Client admin = admin();
		admin.post("api/login/system/SysConfig/find", Map.of());
		assertEquals(200, admin.status);
		assertEquals("S0004", admin.get("api/privilege/logout").path("code").asText());
		admin.post("api/login/system/SysConfig/find", Map.of());
		// After logout the same cookies no longer open the login API.
		assertEquals(302, admin.status);
	}
}
