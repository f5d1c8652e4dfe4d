package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.ApiError;

/**
 * Merchants, goods, orders, addresses (gd.for_user.merchant.*, goods.*, order.*, payment.*,
 * ih.base.shipping.*, ih.base.invoice.*). Catalogue from stubs/data/merchants.json: a merchant
 * that the find pages also show (stubs/data/find.json, same id) takes its name, address, phone,
 * pictures and city from there and its ordering data (code, point, menu flags, takeout data)
 * from here. Orders and addresses are seeded there and kept in that same in-memory data. Collects
 * are the find area's (gd.for_user.operation.addCollect). The pay product of the app's orders
 * (its code is the app's shipped Produce_Code setting) is added to the cashier's products, so
 * ih.boss.info.getPayChannels answers its channels, and the cashier's payments (WalletMethods) find
 * its orders (payable) and mark them paid (paid).
 * Order status: 10 placed, 11 seated (table bound), 12 accepted (takeout), 20 done, 3 refused,
 * 0 cancelled; pay_status 0 unpaid, 1 paid.
 */
class MerchantMethods {

	static void register(final StubServer s) {
		final JSONObject data = s.data.getJSONObject("merchants");
		JSONObject product = data.getJSONObject("pay_product");
		if (s.data.getJSONObject("wallet") != null) {
			JSONObject p = new JSONObject(true);
			p.put("name", product.getString("name"));
			p.put("channels", product.getJSONArray("channels"));
			s.data.getJSONObject("wallet").getJSONObject("products").put(product.getString("code"), p);
		}

		// ---- merchants

		// the merchants of a city (all without city_code) nearest to location ("lng,lat") first;
		// is_meal / is_takeout "1" keep only the merchants that take such orders
		s.method("gd.for_user.merchant.near", false, r -> {
			final double[] from = point(r.get("location"));
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (Object o : data.getJSONArray("merchants")) {
				JSONObject m = merchant(s, (JSONObject) o);
				if (fits(m, r)) {
					list.add(m);
				}
			}
			if (from != null) {
				Collections.sort(list, (a, b) -> Double.compare(km(from, point(a.getString("point"))), km(from, point(b.getString("point")))));
			}
			return page(r, list, "merchant_info", m -> row(s, m, from, r));
		});

		// key_word in the name, address or description
		s.method("gd.for_user.merchant.search", false, r -> {
			String word = r.require("key_word");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (Object o : data.getJSONArray("merchants")) {
				JSONObject m = merchant(s, (JSONObject) o);
				if (fits(m, r) && (m.getString("name").contains(word) || m.getString("address").contains(word)
						|| m.getString("merchant_desc").contains(word))) {
					list.add(m);
				}
			}
			return page(r, list, "merchant_info", m -> row(s, m, null, r));
		});

		s.method("gd.for_user.merchant.view", false, r -> detail(s, byKey(s, data, "id", r.require("merchant_id")), r));

		s.method("gd.for_user.merchant.viewByCode", false, r -> detail(s, byKey(s, data, "code", r.require("merchant_code")), r));

		// ---- goods

		// the merchant's menu: its tags, each with its goods (is_meal / is_takeout "1" filter them)
		s.method("gd.for_user.goods.getByTag", false, r -> {
			JSONObject m = byKey(s, data, "id", r.require("merchant_id"));
			JSONArray answer = new JSONArray();
			for (Object t : data.getJSONArray("goods_tags")) {
				JSONObject tag = (JSONObject) t;
				if (!m.getString("id").equals(tag.getString("merchant_id"))) {
					continue;
				}
				JSONArray goods = new JSONArray();
				for (Object g : data.getJSONArray("goods")) {
					JSONObject item = (JSONObject) g;
					if (tag.getString("id").equals(item.getString("tag_id")) && fits(item, r)) {
						goods.add(goodsRow(m, item));
					}
				}
				if (!goods.isEmpty()) {
					JSONObject a = new JSONObject(true);
					a.put("id", tag.getString("id"));
					a.put("name", tag.getString("name"));
					a.put("merchant_id", m.getString("id"));
					a.put("goods_info", goods);
					answer.add(a);
				}
			}
			return answer;
		});

		s.method("gd.for_user.goods.view", false, r -> {
			JSONObject g = goods(data, r.require("goods_id"));
			JSONObject m = byKey(s, data, "id", g.getString("merchant_id"));
			JSONObject a = goodsRow(m, g);
			for (String k : new String[] {"code", "is_hot", "is_new"}) {
				a.put(k, g.getString(k));
			}
			JSONArray match = new JSONArray();
			for (Object id : g.getJSONArray("match_goods")) {
				match.add(goodsRow(m, goods(data, (String) id)));
			}
			a.put("match_goods", match);
			return a;
		});

		// the order screen's remark words
		s.method("gd.for_user.goods.tag", false, r -> data.getJSONArray("remark_tags"));

		s.method("ih.base.invoice.getCategory", false, r -> data.getJSONArray("invoice_categories"));

		// ---- orders

		// a new order of the user's goods ("id_quantity,..." of one merchant): a takeout order when
		// it names a delivery address, a meal (dine-in) order otherwise
		s.method("gd.for_user.order.save", true, r -> {
			boolean takeout = !r.get("address").isEmpty();
			JSONArray goods = orderGoods(s, data, r.require("goods_ids"), takeout);
			JSONObject m = byKey(s, data, "id", goods(data, goods.getJSONObject(0).getString("id")).getString("merchant_id"));
			if (!"1".equals(m.getString(takeout ? "is_takeout" : "is_meal"))) {
				throw new ApiError("-480003", takeout ? "该商户不提供外卖" : "该商户不提供点菜");
			}
			String payType = r.require("pay_type");
			if (!m.getString("payment_type").isEmpty() && !m.getString("payment_type").equals(payType)) {
				throw new ApiError("-480004", "该商户不支持此支付方式");
			}
			if (takeout && (r.get("contact").isEmpty() || r.get("telephone").isEmpty())) {
				throw new ApiError("-100001", "缺少联系人");
			}
			JSONObject order = new JSONObject(true);
			synchronized (data) {
				order.put("order_sn", "GD" + (100000 + data.getJSONArray("orders").size() + 1));
				order.put("usercode", r.user.getString("usercode"));
				order.put("order_type", takeout ? "takeout" : "meal");
				order.put("merchant_id", m.getString("id"));
				order.put("status", "10");
				order.put("pay_status", "0");
				order.put("pay_type", payType);
				order.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				order.put("buyer_remark", r.get("remark"));
				order.put("goods", goods);
				order.put("table_id", "");
				JSONObject extm = new JSONObject(true);
				extm.put("contact", r.get("contact"));
				extm.put("link_tel", r.get("telephone"));
				extm.put("address", r.get("address"));
				extm.put("delivery_time", r.get("appointment"));
				extm.put("comment", r.get("remark"));
				extm.put("refuse_desc", "");
				order.put("extm_info", extm);
				invoice(order, r);
				data.getJSONArray("orders").add(order);
				return view(s, data, order);
			}
		});

		// changes the goods (and the invoice, when one is sent) of a placed, unpaid order
		s.method("gd.for_user.order.takeout", true, r -> {
			synchronized (data) {
				JSONObject order = ownOrder(data, r);
				if (!"10".equals(order.getString("status")) || "1".equals(order.getString("pay_status"))) {
					throw new ApiError("-480005", "订单状态不能修改");
				}
				JSONArray goods = orderGoods(s, data, r.require("goods_ids"), "takeout".equals(order.getString("order_type")));
				for (Object g : goods) {
					if (!order.getString("merchant_id").equals(goods(data, ((JSONObject) g).getString("id")).getString("merchant_id"))) {
						throw new ApiError("-480002", "商品不属于该商户");
					}
				}
				order.put("goods", goods);
				if (r.params.containsKey("invoice_info")) {
					invoice(order, r);
				}
				return view(s, data, order);
			}
		});

		s.method("gd.for_user.order.cancel", true, r -> {
			synchronized (data) {
				JSONObject order = ownOrder(data, r);
				if (!"10".equals(order.getString("status")) || "1".equals(order.getString("pay_status"))) {
					throw new ApiError("-480006", "订单状态不能取消");
				}
				order.put("status", "0");
				return view(s, data, order);
			}
		});

		// seats a meal order at the merchant's table with that code
		s.method("gd.for_user.order.bind", true, r -> {
			String code = r.require("table_code");
			synchronized (data) {
				JSONObject order = ownOrder(data, r);
				if (!"meal".equals(order.getString("order_type")) || !("10".equals(order.getString("status")) || "11".equals(order.getString("status")))) {
					throw new ApiError("-480007", "订单状态不能绑定桌号");
				}
				JSONObject table = table(data, order.getString("merchant_id"), "code", code);
				if (table == null) {
					throw new ApiError("-480008", "桌号不存在");
				}
				order.put("table_id", table.getString("id"));
				order.put("status", "11");
				return view(s, data, order);
			}
		});

		// the user's orders of one type, newest first
		s.method("gd.for_user.order.list", true, r -> {
			String type = r.get("order_type");
			List<JSONObject> list = new ArrayList<JSONObject>();
			synchronized (data) {
				for (Object o : data.getJSONArray("orders")) {
					JSONObject order = (JSONObject) o;
					if (r.user.getString("usercode").equals(order.getString("usercode")) && (type.isEmpty() || type.equals(order.getString("order_type")))) {
						list.add(0, view(s, data, order));
					}
				}
			}
			Collections.sort(list, (a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
			return page(r, list, "order_info", o -> o);
		});

		s.method("gd.for_user.order.view", true, r -> {
			synchronized (data) {
				return view(s, data, ownOrder(data, r));
			}
		});

		// the order is paid at the merchant (cash): its way of paying becomes offline, it stays unpaid here
		s.method("gd.for_user.payment.offpay", true, r -> {
			r.require("payment_code");
			synchronized (data) {
				JSONObject order = ownOrder(data, r);
				if ("0".equals(order.getString("status")) || "1".equals(order.getString("pay_status"))) {
					throw new ApiError("-480009", "订单状态不能支付");
				}
				order.put("pay_type", "OFL");
				return view(s, data, order);
			}
		});

		// ---- delivery addresses

		s.method("ih.base.shipping.getMailingAddress", true, r -> {
			JSONArray answer = new JSONArray();
			synchronized (data) {
				for (Object o : data.getJSONArray("addresses")) {
					JSONObject a = (JSONObject) o;
					if (r.user.getString("usercode").equals(a.getString("usercode"))) {
						answer.add(address(s, a));
					}
				}
			}
			return answer;
		});

		s.method("ih.base.shipping.addMailingAddress", true, r -> {
			JSONObject a = new JSONObject(true);
			synchronized (data) {
				int id = 0;
				boolean first = true;
				for (Object o : data.getJSONArray("addresses")) {
					id = Math.max(id, Integer.parseInt(((JSONObject) o).getString("id")));
					first &= !r.user.getString("usercode").equals(((JSONObject) o).getString("usercode"));
				}
				a.put("id", String.valueOf(id + 1));
				a.put("usercode", r.user.getString("usercode"));
				a.put("username", r.require("username"));
				a.put("phone", r.require("phone"));
				a.put("address", r.require("address"));
				a.put("province_id", r.require("province_id"));
				a.put("city_id", r.require("city_id"));
				a.put("district_id", r.get("district_id"));
				a.put("tel", r.get("tel"));
				a.put("zipcode", r.get("zipcode"));
				a.put("is_default", "0");
				data.getJSONArray("addresses").add(a);
				if (first || "1".equals(r.get("is_default"))) {
					makeDefault(data, a);
				}
				return address(s, a);
			}
		});

		// the fields sent replace the stored ones
		s.method("ih.base.shipping.modifyMailingAddress", true, r -> {
			synchronized (data) {
				JSONObject a = ownAddress(data, r);
				for (String k : new String[] {"username", "phone", "address", "province_id", "city_id", "district_id", "tel", "zipcode"}) {
					if (!r.get(k).isEmpty()) {
						a.put(k, r.get(k));
					}
				}
				if ("1".equals(r.get("is_default"))) {
					makeDefault(data, a);
				}
				return address(s, a);
			}
		});

		// the default goes to the user's first other address
		s.method("ih.base.shipping.delMailingAddress", true, r -> {
			synchronized (data) {
				JSONObject a = ownAddress(data, r);
				data.getJSONArray("addresses").remove(a);
				if ("1".equals(a.getString("is_default"))) {
					for (Object o : data.getJSONArray("addresses")) {
						if (a.getString("usercode").equals(((JSONObject) o).getString("usercode"))) {
							makeDefault(data, (JSONObject) o);
							break;
						}
					}
				}
				return "";
			}
		});

		s.method("ih.base.shipping.setDefaultMailingAddress", true, r -> {
			synchronized (data) {
				JSONObject a = ownAddress(data, r);
				makeDefault(data, a);
				return address(s, a);
			}
		});
	}

	interface Row {
		JSONObject of(JSONObject item);
	}

	/** One page (page, page_size; 1 and 20 by default) of the list, as parseMerchantPage / the bill list read it. */
	static JSONObject page(StubServer.Request r, List<JSONObject> list, String key, Row row) {
		int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
		int size = r.get("page_size").isEmpty() ? 20 : Integer.parseInt(r.get("page_size"));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) {
			items.add(row.of(list.get(i)));
		}
		JSONObject answer = new JSONObject(true);
		answer.put("current_page", String.valueOf(page));
		answer.put("page_total", String.valueOf(Math.max(1, (list.size() + size - 1) / size)));
		answer.put("total", String.valueOf(list.size()));
		answer.put(key, items);
		return answer;
	}

	/** is_meal / is_takeout "1" of the request keep only items with that flag. */
	static boolean fits(JSONObject item, StubServer.Request r) {
		return (!"1".equals(r.get("is_meal")) || "1".equals(item.getString("is_meal")))
				&& (!"1".equals(r.get("is_takeout")) || "1".equals(item.getString("is_takeout")))
				&& (r.get("city_code").isEmpty() || r.get("city_code").equals(item.getString("city_code")));
	}

	/** A merchant of merchants.json over the find page's record of the same id. */
	static JSONObject merchant(StubServer s, JSONObject mine) {
		JSONObject m = new JSONObject(true);
		JSONObject find = s.data.getJSONObject("find");
		if (find != null) {
			for (Object o : find.getJSONArray("merchants")) {
				if (mine.getString("id").equals(((JSONObject) o).getString("id"))) {
					m.putAll((JSONObject) o);
				}
			}
		}
		m.putAll(mine);
		for (String k : new String[] {"name", "address", "link_tel", "merchant_desc", "img", "city_code", "views", "fakes", "collects"}) {
			if (m.getString(k) == null) {
				m.put(k, "");
			}
		}
		if (m.getJSONArray("img_list") == null) {
			m.put("img_list", new JSONArray());
		}
		return m;
	}

	static JSONObject byKey(StubServer s, JSONObject data, String key, String value) throws ApiError {
		for (Object o : data.getJSONArray("merchants")) {
			if (value.equals(((JSONObject) o).getString(key))) {
				return merchant(s, (JSONObject) o);
			}
		}
		throw new ApiError("-480001", "商户不存在");
	}

	/** A merchant as parseMerchantList reads it; distance (km) from the point given. */
	static JSONObject row(StubServer s, JSONObject m, double[] from, StubServer.Request r) {
		JSONObject a = new JSONObject(true);
		for (String k : new String[] {"id", "code", "name", "address", "link_tel", "merchant_desc", "img", "img_list", "is_meal", "is_takeout",
				"has_menu", "payment_type", "point", "views", "fakes", "collects"}) {
			a.put(k, m.get(k));
		}
		a.put("desc", m.getString("merchant_desc"));
		a.put("subject_desc", "");
		double[] at = point(m.getString("point"));
		a.put("point_lng", at == null ? "" : String.valueOf(at[0]));
		a.put("point_lat", at == null ? "" : String.valueOf(at[1]));
		a.put("distance", from == null || at == null ? "" : String.format(Locale.US, "%.2f", km(from, at)));
		a.put("activity_info", m.containsKey("activity_info") ? m.getJSONArray("activity_info") : new JSONArray());
		a.put("article_info", m.containsKey("article_info") ? m.getJSONArray("article_info") : new JSONArray());
		JSONObject extm = new JSONObject(true);
		extm.putAll(m.getJSONObject("extm"));
		extm.put("recommend_goods", recommended(s, m));
		a.put("extm_info", extm);
		return a;
	}

	/** A merchant as parseMerchantInfo reads it: is_collected for the session's user, the goods it recommends. */
	static JSONObject detail(StubServer s, JSONObject m, StubServer.Request r) {
		JSONObject a = row(s, m, point(r.get("location")), r);
		JSONObject user = s.sessions.get(r.get("sessionid"));
		a.put("is_collected", user != null && FindMethods.isCollected(s, user.getString("usercode"), "merchant", m.getString("id")) ? "1" : "0");
		a.put("recommend_goods", recommended(s, m));
		return a;
	}

	/** The merchant's hot goods, as parseRecommendGoods reads them. */
	static JSONArray recommended(StubServer s, JSONObject m) {
		JSONArray list = new JSONArray();
		for (Object o : s.data.getJSONObject("merchants").getJSONArray("goods")) {
			JSONObject g = (JSONObject) o;
			if (m.getString("id").equals(g.getString("merchant_id")) && "1".equals(g.getString("is_hot"))) {
				JSONObject a = new JSONObject(true);
				for (String k : new String[] {"id", "b_img", "desc", "img", "name", "price"}) {
					a.put(k, g.getString(k));
				}
				list.add(a);
			}
		}
		return list;
	}

	/** "lng,lat" as {lng, lat}; null when it is not one. */
	static double[] point(String text) {
		String[] parts = text == null ? new String[0] : text.split(",");
		try {
			return parts.length == 2 ? new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Great-circle distance in km. */
	static double km(double[] a, double[] b) {
		double lat1 = Math.toRadians(a[1]), lat2 = Math.toRadians(b[1]);
		double dLat = lat2 - lat1, dLng = Math.toRadians(b[0] - a[0]);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.asin(Math.sqrt(h));
	}

	static JSONObject goods(JSONObject data, String id) throws ApiError {
		for (Object o : data.getJSONArray("goods")) {
			if (id.equals(((JSONObject) o).getString("id"))) {
				return (JSONObject) o;
			}
		}
		throw new ApiError("-480002", "商品不存在");
	}

	/** A goods item as parseGoodsList reads it. */
	static JSONObject goodsRow(JSONObject m, JSONObject g) {
		JSONObject a = new JSONObject(true);
		for (String k : new String[] {"id", "name", "price", "original_price", "desc", "img", "b_img", "img_list", "merchant_id"}) {
			a.put(k, g.get(k));
		}
		a.put("merchant_name", m.getString("name"));
		return a;
	}

	/** "id_quantity,..." of goods of one merchant that take this kind of order, as [{id, quantity}]. */
	static JSONArray orderGoods(StubServer s, JSONObject data, String ids, boolean takeout) throws ApiError {
		JSONArray list = new JSONArray();
		String merchant = null;
		for (String part : ids.split(",")) {
			String[] idNum = part.split("_");
			int quantity = idNum.length == 2 && idNum[1].matches("[0-9]+") ? Integer.parseInt(idNum[1]) : 0;
			if (quantity <= 0) {
				throw new ApiError("-480002", "商品数量有误");
			}
			JSONObject g = goods(data, idNum[0]);
			if (merchant != null && !merchant.equals(g.getString("merchant_id"))) {
				throw new ApiError("-480002", "商品不属于同一商户");
			}
			if (!"1".equals(g.getString(takeout ? "is_takeout" : "is_meal"))) {
				throw new ApiError("-480002", g.getString("name") + (takeout ? "不提供外卖" : "不提供堂食"));
			}
			merchant = g.getString("merchant_id");
			JSONObject item = new JSONObject(true);
			item.put("id", g.getString("id"));
			item.put("quantity", quantity);
			list.add(item);
		}
		return list;
	}

	/** invoice_info (its title) and invoice_content (its category) of the request. */
	static void invoice(JSONObject order, StubServer.Request r) {
		JSONObject extm = order.getJSONObject("extm_info");
		extm.put("invoice_info", r.get("invoice_info"));
		extm.put("invoice_content", r.get("invoice_content"));
		extm.put("is_invoice", r.get("invoice_info").isEmpty() ? "0" : "1");
	}

	static JSONObject ownOrder(JSONObject data, StubServer.Request r) throws ApiError {
		String sn = r.require("order_sn");
		for (Object o : data.getJSONArray("orders")) {
			JSONObject order = (JSONObject) o;
			if (sn.equals(order.getString("order_sn")) && r.user.getString("usercode").equals(order.getString("usercode"))) {
				return order;
			}
		}
		throw new ApiError("-480010", "订单不存在");
	}

	/** The order as the cashier (WalletMethods) pays it: id, buyerId, orderName, actualPay (yuan), orderStatus; null without one. */
	static JSONObject payable(StubServer s, String sn) throws ApiError {
		JSONObject data = s.data.getJSONObject("merchants");
		synchronized (data) {
			JSONArray found = LibraryMethods.where(data.getJSONArray("orders"), "order_sn", sn);
			if (found.isEmpty()) {
				return null;
			}
			JSONObject order = found.getJSONObject(0);
			JSONObject v = view(s, data, order);
			JSONObject p = new JSONObject(true);
			p.put("id", sn);
			p.put("buyerId", order.getString("usercode"));
			p.put("orderName", v.getString("merchant_name"));
			p.put("actualPay", v.getString("amount"));
			p.put("orderStatus", order.getString("pay_status"));
			return p;
		}
	}

	/** The cashier settled the order's payment. */
	static void paid(StubServer s, String sn) {
		JSONObject data = s.data.getJSONObject("merchants");
		synchronized (data) {
			for (Object o : LibraryMethods.where(data.getJSONArray("orders"), "order_sn", sn)) {
				((JSONObject) o).put("pay_status", "1");
			}
		}
	}

	static JSONObject table(JSONObject data, String merchantId, String key, String value) {
		for (Object o : data.getJSONArray("tables")) {
			JSONObject t = (JSONObject) o;
			if (merchantId.equals(t.getString("mid")) && value.equals(t.getString(key))) {
				return t;
			}
		}
		return null;
	}

	/** An order as parseOrderDetail and parseOrderList read it: amounts in yuan, takeout data under extm_info. */
	static JSONObject view(StubServer s, JSONObject data, JSONObject order) throws ApiError {
		JSONObject m = byKey(s, data, "id", order.getString("merchant_id"));
		boolean takeout = "takeout".equals(order.getString("order_type"));
		JSONArray goods = new JSONArray();
		BigDecimal sum = BigDecimal.ZERO;
		for (Object o : order.getJSONArray("goods")) {
			JSONObject g = goodsRow(m, goods(data, ((JSONObject) o).getString("id")));
			g.put("quantity", ((JSONObject) o).getIntValue("quantity"));
			sum = sum.add(new BigDecimal(g.getString("price")).multiply(new BigDecimal(g.getIntValue("quantity"))));
			goods.add(g);
		}
		String post = takeout && !m.getJSONObject("extm").getString("post_amount").isEmpty() ? m.getJSONObject("extm").getString("post_amount") : "0.00";
		JSONObject a = new JSONObject(true);
		a.put("order_sn", order.getString("order_sn"));
		a.put("order_type", order.getString("order_type"));
		a.put("merchant_id", m.getString("id"));
		a.put("merchant_name", m.getString("name"));
		a.put("merchant_tel", m.getString("link_tel"));
		a.put("goods_amount", sum.setScale(2).toPlainString());
		a.put("post_amount", post);
		a.put("amount", sum.add(new BigDecimal(post)).setScale(2).toPlainString());
		a.put("create_time", order.getString("create_time"));
		a.put("status", order.getString("status"));
		a.put("status_desc", data.getJSONObject("statuses").getString(order.getString("status")));
		String paid = "1".equals(order.getString("pay_status")) ? "已支付" : "未支付";
		a.put("pay_status", order.getString("pay_status"));
		a.put("pay_status_desc", paid);
		a.put("pay_statuss_desc", paid);
		a.put("pay_type", order.getString("pay_type"));
		a.put("payment_name", "OFL".equals(order.getString("pay_type")) ? "线下支付" : "在线支付");
		a.put("payment_time", "");
		a.put("buyer_remark", order.getString("buyer_remark"));
		JSONObject table = table(data, m.getString("id"), "id", order.getString("table_id"));
		a.put("table_id", table == null ? "" : table.getString("code"));
		a.put("table_name", table == null ? "" : table.getString("name"));
		a.put("table_info", table == null ? new JSONObject() : table);
		a.put("extm_info", order.getJSONObject("extm_info"));
		a.put("goods_info", goods);
		return a;
	}

	static JSONObject ownAddress(JSONObject data, StubServer.Request r) throws ApiError {
		String id = r.require("id");
		for (Object o : data.getJSONArray("addresses")) {
			JSONObject a = (JSONObject) o;
			if (id.equals(a.getString("id")) && r.user.getString("usercode").equals(a.getString("usercode"))) {
				return a;
			}
		}
		throw new ApiError("-140001", "地址不存在");
	}

	static void makeDefault(JSONObject data, JSONObject address) {
		for (Object o : data.getJSONArray("addresses")) {
			JSONObject a = (JSONObject) o;
			if (a.getString("usercode").equals(address.getString("usercode"))) {
				a.put("is_default", a == address ? "1" : "0");
			}
		}
	}

	/** An address as parseAddressList reads it: the region's names from the regions of find.json. */
	static JSONObject address(StubServer s, JSONObject stored) {
		JSONObject a = new JSONObject(true);
		for (String k : new String[] {"id", "username", "phone", "tel", "zipcode", "address", "is_default", "province_id", "city_id", "district_id"}) {
			a.put(k, stored.getString(k));
		}
		JSONObject province = new JSONObject(), city = new JSONObject(), district = new JSONObject();
		JSONObject find = s.data.getJSONObject("find");
		for (Object p : find == null ? new JSONArray() : find.getJSONArray("provinces")) {
			if (stored.getString("province_id").equals(((JSONObject) p).getString("province_id"))) {
				province = (JSONObject) p;
				for (Object c : province.getJSONArray("cities")) {
					if (stored.getString("city_id").equals(((JSONObject) c).getString("city_id"))) {
						city = (JSONObject) c;
						for (Object d : city.getJSONArray("districts")) {
							if (stored.getString("district_id").equals(((JSONObject) d).getString("district_id"))) {
								district = (JSONObject) d;
							}
						}
					}
				}
			}
		}
		a.put("province", region(stored.getString("province_id"), province.getString("province_name"), "province"));
		a.put("city", region(stored.getString("city_id"), city.getString("city_name"), "city"));
		a.put("district", region(stored.getString("district_id"), district.getString("district_name"), "district"));
		return a;
	}

	static JSONObject region(String id, String name, String level) {
		JSONObject r = new JSONObject(true);
		r.put("id", id);
		r.put("name", name == null ? "" : name);
		r.put(level + "_id", id);
		r.put(level + "_name", name == null ? "" : name);
		return r;
	}
}
