package stubserver;

import static stubserver.Common.number;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubserver.StubServer.ApiError;

/**
 * The wallet and cashier (ih.user.wallet.*, ih.user.auth.modifyPassword/getProfile/setProfile,
 * ih.cardcenter.card.*, ih.boss.*, ih.ebp.*, ih.cbsticket.promotion.pay) and the web pay pages
 * under /pay/. Channels, phone products, prepaid cards, vouchers, Minsheng cards, seeded wallets
 * and the private half of the PIN key come from stubs/data/wallet.json; wallets, orders and
 * payments live in memory. The cashier pays phone top-up orders and the merchant orders of
 * MerchantMethods. Amounts are in fen, except the orders' yuan texts.
 * Billing: the wallet's own balance, prepaid cards and vouchers are checked here; a payment through
 * a bank, UnionPay, Alipay or a web page stays unpaid unless a test calls markPaid.
 */
public class WalletMethods {
	static final String LOW_BALANCE = "-345003";
	private static final SecureRandom RANDOM = new SecureRandom();

	static final class Store {
		/** usercode to wallet */
		final Map<String, JSONObject> wallets = new HashMap<String, JSONObject>();
		/** token to what it allows: usercode, kind (checkId, checkPayPassword, checkUserInfo, resetPayPwd) */
		final Map<String, JSONObject> tokens = new HashMap<String, JSONObject>();
		/** phone to the last SMS code sent to it */
		final Map<String, String> sms = new HashMap<String, String>();
		/** phone top-up orders by id */
		final Map<String, JSONObject> orders = new LinkedHashMap<String, JSONObject>();
		/** payments (top-ups and order payments) by payment_sn */
		final Map<String, JSONObject> payments = new LinkedHashMap<String, JSONObject>();
		/** payment_sns and order ids whose payment the billing accepts */
		final Set<String> accepted = new HashSet<String>();
		/** voucher codes and prepaid card numbers used up */
		final Set<String> used = new HashSet<String>();
		final List<JSONObject> replaceApplies = new ArrayList<JSONObject>();
		int lastId = 3000;
		/** the server, whose merchant orders (MerchantMethods) the cashier pays too */
		StubServer server;

		String nextId(String prefix) {
			return prefix + (++lastId);
		}
	}

	private static final Map<StubServer, Store> stores = Collections.synchronizedMap(new WeakHashMap<StubServer, Store>());

	/** For tests only: the billing accepts the payment (payment_sn, e.g. a UnionPay tn) or the order's payment. */
	public static void markPaid(StubServer s, String id) {
		Store st = stores.get(s);
		synchronized (st) {
			st.accepted.add(id);
			for (JSONObject p : new ArrayList<JSONObject>(st.payments.values())) {
				if (id.equals(p.getString("payment_sn")) || id.equals(p.getString("order_code"))) {
					settle(st, p);
				}
			}
		}
	}

	/** The wallet of a user as the server keeps it (null: not opened), for tests and the login's is_open_paycard. */
	public static JSONObject wallet(StubServer s, String usercode) {
		Store st = stores.get(s);
		synchronized (st) {
			return st.wallets.get(usercode);
		}
	}

	/** For tests only: the last SMS code sent to a phone, as the phone would show it. */
	public static String lastSms(StubServer s, String phone) {
		Store st = stores.get(s);
		synchronized (st) {
			return st.sms.get(phone);
		}
	}

