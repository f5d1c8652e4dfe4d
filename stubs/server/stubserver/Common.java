package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * What the area method classes share: paging of lists, numbers sent as text, the caller.
 */
class Common {

	/** The paging fields of a list of total items (page and page_size sent, 1 and 20 by default). */
	static JSONObject page(StubServer.Request r, int total) {
		int size = number(r.get("page_size"), 20);
		JSONObject answer = new JSONObject(true);
		answer.put("current_page", String.valueOf(number(r.get("page"), 1)));
		answer.put("page_total", String.valueOf((total + size - 1) / size));
		answer.put("total", String.valueOf(total));
		return answer;
	}

	static List<JSONObject> slice(StubServer.Request r, List<JSONObject> all) {
		int page = number(r.get("page"), 1);
		int size = number(r.get("page_size"), 20);
		int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
		return all.subList(from, Math.min(all.size(), from + size));
	}

	static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** The session's user, or "" without a session. */
	static String viewer(StubServer s, StubServer.Request r) {
		JSONObject u = s.sessions.get(r.get("sessionid"));
		return u == null ? "" : u.getString("usercode");
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
