package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Ih.base.sys.*: the start-up configuration and the version check, from stubs/data/base.json.
 */
class BaseMethods {

	static void register(final StubServer s) {
		s.method("ih.base.sys.init", false, r -> {
			JSONObject answer = new JSONObject(true);
			answer.put("config", JSON.parseObject(s.withBase(base(s).getJSONObject("config").toJSONString())));
			return answer;
		});
		// update_type: "0" up to date, "1" a newer version, "2" below the oldest supported
		// version (forced update), "3" a retired version (the app stops).
		s.method("ih.base.sys.checkVersion", false, r -> {
			JSONObject v = base(s).getJSONObject("app_version");
			int sent = Integer.parseInt(r.require("version_code"));
			String type = sent < v.getIntValue("retired_below") ? "3"
					: sent < v.getIntValue("supported_from") ? "2"
					: sent < v.getIntValue("version_code") ? "1" : "0";
			JSONObject answer = new JSONObject(true);
			answer.put("update_type", type);
			answer.put("version_code", v.getString("version_code"));
			answer.put("version_desc", v.getString("version_desc"));
			answer.put("url", s.url() + "/files/" + v.getString("file"));
			return answer;
		});
	}

	static JSONObject base(StubServer s) {
		return s.data.getJSONObject("base");
	}
}
