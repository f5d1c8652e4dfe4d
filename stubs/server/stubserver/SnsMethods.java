package stubserver;

import static stubserver.Common.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;

/**
 * Posts, comments, users, messages, feedback (ih.sns.guang.dynamic.*, user.*, message.*). Seeds
 * come from stubs/data/sns.json: profile fields of the seeded users (copied onto the users, {base}
 * left for the answers to fill in), posts, comments, messages. What requests publish, like,
 * comment, send, change and report is kept in that same (in-memory) data. A user's collection
 * (gd.for_user.operation.getUserCollect) is the find methods' own.
 */
class SnsMethods {

	static void register(final StubServer s) {
		final JSONObject sns = s.data.getJSONObject("sns");
		JSONObject profiles = sns.getJSONObject("profiles");
		for (JSONObject u : s.users.values()) {
			JSONObject p = profiles.getJSONObject(u.getString("usercode"));
			if (p != null) {
				for (Map.Entry<String, Object> e : p.entrySet()) {
					if (!u.containsKey(e.getKey())) {
						u.put(e.getKey(), e.getValue());
					}
				}
			}
		}

		// newest first; usercode picks one user's posts, last_id continues after that post
		s.method("ih.sns.guang.dynamic.getLast", false, r -> {
			String viewer = viewer(s, r);
			int limit = number(r.get("limit"), 20);
			String lastId = r.get("last_id");
			JSONArray answer = new JSONArray();
			synchronized (sns) {
				for (JSONObject d : newestFirst(sns)) {
					if ((r.get("usercode").isEmpty() || r.get("usercode").equals(d.getString("usercode")))
							&& (lastId.isEmpty() || id(d, "dynamic_id") < number(lastId, 0)) && answer.size() < limit) {
						answer.add(dynamic(s, sns, d, viewer));
					}
				}
			}
			return base(s, answer);
		});

		// most liked first (then most commented, then newest), by page
		s.method("ih.sns.guang.dynamic.getLastHot", false, r -> {
			final String viewer = viewer(s, r);
			int page = number(r.get("page"), 1);
			int size = number(r.get("page_size"), 20);
			JSONArray answer = new JSONArray();
			synchronized (sns) {
				List<JSONObject> all = newestFirst(sns);
				final Map<String, Integer> comments = new HashMap<String, Integer>();
				for (JSONObject d : all) {
					comments.put(d.getString("dynamic_id"), commentsOf(sns, d.getString("dynamic_id")).size());
				}
				Collections.sort(all, new Comparator<JSONObject>() {
					@Override
					public int compare(JSONObject a, JSONObject b) {
						int byLikes = b.getJSONArray("likes").size() - a.getJSONArray("likes").size();
						int byComments = comments.get(b.getString("dynamic_id")) - comments.get(a.getString("dynamic_id"));
						return byLikes != 0 ? byLikes : byComments != 0 ? byComments : id(b, "dynamic_id") - id(a, "dynamic_id");
					}
				});
				for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
					answer.add(dynamic(s, sns, all.get(i), viewer));
				}
			}
			return base(s, answer);
		});

		// a like by the session's user; a second like takes it back
		s.method("ih.sns.guang.dynamic.like", true, r -> {
			String me = r.user.getString("usercode");
			JSONObject answer = new JSONObject(true);
			synchronized (sns) {
				JSONArray likes = find(sns, r.require("dynamic_id")).getJSONArray("likes");
				if (!likes.remove(me)) {
					likes.add(me);
				}
				answer.put("like_num", String.valueOf(likes.size()));
				answer.put("is_liked", likes.contains(me) ? "1" : "0");
			}
			return answer;
		});

