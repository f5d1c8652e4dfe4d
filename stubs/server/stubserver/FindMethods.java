/*
 * Registers handlers on the StubServer for each API method name, all working on the one in-memory
 * "find" object that register reads from the server's data. The handlers that read or change
 * collects, contacts or view counters lock that object, and so do the two public helpers the other
 * areas call. Collect records are appended in arrival order, so reversing a list of them yields
 * newest first. The feed is sorted by comparing created_at strings from newest to oldest. A failed
 * id lookup raises ApiError "-130001" with a per-kind message, and an unknown province or city
 * raises "-130003".
 */
package stubserver;

import static stubserver.Common.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer.ApiError;

/**
 * Find, district, favourites, cooperation, regions (gd.for_user.find.*, district.*, operation.*,
 * help.*, ih.base.area.*). Catalogue (articles, subjects, merchants of the find pages, tags,
 * districts, regions, help texts) from stubs/data/find.json; collects (seeded there) and contact
 * requests are kept in that same in-memory data. Image fields are names under /files/, as the app
 * puts FOOD_DATABASE_PIC_PATH in front of them.
 */
public class FindMethods {

	static void register(final StubServer s) {
		final JSONObject find = s.data.getJSONObject("find");

		// the feed of a city (all cities without city_code), newest first; key_word matches title or abstract
		s.method("gd.for_user.find.list", false, r -> {
			JSONArray answer = new JSONArray();
			synchronized (find) {
				for (JSONObject item : feed(find, r.get("city_code"))) {
					String word = r.get("key_word");
					if (word.isEmpty() || item.getString("title").contains(word) || item.getString("abstract").contains(word)) {
						answer.add(entry(item));
					}
				}
			}
			return answer;
		});

		s.method("gd.for_user.find.tag", false, r -> find.getJSONArray("tags"));

		// the feed entries of a city that carry the tag
		s.method("gd.for_user.find.getByTag", false, r -> {
			String tag = r.require("tag_id");
			JSONArray answer = new JSONArray();
			synchronized (find) {
				for (JSONObject item : feed(find, r.get("city_code"))) {
					if (item.getJSONArray("tags").contains(tag)) {
						answer.add(entry(item));
					}
				}
			}
			return answer;
		});

		// is_collected for the session's user; every read counts a view
		s.method("gd.for_user.find.article", false, r -> {
			String viewer = viewer(s, r);
			synchronized (find) {
				JSONObject a = byId(find, "articles", r.require("article_id"), "文章不存在");
				a.put("views", String.valueOf(a.getIntValue("views") + 1));
				JSONObject answer = new JSONObject(true);
				for (String k : new String[] {"id", "name", "type", "title", "img", "content", "views", "fakes"}) {
					answer.put(k, a.getString(k));
				}
				answer.put("create_time", a.getString("created_at"));
				answer.put("collects", String.valueOf(collectors(find, "article", a.getString("id")).size()));
				answer.put("is_collected", isCollected(find, viewer, "article", a.getString("id")) ? "1" : "0");
				JSONObject m = find(find, "merchants", a.getString("merchant_id"));
				answer.put("merchant_info", m == null ? new JSONObject() : merchant(find, m));
				return answer;
			}
		});

		// item_info: the merchants of a "dining" subject, else its articles, in the merchant list's shape
		s.method("gd.for_user.find.subject", false, r -> {
			String viewer = viewer(s, r);
			synchronized (find) {
				JSONObject sub = byId(find, "subjects", r.require("subject_id"), "专题不存在");
				sub.put("views", String.valueOf(sub.getIntValue("views") + 1));
				JSONObject answer = new JSONObject(true);
				for (String k : new String[] {"id", "code", "type", "title", "content", "img", "img_list", "views", "fakes"}) {
					answer.put(k, sub.get(k));
				}
				answer.put("create_time", sub.getString("created_at"));
				answer.put("collects", String.valueOf(collectors(find, "subject", sub.getString("id")).size()));
				answer.put("is_collected", isCollected(find, viewer, "subject", sub.getString("id")) ? "1" : "0");
				boolean dining = "dining".equals(sub.getString("type"));
				JSONArray items = new JSONArray();
				for (Object id : sub.getJSONArray("items")) {
					if (dining) {
						items.add(merchant(find, byId(find, "merchants", (String) id, "商家不存在")));
					} else {
						JSONObject a = byId(find, "articles", (String) id, "文章不存在");
						JSONObject item = new JSONObject(true);
						item.put("id", a.getString("id"));
						item.put("name", a.getString("title"));
						item.put("merchant_desc", a.getString("abstract"));
						item.put("img", a.getString("img"));
						item.put("img_list", new JSONArray(Collections.singletonList(a.getString("img"))));
						item.put("collects", String.valueOf(collectors(find, "article", a.getString("id")).size()));
						item.put("views", a.getString("views"));
						item.put("fakes", a.getString("fakes"));
						items.add(item);
					}
				}
				answer.put("item_info", items);
				return answer;
			}
		});

		// act_type "1" collects the object, "0" lets it go
		s.method("gd.for_user.operation.addCollect", true, r -> {
			String type = r.require("obj_type");
			String id = r.require("obj_id");
			String act = r.require("act_type");
			String me = r.user.getString("usercode");
			synchronized (find) {
				JSONArray collects = find.getJSONArray("collects");
				JSONObject mine = null;
				for (Object o : collects) {
					JSONObject c = (JSONObject) o;
					if (me.equals(c.getString("usercode")) && type.equals(c.getString("type")) && id.equals(c.getString("id"))) {
						mine = c;
					}
				}
				if ("1".equals(act) && mine == null) {
					JSONObject c = new JSONObject(true);
					c.put("usercode", me);
					c.put("type", type);
					c.put("id", id);
					c.put("add_time", now());
					collects.add(c);
				} else if ("0".equals(act) && mine != null) {
					collects.remove(mine);
				}
			}
			return "";
		});

		// who collected an object, newest first
		s.method("gd.for_user.operation.getCollectUser", false, r -> {
			List<JSONObject> users;
			synchronized (find) {
				users = collectors(find, r.require("obj_type"), r.require("obj_id"));
			}
			JSONObject answer = page(r, users.size());
			JSONArray list = new JSONArray();
			for (JSONObject c : slice(r, users)) {
				JSONObject u = new JSONObject(true);
				u.put("usercode", c.getString("usercode"));
				u.put("add_time", c.getString("add_time"));
				list.add(u);
			}
			answer.put("user_info", list);
			return answer;
		});

		// what a user collected, newest first: the usercode sent, else the session's user
		s.method("gd.for_user.operation.getUserCollect", false, r -> {
			String user = r.get("usercode");
			if (user.isEmpty()) {
				user = viewer(s, r);
				if (user.isEmpty()) {
					throw new ApiError(StubServer.NOT_LOGGED_IN, "请先登录");
				}
			}
			String type = r.get("obj_type");
			JSONObject answer;
			JSONArray list = new JSONArray();
			synchronized (find) {
				List<JSONObject> mine = new ArrayList<JSONObject>();
				for (Object o : find.getJSONArray("collects")) {
					JSONObject c = (JSONObject) o;
					if (user.equals(c.getString("usercode")) && (type.isEmpty() || type.equals(c.getString("type")))) {
						mine.add(c);
					}
				}
				Collections.reverse(mine);
				answer = page(r, mine.size());
				for (JSONObject c : slice(r, mine)) {
					list.add(collected(s, find, c));
				}
			}
			answer.put("type", type);
			answer.put("collect_info", list);
			return answer;
		});

		// the city's district page
		s.method("gd.for_user.district.city", false, r -> {
			String page = find.getJSONObject("district_pages").getString(r.require("city_code"));
			if (page == null) {
				throw new ApiError("-130002", "该城市暂未开通闲逛");
			}
			JSONObject answer = new JSONObject(true);
			answer.put("desc_url", s.url() + "/files/" + page);
			return answer;
		});

		// a district and its merchants
		s.method("gd.for_user.district.view", false, r -> {
			String viewer = viewer(s, r);
			synchronized (find) {
				JSONObject d = byId(find, "districts", r.require("district_id"), "商圈不存在");
				JSONObject answer = new JSONObject(true);
				for (String k : new String[] {"id", "code", "title", "views", "fakes", "created_at"}) {
					answer.put(k, d.getString(k));
				}
				answer.put("desc_url", s.url() + "/files/" + d.getString("desc_url"));
				answer.put("collects", String.valueOf(collectors(find, "district", d.getString("id")).size()));
				answer.put("is_collected", isCollected(find, viewer, "district", d.getString("id")) ? "1" : "0");
				JSONArray merchants = new JSONArray();
				for (Object id : d.getJSONArray("merchants")) {
					merchants.add(districtMerchant(find, byId(find, "merchants", (String) id, "商家不存在")));
				}
				answer.put("merchant_info", merchants);
				return answer;
			}
		});

		// the merchants of a city that carry the tag
		s.method("gd.for_user.district.getByTag", false, r -> {
			String tag = r.require("tag_id");
			String city = r.get("city_code");
			JSONArray answer = new JSONArray();
			synchronized (find) {
				for (Object o : find.getJSONArray("merchants")) {
					JSONObject m = (JSONObject) o;
					if (m.getJSONArray("tags").contains(tag) && (city.isEmpty() || city.equals(m.getString("city_code")))) {
						answer.add(districtMerchant(find, m));
					}
				}
			}
			return answer;
		});

		s.method("gd.for_user.help.business", false, r -> find.getJSONObject("help"));

		// a request to be called back: the name and phone are kept
		s.method("gd.for_user.help.contact", false, r -> {
			JSONObject c = new JSONObject(true);
			c.put("name", r.require("name"));
			c.put("phone", r.require("phone"));
			c.put("remark", r.get("remark"));
			c.put("time", now());
			synchronized (find) {
				find.getJSONArray("contacts").add(c);
			}
			return "";
		});

		s.method("ih.base.area.getProvinceList", false, r -> {
			JSONArray answer = new JSONArray();
			for (Object o : find.getJSONArray("provinces")) {
				JSONObject p = (JSONObject) o;
				JSONObject a = new JSONObject(true);
				a.put("province_id", p.getString("province_id"));
				a.put("province_name", p.getString("province_name"));
				answer.add(a);
			}
			return answer;
		});

		s.method("ih.base.area.getCityList", false, r -> {
			JSONObject p = region(find.getJSONArray("provinces"), "province_id", r.require("province_id"));
			JSONArray answer = new JSONArray();
			for (Object o : p.getJSONArray("cities")) {
				JSONObject c = (JSONObject) o;
				JSONObject a = new JSONObject(true);
				a.put("city_id", c.getString("city_id"));
				a.put("city_name", c.getString("city_name"));
				a.put("area_code", c.getString("area_code"));
				a.put("province_id", p.getString("province_id"));
				a.put("province_name", p.getString("province_name"));
				answer.add(a);
			}
			return answer;
		});

		s.method("ih.base.area.getDistrictList", false, r -> {
			String cityId = r.require("city_id");
			for (Object o : find.getJSONArray("provinces")) {
				for (Object c : ((JSONObject) o).getJSONArray("cities")) {
					JSONObject city = (JSONObject) c;
					if (cityId.equals(city.getString("city_id"))) {
						JSONArray answer = new JSONArray();
						for (Object d : city.getJSONArray("districts")) {
							JSONObject a = new JSONObject(true);
							a.putAll((JSONObject) d);
							a.put("city_id", cityId);
							a.put("city_name", city.getString("city_name"));
							answer.add(a);
						}
						return answer;
					}
				}
			}
			throw new ApiError("-130003", "城市不存在");
		});
	}

