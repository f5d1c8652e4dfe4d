package stubserver;

import static stubserver.Common.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.StubServer.ApiError;

/**
 * Events, lottery, coupons, stamp and foodie cards, plus-one (gd.for_user.event.*, promotion.*,
 * plusone.*, recommend.*, ih.sns.guang.user.badge.*, useCHK, fetchCHK). Catalogue from
 * stubs/data/events.json; draws, coupons, stamps, foodie card uses and +1s are seeded there and
 * kept in that same in-memory data. Collects of events are the find area's
 * (gd.for_user.operation.addCollect). Image fields are names under /files/, as the app puts
 * FOOD_DATABASE_PIC_PATH in front of them. An event goes on from begin_time to finish_time
 * (days, "yyyy-MM-dd"). Coupon status: 2 usable, 5 used, 7 expired.
 */
class EventMethods {

	static void register(final StubServer s) {
		final JSONObject ev = s.data.getJSONObject("events");

		// ---- events

		// time_type ZZJX: going on today, JJKS: starting later, none: both; key_word in the title
		// or abstract; the banners of the city come with every page
		s.method("gd.for_user.event.list", false, r -> {
			String word = r.get("key_word");
			String time = r.get("time_type");
			List<JSONObject> list = new ArrayList<JSONObject>();
			synchronized (ev) {
				for (JSONObject e : events(ev, r.get("city_code"))) {
					String when = when(e);
					if ((time.isEmpty() ? !"ended".equals(when) : time.equals(when))
							&& (word.isEmpty() || e.getString("title").contains(word) || e.getString("abstract").contains(word))) {
						list.add(e);
					}
				}
				return eventPage(ev, r, list);
			}
		});

		// the tags, each with the number of events going on that carry it
		s.method("gd.for_user.event.tag", false, r -> {
			JSONArray answer = new JSONArray();
			synchronized (ev) {
				for (Object o : ev.getJSONArray("tags")) {
					JSONObject t = (JSONObject) o;
					int used = 0;
					for (JSONObject e : events(ev, r.get("city_code"))) {
						if ("ZZJX".equals(when(e)) && e.getJSONArray("tags").contains(t.getString("id"))) {
							used++;
						}
					}
					JSONObject a = new JSONObject(true);
					for (String k : new String[] {"id", "name", "img", "click_count"}) {
						a.put(k, t.getString(k));
					}
					a.put("use_count", String.valueOf(used));
					answer.add(a);
				}
			}
			return answer;
		});

		// the events going on that carry the tag; a first page counts a click on the tag
		s.method("gd.for_user.event.getByTag", false, r -> {
			String tag = r.require("tag_id");
			List<JSONObject> list = new ArrayList<JSONObject>();
			synchronized (ev) {
				JSONObject t = byKey(ev, "tags", "id", tag, "标签不存在");
				if (number(r.get("page"), 1) == 1) {
					t.put("click_count", String.valueOf(t.getIntValue("click_count") + 1));
				}
				for (JSONObject e : events(ev, r.get("city_code"))) {
					if ("ZZJX".equals(when(e)) && e.getJSONArray("tags").contains(tag)) {
						list.add(e);
					}
				}
				return eventPage(ev, r, list);
			}
		});

		// every read counts a view; is_collected for the session's user
		s.method("gd.for_user.event.view", false, r -> {
			String viewer = viewer(s, r);
			synchronized (ev) {
				JSONObject e = byKey(ev, "events", "id", r.require("event_id"), "活动不存在");
				e.put("views", String.valueOf(e.getIntValue("views") + 1));
				JSONObject answer = new JSONObject(true);
				for (String k : new String[] {"id", "code", "title", "img", "city_code", "city_name", "views", "fakes"}) {
					answer.put(k, e.getString(k));
				}
				answer.put("content", s.withBase(e.getString("content")));
				answer.put("img_list", new JSONArray(Collections.singletonList(e.getString("img"))));
				answer.put("banner_img_list", new JSONArray(Collections.singletonList(e.getString("img"))));
				answer.put("is_collected", FindMethods.isCollected(s, viewer, "event", e.getString("id")) ? "1" : "0");
				JSONArray merchants = new JSONArray();
				for (Object id : e.getJSONArray("merchants")) {
					JSONObject m = byKey(ev, "event_merchants", "id", (String) id, "商家不存在");
					JSONObject a = new JSONObject(true);
					for (String k : new String[] {"id", "code", "name", "address", "link_tel"}) {
						a.put(k, m.getString(k));
					}
					merchants.add(a);
				}
				answer.put("merchant_info", merchants);
				return answer;
			}
		});

		// ---- scratch lottery and coupons

		// the lottery of the city, with the user's draws of today
		s.method("gd.for_user.promotion.get", true, r -> {
			String me = r.user.getString("usercode");
			synchronized (ev) {
				JSONObject p = ev.getJSONObject("promotion");
				JSONObject answer = new JSONObject(true);
				for (String k : new String[] {"promotion_id", "promotion_code", "promotion_name", "description", "rules", "daily_limit",
						"begin_time", "finish_time", "expire_time", "city_code", "city_name", "default_image"}) {
					answer.put(k, p.getString(k));
				}
				answer.put("daily_limit_used", String.valueOf(drawsToday(ev, me)));
				return answer;
			}
		});

		// a draw within the daily limit; the user's n-th draw wins prize n (round the list); the
		// prize joins the coupons once it is opened
		s.method("gd.for_user.promotion.luckyDraw", true, r -> {
			String me = r.user.getString("usercode");
			synchronized (ev) {
				JSONObject p = ev.getJSONObject("promotion");
				if (!p.getString("promotion_code").equals(r.require("promotion_code"))) {
					throw new ApiError("-150002", "抽奖活动不存在");
				}
				if (drawsToday(ev, me) >= p.getIntValue("daily_limit")) {
					throw new ApiError("-150003", "今天的抽奖次数已用完");
				}
				JSONArray draws = ev.getJSONArray("draws");
				int mine = 0;
				for (Object o : draws) {
					if (me.equals(((JSONObject) o).getString("usercode"))) {
						mine++;
					}
				}
				JSONArray prizes = p.getJSONArray("prizes");
				JSONObject prize = prizes.getJSONObject(mine % prizes.size());
				JSONObject d = new JSONObject(true);
				d.put("coupon_code", "L" + me + "-" + (draws.size() + 1));
				d.put("usercode", me);
				d.put("amount", prize.getString("amount"));
				d.put("merchant_code", prize.getString("merchant_code") == null ? "" : prize.getString("merchant_code"));
				d.put("time", now());
				d.put("opened", "0");
				draws.add(d);
				JSONObject answer = new JSONObject(true);
				answer.put("coupon_code", d.getString("coupon_code"));
				answer.put("amount", d.getString("amount"));
				answer.put("status", "1");
				answer.put("status_desc", "未开奖");
				answer.put("usercode", me);
				answer.put("draw_times", String.valueOf(drawsToday(ev, me)));
				return answer;
			}
		});

		// opens a draw: a prize becomes a usable coupon of the user
		s.method("gd.for_user.promotion.luckyOpen", true, r -> {
			String me = r.user.getString("usercode");
			synchronized (ev) {
				JSONObject d = null;
				for (Object o : ev.getJSONArray("draws")) {
					JSONObject x = (JSONObject) o;
					if (me.equals(x.getString("usercode")) && x.getString("coupon_code").equals(r.require("coupon_code"))) {
						d = x;
					}
				}
				if (d == null) {
					throw new ApiError("-150004", "奖券不存在");
				}
				boolean won = !"0".equals(d.getString("amount"));
				if (won && "0".equals(d.getString("opened"))) {
					JSONObject p = ev.getJSONObject("promotion");
					JSONObject c = new JSONObject(true);
					c.put("coupon_code", d.getString("coupon_code"));
					c.put("usercode", me);
					c.put("promotion_code", p.getString("promotion_code"));
					c.put("promotion_name", p.getString("promotion_name"));
					c.put("amount", d.getString("amount"));
					c.put("merchant_code", d.getString("merchant_code"));
					c.put("status", "2");
					c.put("add_time", now());
					c.put("expire_time", p.getString("expire_time"));
					c.put("used_time", "");
					ev.getJSONArray("coupons").add(c);
				}
				d.put("opened", "1");
				JSONObject answer = new JSONObject(true);
				answer.put("coupon_code", d.getString("coupon_code"));
				answer.put("amount", d.getString("amount"));
				answer.put("status", won ? "2" : "0");
				answer.put("status_desc", won ? "未使用" : "未中奖");
				answer.put("draw_times", String.valueOf(drawsToday(ev, me)));
				return answer;
			}
		});

		// the user's coupons, newest first
		s.method("gd.for_user.promotion.couponList", true, r -> {
			String me = r.user.getString("usercode");
			synchronized (ev) {
				List<JSONObject> mine = new ArrayList<JSONObject>();
				for (Object o : ev.getJSONArray("coupons")) {
					if (me.equals(((JSONObject) o).getString("usercode"))) {
						mine.add((JSONObject) o);
					}
				}
				Collections.sort(mine, (a, b) -> b.getString("add_time").compareTo(a.getString("add_time")));
				JSONObject answer = page(r, mine.size());
				JSONArray list = new JSONArray();
				for (JSONObject c : slice(r, mine)) {
					list.add(coupon(ev, c));
				}
				answer.put("coupon_info", list);
				return answer;
			}
		});

		// a usable coupon of the user, used at its own merchant (merchant_code typed or scanned)
		s.method("gd.for_user.promotion.couponUseOffline", true, r -> {
			String me = r.user.getString("usercode");
			String code = r.require("coupon_code");
			String merchant = r.require("merchant_code");
			synchronized (ev) {
				JSONObject c = null;
				for (Object o : ev.getJSONArray("coupons")) {
					JSONObject x = (JSONObject) o;
					if (me.equals(x.getString("usercode")) && code.equals(x.getString("coupon_code"))) {
						c = x;
					}
				}
				if (c == null) {
					throw new ApiError("-150004", "优惠券不存在");
				}
				if (!"2".equals(status(c))) {
					throw new ApiError("-150005", "该优惠券" + statusDesc(status(c)));
				}
				if (!merchant.equals(c.getString("merchant_code"))) {
					throw new ApiError("-150006", "该优惠券不能在这家店铺使用");
				}
				c.put("status", "5");
				c.put("used_time", now());
				JSONObject answer = success(ev, r.user, merchant);
				answer.put("coupon_code", code);
				answer.put("amount", c.getString("amount"));
				answer.put("status", "5");
				answer.put("status_desc", statusDesc("5"));
				answer.put("used_time", c.getString("used_time"));
				return answer;
			}
		});

		// ---- stamp cards

		// the badge's merchants, is_own "1" where the user (usercode, else the session's) has the stamp
		s.method("ih.sns.guang.user.badge.getList", true, r -> {
			String user = r.get("usercode").isEmpty() ? r.user.getString("usercode") : r.get("usercode");
			synchronized (ev) {
				JSONObject badge = ev.getJSONObject("badge");
				JSONObject answer = new JSONObject(true);
				answer.put("badge_desc", badge.getString("badge_desc"));
				JSONArray list = new JSONArray();
				for (Object o : badge.getJSONArray("merchants")) {
					JSONObject b = (JSONObject) o;
					JSONObject m = byKey(ev, "event_merchants", "code", b.getString("merchant_code"), "商家不存在");
					JSONObject a = new JSONObject(true);
					a.put("merchant_code", m.getString("code"));
					a.put("merchant_id", m.getString("id"));
					a.put("merchant_name", m.getString("name"));
					a.put("address", m.getString("address"));
					a.put("link_tel", m.getString("link_tel"));
					a.put("contact", b.getString("contact"));
					a.put("badge_logo", b.getString("badge_logo"));
					a.put("is_own", hasStamp(ev, user, m.getString("code")) ? "1" : "0");
					list.add(a);
				}
				answer.put("badge_list", list);
				return answer;
			}
		});

		// the stamp of a badge merchant, its code sent as usercode (the app's call); badge_count is
		// how many stamps the user now has
		s.method("ih.sns.guang.user.badge.gather", true, r -> {
			String me = r.user.getString("usercode");
			String merchant = r.require("usercode");
			synchronized (ev) {
				boolean ofBadge = false;
				for (Object o : ev.getJSONObject("badge").getJSONArray("merchants")) {
					ofBadge |= merchant.equals(((JSONObject) o).getString("merchant_code"));
				}
				if (!ofBadge) {
					throw new ApiError("-150007", "输入的商户编码无效");
				}
				if (!hasStamp(ev, me, merchant)) {
					JSONObject stamp = new JSONObject(true);
					stamp.put("usercode", me);
					stamp.put("merchant_code", merchant);
					stamp.put("time", now());
					ev.getJSONArray("stamps").add(stamp);
				}
				int count = 0;
				for (Object o : ev.getJSONObject("badge").getJSONArray("merchants")) {
					if (hasStamp(ev, me, ((JSONObject) o).getString("merchant_code"))) {
						count++;
					}
				}
				JSONObject answer = new JSONObject(true);
				answer.put("badge_count", String.valueOf(count));
				return answer;
			}
		});

		// ---- foodie card

		// the user's foodie card: its number is the prefix and the usercode; used_time is its last use
		s.method("ih.sns.guang.user.useCHK", true, r -> {
			synchronized (ev) {
				JSONObject answer = foodieCard(s, ev, r.user);
				String last = "";
				for (Object o : ev.getJSONArray("foodie_uses")) {
					JSONObject u = (JSONObject) o;
					if (r.user.getString("usercode").equals(u.getString("usercode"))) {
						last = u.getString("time");
					}
				}
				answer.put("used_time", last);
				return answer;
			}
		});

		// the foodie card used at one of its merchants (merchant_code typed or scanned)
		s.method("ih.sns.guang.user.fetchCHK", true, r -> {
			String merchant = r.require("merchant_code");
			synchronized (ev) {
				if (!ev.getJSONObject("foodie_card").getJSONArray("merchants").contains(merchant)) {
					throw new ApiError("-150008", "这家店铺不支持吃货卡");
				}
				JSONObject use = new JSONObject(true);
				use.put("usercode", r.user.getString("usercode"));
				use.put("merchant_code", merchant);
				use.put("time", now());
				ev.getJSONArray("foodie_uses").add(use);
				JSONObject answer = success(ev, r.user, merchant);
				answer.putAll(foodieCard(s, ev, r.user));
				answer.put("amount", "");
				answer.put("status", "5");
				answer.put("status_desc", statusDesc("5"));
				answer.put("used_time", use.getString("time"));
				return answer;
			}
		});

		// ---- plus-one

		// the days up to today (start_date / end_date narrow them), newest first, without their
		// content; no day gives an empty answer
		s.method("gd.for_user.plusone.list", false, r -> {
			String viewer = viewer(s, r);
			String from = r.get("start_date");
			String to = r.get("end_date");
			List<JSONObject> days = new ArrayList<JSONObject>();
			synchronized (ev) {
				for (Object o : ev.getJSONArray("plusone")) {
					String date = ((JSONObject) o).getString("date");
					if (date.compareTo(today()) <= 0 && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
						days.add((JSONObject) o);
					}
				}
				Collections.sort(days, (a, b) -> b.getString("date").compareTo(a.getString("date")));
				JSONArray answer = new JSONArray();
				for (JSONObject d : days) {
					JSONObject a = day(ev, d, viewer);
					a.remove("content");
					answer.add(a);
				}
				return answer.isEmpty() ? "" : answer;
			}
		});

		// one day; every read counts a view
		s.method("gd.for_user.plusone.get", false, r -> {
			String viewer = viewer(s, r);
			synchronized (ev) {
				JSONObject d = byKey(ev, "plusone", "date", r.require("date"), "当天没有加壹");
				d.put("views", String.valueOf(d.getIntValue("views") + 1));
				return day(ev, d, viewer);
			}
		});

		// the user's +1 on a day, once
		s.method("gd.for_user.plusone.plus", true, r -> {
			String me = r.user.getString("usercode");
			synchronized (ev) {
				JSONObject d = byKey(ev, "plusone", "id", r.require("plusone_id"), "当天没有加壹");
				if (hasPlus(ev, me, d.getString("id"))) {
					throw new ApiError("-150009", "已经加壹了");
				}
				JSONObject record = new JSONObject(true);
				record.put("usercode", me);
				record.put("id", d.getString("id"));
				ev.getJSONArray("plus_records").add(record);
				d.put("sum_plus", String.valueOf(d.getIntValue("sum_plus") + 1));
				JSONObject answer = day(ev, d, me);
				answer.put("sum_plus_notice", "加壹成功，已有" + d.getString("sum_plus") + "人加壹");
				return answer;
			}
		});

		// what is shown when there is no day: the remark, and how many +1s the user has given
		s.method("gd.for_user.recommend.remark", false, r -> {
			String viewer = viewer(s, r);
			synchronized (ev) {
				int given = 0;
				for (Object o : ev.getJSONArray("plus_records")) {
					if (viewer.equals(((JSONObject) o).getString("usercode"))) {
						given++;
					}
				}
				JSONObject answer = new JSONObject(true);
				answer.put("remark", ev.getJSONObject("recommend").getString("remark"));
				answer.put("sum_plus", String.valueOf(given));
				return answer;
			}
		});
	}