		s.method("ih.sns.guang.dynamic.publish", true, r -> {
			String description = r.require("description");
			JSONArray pics = new JSONArray();
			JSONArray sent = JSON.parseArray(r.get("pics").isEmpty() ? "[]" : r.get("pics"));
			for (int i = 0; i < sent.size(); i++) {
				JSONObject p = new JSONObject(true);
				p.put("pic_name", sent.getJSONObject(i).getString("pic_name"));
				p.put("pic_path", sent.getJSONObject(i).getString("pic_name"));
				p.put("pic_sort", sent.getJSONObject(i).getString("pic_sort"));
				pics.add(p);
			}
			JSONObject d = new JSONObject(true);
			synchronized (sns) {
				d.put("dynamic_id", String.valueOf(nextId(sns.getJSONArray("dynamics"), "dynamic_id")));
				d.put("usercode", r.user.getString("usercode"));
				d.put("dynamic_type", r.get("dynamic_type"));
				d.put("description", description);
				d.put("store_name", r.get("store_name"));
				d.put("time", now());
				d.put("pics", pics);
				d.put("likes", new JSONArray());
				sns.getJSONArray("dynamics").add(d);
			}
			JSONObject answer = new JSONObject(true);
			answer.put("dynamic_id", d.getString("dynamic_id"));
			return answer;
		});

		// only the poster deletes a post
		s.method("ih.sns.guang.dynamic.delete", true, r -> {
			synchronized (sns) {
				JSONObject d = find(sns, r.require("dynamic_id"));
				if (!d.getString("usercode").equals(r.user.getString("usercode"))) {
					throw new ApiError("-120003", "只能删除自己的动态");
				}
				sns.getJSONArray("dynamics").remove(d);
			}
			JSONObject answer = new JSONObject(true);
			answer.put("dynamic_id", r.get("dynamic_id"));
			return answer;
		});

		// newest first; last_id continues after that comment
		s.method("ih.sns.guang.dynamic.getCommentLast", false, r -> {
			String lastId = r.get("last_id");
			int limit = number(r.get("limit"), 20);
			JSONArray answer = new JSONArray();
			synchronized (sns) {
				List<JSONObject> list = commentsOf(sns, r.require("dynamic_id"));
				Collections.reverse(list);
				for (JSONObject c : list) {
					if ((lastId.isEmpty() || id(c, "comment_id") < number(lastId, 0)) && answer.size() < limit) {
						answer.add(comment(s, c));
					}
				}
			}
			return base(s, answer);
		});

		// usercode: the author replied to (with comment_id, the comment replied to)
		s.method("ih.sns.guang.dynamic.comment", true, r -> {
			String content = r.require("content");
			JSONObject c = new JSONObject(true);
			synchronized (sns) {
				find(sns, r.require("dynamic_id"));
				c.put("comment_id", String.valueOf(nextId(sns.getJSONArray("comments"), "comment_id")));
				c.put("dynamic_id", r.get("dynamic_id"));
				c.put("usercode", r.user.getString("usercode"));
				c.put("comment", content);
				c.put("to_usercode", r.get("usercode"));
				c.put("reply_to", r.get("comment_id"));
				c.put("time", now());
				sns.getJSONArray("comments").add(c);
			}
			return base(s, comment(s, c));
		});

		// a user's page: profile, posts, and the conversation's unread count for the viewer
		s.method("ih.sns.guang.user.info", true, r -> {
			JSONObject u = user(s, r.require("usercode"));
			String me = r.user.getString("usercode");
			JSONObject answer = new JSONObject(true);
			answer.put("user_info", profile(u));
			JSONArray posts = new JSONArray();
			int unread = 0;
			synchronized (sns) {
				for (JSONObject d : newestFirst(sns)) {
					if (d.getString("usercode").equals(u.getString("usercode"))) {
						posts.add(dynamic(s, sns, d, me));
					}
				}
				for (Object o : sns.getJSONArray("messages")) {
					JSONObject m = (JSONObject) o;
					if (m.getString("to_usercode").equals(me) && m.getString("from_usercode").equals(u.getString("usercode"))
							&& "0".equals(m.getString("is_read"))) {
						unread++;
					}
				}
			}
			answer.put("micro_blog", posts);
			answer.put("pm_count", String.valueOf(unread));
			return base(s, answer);
		});