	/** For the other areas' methods and tests: whether the user (a usercode, "" for none) collected the object. */
	public static boolean isCollected(StubServer s, String usercode, String type, String id) {
		JSONObject find = s.data.getJSONObject("find");
		synchronized (find) {
			return isCollected(find, usercode, type, id);
		}
	}

	/** For the other areas' methods and tests: how many users collected the object. */
	public static int collectCount(StubServer s, String type, String id) {
		JSONObject find = s.data.getJSONObject("find");
		synchronized (find) {
			return collectors(find, type, id).size();
		}
	}

	private static boolean isCollected(JSONObject find, String usercode, String type, String id) {
		for (JSONObject c : collectors(find, type, id)) {
			if (c.getString("usercode").equals(usercode)) {
				return true;
			}
		}
		return false;
	}

	/** The collect records of an object, newest first. */
	private static List<JSONObject> collectors(JSONObject find, String type, String id) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : find.getJSONArray("collects")) {
			JSONObject c = (JSONObject) o;
			if (type.equals(c.getString("type")) && id.equals(c.getString("id"))) {
				list.add(c);
			}
		}
		Collections.reverse(list);
		return list;
	}

	/** A favourites row as BeanParser.parseCollectList reads it. */
	private static JSONObject collected(StubServer s, JSONObject find, JSONObject c) {
		String type = c.getString("type");
		JSONObject o = find(find, type + "s", c.getString("id"));
		// objects of the other areas (events, their merchants) from their data files
		for (String file : s.data.keySet()) {
			if (o == null && s.data.get(file) instanceof JSONObject && s.data.getJSONObject(file).get(type + "s") instanceof JSONArray) {
				o = find(s.data.getJSONObject(file), type + "s", c.getString("id"));
			}
		}
		JSONObject row = new JSONObject(true);
		row.put("id", c.getString("id"));
		row.put("type", type);
		row.put("name", o == null ? "" : o.getString(o.containsKey("title") ? "title" : "name"));
		row.put("img", o == null ? "" : o.getString("img"));
		row.put("price", o == null || !o.containsKey("price") ? "" : o.getString("price"));
		String remark = o == null ? "" : o.containsKey("abstract") ? o.getString("abstract") : o.getString("merchant_desc");
		row.put("remark", remark == null ? "" : remark);
		return row;
	}

	/** Articles and subjects of a city ("" for all), newest first. */
	private static List<JSONObject> feed(JSONObject find, String city) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (String kind : new String[] {"articles", "subjects"}) {
			for (Object o : find.getJSONArray(kind)) {
				JSONObject item = (JSONObject) o;
				if (city.isEmpty() || city.equals(item.getString("city_code"))) {
					list.add(item);
				}
			}
		}
		Collections.sort(list, (a, b) -> b.getString("created_at").compareTo(a.getString("created_at")));
		return list;
	}

	/** A feed row as BeanParser.parseFindList reads it: subjects are typed "subject", articles keep their type. */
	private static JSONObject entry(JSONObject item) {
		JSONObject e = new JSONObject(true);
		e.put("id", item.getString("id"));
		e.put("type", item.containsKey("items") ? "subject" : item.getString("type"));
		for (String k : new String[] {"title", "abstract", "img", "views", "fakes", "created_at"}) {
			e.put(k, item.getString(k));
		}
		return e;
	}

	/** A merchant as parseMerchantList / parseMerchantInfo read it. */
	private static JSONObject merchant(JSONObject find, JSONObject m) {
		JSONObject a = new JSONObject(true);
		for (String k : new String[] {"id", "name", "address", "link_tel", "merchant_desc", "img", "img_list", "views", "fakes"}) {
			a.put(k, m.get(k));
		}
		a.put("collects", String.valueOf(collectors(find, "merchant", m.getString("id")).size()));
		return a;
	}

	/** A merchant as parseMerchantBeans reads it, with its find tags. */
	private static JSONObject districtMerchant(JSONObject find, JSONObject m) {
		JSONObject a = new JSONObject(true);
		for (String k : new String[] {"id", "name", "address", "district_desc", "img"}) {
			a.put(k, m.getString(k));
		}
		a.put("rec_id", m.getString("district_id"));
		a.put("collects", String.valueOf(collectors(find, "merchant", m.getString("id")).size()));
		JSONArray tags = new JSONArray();
		for (Object id : m.getJSONArray("tags")) {
			JSONObject t = new JSONObject(true);
			t.put("tag_id", id);
			t.put("tag_name", find(find, "tags", (String) id).getString("name"));
			tags.add(t);
		}
		a.put("find_tags", tags);
		return a;
	}

	private static JSONObject find(JSONObject data, String list, String id) {
		for (Object o : data.getJSONArray(list) == null ? new JSONArray() : data.getJSONArray(list)) {
			if (o instanceof JSONObject && id.equals(((JSONObject) o).getString("id"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private static JSONObject byId(JSONObject find, String list, String id, String missing) throws ApiError {
		JSONObject o = find(find, list, id);
		if (o == null) {
			throw new ApiError("-130001", missing);
		}
		return o;
	}

	private static JSONObject region(JSONArray list, String key, String id) throws ApiError {
		for (Object o : list) {
			if (id.equals(((JSONObject) o).getString(key))) {
				return (JSONObject) o;
			}
		}
		throw new ApiError("-130003", "地区不存在");
	}

}