	/** The events of a city ("" for all), in the data's order. */
	private static List<JSONObject> events(JSONObject ev, String city) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : ev.getJSONArray("events")) {
			JSONObject e = (JSONObject) o;
			if (city.isEmpty() || city.equals(e.getString("city_code"))) {
				list.add(e);
			}
		}
		return list;
	}

	/** "ZZJX" going on today, "JJKS" starting later, "ended". */
	private static String when(JSONObject e) {
		String today = today();
		if (today.compareTo(e.getString("begin_time")) < 0) {
			return "JJKS";
		}
		return today.compareTo(e.getString("finish_time")) > 0 ? "ended" : "ZZJX";
	}

	/** A page of events as BeanParser.parseEventPage reads it, with the banners of the city. */
	private static JSONObject eventPage(JSONObject ev, StubServer.Request r, List<JSONObject> list) throws ApiError {
		JSONObject answer = page(r, list.size());
		JSONArray rows = new JSONArray();
		for (JSONObject e : slice(r, list)) {
			JSONObject a = new JSONObject(true);
			for (String k : new String[] {"id", "type", "title", "abstract", "img", "begin_time", "finish_time", "city_code", "city_name",
					"code", "views", "fakes"}) {
				a.put(k, e.getString(k));
			}
			rows.add(a);
		}
		answer.put("event_info", rows);
		JSONArray banners = new JSONArray();
		for (Object o : ev.getJSONArray("banners")) {
			JSONObject b = (JSONObject) o;
			JSONObject e = byKey(ev, "events", "id", b.getString("event_id"), "活动不存在");
			if ("ZZJX".equals(when(e)) && (r.get("city_code").isEmpty() || r.get("city_code").equals(e.getString("city_code")))) {
				JSONObject a = new JSONObject(true);
				a.put("event_id", e.getString("id"));
				a.put("event_type", e.getString("type"));
				a.put("banner_image", b.getString("banner_image"));
				banners.add(a);
			}
		}
		answer.put("event_banner", banners);
		return answer;
	}

	/** "2" usable, "5" used, "7" a usable one past its expiry day. */
	private static String status(JSONObject c) {
		if ("2".equals(c.getString("status")) && today().compareTo(c.getString("expire_time")) > 0) {
			return "7";
		}
		return c.getString("status");
	}

	private static String statusDesc(String status) {
		return "2".equals(status) ? "未使用" : "5".equals(status) ? "已使用" : "7".equals(status) ? "已过期" : "不可用";
	}

	/** A coupon as BeanParser.parseCouponItems reads it. */
	private static JSONObject coupon(JSONObject ev, JSONObject c) throws ApiError {
		JSONObject m = byKey(ev, "event_merchants", "code", c.getString("merchant_code"), "商家不存在");
		JSONObject a = new JSONObject(true);
		for (String k : new String[] {"coupon_code", "usercode", "promotion_code", "promotion_name", "amount", "merchant_code", "add_time",
				"expire_time", "used_time"}) {
			a.put(k, c.getString(k));
		}
		a.put("merchant_id", m.getString("id"));
		a.put("merchant_name", m.getString("name"));
		a.put("status", status(c));
		a.put("status_desc", statusDesc(status(c)));
		return a;
	}

	/** What BeanParser.parseLotterySuccess reads of a use at a merchant: the merchant and the user. */
	private static JSONObject success(JSONObject ev, JSONObject user, String merchantCode) throws ApiError {
		JSONObject m = byKey(ev, "event_merchants", "code", merchantCode, "商家不存在");
		JSONObject answer = new JSONObject(true);
		answer.put("merchant_code", m.getString("code"));
		answer.put("merchant_name", m.getString("name"));
		answer.put("address", m.getString("address"));
		answer.put("link_tel", m.getString("link_tel"));
		answer.put("contact", "店长");
		answer.put("usercode", user.getString("usercode"));
		answer.put("user_name", user.getString("remark_name"));
		return answer;
	}

	/** The user's foodie card as BeanParser.parseActivityCardDetail reads it (back_pic a full address). */
	private static JSONObject foodieCard(StubServer s, JSONObject ev, JSONObject user) {
		JSONObject card = ev.getJSONObject("foodie_card");
		String code = user.getString("usercode");
		JSONObject answer = new JSONObject(true);
		answer.put("name", card.getString("name"));
		answer.put("desc", card.getString("desc"));
		answer.put("discount", card.getString("discount"));
		answer.put("back_pic", s.url() + "/files/" + card.getString("back_pic"));
		answer.put("card_sn", card.getString("sn_prefix") + "00000000".substring(Math.min(8, code.length())) + code);
		answer.put("chk_code", "CHK" + code);
		answer.put("user_name", user.getString("remark_name"));
		return answer;
	}

	private static boolean hasStamp(JSONObject ev, String usercode, String merchantCode) {
		for (Object o : ev.getJSONArray("stamps")) {
			JSONObject x = (JSONObject) o;
			if (usercode.equals(x.getString("usercode")) && merchantCode.equals(x.getString("merchant_code"))) {
				return true;
			}
		}
		return false;
	}

	private static int drawsToday(JSONObject ev, String usercode) {
		int n = 0;
		for (Object o : ev.getJSONArray("draws")) {
			JSONObject d = (JSONObject) o;
			if (usercode.equals(d.getString("usercode")) && d.getString("time").startsWith(today())) {
				n++;
			}
		}
		return n;
	}

	private static boolean hasPlus(JSONObject ev, String usercode, String id) {
		for (Object o : ev.getJSONArray("plus_records")) {
			JSONObject x = (JSONObject) o;
			if (usercode.equals(x.getString("usercode")) && id.equals(x.getString("id"))) {
				return true;
			}
		}
		return false;
	}

	/** A plus-one day as the app reads it (Guang_GB_PlusOneBean), is_has_plus for the viewer. */
	private static JSONObject day(JSONObject ev, JSONObject d, String viewer) {
		JSONObject a = new JSONObject(true);
		for (String k : new String[] {"id", "date", "title", "abstract", "content", "image", "author", "create_time", "views", "fakes", "sum_plus"}) {
			a.put(k, d.getString(k));
		}
		a.put("is_has_plus", hasPlus(ev, viewer, d.getString("id")) ? "1" : "0");
		a.put("sum_plus_notice", "");
		return a;
	}

	private static JSONObject byKey(JSONObject ev, String list, String key, String value, String missing) throws ApiError {
		for (Object o : ev.getJSONArray(list)) {
			if (value.equals(((JSONObject) o).getString(key))) {
				return (JSONObject) o;
			}
		}
		throw new ApiError("-150001", missing);
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

}