		s.method("ih.sns.guang.user.listInfo", false, r -> {
			JSONArray answer = new JSONArray();
			for (String code : r.require("usercode_list").split(",")) {
				answer.add(profile(user(s, code.trim())));
			}
			return base(s, answer);
		});

		// alias is the remark name; fields sent are stored on the session's user
		s.method("ih.sns.guang.user.modify", true, r -> {
			String[][] fields = {{"alias", "remark_name"}, {"gender", "gender"}, {"birthday", "birthday"},
					{"personal_signature", "personal_signature"}, {"interest", "interest"}, {"personal", "personal"},
					{"constellation", "constellation"}, {"avatar_path", "avatar_path"}, {"email", "email"}};
			synchronized (r.user) {
				for (String[] f : fields) {
					if (!r.get(f[0]).isEmpty()) {
						r.user.put(f[1], r.get(f[0]));
					}
				}
				if (!r.get("avatar_path").isEmpty()) {
					r.user.put("avatar", r.get("avatar_path"));
				}
			}
			JSONObject answer = profile(r.user);
			answer.put("sessionid", r.get("sessionid"));
			return base(s, answer);
		});

		// the text comes as merchant_code (ApiClient.getMerchantInfo is the call that posts here)
		s.method("ih.sns.guang.user.feedback", false, r -> {
			JSONObject f = new JSONObject(true);
			f.put("content", r.require("merchant_code"));
			JSONObject u = s.sessions.get(r.get("sessionid"));
			f.put("usercode", u == null ? "" : u.getString("usercode"));
			f.put("time", now());
			synchronized (sns) {
				sns.getJSONArray("feedback").add(f);
			}
			return f;
		});

