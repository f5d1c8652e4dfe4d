package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import stubserver.StubServer.ApiError;

/**
 * Start-up, login, register, password reset (ih.sns.guang.user.login, ih.user.auth.*).
 * An SMS code is "sent" by keeping it here; tests read it with smsCode. use_type 1 is a
 * registration (the phone must be new), 2 a password reset (the phone must be registered).
 */
public class ShellMethods {
	private static final SecureRandom RANDOM = new SecureRandom();

	static final class Store {
		/** uuid to the code sent: phone, use_type, auth_code */
		final Map<String, JSONObject> codes = new HashMap<String, JSONObject>();
		/** phone to the last code sent to it */
		final Map<String, String> lastCode = new HashMap<String, String>();
		/** phones whose registration code was checked */
		final Map<String, Boolean> verified = new HashMap<String, Boolean>();
		/** token to the phone whose reset code was checked */
		final Map<String, String> tokens = new HashMap<String, String>();
		int lastUsercode = 20000;
	}

	private static final Map<StubServer, Store> stores = Collections.synchronizedMap(new WeakHashMap<StubServer, Store>());

	/** For tests: the last SMS code the stand-in sent to this phone, or null. */
	public static String smsCode(StubServer s, String phone) {
		Store st = stores.get(s);
		synchronized (st) {
			return st.lastCode.get(phone);
		}
	}

	static void register(final StubServer s) {
		final Store st = new Store();
		stores.put(s, st);

		// the password as the app sends it (sha1 hex); the answer is what BeanParser.parseUserInfo reads,
		// with is_open_paycard from the wallets WalletMethods keeps: "0" none, "1" opened, "2" offline password set
		s.method("ih.sns.guang.user.login", false, r -> {
			JSONObject u = s.users.get(r.get("username"));
			if (u == null || !u.getString("password").equals(r.get("password"))) {
				throw new ApiError("-110002", "用户名或密码错误");
			}
			JSONObject answer = new JSONObject(true);
			answer.putAll(u);
			answer.remove("password");
			JSONObject wallet = WalletMethods.wallet(s, u.getString("usercode"));
			answer.put("is_open_paycard", wallet == null ? "0" : wallet.getString("off_pwd").isEmpty() ? "1" : "2");
			answer.put("sessionid", s.openSession(u));
			return JSON.parseObject(s.withBase(answer.toJSONString()));
		});

		s.method("ih.user.auth.getSmsAuthCode", false, r -> {
			String phone = r.require("phone");
			String useType = r.require("use_type");
			if (!phone.matches("1\\d{10}")) {
				throw new ApiError("-110010", "手机号码格式不正确");
			}
			if ("1".equals(useType) && s.users.containsKey(phone)) {
				throw new ApiError("-110011", "该手机号已注册");
			}
			if ("2".equals(useType) && !s.users.containsKey(phone)) {
				throw new ApiError("-110012", "该手机号未注册");
			}
			JSONObject code = new JSONObject(true);
			code.put("phone", phone);
			code.put("use_type", useType);
			code.put("auth_code", String.format("%06d", RANDOM.nextInt(1000000)));
			String uuid = UUID.randomUUID().toString().replace("-", "");
			synchronized (st) {
				st.codes.put(uuid, code);
				st.lastCode.put(phone, code.getString("auth_code"));
			}
			JSONObject answer = new JSONObject(true);
			answer.put("uuid", uuid);
			return answer;
		});

		s.method("ih.user.auth.checkSmsAuthCode", false, r -> {
			String uuid = r.require("uuid");
			String authCode = r.require("auth_code");
			JSONObject answer = new JSONObject(true);
			synchronized (st) {
				JSONObject code = st.codes.get(uuid);
				if (code == null || !code.getString("auth_code").equals(authCode)) {
					throw new ApiError("-110013", "验证码错误");
				}
				st.codes.remove(uuid);
				String phone = code.getString("phone");
				if ("1".equals(code.getString("use_type"))) {
					st.verified.put(phone, true);
				} else {
					String token = UUID.randomUUID().toString().replace("-", "");
					st.tokens.put(token, phone);
					answer.put("token", token);
				}
			}
			return answer;
		});

		// type 2: a phone registration; the phone's code must have been checked
		s.method("ih.user.auth.register", false, r -> {
			String phone = r.require("username");
			String password = r.require("password");
			JSONObject user = new JSONObject(true);
			synchronized (st) {
				if (st.verified.remove(phone) == null) {
					throw new ApiError("-110014", "请先验证手机号");
				}
				if (s.users.containsKey(phone)) {
					throw new ApiError("-110011", "该手机号已注册");
				}
				user.put("usercode", String.valueOf(++st.lastUsercode));
			}
			user.put("username", phone);
			user.put("password", password);
			user.put("remark_name", phone.substring(0, 3) + "****" + phone.substring(7));
			user.put("phone", phone);
			s.users.put(phone, user);
			JSONObject answer = new JSONObject(true);
			answer.put("usercode", user.getString("usercode"));
			answer.put("username", phone);
			return answer;
		});

		// a new password for the phone the token was issued to
		s.method("ih.user.auth.setPasswordEx", false, r -> {
			String phone = r.require("username");
			String password = r.require("password");
			String token = r.require("token");
			synchronized (st) {
				if (!phone.equals(st.tokens.get(token))) {
					throw new ApiError("-110015", "验证已失效，请重新获取验证码");
				}
				st.tokens.remove(token);
			}
			JSONObject user = s.users.get(phone);
			user.put("password", password);
			return "";
		});
	}
}