	static void register(final StubServer s) {
		final Store st = new Store();
		st.server = s;
		stores.put(s, st);
		for (Object o : data(s).getJSONArray("wallets")) {
			JSONObject seed = (JSONObject) o;
			JSONObject w = newWallet(seed.getString("usercode"), seed.getString("id_type"), seed.getString("id_no"), seed.getString("name"), seed.getString("pay_pwd"));
			for (Object l : seed.getJSONArray("logs")) {
				JSONObject log = (JSONObject) l;
				Calendar day = Calendar.getInstance();
				day.add(Calendar.DAY_OF_MONTH, -log.getIntValue("days_ago"));
				addLog(w, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), log.getString("time"), log.getLongValue("money"), log.getString("dc_flag"), log.getString("resume"));
			}
			st.wallets.put(w.getString("usercode"), w);
		}
		registerWallet(s, st);
		registerCard(s, st);
		registerDeposit(s, st);
		registerPay(s, st);
		registerPhone(s, st);
		registerPages(s, st);
	}

	// ---- the wallet: opening, profile, login password

	static void registerWallet(final StubServer s, final Store st) {
		m(s, st, "ih.user.wallet.checkId", true, r -> {
			String type = r.require("orderid_type");
			String id = r.require("orderid").toUpperCase();
			if (!"R".equals(type) && !validId(id)) {
				throw new ApiError("-330001", "证件号码有误");
			}
			for (JSONObject w : st.wallets.values()) {
				if (id.equals(w.getString("id_no"))) {
					throw new ApiError("-330002", "该证件已开通钱包");
				}
			}
			JSONObject token = token(st, r, "checkId");
			token.put("id_type", type);
			token.put("id_no", id);
			return answer("token", token.getString("token"));
		});
		m(s, st, "ih.user.wallet.registerOnline", true, r -> {
			JSONObject token = useToken(st, r, "checkId");
			if (st.wallets.containsKey(usercode(r))) {
				throw new ApiError("-330003", "钱包已开通");
			}
			if (!token.getString("id_no").equals(r.require("orderid").toUpperCase())) {
				throw new ApiError("-330001", "证件号码有误");
			}
			JSONObject w = newWallet(usercode(r), token.getString("id_type"), token.getString("id_no"), r.require("username"), r.require("password"));
			st.wallets.put(usercode(r), w);
			return offlineIds(w);
		});
		m(s, st, "ih.user.wallet.getPayeeByPhone", true, r -> {
			String phone = r.require("phone");
			JSONArray payees = new JSONArray();
			for (JSONObject u : s.users.values()) {
				JSONObject w = st.wallets.get(u.getString("usercode"));
				if (phone.equals(u.getString("phone")) && w != null) {
					JSONObject payee = new JSONObject(true);
					payee.put("username", w.getString("name"));
					payee.put("phone", phone);
					payee.put("usercode", u.getString("usercode"));
					payee.put("wallet_status", "1");
					payees.add(payee);
				}
			}
			return payees;
		});
		m(s, st, "ih.user.auth.modifyPassword", true, r -> {
			if (!r.user.getString("password").equals(r.require("old_password"))) {
				throw new ApiError("-110003", "原密码错误");
			}
			r.user.put("password", r.require("new_password"));
			return null;
		});
		m(s, st, "ih.user.auth.getProfile", true, r -> {
			JSONObject answer = new JSONObject(true);
			answer.put("phone", r.user.getString("phone"));
			answer.put("username", r.user.getString("profile_name"));
			answer.put("message", r.user.getString("profile_message"));
			answer.put("avatar", r.user.getString("avatar"));
			return answer;
		});
		m(s, st, "ih.user.auth.setProfile", true, r -> {
			r.user.put("profile_name", r.require("username"));
			r.user.put("profile_message", r.require("message"));
			r.user.put("avatar", r.require("avatar"));
			return null;
		});
	}

	// ---- the card account: balance, history, pay and offline passwords

	static void registerCard(final StubServer s, final Store st) {
		m(s, st, "ih.cardcenter.card.getCardBalance", true, r -> answer("available_balance", String.valueOf(wallet(st, r).getLongValue("balance"))));
		m(s, st, "ih.cardcenter.card.getCardLogs", true, r -> {
			String from = r.get("start_date");
			String to = r.get("end_date");
			int count = Math.max(1, number(r.get("count"), 10));
			int page = Math.max(1, number(r.get("current_page"), 1));
			List<Object> logs = new ArrayList<Object>(wallet(st, r).getJSONArray("logs"));
			Collections.reverse(logs);
			JSONArray inRange = new JSONArray();
			for (Object o : logs) {
				String day = ((JSONObject) o).getString("transaction_date");
				if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
					inRange.add(o);
				}
			}
			return new JSONArray(inRange.subList(Math.min(inRange.size(), (page - 1) * count), Math.min(inRange.size(), page * count)));
		});
		m(s, st, "ih.cardcenter.card.checkPayPassword", true, r -> {
			checkPayPwd(wallet(st, r), r.require("password"));
			return answer("token", token(st, r, "checkPayPassword").getString("token"));
		});
		m(s, st, "ih.cardcenter.card.setOffPassword", true, r -> {
			useToken(st, r, "checkPayPassword");
			JSONObject w = wallet(st, r);
			w.put("off_pwd", r.require("password"));
			w.put("off_locked", false);
			w.put("deviceid", "D" + hex(8));
			w.put("sessionid_wallet", hex(16));
			return offlineIds(w);
		});
		m(s, st, "ih.cardcenter.card.lockOffPassword", false, r -> {
			JSONObject w = st.wallets.get(r.require("usercode"));
			if (w == null) {
				throw new ApiError("-340001", "尚未开通钱包");
			}
			w.put("off_locked", true);
			return null;
		});
		m(s, st, "ih.cardcenter.card.changePayPwd", true, r -> {
			JSONObject w = wallet(st, r);
			checkPayPwd(w, r.require("pay_pwd"));
			w.put("pay_pwd", r.require("new_pay_pwd"));
			return null;
		});
		m(s, st, "ih.cardcenter.card.checkUserInfo", true, r -> {
			JSONObject w = wallet(st, r);
			if (!w.getString("id_no").equalsIgnoreCase(r.require("orderid")) || !w.getString("name").equals(r.require("username"))) {
				throw new ApiError("-340003", "证件号码或姓名与开通钱包时不符");
			}
			JSONObject token = token(st, r, "checkUserInfo");
			token.put("code", sendSms(st, r.user.getString("phone")));
			return answer("token", token.getString("token"));
		});
		m(s, st, "ih.cardcenter.card.checkSmsAuthCode", true, r -> {
			JSONObject token = useToken(st, r, "checkUserInfo");
			if (!token.getString("code").equals(r.require("auth_code"))) {
				st.tokens.put(token.getString("token"), token);
				throw new ApiError("-340004", "验证码错误");
			}
			return answer("token", token(st, r, "resetPayPwd").getString("token"));
		});
		m(s, st, "ih.cardcenter.card.resetPayPwd", true, r -> {
			useToken(st, r, "resetPayPwd");
			wallet(st, r).put("pay_pwd", r.require("pay_pwd"));
			return null;
		});
	}

	// ---- top-ups

	static void registerDeposit(final StubServer s, final Store st) {
		m(s, st, "ih.boss.info.getDepositChannels", true, r -> {
			wallet(st, r);
			return channels(data(s).getJSONArray("deposit_channels"));
		});
		m(s, st, "ih.boss.deposit.upmp.submit", true, r -> {
			JSONObject p = payment(st, r, "deposit", "", "", fen(r.require("amount")), r.get("paychannel"));
			return answer("upmp_sn", p.getString("payment_sn"));
		});
		m(s, st, "ih.boss.deposit.submit", true, r -> {
			JSONObject p = payment(st, r, "deposit", "", "", fen(r.require("amount")), r.require("paychannel"));
			return alipay(s, p, r);
		});
		m(s, st, "ih.boss.deposit.prepaidcard", true, r -> {
			JSONObject w = wallet(st, r);
			String cardNo = r.require("card_no");
			JSONObject card = null;
			for (Object o : data(s).getJSONArray("prepaid_cards")) {
				JSONObject c = (JSONObject) o;
				if (c.getString("card_no").equals(cardNo) && c.getString("cvn").equals(r.get("cvn")) && c.getString("pin").equals(pin(s, r.require("pwd")))) {
					card = c;
				}
			}
			if (card == null) {
				throw new ApiError("-350002", "充值卡号或密码错误");
			}
			if (!st.used.add(cardNo)) {
				throw new ApiError("-350003", "充值卡已使用");
			}
			long amount = card.getLongValue("amount");
			w.put("balance", w.getLongValue("balance") + amount);
			addLog(w, now("yyyy-MM-dd"), now("HH:mm:ss"), amount, "C", "充值卡充值");
			return answer("amount", String.valueOf(amount));
		});
	}

	// ---- the cashier

	static void registerPay(final StubServer s, final Store st) {
		// with the Minsheng app key (630065): {paychannels, cards}, the cards the user bound (ms_cards)
		m(s, st, "ih.boss.info.getPayChannels", true, r -> {
			JSONObject product = data(s).getJSONObject("products").getJSONObject(r.require("product_code"));
			JSONArray channels = product == null ? new JSONArray() : channels(product.getJSONArray("channels"));
			if (!"630065".equals(r.get("app_key"))) {
				return channels;
			}
			JSONObject answer = answer("paychannels", channels);
			answer.put("cards", msCards(s, r));
			return answer;
		});
		// Minsheng: a bound card's payment (account: its number) sends an SMS code to the user, which .pay
		// (and resendotp's new one) confirms; the bank's answer stays unpaid unless a test calls markPaid.
		for (String bank : new String[] { "mspay", "ms_ceb", "ms_abc", "ms_ccb", "ms_icbc", "ms_boc" }) {
			m(s, st, "ih.boss." + bank + ".submit", true, r -> {
				find(msCards(s, r), "card_no", r.require("account"), "-360006", "银行卡不存在");
				JSONObject p = orderPayment(st, r, r.require("pay_channel"));
				p.put("code", sendSms(st, r.user.getString("phone")));
				JSONObject answer = answer("payment_sn", p.getString("payment_sn"));
				answer.put("verify_flag", "1");
				return answer;
			});
			m(s, st, "ih.boss." + bank + ".pay", true, r -> {
				JSONObject p = ownPayment(st, r, r.require("payment_sn"));
				if (!p.getString("code").equals(r.require("verify_code"))) {
					throw new ApiError("-360003", "验证码错误");
				}
				return paidOrUnpaid(st, p);
			});
		}
		m(s, st, "ih.boss.resendotp", true, r -> {
			ownPayment(st, r, r.require("payment_sn")).put("code", sendSms(st, r.user.getString("phone")));
			return null;
		});
		m(s, st, "ih.boss.upmp.submit", true, r -> answer("upmp_sn", orderPayment(st, r, r.require("paychannel")).getString("payment_sn")));
		m(s, st, "ih.boss.abc.submit", true, r -> {
			JSONObject p = orderPayment(st, r, r.require("paychannel"));
			return answer("abc_form", "<form method=\"get\" action=\"" + s.url() + "/pay/web\"><input type=\"hidden\" name=\"payment_sn\" value=\""
					+ p.getString("payment_sn") + "\"/><input type=\"hidden\" name=\"return_url\" value=\"" + r.get("return_url") + "\"/></form>");
		});
		m(s, st, "ih.boss.pay.submit", true, r -> {
			String channel = r.require("paychannel");
			JSONObject p = orderPayment(st, r, channel);
			if ("PO_ALIPAY".equals(channel)) {
				return alipay(s, p, r);
			}
			JSONObject sign = find(wallet(st, r).getJSONArray("signs"), "sign_no", r.require("sign_no"), "-360002", "签约不存在");
			p.put("code", sendSms(st, sign.getString("mobile_no")));
			return answer("payment_sn", p.getString("payment_sn"));
		});
		m(s, st, "ih.boss.pay.payConfirm", true, r -> {
			JSONObject p = ownPayment(st, r, r.require("payment_sn"));
			checkPayPwd(wallet(st, r), r.require("password"));
			if (!p.getString("code").equals(r.require("verify_code"))) {
				throw new ApiError("-360003", "验证码错误");
			}
			return paidOrUnpaid(st, p);
		});
		m(s, st, "ih.boss.ojlbank.querySignList", true, r -> answer("sign_list", wallet(st, r).getJSONArray("signs")));
		m(s, st, "ih.boss.ojlbank.sign", true, r -> {
			JSONObject w = wallet(st, r);
			String cardNo = r.require("card_no");
			if (!cardNo.matches("[0-9]{16,19}") || !r.require("mobile_no").matches("1[0-9]{10}")) {
				throw new ApiError("-360001", "卡号或手机号有误");
			}
			JSONObject sign = new JSONObject(true);
			sign.put("sign_no", st.nextId("S"));
			sign.put("card_no", cardNo);
			sign.put("mobile_no", r.get("mobile_no"));
			sign.put("card_type", r.get("card_type"));
			sign.put("user_name", r.require("user_name"));
			w.getJSONArray("signs").add(sign);
			return answer("sign_no", sign.getString("sign_no"));
		});
		// The wallet's balance pay; other orders (the library's movie orders) go to the method
		// registered before under the same name.
		final StubServer.Method librarySubmit = s.registered("ih.boss.smtpay.submit");
		final StubServer.Method libraryBalancepay = s.registered("ih.boss.smtpay.balancepay");
		m(s, st, "ih.boss.smtpay.submit", true, r -> {
			if (!st.orders.containsKey(r.get("order_code")) && MerchantMethods.payable(s, r.get("order_code")) == null) {
				return librarySubmit.call(r);
			}
			return answer("payment_sn", orderPayment(st, r, r.require("pay_channel")).getString("payment_sn"));
		});
		m(s, st, "ih.boss.smtpay.balancepay", true, r -> {
			if (!st.payments.containsKey(r.get("payment_sn"))) {
				return libraryBalancepay.call(r);
			}
			JSONObject p = ownPayment(st, r, r.get("payment_sn"));
			JSONObject w = wallet(st, r);
			checkPayPwd(w, r.require("password"));
			if (!"0".equals(p.getString("status"))) {
				throw new ApiError("-200007", "订单状态不能支付");
			}
			long amount = p.getLongValue("amount");
			if (w.getLongValue("balance") < amount) {
				throw new ApiError(LOW_BALANCE, "账户余额不足，请先充值");
			}
			w.put("balance", w.getLongValue("balance") - amount);
			addLog(w, now("yyyy-MM-dd"), now("HH:mm:ss"), amount, "D", order(st, p.getString("order_code")).getString("orderName"));
			settle(st, p);
			return answer("payment_sn", p.getString("payment_sn"));
		});
		m(s, st, "ih.boss.pay.replace_apply", true, r -> {
			JSONObject order = order(st, r.require("order_code"));
			if (st.wallets.get(r.require("rep_usercode")) == null) {
				throw new ApiError("-360004", "代付人尚未开通钱包");
			}
			JSONObject apply = new JSONObject(true);
			apply.put("apply_id", st.nextId("R"));
			apply.put("order_code", order.getString("id"));
			apply.put("usercode", usercode(r));
			apply.put("rep_usercode", r.get("rep_usercode"));
			apply.put("rep_userphone", r.get("rep_userphone"));
			st.replaceApplies.add(apply);
			return apply;
		});
		m(s, st, "ih.cbsticket.promotion.pay", true, r -> {
			JSONObject order = order(st, r.require("order_id"));
			String code = r.require("promotion_code").trim();
			JSONObject voucher = find(data(s).getJSONArray("vouchers"), "code", code, "-370001", "易通支付号码无效");
			if (!"0".equals(order.getString("orderStatus"))) {
				throw new ApiError("-200007", "订单状态不能支付");
			}
			if (voucher.getLongValue("amount") < fen(order.getString("actualPay"))) {
				throw new ApiError("-370002", "易通支付金额不足");
			}
			if (!st.used.add(code)) {
				throw new ApiError("-370003", "易通支付号码已使用");
			}
			paid(st, order.getString("id"));
			return answer("order_id", order.getString("id"));
		});
	}

	// ---- phone top-up orders (ih.ebp.*)

	static void registerPhone(final StubServer s, final Store st) {
		m(s, st, "ih.ebp.query.getProductList", false, r -> {
			JSONObject phone = data(s).getJSONObject("phone");
			String isp = isp(phone, r.require("mobileNum"));
			JSONArray products = new JSONArray();
			for (Object o : phone.getJSONArray("products")) {
				JSONObject p = (JSONObject) o;
				if (isp != null && p.getJSONArray("isps").contains(isp)) {
					products.add(product(phone, isp, p));
				}
			}
			return products;
		});
		m(s, st, "ih.ebp.pay.submitOrder", true, r -> {
			JSONObject phone = data(s).getJSONObject("phone");
			String tel = r.require("telPhone");
			String isp = isp(phone, tel);
			JSONObject product = null;
			for (Object o : phone.getJSONArray("products")) {
				JSONObject p = (JSONObject) o;
				if (isp != null && p.getJSONArray("isps").contains(isp) && product(phone, isp, p).getString("prodId").equals(r.require("prodId"))) {
					product = p;
				}
			}
			if (product == null || !product.getString("price").equals(r.require("salePrice"))) {
				throw new ApiError("-380001", "充值产品不存在或价格已变");
			}
			JSONObject order = new JSONObject(true);
			order.put("id", st.nextId("E"));
			order.put("buyerId", usercode(r));
			order.put("buyerPhone", tel);
			order.put("orderFrom", r.get("channel_code"));
			order.put("orderName", "手机充值" + product.getString("content") + "元");
			order.put("orderStatus", "0");
			order.put("orderTime", now("yyyy-MM-dd HH:mm"));
			order.put("price", product.getString("content"));
			order.put("buyCount", "1");
			order.put("shouldPay", product.getString("price"));
			order.put("actualPay", product.getString("price"));
			Calendar over = Calendar.getInstance();
			over.add(Calendar.MINUTE, 10);
			order.put("overTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(over.getTime()));
			st.orders.put(order.getString("id"), order);
			return order;
		});
		m(s, st, "ih.ebp.query.getOrderList", true, r -> {
			List<Object> own = new ArrayList<Object>();
			for (JSONObject o : st.orders.values()) {
				if (usercode(r).equals(o.getString("buyerId"))) {
					own.add(o);
				}
			}
			Collections.reverse(own);
			return new JSONArray(own);
		});
	}

	// ---- the web pay pages: /pay/submit (the UnionPay web page the setting PAYCENTER_WAP_SUBMIT
	// names) and /pay/web (the pages submit_url and abc_form lead to). A paid page sends the
	// browser to the return address; an unpaid one waits.

	static void registerPages(final StubServer s, final Store st) {
		s.path("/pay/", r -> {
			synchronized (st) {
				JSONObject p;
				String back;
				if (r.path.startsWith("/pay/submit")) {
					JSONObject user = s.sessions.get(r.get("sessionid"));
					if (user == null) {
						throw new ApiError(StubServer.NOT_LOGGED_IN, "请先登录");
					}
					r.user = user;
					p = null;
					for (JSONObject earlier : st.payments.values()) {
						if (earlier.getString("order_code").equals(r.get("order_code")) && earlier.getString("usercode").equals(usercode(r))) {
							p = earlier;
						}
					}
					p = p != null ? p : orderPayment(st, r, r.require("pay_channel"));
					back = r.get("return_app");
				} else {
					p = st.payments.get(r.require("payment_sn"));
					if (p == null) {
						throw new ApiError("-360005", "支付单不存在");
					}
					back = r.get("return_url").isEmpty() ? p.getString("return_url") : r.get("return_url");
				}
				if (st.accepted.contains(p.getString("payment_sn")) || st.accepted.contains(p.getString("order_code"))) {
					settle(st, p);
				}
				if (!"1".equals(p.getString("status"))) {
					return "<html><head><meta charset=\"utf-8\"/></head><body>支付单 " + p.getString("payment_sn") + " 等待支付</body></html>";
				}
				String to = back + "://paid?payment_sn=" + p.getString("payment_sn");
				return "<html><head><meta charset=\"utf-8\"/><meta http-equiv=\"refresh\" content=\"0;url=" + to + "\"/></head><body>支付成功<script>location.href='"
						+ to + "';</script></body></html>";
			}
		});
	}

	// ---- helpers

	/** Registers a method that runs under the store's lock. */
	static void m(StubServer s, final Store st, String name, boolean needsSession, final StubServer.Method method) {
		s.method(name, needsSession, r -> {
			synchronized (st) {
				return method.call(r);
			}
		});
	}

	static JSONObject data(StubServer s) {
		return s.data.getJSONObject("wallet");
	}

	static JSONObject answer(String key, Object value) {
		JSONObject answer = new JSONObject(true);
		answer.put(key, value);
		return answer;
	}

	static String usercode(StubServer.Request r) {
		return r.user.getString("usercode");
	}

	static JSONObject newWallet(String usercode, String idType, String idNo, String name, String payPwd) {
		JSONObject w = new JSONObject(true);
		w.put("usercode", usercode);
		w.put("id_type", idType);
		w.put("id_no", idNo);
		w.put("name", name);
		w.put("pay_pwd", payPwd);
		w.put("balance", 0L);
		w.put("logs", new JSONArray());
		w.put("signs", new JSONArray());
		w.put("totp_key", hex(20));
		w.put("deviceid", "D" + hex(8));
		w.put("sessionid_wallet", hex(16));
		w.put("off_pwd", "");
		w.put("off_locked", false);
		return w;
	}

	/** The seed and ids of the offline QR code. */
	static JSONObject offlineIds(JSONObject w) {
		JSONObject answer = new JSONObject(true);
		for (String key : new String[] { "totp_key", "deviceid", "sessionid_wallet" }) {
			answer.put(key, w.getString(key));
		}
		return answer;
	}

	static JSONObject wallet(Store st, StubServer.Request r) throws ApiError {
		JSONObject w = st.wallets.get(usercode(r));
		if (w == null) {
			throw new ApiError("-340001", "尚未开通钱包");
		}
		return w;
	}

	static void checkPayPwd(JSONObject w, String md5) throws ApiError {
		if (!w.getString("pay_pwd").equalsIgnoreCase(md5)) {
			throw new ApiError("-340002", "支付密码错误");
		}
	}

	static void addLog(JSONObject w, String date, String time, long money, String dcFlag, String resume) {
		long balance = 0;
		JSONArray logs = w.getJSONArray("logs");
		if (!logs.isEmpty()) {
			balance = logs.getJSONObject(logs.size() - 1).getLongValue("balance");
		}
		balance += "C".equals(dcFlag) ? money : -money;
		JSONObject log = new JSONObject(true);
		log.put("transaction_date", date);
		log.put("transaction_time", time);
		log.put("money", String.valueOf(money));
		log.put("balance", String.valueOf(balance));
		log.put("dc_flag", dcFlag);
		log.put("resume", resume);
		logs.add(log);
		w.put("balance", balance);
	}

	static JSONObject token(Store st, StubServer.Request r, String kind) {
		JSONObject token = new JSONObject(true);
		token.put("token", hex(16));
		token.put("usercode", usercode(r));
		token.put("kind", kind);
		st.tokens.put(token.getString("token"), token);
		return token;
	}

	/** Takes the request's token (used once), which must be of the kind and the user. */
	static JSONObject useToken(Store st, StubServer.Request r, String kind) throws ApiError {
		JSONObject token = st.tokens.remove(r.require("token"));
		if (token == null || !kind.equals(token.getString("kind")) || !usercode(r).equals(token.getString("usercode"))) {
			throw new ApiError("-340005", "操作已过期，请重新验证");
		}
		return token;
	}

	static String sendSms(Store st, String phone) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		st.sms.put(phone, code);
		return code;
	}

	static JSONArray channels(JSONArray codes) {
		JSONArray list = new JSONArray();
		for (Object code : codes) {
			JSONObject c = new JSONObject(true);
			c.put("paychannel_code", code);
			c.put("type", "1");
			list.add(c);
		}
		return list;
	}

	/** The Minsheng cards the user bound, as getPayMS reads them. */
	static JSONArray msCards(StubServer s, StubServer.Request r) {
		JSONArray cards = new JSONArray();
		for (Object o : data(s).getJSONArray("ms_cards")) {
			if (usercode(r).equals(((JSONObject) o).getString("usercode"))) {
				cards.add(o);
			}
		}
		return cards;
	}

	static JSONObject payment(Store st, StubServer.Request r, String kind, String productCode, String orderCode, long amount, String channel) throws ApiError {
		if ("deposit".equals(kind)) {
			wallet(st, r);
			if (amount <= 0) {
				throw new ApiError("-350001", "充值金额有误");
			}
		}
		JSONObject p = new JSONObject(true);
		p.put("payment_sn", st.nextId("T"));
		p.put("kind", kind);
		p.put("usercode", usercode(r));
		p.put("product_code", productCode);
		p.put("order_code", orderCode);
		p.put("amount", amount);
		p.put("paychannel", channel);
		p.put("return_url", r.get("return_url"));
		p.put("code", "");
		p.put("status", "0");
		st.payments.put(p.getString("payment_sn"), p);
		return p;
	}

	/** A payment of one of the user's unpaid orders, for what the order costs. */
	static JSONObject orderPayment(Store st, StubServer.Request r, String channel) throws ApiError {
		JSONObject order = ownOrder(st, r, r.require("order_code"));
		if (!"0".equals(order.getString("orderStatus"))) {
			throw new ApiError("-200007", "订单状态不能支付");
		}
		return payment(st, r, "order", r.get("product_code"), order.getString("id"), fen(order.getString("actualPay")), channel);
	}

	static JSONObject ownPayment(Store st, StubServer.Request r, String paymentSn) throws ApiError {
		JSONObject p = st.payments.get(paymentSn);
		if (p == null || !usercode(r).equals(p.getString("usercode"))) {
			throw new ApiError("-360005", "支付单不存在");
		}
		return p;
	}

	/** A phone top-up order, or a merchant order (product 1001) as MerchantMethods.payable gives it. */
	static JSONObject order(Store st, String id) throws ApiError {
		JSONObject order = st.orders.containsKey(id) ? st.orders.get(id) : MerchantMethods.payable(st.server, id);
		if (order == null) {
			throw new ApiError("-380002", "订单不存在");
		}
		return order;
	}

	static JSONObject ownOrder(Store st, StubServer.Request r, String id) throws ApiError {
		JSONObject order = order(st, id);
		if (!usercode(r).equals(order.getString("buyerId"))) {
			throw new ApiError("-380002", "订单不存在");
		}
		return order;
	}

	/** Billing: what a payment's bank or page can't show here stays unpaid unless a test accepted it. */
	static JSONObject paidOrUnpaid(Store st, JSONObject p) throws ApiError {
		if (st.accepted.contains(p.getString("payment_sn")) || st.accepted.contains(p.getString("order_code"))) {
			settle(st, p);
		}
		if (!"1".equals(p.getString("status"))) {
			throw new ApiError("-200001", "支付未完成");
		}
		return answer("payment_sn", p.getString("payment_sn"));
	}

	/** The payment went through: a top-up raises the balance, an order is paid. */
	static void settle(Store st, JSONObject p) {
		if ("1".equals(p.getString("status"))) {
			return;
		}
		p.put("status", "1");
		if ("deposit".equals(p.getString("kind"))) {
			JSONObject w = st.wallets.get(p.getString("usercode"));
			addLog(w, now("yyyy-MM-dd"), now("HH:mm:ss"), p.getLongValue("amount"), "C", "充值");
		} else {
			paid(st, p.getString("order_code"));
		}
	}

	/** The order is paid: a phone order's status, a merchant order's pay_status. */
	static void paid(Store st, String id) {
		if (st.orders.containsKey(id)) {
			st.orders.get(id).put("orderStatus", "1");
		}
		MerchantMethods.paid(st.server, id);
	}

	/** Alipay: the app SDK's order string (secured), or the wap page to open. */
	static JSONObject alipay(StubServer s, JSONObject p, StubServer.Request r) {
		if ("secured".equals(r.get("pay_method"))) {
			// The order string carries only out_trade_no, subject and total_fee. An Alipay mobile
			// payment order string also carries partner, seller_id and service fields, plus a sign
			// with its sign_type, and this stub adds none of them.
			return answer("securitypay_string", "out_trade_no=\"" + p.getString("payment_sn") + "\"&subject=\"" + r.get("goods_name") + "\"&total_fee=\""
					+ String.format("%.2f", p.getLongValue("amount") / 100.0) + "\"");
		}
		return answer("submit_url", s.url() + "/pay/web?payment_sn=" + p.getString("payment_sn"));
	}

	/** The PIN in a prepaid card's pwd: Hsmcli's block ("NN" length, PIN, padding) under the PIN key. */
	static String pin(StubServer s, String pwdHex) {
		try {
			JSONObject key = data(s).getJSONObject("pin_key");
			byte[] block = new BigInteger(pwdHex, 16).modPow(new BigInteger(key.getString("private_exponent"), 16), new BigInteger(key.getString("modulus"), 16)).toByteArray();
			int len = Integer.parseInt(new String(block, 0, 2, StandardCharsets.US_ASCII));
			return new String(block, 2, len, StandardCharsets.US_ASCII);
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** GB 11643: 17 digits and a check character. */
	static boolean validId(String id) {
		if (!id.matches("[0-9]{17}[0-9X]")) {
			return false;
		}
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weights[i];
		}
		return "10X98765432".charAt(sum % 11) == id.charAt(17);
	}

	static String isp(JSONObject phone, String number) {
		if (!number.matches("1[0-9]{10}")) {
			return null;
		}
		for (Map.Entry<String, Object> e : phone.getJSONObject("isp_prefixes").entrySet()) {
			if (((JSONArray) e.getValue()).contains(number.substring(0, 3))) {
				return e.getKey();
			}
		}
		return null;
	}

	static JSONObject product(JSONObject phone, String isp, JSONObject p) {
		JSONObject product = new JSONObject(true);
		product.put("prodId", isp + p.getString("content"));
		product.put("prodContent", p.getString("content"));
		product.put("prodPrice", p.getString("price"));
		product.put("prodIspType", isp);
		product.put("prodProvinceid", phone.getString("province"));
		product.put("prodDelayTimes", phone.getString("delay"));
		product.put("prodType", "1");
		return product;
	}

	static JSONObject find(JSONArray list, String key, String value, String code, String message) throws ApiError {
		for (Object o : list) {
			if (value.equals(((JSONObject) o).getString(key))) {
				return (JSONObject) o;
			}
		}
		throw new ApiError(code, message);
	}

	/** An amount in fen ("4980"), or a yuan text ("49.80") in fen. */
	static long fen(String amount) throws ApiError {
		try {
			return amount.contains(".") ? new BigDecimal(amount).movePointRight(2).longValueExact() : Long.parseLong(amount);
		} catch (RuntimeException e) {
			throw new ApiError("-350001", "金额有误");
		}
	}

	static String now(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	static String hex(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
	}
}