		// the session user's conversations, latest first: the other user, last message, unread count
		s.method("ih.sns.guang.message.getList", true, r -> {
			String me = r.user.getString("usercode");
			int page = number(r.get("page"), 1);
			int size = number(r.get("page_size"), 20);
			Map<String, JSONObject> talks = new LinkedHashMap<String, JSONObject>();
			synchronized (sns) {
				List<JSONObject> all = messages(sns);
				Collections.reverse(all);
				for (JSONObject m : all) {
					String other = me.equals(m.getString("from_usercode")) ? m.getString("to_usercode")
							: me.equals(m.getString("to_usercode")) ? m.getString("from_usercode") : null;
					if (other == null) {
						continue;
					}
					JSONObject t = talks.get(other);
					if (t == null) {
						t = profile(user(s, other));
						t.put("last_msg", m.getString("msg"));
						t.put("last_send_time", m.getString("send_time"));
						t.put("not_read_count", 0);
						talks.put(other, t);
					}
					if (me.equals(m.getString("to_usercode")) && "0".equals(m.getString("is_read"))) {
						t.put("not_read_count", t.getIntValue("not_read_count") + 1);
					}
				}
			}
			List<JSONObject> list = new ArrayList<JSONObject>(talks.values());
			JSONArray answer = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
				list.get(i).put("not_read_count", String.valueOf(list.get(i).getIntValue("not_read_count")));
				answer.add(list.get(i));
			}
			return base(s, answer);
		});

		// the last `limit` messages with usercode before last_id, oldest first; read from now on
		s.method("ih.sns.guang.message.getFriendMsgs", true, r -> {
			String lastId = r.get("last_id");
			List<JSONObject> before = new ArrayList<JSONObject>();
			synchronized (sns) {
				for (JSONObject m : conversation(sns, r.user.getString("usercode"), r.require("usercode"))) {
					if (lastId.isEmpty() || id(m, "msg_id") < number(lastId, 0)) {
						before.add(m);
					}
				}
				before = before.subList(Math.max(0, before.size() - number(r.get("limit"), 20)), before.size());
				return base(s, read(s, before, r.user.getString("usercode")));
			}
		});

		// messages with usercode after last_id, oldest first
		s.method("ih.sns.guang.message.refreshFriendMsgs", true, r -> {
			synchronized (sns) {
				return base(s, read(s, after(sns, r.user.getString("usercode"), r.require("usercode"), r.get("last_id")),
						r.user.getString("usercode")));
			}
		});

		// sends msg to usercode; the answer is the conversation after last_id, the new message included
		s.method("ih.sns.guang.message.send", true, r -> {
			String to = r.require("usercode");
			String text = r.require("msg");
			user(s, to);
			synchronized (sns) {
				JSONObject m = new JSONObject(true);
				m.put("msg_id", String.valueOf(nextId(sns.getJSONArray("messages"), "msg_id")));
				m.put("from_usercode", r.user.getString("usercode"));
				m.put("to_usercode", to);
				m.put("msg", text);
				m.put("send_time", now());
				m.put("is_read", "0");
				sns.getJSONArray("messages").add(m);
				return base(s, read(s, after(sns, r.user.getString("usercode"), to, r.get("last_id")), r.user.getString("usercode")));
			}
		});
	}

	/** The profile fields BeanParser.parseUserInfo reads. */
	static JSONObject profile(JSONObject u) {
		JSONObject p = new JSONObject(true);
		for (String k : new String[] {"usercode", "remark_name", "avatar", "avatar_path", "gender", "birthday", "constellation",
				"interest", "personal_signature", "personal", "email", "phone"}) {
			p.put(k, u.getString(k) == null ? "" : u.getString(k));
		}
		return p;
	}

	static JSONObject user(StubServer s, String usercode) throws ApiError {
		for (JSONObject u : s.users.values()) {
			if (usercode.equals(u.getString("usercode"))) {
				return u;
			}
		}
		throw new ApiError("-120001", "用户不存在");
	}

	static JSONObject find(JSONObject sns, String dynamicId) throws ApiError {
		for (Object o : sns.getJSONArray("dynamics")) {
			if (dynamicId.equals(((JSONObject) o).getString("dynamic_id"))) {
				return (JSONObject) o;
			}
		}
		throw new ApiError("-120002", "动态不存在");
	}

	static List<JSONObject> newestFirst(JSONObject sns) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : sns.getJSONArray("dynamics")) {
			list.add((JSONObject) o);
		}
		Collections.sort(list, (a, b) -> id(b, "dynamic_id") - id(a, "dynamic_id"));
		return list;
	}

	static List<JSONObject> commentsOf(JSONObject sns, String dynamicId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : sns.getJSONArray("comments")) {
			if (dynamicId.equals(((JSONObject) o).getString("dynamic_id"))) {
				list.add((JSONObject) o);
			}
		}
		return list;
	}

	/** A post as BeanParser.parseDynamicList reads it, is_liked for the viewer. */
	static JSONObject dynamic(StubServer s, JSONObject sns, JSONObject d, String viewer) throws ApiError {
		JSONObject poster = profile(user(s, d.getString("usercode")));
		JSONObject a = new JSONObject(true);
		a.put("dynamic_id", d.getString("dynamic_id"));
		a.put("dynamic_type", d.getString("dynamic_type"));
		a.put("usercode", d.getString("usercode"));
		a.put("remark_name", poster.getString("remark_name"));
		a.put("avatar", poster.getString("avatar"));
		a.put("avatar_path", poster.getString("avatar_path"));
		a.put("gender", poster.getString("gender"));
		a.put("personal_signature", poster.getString("personal_signature"));
		a.put("description", d.getString("description"));
		a.put("store_name", d.getString("store_name"));
		a.put("time", d.getString("time"));
		a.put("is_pic", d.getJSONArray("pics").isEmpty() ? "0" : "1");
		a.put("pics", d.getJSONArray("pics"));
		a.put("like_num", String.valueOf(d.getJSONArray("likes").size()));
		a.put("is_liked", d.getJSONArray("likes").contains(viewer) ? "1" : "0");
		a.put("comment_count", String.valueOf(commentsOf(sns, d.getString("dynamic_id")).size()));
		return a;
	}

	/** A comment as BeanParser.parseCommentList reads it. */
	static JSONObject comment(StubServer s, JSONObject c) throws ApiError {
		JSONObject from = profile(user(s, c.getString("usercode")));
		JSONObject a = new JSONObject(true);
		a.put("comment_id", c.getString("comment_id"));
		a.put("comment", c.getString("comment"));
		a.put("comment_type", c.getString("to_usercode").isEmpty() ? "0" : "1");
		a.put("time", c.getString("time"));
		a.put("usercode", c.getString("usercode"));
		a.put("remark_name", from.getString("remark_name"));
		a.put("avatar", from.getString("avatar"));
		a.put("avatar_path", from.getString("avatar_path"));
		JSONObject to = c.getString("to_usercode").isEmpty() ? new JSONObject() : profile(user(s, c.getString("to_usercode")));
		a.put("to_usercode", c.getString("to_usercode"));
		a.put("to_remark_name", to.getString("remark_name") == null ? "" : to.getString("remark_name"));
		a.put("to_avatar", to.getString("avatar") == null ? "" : to.getString("avatar"));
		a.put("to_avatar_path", to.getString("avatar_path") == null ? "" : to.getString("avatar_path"));
		return a;
	}

	static List<JSONObject> messages(JSONObject sns) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : sns.getJSONArray("messages")) {
			list.add((JSONObject) o);
		}
		Collections.sort(list, (a, b) -> id(a, "msg_id") - id(b, "msg_id"));
		return list;
	}

	/** The messages between two users, oldest first. */
	static List<JSONObject> conversation(JSONObject sns, String me, String other) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject m : messages(sns)) {
			if ((me.equals(m.getString("from_usercode")) && other.equals(m.getString("to_usercode")))
					|| (other.equals(m.getString("from_usercode")) && me.equals(m.getString("to_usercode")))) {
				list.add(m);
			}
		}
		return list;
	}

	static List<JSONObject> after(JSONObject sns, String me, String other, String lastId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject m : conversation(sns, me, other)) {
			if (id(m, "msg_id") > number(lastId, 0)) {
				list.add(m);
			}
		}
		return list;
	}

	/** Messages as BeanParser.parseMessageFriends reads them; those sent to me count as read now. */
	static JSONArray read(StubServer s, List<JSONObject> list, String me) throws ApiError {
		JSONArray answer = new JSONArray();
		for (JSONObject m : list) {
			JSONObject from = profile(user(s, m.getString("from_usercode")));
			JSONObject a = new JSONObject(true);
			a.put("msg_id", m.getString("msg_id"));
			a.put("msg", m.getString("msg"));
			a.put("send_time", m.getString("send_time"));
			a.put("from_usercode", m.getString("from_usercode"));
			a.put("to_usercode", m.getString("to_usercode"));
			a.put("login_usercode", me);
			a.put("usercode", m.getString("from_usercode"));
			a.put("remark_name", from.getString("remark_name"));
			a.put("avatar", from.getString("avatar"));
			a.put("avatar_path", from.getString("avatar_path"));
			a.put("personal_signature", from.getString("personal_signature"));
			a.put("is_read", m.getString("is_read"));
			answer.add(a);
			if (me.equals(m.getString("to_usercode"))) {
				m.put("is_read", "1");
			}
		}
		return answer;
	}

	static int id(JSONObject o, String key) {
		return number(o.getString(key), 0);
	}

	static int nextId(JSONArray list, String key) {
		int max = 0;
		for (Object o : list) {
			max = Math.max(max, id((JSONObject) o, key));
		}
		return max + 1;
	}

	/** The answer with the data file's {base} turned into this server's address. */
	static Object base(StubServer s, Object answer) {
		return JSON.parse(s.withBase(JSON.toJSONString(answer)));
	}
}
