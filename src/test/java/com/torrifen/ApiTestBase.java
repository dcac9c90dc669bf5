/*
 * Base for HTTP-level tests: Spring Boot starts the application on a random port, with a "second"
 * data source set through the properties and the SecondDatabase bean imported. Subclasses talk to
 * it through Client objects. Each Client has an HttpClient with its own CookieManager, so the
 * session cookie set by a login stays with that client. login and admin return a logged-in client,
 * and newUser uses a fresh admin session to save a user. data checks the answer code before it
 * returns the data node.
 */
package com.torrifen;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.context.annotation.Import;

/**
 * The service as it starts (one context for all tests), called over HTTP; each Client keeps its own session.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
		"torrifen.datasources.second.url=jdbc:oraclestub:h2:mem:second;MODE=Oracle;DB_CLOSE_DELAY=-1",
		"torrifen.datasources.second.driver-class-name=com.torrifen.stubs.OracleStubDriver",
		"torrifen.datasources.second.username=sa" })
@Import(SecondDatabase.class)
public abstract class ApiTestBase {

	protected static final ObjectMapper MAPPER = new ObjectMapper();

	@LocalServerPort
	private int port;

	protected Client client() {
		return new Client();
	}

	// The login answer is kept in last so the caller can check its code; the client is returned
	// even when the login is refused.
	protected Client login(String account, String password) {
		Client client = new Client();
		client.last = client.post("api/privilege/login", Map.of("account", account, "password", password));
		return client;
	}

	protected Client admin() {
		return login("admin", "admin123");
	}

	/** A new user of organisation "it" with the initial password, saved by the admin; fields may override. */
	protected JsonNode newUser(String account, Map<String, Object> fields) {
		// Defaults go into a mutable HashMap because Map.of is immutable; putAll then lets fields
		// replace account, name or orgnId.
		Map<String, Object> user = new java.util.HashMap<>(Map.of("account", account, "name", account, "orgnId", "it"));
		user.putAll(fields);
		return admin().data("S0001", "api/login/system/SysUser/saveOne", user);
	}

	protected class Client {
		private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		/**
		 * last is set only by login, while status and body are overwritten on every send.
		 */
		public JsonNode last;
		public int status;
		public byte[] body;
		public String language = "zh-CN";

		public JsonNode get(String path, String... headers) {
			return send(HttpRequest.newBuilder().GET(), path, headers);
		}

		public JsonNode post(String path, Object json) {
			try {
				return send(HttpRequest.newBuilder().POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(json))),
						path, "Content-Type", "application/json");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		/** The data of a call that must answer the code. */
		public JsonNode data(String code, String path, Object json) {
			// A null body selects GET; anything else is posted as JSON.
			JsonNode answer = json == null ? get(path) : post(path, json);
			if (!code.equals(answer.path("code").asText())) {
				throw new AssertionError(path + " answered " + answer);
			}
			return answer.path("data");
		}

		private JsonNode send(HttpRequest.Builder builder, String path, String... headers) {
			try {
				builder.header("Accept-Language", language);
				if (headers.length > 0) {
					builder.headers(headers);
				}
				HttpResponse<byte[]> response = http.send(builder.uri(URI.create("http://localhost:" + port + "/" + path)).build(),
						HttpResponse.BodyHandlers.ofByteArray());
				status = response.statusCode();
				body = response.body();
				// Only bodies whose first byte is '{' are parsed. Empty or non-object bodies, such
				// as a zip download, give a NullNode whose path lookups yield missing nodes; the
				// raw bytes stay in body.
				return body.length == 0 || body[0] != '{' ? MAPPER.nullNode() : MAPPER.readTree(body);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
