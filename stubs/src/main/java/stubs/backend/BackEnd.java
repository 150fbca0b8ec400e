/*
 * Stands in for the app's back end (the O2 Výhody server, which cannot be had here).
 * One small HTTP server: the ApiInterface calls under /api/, the OAuth pages
 * /oauth2/authorize and /oauth2/token and the logout page /authenticationendpoint/logout.do at the host root.
 * Its data comes from stubs/backend/data.json on the classpath (or a file given to it); all state is kept in memory.
 * Start: java -cp <stubs classes>:<gson> stubs.backend.BackEnd PORT [DATA_FILE]
 * In-process: int port = BackEnd.start(0); ... BackEnd.stop();
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class BackEnd {

	private static final String TAG = "[backend]";
	private static final long ACCESS_TOKEN_SECONDS = 3600;
	private static final long CODE_VALID_SECONDS = 30L * 24 * 3600;

	private static HttpServer server;

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final SecureRandom random = new SecureRandom();
	private final JsonObject data;
	private final Map<Integer, JsonObject> offers = new LinkedHashMap<>();
	private final Map<String, User> users = new HashMap<>();
	private final Map<String, Session> sessions = new HashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Map<String, String[]> oauthCodes = new HashMap<>();
	private final Map<String, Session> accessTokens = new HashMap<>();
	private final Map<Integer, Integer> issuedPerOffer = new HashMap<>();
	private final Set<String> issuedCodes = new LinkedHashSet<>();
	private int nextCodeId = 1;

	/** A user of the app, keyed by phone number. */
	private static class User {
		String phone;
		JsonObject agreements;
		Map<Integer, List<Integer>> answers = new TreeMap<>();
		JsonArray claims = new JsonArray();
		long codesUpdatedAt;
	}

	/** An issued token: whose it is, since when (epoch s) and until when (0 = no end). */
	private record Session(String phone, long since, long until) {
	}

	/** Ends a request with an error status and {"error":true,"message":...}. */
	private static class Fail extends RuntimeException {
		final int status;

		Fail(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	public static void main(String[] args) throws IOException {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
		System.out.println(TAG + " listening on http://127.0.0.1:" + port + "/ (API under /api/, OAuth under /oauth2/)");
	}

	/** Starts the server on the loopback interface (port 0 = any free port) with the classpath data; returns the bound port. */
	public static int start(int port) throws IOException {
		return start(port, null);
	}

	/** As start(int), reading the data from the given file instead of the classpath when dataFile is not null. */
	public static synchronized int start(int port, String dataFile) throws IOException {
		stop();
		BackEnd backEnd;
		try (Reader reader = dataFile != null
				? Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)
				: new InputStreamReader(BackEnd.class.getResourceAsStream("/stubs/backend/data.json"), StandardCharsets.UTF_8)) {
			backEnd = new BackEnd(new JsonParser().parse(reader).getAsJsonObject());
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", backEnd::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private BackEnd(JsonObject data) {
		this.data = data;
		for (JsonElement offer : data.getAsJsonArray("offers")) {
			offers.put(id(offer.getAsJsonObject()), offer.getAsJsonObject());
		}
		for (JsonElement e : data.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			User user = user(u.get("phone").getAsString());
			user.agreements = u.getAsJsonObject("agreements").deepCopy();
			for (Map.Entry<String, JsonElement> a : u.getAsJsonObject("answers").entrySet()) {
				user.answers.put(Integer.valueOf(a.getKey()), ints(a.getValue().getAsJsonArray()));
			}
		}
	}

	// ---- dispatch ----

	private synchronized void handle(HttpExchange ex) throws IOException {
		String method = ex.getRequestMethod();
		String path = ex.getRequestURI().getPath();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> query = form(ex.getRequestURI().getRawQuery());
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		System.out.println(TAG + " " + method + " " + ex.getRequestURI());
		try {
			switch (method + " " + path) {
				case "POST /api/version": send(ex, 200, version(json(body))); break;
				case "POST /api/errors": send(ex, 200, errors(json(body))); break;
				case "POST /api/device": optionalSession(auth); send(ex, 200, device(json(body))); break;
				case "GET /api/static": send(ex, 200, staticData(query.get("updated_at"))); break;
				case "GET /api/codes": send(ex, 200, codes(session(auth))); break;
				case "POST /api/login/code": send(ex, 200, sendLoginCode(json(body))); break;
				case "POST /api/login": send(ex, 200, logIn(json(body))); break;
				case "GET /api/profile": send(ex, 200, profile(session(auth))); break;
				case "GET /api/agreements": send(ex, 200, user(session(auth).phone()).agreements); break;
				case "POST /api/agreements": send(ex, 200, postAgreements(session(auth), json(body))); break;
				case "GET /api/availability": availability(ex, session(auth)); break;
				case "POST /api/claim": send(ex, 200, claim(session(auth), json(body))); break;
				case "POST /api/answers": send(ex, 200, saveAnswer(session(auth), json(body))); break;
				case "POST /api/contact": send(ex, 200, contact(json(body))); break;
				case "POST /api/offers": send(ex, 200, offers(optionalSession(auth), json(body))); break;
				case "POST /api/notifications": send(ex, 200, notifications(optionalSession(auth), json(body))); break;
				case "POST /oauth2/token": send(ex, 200, token(form(body))); break;
				case "GET /oauth2/authorize": authorize(ex, query); break;
				case "GET /authenticationendpoint/logout.do": logoutPage(ex, query.get("redirect_uri")); break;
				default: throw new Fail(404, "Neznáma požiadavka: " + method + " " + path);
			}
		} catch (RuntimeException e) {
			// Gson's getAs... throw the last three for a value of the wrong type in the request
			Fail f = e instanceof Fail ? (Fail) e
					: e instanceof NumberFormatException || e instanceof IllegalStateException || e instanceof UnsupportedOperationException
					? new Fail(400, "Chybný formát požiadavky.") : new Fail(500, "Chyba servera: " + e);
			System.out.println(TAG + " -> " + f.status + " " + f.getMessage());
			send(ex, f.status, obj("error", true, "message", f.getMessage()));
		} finally {
			ex.close();
		}
	}

	// ---- start-up calls ----

	private JsonObject version(JsonObject req) {
		String version = str(req, "version");
		if (version == null) {
			throw new Fail(400, "Chýba verzia aplikácie.");
		}
		for (JsonElement v : data.getAsJsonArray("versions")) {
			if (v.getAsString().equals(version)) {
				return new JsonObject();
			}
		}
		throw new Fail(426, "Verzia " + version + " už nie je podporovaná.");
	}

	private JsonObject errors(JsonObject req) {
		if (!req.has("errors") || !req.get("errors").isJsonArray()) {
			throw new Fail(400, "Chýba zoznam chýb.");
		}
		for (JsonElement e : req.getAsJsonArray("errors")) {
			System.out.println(TAG + " error log: " + e);
		}
		return new JsonObject();
	}

	private JsonObject device(JsonObject req) {
		String deviceToken = str(req, "device_token");
		if (deviceToken == null || deviceToken.isEmpty()) {
			throw new Fail(400, "Chýba token zariadenia.");
		}
		// The device token is checked but not kept, so this server never pushes notifications to a
		// device.
		return new JsonObject();
	}

	private JsonObject staticData(String updatedAt) {
		JsonObject doc = data.getAsJsonObject("static");
		long since = updatedAt == null ? 0 : Long.parseLong(updatedAt);
		return since < doc.get("updated_at").getAsLong() ? doc : obj("updated_at", doc.get("updated_at"));
	}

	// ---- log-in by SMS and by OAuth ----

	private JsonObject sendLoginCode(JsonObject req) {
		String phone = phone(str(req, "phone"));
		if (phone == null) {
			throw new Fail(400, "Zadajte platné telefónne číslo.");
		}
		smsCodes.values().remove(phone);
		String code;
		do {
			code = String.format("%04d", random.nextInt(10000));
		} while (smsCodes.containsKey(code));
		smsCodes.put(code, phone);
		// The code is only printed to standard output; no SMS is sent.
		System.out.println(TAG + " SMS to " + phone + ": your O2 Výhody login code is " + code);
		return new JsonObject();
	}

	/** Turns an SMS code, or an access token from /oauth2/token, into the app's token for that user. */
	private JsonObject logIn(JsonObject req) {
		String code = str(req, "code");
		String phone = code != null ? smsCodes.remove(code) : null;
		if (phone == null && code != null) {
			Session access = accessTokens.get(code);
			if (access != null && access.until() > now()) {
				phone = access.phone();
			}
		}
		if (phone == null) {
			throw new Fail(400, "Nesprávny kód");
		}
		User user = user(phone);
		String token = newToken();
		sessions.put(token, new Session(phone, now(), 0));
		JsonObject out = user.agreements.deepCopy();
		out.addProperty("token", token);
		return out;
	}

	private void authorize(HttpExchange ex, Map<String, String> query) throws IOException {
		String redirect = query.get("redirect_uri");
		if (redirect == null || redirect.isEmpty()) {
			sendHtml(ex, 400, "<p>Chýba redirect_uri.</p>");
			return;
		}
		String error = "";
		if (query.containsKey("phone")) {
			String phone = phone(query.get("phone"));
			if (phone != null) {
				String code = newToken();
				oauthCodes.put(code, new String[]{phone, redirect});
				String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
						+ (query.get("state") != null ? "&state=" + enc(query.get("state")) : "");
				ex.getResponseHeaders().set("Location", location);
				ex.sendResponseHeaders(302, -1);
				return;
			}
			error = "<p class=\"error\">Zadajte platné telefónne číslo.</p>";
		}
		StringBuilder hidden = new StringBuilder();
		for (String name : new String[]{"redirect_uri", "client_id", "state", "scope", "response_type"}) {
			if (query.get(name) != null) {
				hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
						.append(query.get(name).replace("&", "&amp;").replace("\"", "&quot;")).append("\">");
			}
		}
		sendHtml(ex, 200, "<h1>O2 prihlásenie</h1>" + error
				+ "<form method=\"get\" action=\"/oauth2/authorize\">" + hidden
				+ "<label for=\"phone\">Telefónne číslo</label> <input type=\"tel\" id=\"phone\" name=\"phone\">"
				+ " <button type=\"submit\" id=\"submit\">Prihlásiť</button></form>");
	}

	private JsonObject token(Map<String, String> form) {
		String phone;
		String grant = form.get("grant_type");
		if ("authorization_code".equals(grant)) {
			String[] grantee = oauthCodes.remove(form.get("code") != null ? form.get("code") : "");
			if (grantee == null || (form.get("redirect_uri") != null && !form.get("redirect_uri").equals(grantee[1]))) {
				throw new Fail(400, "Neplatný alebo už použitý kód (invalid_grant).");
			}
			phone = grantee[0];
		} else {
			throw new Fail(400, "Nepodporovaný grant_type (unsupported_grant_type).");
		}
		String access = newToken();
		accessTokens.put(access, new Session(phone, now(), now() + ACCESS_TOKEN_SECONDS));
		return obj("access_token", access, "token_type", "Bearer", "expires_in", ACCESS_TOKEN_SECONDS,
				"scope", form.get("scope") != null ? form.get("scope") : "openid");
	}

	private void logoutPage(HttpExchange ex, String redirect) throws IOException {
		if (redirect == null || redirect.isEmpty()) {
			sendHtml(ex, 200, "<p>Boli ste odhlásený.</p>");
			return;
		}
		ex.getResponseHeaders().set("Location", redirect);
		ex.sendResponseHeaders(302, -1);
	}

	// ---- the user's own data ----

	private JsonObject profile(Session session) {
		User user = user(session.phone());
		JsonArray form = new JsonArray();
		for (Map.Entry<Integer, List<Integer>> answer : user.answers.entrySet()) {
			for (Integer answerId : answer.getValue()) {
				form.add(obj("question_id", answer.getKey(), "answer_id", answerId));
			}
		}
		return obj("phone", user.phone, "form", form);
	}

	private JsonObject postAgreements(Session session, JsonObject req) {
		JsonObject agreements = user(session.phone()).agreements;
		for (String key : new String[]{"app_agreement", "mkt_agreement", "nav_agreement"}) {
			JsonElement value = req.get(key);
			if (value == null || value.isJsonNull()) {
				continue;
			}
			if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
				throw new Fail(400, "Hodnota " + key + " musí byť true alebo false.");
			}
			if (!"forbidden".equals(str(agreements, key))) {
				agreements.addProperty(key, value.getAsBoolean() ? "accepted" : "declined");
			}
		}
		return new JsonObject();
	}

	private JsonObject saveAnswer(Session session, JsonObject req) {
		JsonObject form = null;
		int questionId = req.has("question_id") ? req.get("question_id").getAsInt() : -1;
		for (JsonElement f : data.getAsJsonObject("static").getAsJsonArray("form")) {
			if (f.getAsJsonObject().get("id").getAsInt() == questionId) {
				form = f.getAsJsonObject();
			}
		}
		if (form == null || !req.has("answers") || !req.get("answers").isJsonArray()) {
			throw new Fail(400, "Neznáma otázka alebo chýbajú odpovede.");
		}
		List<Integer> answers = ints(req.getAsJsonArray("answers"));
		String type = str(form, "question_type");
		if (answers.size() > 1 && ("radio".equals(type) || "select".equals(type))) {
			throw new Fail(400, "Na túto otázku sa odpovedá jednou možnosťou.");
		}
		List<Integer> known = new ArrayList<>();
		for (JsonElement a : form.getAsJsonArray("answers")) {
			known.add(a.getAsJsonObject().get("id").getAsInt());
		}
		if (!known.containsAll(answers)) {
			throw new Fail(400, "Neznáma odpoveď.");
		}
		User user = user(session.phone());
		if (answers.isEmpty()) {
			user.answers.remove(questionId);
		} else {
			user.answers.put(questionId, answers);
		}
		return new JsonObject();
	}

	private JsonObject contact(JsonObject req) {
		String email = str(req, "email");
		String message = str(req, "message");
		if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || message == null || message.trim().isEmpty()) {
			throw new Fail(400, "Zadajte platný e-mail a správu.");
		}
		// The message is only printed; no e-mail is sent.
		System.out.println(TAG + " e-mail from " + email + ": " + str(req, "subject") + " / " + message);
		return new JsonObject();
	}

	// ---- offers, codes, notifications ----

	/** The offers this caller may see (public ones, and private ones too for a logged-in user), in the server's order. */
	private JsonObject offers(Session session, JsonObject req) {
		long since = req.has("updated_at") ? req.get("updated_at").getAsLong() : 0;
		long updatedAt = since;
		JsonArray order = new JsonArray();
		Map<Integer, Integer> priority = new HashMap<>();
		for (JsonElement id : data.getAsJsonArray("order")) {
			if (offer(id.getAsInt(), session) != null) {
				order.add(id);
				priority.put(id.getAsInt(), order.size());
			}
		}
		JsonArray list = new JsonArray();
		for (JsonObject offer : visible(session)) {
			// For a logged-in viewer everything counts as changed at log-in, so the device then gets the full list with its codes.
			long changed = Math.max(offer.get("updated_at").getAsLong(), session != null ? session.since() : 0);
			updatedAt = Math.max(updatedAt, changed);
			if (changed > since) {
				JsonObject out = offer.deepCopy();
				out.remove("backend");
				out.addProperty("priority", priority.getOrDefault(id(offer), 0));
				list.add(out);
			}
		}
		return obj("updated_at", updatedAt, "order", order, "offers", list);
	}

	private JsonObject codes(Session session) {
		User user = user(session.phone());
		JsonArray codes = new JsonArray();
		for (JsonElement claim : user.claims) {
			if (!claim.getAsJsonObject().get("code").getAsString().isEmpty()) {
				codes.add(claim);
			}
		}
		return obj("updated_at", user.codesUpdatedAt, "obtained_codes", codes);
	}

	private JsonObject claim(Session session, JsonObject req) {
		int offerId = req.has("offer_id") ? req.get("offer_id").getAsInt() : 0;
		JsonObject offer = offer(offerId, session);
		if (offer == null) {
			throw new Fail(417, "Táto ponuka neexistuje.");
		}
		if (offer.get("has_children").getAsBoolean()) {
			throw new Fail(417, "Vyberte si jednu z ponúk tejto kampane.");
		}
		if (!current(offer)) {
			throw new Fail(417, "Táto ponuka už nie je platná.");
		}
		User user = user(session.phone());
		if (claimed(user, offerId) >= limit(offer)) {
			throw new Fail(417, "Pre túto ponuku ste už získali všetky kódy, ktoré vám patria.");
		}
		if (soldOut(offer)) {
			throw new Fail(417, "Kódy pre túto ponuku sa už minuli.");
		}
		JsonObject backend = backend(offer);
		String code = "";
		if (backend.has("prefix")) {
			do {
				code = backend.get("prefix").getAsString() + "-" + Long.toString(random.nextInt(Integer.MAX_VALUE), 36).toUpperCase();
			} while (!issuedCodes.add(code));
		}
		long validTo = Math.min(offer.get("valid_to").getAsLong(), now() + CODE_VALID_SECONDS);
		JsonObject obtained = obj("code_id", nextCodeId++, "offer_id", offerId, "code", code, "valid_to", validTo, "consumed", false);
		user.claims.add(obtained);
		user.codesUpdatedAt = now();
		issuedPerOffer.merge(offerId, 1, Integer::sum);
		System.out.println(TAG + " " + user.phone + " claimed offer " + offerId + ": code '" + code + "'");
		return obj("error", false, "code", code, "code_id", obtained.get("code_id"), "valid_to", validTo);
	}

	/** 201 when the user has nothing left to claim in the campaigns that need an availability check, else 200 with what they claimed. */
	private void availability(HttpExchange ex, Session session) throws IOException {
		User user = user(session.phone());
		boolean left = false;
		for (JsonObject campaign : visible(session)) {
			if (!campaign.get("check_availability").getAsBoolean() || !current(campaign)) {
				continue;
			}
			// What can be claimed in a campaign: its current children, or the offer itself when it has none.
			for (JsonObject unit : visible(session)) {
				boolean inCampaign = campaign.get("has_children").getAsBoolean() ? unit.get("parent_id").getAsInt() == id(campaign) : unit == campaign;
				left |= inCampaign && current(unit) && claimed(user, id(unit)) < limit(unit) && !soldOut(unit);
			}
		}
		if (!left) {
			send(ex, 201, new JsonObject());
			return;
		}
		Set<Integer> ids = new LinkedHashSet<>();
		for (JsonElement claim : user.claims) {
			ids.add(claim.getAsJsonObject().get("offer_id").getAsInt());
		}
		send(ex, 200, obj("claimed", ids));
	}

	/** Public notifications, and for a logged-in user also their own; only those changed since the updated_at sent. */
	private JsonObject notifications(Session session, JsonObject req) {
		long since = req.has("updated_at") ? req.get("updated_at").getAsLong() : 0;
		long updatedAt = since;
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("notifications")) {
			JsonObject n = e.getAsJsonObject();
			String phone = str(n, "phone");
			if (phone != null && (session == null || !phone.equals(session.phone()))) {
				continue;
			}
			// A user's own notifications are new to a device from the moment the user logs in on it.
			long changed = Math.max(n.get("updated_at").getAsLong(), phone != null ? session.since() : 0);
			updatedAt = Math.max(updatedAt, changed);
			if (changed > since) {
				JsonObject out = n.deepCopy();
				out.remove("phone");
				list.add(out);
			}
		}
		return obj("updated_at", updatedAt, "notifications", list);
	}

	// ---- helpers ----

	/** The offer with this id if the caller may see it (private ones only with a session), else null. */
	private JsonObject offer(int id, Session session) {
		JsonObject offer = offers.get(id);
		JsonElement priv = offer != null ? backend(offer).get("private") : null;
		return priv != null && priv.getAsBoolean() && session == null ? null : offer;
	}

	private List<JsonObject> visible(Session session) {
		List<JsonObject> list = new ArrayList<>();
		for (int id : offers.keySet()) {
			if (offer(id, session) != null) {
				list.add(offers.get(id));
			}
		}
		return list;
	}

	/** A JSON object from key, value, key, value... */
	private JsonObject obj(Object... pairs) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
		}
		return o;
	}

	private static int id(JsonObject o) {
		return o.get("id").getAsInt();
	}

	/** The offer's server-side settings (never sent): private, limit, stock, prefix. */
	private static JsonObject backend(JsonObject offer) {
		return offer.has("backend") ? offer.getAsJsonObject("backend") : new JsonObject();
	}

	private boolean current(JsonObject offer) {
		long now = now();
		return offer.get("show").getAsBoolean() && offer.get("valid_from").getAsLong() <= now && now < offer.get("valid_to").getAsLong();
	}

	private int limit(JsonObject offer) {
		JsonElement limit = backend(offer).get("limit");
		return limit != null ? limit.getAsInt() : 1;
	}

	private boolean soldOut(JsonObject offer) {
		JsonElement stock = backend(offer).get("stock");
		return stock != null && issuedPerOffer.getOrDefault(id(offer), 0) >= stock.getAsInt();
	}

	private int claimed(User user, int offerId) {
		int count = 0;
		for (JsonElement claim : user.claims) {
			if (claim.getAsJsonObject().get("offer_id").getAsInt() == offerId) {
				count++;
			}
		}
		return count;
	}

	private User user(String phone) {
		User user = users.get(phone);
		if (user == null) {
			user = new User();
			user.phone = phone;
			user.agreements = data.getAsJsonObject("default_agreements").deepCopy();
			users.put(phone, user);
		}
		return user;
	}

	/** The session of "Bearer <token>"; 401 when it is missing or unknown. */
	private Session session(String authorization) {
		Session session = optionalSession(authorization);
		if (session == null) {
			throw new Fail(401, "Chýba prihlásenie.");
		}
		return session;
	}

	/** Null without an Authorization header; 401 for a token this server did not issue. */
	private Session optionalSession(String authorization) {
		if (authorization == null) {
			return null;
		}
		String token = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : authorization.trim();
		Session session = sessions.get(token);
		if (session == null) {
			throw new Fail(401, "Neplatné prihlásenie, prihláste sa znova.");
		}
		return session;
	}

	/** Digits only, with a Slovak "09xx" number turned into "4219xx"; null when it is no phone number. */
	private static String phone(String input) {
		if (input == null) {
			return null;
		}
		String digits = input.replaceAll("[\\s/+-]", "");
		if (digits.startsWith("00")) {
			digits = digits.substring(2);
		} else if (digits.startsWith("0")) {
			digits = "421" + digits.substring(1);
		}
		return digits.matches("\\d{9,15}") ? digits : null;
	}

	private String newToken() {
		return String.format("%032x", new BigInteger(128, random));
	}

	private static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	private static List<Integer> ints(JsonArray array) {
		List<Integer> list = new ArrayList<>();
		for (JsonElement e : array) {
			list.add(e.getAsInt());
		}
		return list;
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	/** The request body as a JSON object; an empty body counts as {}. */
	private static JsonObject json(String body) {
		if (body.trim().isEmpty()) {
			return new JsonObject();
		}
		try {
			JsonElement e = new JsonParser().parse(body);
			if (e.isJsonObject()) {
				return e.getAsJsonObject();
			}
		} catch (RuntimeException ignored) {
			// answered below
		}
		throw new Fail(400, "Chybný formát požiadavky.");
	}

	/** A query string or form-encoded body as a map. */
	private static Map<String, String> form(String encoded) {
		Map<String, String> map = new HashMap<>();
		if (encoded == null || encoded.isEmpty()) {
			return map;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	private static String enc(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		write(ex, status, gson.toJson(body));
	}

	private static void sendHtml(HttpExchange ex, int status, String content) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		write(ex, status, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>O2</title></head><body>" + content + "</body></html>");
	}

	private static void write(HttpExchange ex, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
