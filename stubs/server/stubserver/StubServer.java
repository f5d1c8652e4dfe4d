package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers, on 127.0.0.1. One form POST per call, to any path, names its
 * method in the "method" field; the answer is {"return_code","return_message","data"}. A GET of
 * /files/NAME serves a stored or uploaded file. Catalogue content comes from the JSON files in
 * stubs/data (each under its file name); what requests store lives in memory.
 */
public class StubServer {
	/** Answer code of a method that needs a session and got none, or an unknown one. */
	public static final String NOT_LOGGED_IN = "-112004";

	public interface Method {
		Object call(Request request) throws ApiError;
	}

	/** A non-zero return code with its message. */
	public static class ApiError extends Exception {
		final String code;

		public ApiError(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** One call: its parameters and, for a method that needs one, the session's user. */
	public static class Request {
		public final Map<String, String> params;
		public final StubServer server;
		public JSONObject user;
		/** the request's path, for a method registered by path */
		public String path;
		/** the raw body of a POST and its Content-Type, for a method registered by path */
		public byte[] body;
		public String contentType;

		Request(Map<String, String> params, StubServer server) {
			this.params = params;
			this.server = server;
		}

		public String get(String name) {
			String v = params.get(name);
			return v == null ? "" : v;
		}

		public String require(String name) throws ApiError {
			String v = get(name);
			if (v.isEmpty()) {
				throw new ApiError("-100001", "缺少参数 " + name);
			}
			return v;
		}
	}

	private static final class Entry {
		final boolean needsSession;
		final Method method;

		Entry(boolean needsSession, Method method) {
			this.needsSession = needsSession;
			this.method = method;
		}
	}

	private final Map<String, Entry> methods = new HashMap<String, Entry>();
	/** methods answering every request whose path starts with the key (servers that name no "method") */
	private final Map<String, Method> paths = new LinkedHashMap<String, Method>();
	/** registered users by username (their phone number); seeded from stubs/data/users.json */
	public final Map<String, JSONObject> users = new ConcurrentHashMap<String, JSONObject>();
	/** sessionid to user */
	final Map<String, JSONObject> sessions = new ConcurrentHashMap<String, JSONObject>();
	/** uploaded and data files by name, under /files/ */
	final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	public final JSONObject data = new JSONObject();
	private final File dataDir;
	private HttpServer http;

	public StubServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		File[] list = dataDir.listFiles();
		if (list == null) {
			throw new IOException("no data folder " + dataDir.getAbsolutePath());
		}
		for (File f : list) {
			if (f.getName().endsWith(".json")) {
				data.put(f.getName().replace(".json", ""), JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
			}
		}
		if (data.containsKey("users")) {
			for (Object u : data.getJSONObject("users").getJSONArray("list")) {
				users.put(((JSONObject) u).getString("username"), (JSONObject) u);
			}
		}
		BaseMethods.register(this);
		ShellMethods.register(this);
		LibraryMethods.register(this);
		EventMethods.register(this);
		FindMethods.register(this);
		MerchantMethods.register(this);
		SnsMethods.register(this);
		WalletMethods.register(this);
	}

	/** Registers a method; needsSession makes a call without a known sessionid fail with -112004. */
	public void method(String name, boolean needsSession, Method method) {
		methods.put(name, new Entry(needsSession, method));
	}

	/** The method registered under name, so a later registration can hand calls on to it. */
	public Method registered(String name) {
		Entry entry = methods.get(name);
		return entry == null ? null : entry.method;
	}

	/**
	 * Registers a method for every request whose path starts with prefix. Its answer is sent as
	 * it is (a String as text, anything else as JSON, without the return_code envelope); an
	 * ApiError becomes a 400 with the message as text.
	 */
	public void path(String prefix, Method method) {
		paths.put(prefix, method);
	}

	/** Starts on 127.0.0.1; port 0 takes a free one. */
	public StubServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** Starts a session for a user and returns its id. */
	public String openSession(JSONObject user) {
		String id = UUID.randomUUID().toString().replace("-", "");
		sessions.put(id, user);
		return id;
	}

	/** A text of the data files with {base} replaced by this server's address. */
	public String withBase(String text) {
		return text.replace("{base}", url());
	}

	/** Answers a method call as the server does. */
	public JSONObject call(Map<String, String> params) {
		JSONObject answer = new JSONObject(true);
		try {
			Entry entry = methods.get(params.get("method"));
			if (entry == null) {
				throw new ApiError("-100002", "未知的接口 " + params.get("method"));
			}
			Request request = new Request(params, this);
			if (entry.needsSession) {
				request.user = sessions.get(request.get("sessionid"));
				if (request.user == null) {
					throw new ApiError(NOT_LOGGED_IN, "请先登录");
				}
			}
			Object result = entry.method.call(request);
			answer.put("return_code", "0");
			answer.put("return_message", "");
			answer.put("data", result == null ? "" : result);
		} catch (ApiError e) {
			answer.put("return_code", e.code);
			answer.put("return_message", e.getMessage());
			answer.put("data", "");
		}
		return answer;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
				byte[] file = file(path.substring("/files/".length()));
				String type = path.endsWith(".html") ? "text/html; charset=UTF-8" : path.endsWith(".png") ? "image/png" : "application/octet-stream";
				reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, type);
				return;
			}
			Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
			String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			byte[] body = "POST".equals(exchange.getRequestMethod()) ? readAll(exchange.getRequestBody()) : new byte[0];
			if (contentType.startsWith("multipart/form-data")) {
				reply(exchange, 200, Uploads.store(this, contentType, body).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
				return;
			}
			if (body.length > 0 && !contentType.startsWith("text/xml") && !contentType.startsWith("application/json")) {
				params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
			}
			for (Map.Entry<String, Method> p : paths.entrySet()) {
				if (path.startsWith(p.getKey())) {
					Request request = new Request(params, this);
					request.path = path;
					request.body = body;
					request.contentType = contentType;
					try {
						Object answer = p.getValue().call(request);
						String text = answer instanceof String ? (String) answer : JSON.toJSONString(answer);
						reply(exchange, 200, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
					} catch (ApiError e) {
						reply(exchange, 400, e.getMessage().getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
					}
					return;
				}
			}
			reply(exchange, 200, call(params).toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
		} catch (RuntimeException e) {
			reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
		}
	}

	private byte[] file(String name) throws IOException {
		byte[] stored = files.get(name);
		if (stored != null) {
			return stored;
		}
		File f = new File(new File(dataDir, "files"), name);
		return f.isFile() && f.getCanonicalPath().startsWith(dataDir.getCanonicalPath()) ? Files.readAllBytes(f.toPath()) : null;
	}

	static Map<String, String> parseForm(String form) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return params;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return params;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** java stubserver.StubServer [port] [data folder] */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		File dir = new File(args.length > 1 ? args[1] : "stubs/data");
		StubServer server = new StubServer(dir).start(port);
		System.out.println("server stand-in on " + server.url());
	}
}
