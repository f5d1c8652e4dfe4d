/*
 * Turns the server's JSON text into bean objects, and turns one user bean back into JSON. Every
 * method is static and the class has no fields, so no state is shared between calls. The parsers
 * pass strings, not parsed objects, between each other: a nested object or array is pulled out as
 * text with getJsonString and handed to another parser, which parses it again. A typical path
 * starts with parseHttpJson splitting the response envelope, then a page or detail parser reads
 * the data text and hands its arrays to the list parsers. Parse failures are logged and swallowed,
 * so callers get beans with "" fields or empty lists instead of exceptions.
 */
package com.sellatec.guang.api;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.bean.Guang_DistrictBean;
import com.sellatec.guang.bean.Guang_FindTagBean;
import com.sellatec.guang.bean.Guang_GB_ActivityCardBean;
import com.sellatec.guang.bean.Guang_GB_ActivityCardDetailBean;
import com.sellatec.guang.bean.Guang_GB_ActivityCardListBean;
import com.sellatec.guang.bean.Guang_GB_ColleactUserBean;
import com.sellatec.guang.bean.Guang_GB_EventBannerBean;
import com.sellatec.guang.bean.Guang_GB_EventBean;
import com.sellatec.guang.bean.Guang_GB_EventListBean;
import com.sellatec.guang.bean.Guang_GB_EventTagBean;
import com.sellatec.guang.bean.Guang_GB_EventViewBean;
import com.sellatec.guang.bean.Guang_GB_FindArticleBean;
import com.sellatec.guang.bean.Guang_GB_FindListBean;
import com.sellatec.guang.bean.Guang_GB_FindSubjectBean;
import com.sellatec.guang.bean.Guang_GB_GetColleactUserBean;
import com.sellatec.guang.bean.Guang_GB_GoodsGetByTag;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;
import com.sellatec.guang.bean.Guang_GB_LotteryCouponItemBean;
import com.sellatec.guang.bean.Guang_GB_LotteryCouponListBean;
import com.sellatec.guang.bean.Guang_GB_LotteryDetailBean;
import com.sellatec.guang.bean.Guang_GB_LotteryGetBean;
import com.sellatec.guang.bean.Guang_GB_LotterySuccessBean;
import com.sellatec.guang.bean.Guang_GB_MerchantActivityInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantArticleInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantExtmInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantListBean;
import com.sellatec.guang.bean.Guang_GB_MerchantRecommendGoodsBean;
import com.sellatec.guang.bean.Guang_GB_MerchantTableBean;
import com.sellatec.guang.bean.Guang_GB_OperationCollectBean;
import com.sellatec.guang.bean.Guang_GB_OperationGetCollectBean;
import com.sellatec.guang.bean.Guang_GB_PlusOneBean;
import com.sellatec.guang.bean.Guang_HttpJsonBean;
import com.sellatec.guang.bean.Guang_MerchantBean;
import com.sellatec.guang.bean.Guang_SNS_CommentBean;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_MessageFriendBean;
import com.sellatec.guang.bean.Guang_SNS_MessageGetListBean;
import com.sellatec.guang.bean.Guang_SNS_PicBean;
import com.sellatec.guang.bean.Guang_SNS_UserHomePageBean;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.bean.InvoiceCategoryBean;
import com.sellatec.guang.bean.MailingAddressInfoBean;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.bean.ProvinceListOrCityBean;
import com.sellatec.guang.bean.TakeoutInfoBean;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds new beans on each call and keeps nothing between calls. Any parser can therefore be
 * called on its own with the matching piece of text, in any order.
 */
public class BeanParser {
	/**
	 * Reads ten location keys from a single JSON object into one bean type, whether the object is
	 * a province, a city or a district, so keys that level lacks stay "". parseAddressList uses it
	 * for the nested city, district and province objects. Given "" or an array, each of the ten
	 * lookups fails and logs on its own, and every field comes back "".
	 */
	public static ProvinceListOrCityBean parseProvince(String originJson) {
		ProvinceListOrCityBean city = new ProvinceListOrCityBean();
		city.setArea_code(getJsonString(originJson, "area_code"));
		city.setCity_id(getJsonString(originJson, "city_id"));
		city.setCity_name(getJsonString(originJson, "city_name"));
		city.setDistrict_id(getJsonString(originJson, "district_id"));
		city.setDistrict_name(getJsonString(originJson, "district_name"));
		city.setProvince_id(getJsonString(originJson, "province_id"));
		city.setProvince_name(getJsonString(originJson, "province_name"));
		city.setId(getJsonString(originJson, "id"));
		city.setCode(getJsonString(originJson, "code"));
		city.setName(getJsonString(originJson, "name"));
		return city;
	}

	/**
	 * Parses an array of goods tags. Each tag's goods_info text goes through parseGoodsList, so a
	 * tag with a missing or malformed goods_info keeps its id, name and merchant_id and gets an
	 * empty goods list.
	 */
	public static ArrayList<Guang_GB_GoodsTagBean> parseGoodsTags(String json) {
		ArrayList<Guang_GB_GoodsTagBean> beansArrayList = new ArrayList<Guang_GB_GoodsTagBean>();
		try {
			// The try encloses the whole loop. Text that is not an array, including the ""
			// returned for a missing key, gives an empty list. A JSONException thrown part way
			// keeps the beans already added, so the list can be shorter than the array.
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_GoodsTagBean bean = new Guang_GB_GoodsTagBean();
				// Each element is fetched as text and parsed again inside getJsonString for every
				// field, so no JSONObject is shared between lookups. A tag with four keys is
				// parsed at least four times, plus the parsing of its goods.
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setName(getJsonString(jArray.getString(i), "name"));
				bean.setMerchant_id(getJsonString(jArray.getString(i),
						"merchant_id"));
				bean.setmGoodsInfoBeans(parseGoodsList(getJsonString(
						jArray.getString(i), "goods_info")));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 获取后台传送的商品数据
	 */
	public static Guang_GB_GoodsGetByTag parseGoodsByTag(String json) {
		// Reads one page of goods. current_page, page_total and total are stored as the strings
		// the server sent, with no numeric conversion, and a missing key gives "". Callers paging
		// on these values must convert them and handle "".
		Guang_GB_GoodsGetByTag bean = new Guang_GB_GoodsGetByTag();
		bean.setCurrent_page(getJsonString(json, "current_page"));
		bean.setmGoodsInfoBeans(parseGoodsList(getJsonString(json, "goods_info")));
		bean.setPage_total(getJsonString(json, "page_total"));
		bean.setTotal(getJsonString(json, "total"));
		return bean;
	}

	/**
	 * @param json
	 * @return 商品详情
	 */
	public static Guang_GB_GoodsInfoBean parseGoodsInfo(String json) {
		// Fills the detail form of a single goods item. Unlike parseGoodsList it also reads code,
		// is_hot and is_new and the match_goods array, but it never reads quantity, so num keeps
		// the bean's default here.
		Guang_GB_GoodsInfoBean bean = new Guang_GB_GoodsInfoBean();
		bean.setB_img(getJsonString(json, "b_img"));
		bean.setCode(getJsonString(json, "code"));
		bean.setDesc(getJsonString(json, "desc"));
		bean.setId(getJsonString(json, "id"));
		bean.setImg(getJsonString(json, "img"));
		bean.setImg_list(parseStringList(getJsonString(json, "img_list")));
		bean.setIs_hot(getJsonString(json, "is_hot"));
		bean.setIs_new(getJsonString(json, "is_new"));
		bean.setMerchant_id(getJsonString(json, "merchant_id"));
		bean.setMerchant_name(getJsonString(json, "merchant_name"));
		bean.setName(getJsonString(json, "name"));
		bean.setOriginal_price(getJsonString(json, "original_price"));
		bean.setPrice(getJsonString(json, "price"));
		// Matched goods go through parseGoodsList, which does not read match_goods itself. Matches
		// therefore nest one level only, and each matched item's own match list is never set.
		bean.setmGoodsMatchBeans(parseGoodsList(getJsonString(json, "match_goods")));
		return bean;
	}

	/**
	 * @param json
	 * @return 解析商品列表
	 */
	public static ArrayList<Guang_GB_GoodsInfoBean> parseGoodsList(String json) {
		// Parses a goods array into the lighter list form. parseGoodsTags, parseGoodsByTag,
		// parseGoodsInfo (for match_goods) and parseOrderDetail (for goods_info) all go through
		// here, so a key added here shows up in all four.
		ArrayList<Guang_GB_GoodsInfoBean> beansArrayList = new ArrayList<Guang_GB_GoodsInfoBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_GoodsInfoBean bean = new Guang_GB_GoodsInfoBean();
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setImg(getJsonString(jArray.getString(i), "img"));
				bean.setName(getJsonString(jArray.getString(i), "name"));
				bean.setPrice(getJsonString(jArray.getString(i), "price"));
				bean.setMerchant_id(getJsonString(jArray.getString(i),
						"merchant_id"));
				bean.setMerchant_name(getJsonString(jArray.getString(i),
						"merchant_name"));
				bean.setB_img(getJsonString(jArray.getString(i), "b_img"));
				bean.setDesc(getJsonString(jArray.getString(i), "desc"));
				// getJsonInt already returns 0 for a missing key. This check makes an absent
				// quantity leave the bean's own default num alone instead of writing 0. For
				// example {"id":"7"} keeps the default, while {"quantity":3} sets num to 3.
				if (hasJsonKey(jArray.getString(i), "quantity")) {
					bean.setNum(getJsonInt(jArray.getString(i), "quantity"));
				}
				bean.setOriginal_price(getJsonString(jArray.getString(i),
						"original_price"));
				// img_list is expected to be an array of strings. When the key is missing,
				// parseStringList receives "", logs one error and returns an empty list, never
				// null.
				bean.setImg_list(parseStringList(getJsonString(
						jArray.getString(i), "img_list")));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * 获取收藏列表json
	 *
	 * @param json
	 */
	public static Guang_GB_OperationGetCollectBean parseCollectPage(
			String json) {
		// Reads one page of a user's collection. type is read here at page level and again for
		// each entry in parseCollectList, and the two are stored separately without any check that
		// they agree.
		Guang_GB_OperationGetCollectBean bean = new Guang_GB_OperationGetCollectBean();
		bean.setCurrent_page(getJsonString(json, "current_page"));
		bean.setmCollectBeans(parseCollectList(getJsonString(json, "collect_info")));
		bean.setPage_total(getJsonString(json, "page_total"));
		bean.setTotal(getJsonString(json, "total"));
		bean.setType(getJsonString(json, "type"));
		return bean;
	}

	public static ArrayList<Guang_GB_OperationCollectBean> parseCollectList(
			String json) {
		// Parses the entries of a collection page. Each entry carries id, img, name, price, remark
		// and type as strings. A collect_info that is missing or not an array gives an empty list.
		ArrayList<Guang_GB_OperationCollectBean> beansArrayList = new ArrayList<Guang_GB_OperationCollectBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_OperationCollectBean bean = new Guang_GB_OperationCollectBean();
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setImg(getJsonString(jArray.getString(i), "img"));
				bean.setName(getJsonString(jArray.getString(i), "name"));
				bean.setPrice(getJsonString(jArray.getString(i), "price"));
				bean.setRemark(getJsonString(jArray.getString(i), "remark"));
				bean.setType(getJsonString(jArray.getString(i), "type"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 新干线
	 */
	public static ArrayList<Guang_GB_FindListBean> parseFindList(String json) {
		// Parses a list of discovery items. All eight values are kept as strings, so views and
		// fakes are counts in text form and created_at is whatever text the server sent.
		ArrayList<Guang_GB_FindListBean> beansArrayList = new ArrayList<Guang_GB_FindListBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_FindListBean bean = new Guang_GB_FindListBean();
				bean.setCreated_at(getJsonString(jArray.getString(i),
						"created_at"));
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setImg(getJsonString(jArray.getString(i), "img"));
				bean.setTitle(getJsonString(jArray.getString(i), "title"));
				bean.setType(getJsonString(jArray.getString(i), "type"));
				// The server key abstract is stored through setList_abstract, so searching for the
				// key name alone will not find this field.
				bean.setList_abstract(getJsonString(jArray.getString(i),
						"abstract"));
				bean.setViews(getJsonString(jArray.getString(i), "views"));
				bean.setFakes(getJsonString(jArray.getString(i), "fakes"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 商家列表信息
	 */
	public static ArrayList<Guang_GB_MerchantInfoBean> parseMerchantList(
			String json) {
		// Parses a merchant array for list screens. Compared with parseMerchantInfo it also reads
		// collects, views and fakes, and it does not read is_collected or recommend_goods, so
		// those stay at the bean's defaults in list results.
		ArrayList<Guang_GB_MerchantInfoBean> beansArrayList = new ArrayList<Guang_GB_MerchantInfoBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_MerchantInfoBean bean = new Guang_GB_MerchantInfoBean();
				bean.setAddress(getJsonString(jArray.getString(i), "address"));
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setLink_tel(getJsonString(jArray.getString(i), "link_tel"));
				bean.setMerchant_desc(getJsonString(jArray.getString(i),
						"merchant_desc"));
				bean.setName(getJsonString(jArray.getString(i), "name"));
				bean.setSubject_desc(getJsonString(jArray.getString(i),
						"subject_desc"));
				bean.setCode(getJsonString(jArray.getString(i), "code"));
				bean.setDesc(getJsonString(jArray.getString(i), "desc"));
				bean.setDistance(getJsonString(jArray.getString(i), "distance"));
				bean.setImg(getJsonString(jArray.getString(i), "img"));
				bean.setImg_list(parseStringList(getJsonString(
						jArray.getString(i), "img_list")));
				bean.setIs_meal(getJsonString(jArray.getString(i), "is_meal"));
				bean.setIs_takeout(getJsonString(jArray.getString(i),
						"is_takeout"));
				bean.setPayment_type(getJsonString(jArray.getString(i),
						"payment_type"));
				bean.setPoint_lat(getJsonString(jArray.getString(i),
						"point_lat"));
				bean.setPoint_lng(getJsonString(jArray.getString(i),
						"point_lng"));
				bean.setPoint(getJsonString(jArray.getString(i), "point"));
				bean.setCollects(getJsonString(jArray.getString(i), "collects"));
				bean.setViews(getJsonString(jArray.getString(i), "views"));
				bean.setFakes(getJsonString(jArray.getString(i), "fakes"));
				bean.setHas_menu(getJsonString(jArray.getString(i), "has_menu"));
				// activity_info and article_info go to parsers that return an empty list without
				// parsing when the text is empty, so merchants lacking them add no log lines.
				// extm_info goes to parseExtmInfo, which has no such check: a merchant without it
				// logs eight failed parses and gets a bean of "" fields.
				bean.setmActivityInfoBeans(parseActivityInfos(getJsonString(
						jArray.getString(i), "activity_info")));
				bean.setmArticleInfoBeans(parseArticleInfos(getJsonString(
						jArray.getString(i), "article_info")));
				bean.setmExtmInfoBean(parseExtmInfo(getJsonString(
						jArray.getString(i), "extm_info")));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 商家详情
	 */
	public static Guang_GB_MerchantInfoBean parseMerchantInfo(String json) {
		// Fills one merchant's detail. Besides the flat fields it parses three nested lists and
		// the extm_info object. A missing nested key gives an empty list or a bean of "" fields,
		// never null.
		Guang_GB_MerchantInfoBean bean = new Guang_GB_MerchantInfoBean();
		bean.setAddress(getJsonString(json, "address"));
		bean.setCode(getJsonString(json, "code"));
		bean.setDesc(getJsonString(json, "desc"));
		bean.setDistance(getJsonString(json, "distance"));
		bean.setId(getJsonString(json, "id"));
		bean.setImg(getJsonString(json, "img"));
		bean.setImg_list(parseStringList(getJsonString(json, "img_list")));
		bean.setLink_tel(getJsonString(json, "link_tel"));
		bean.setPoint(getJsonString(json, "point"));
		bean.setPayment_type(getJsonString(json, "payment_type"));
		bean.setName(getJsonString(json, "name"));
		bean.setIs_meal(getJsonString(json, "is_meal"));
		bean.setIs_takeout(getJsonString(json, "is_takeout"));
		// is_collected is read only in the detail form. Beans built by parseMerchantList leave it
		// at the bean's default.
		bean.setIs_collected(getJsonString(json, "is_collected"));
		bean.setHas_menu(getJsonString(json, "has_menu"));
		bean.setMerchant_desc(getJsonString(json, "merchant_desc"));
		bean.setPoint_lng(getJsonString(json, "point_lng"));
		bean.setPoint_lat(getJsonString(json, "point_lat"));
		bean.setSubject_desc(getJsonString(json, "subject_desc"));
		bean.setmActivityInfoBeans(parseActivityInfos(getJsonString(json,
				"activity_info")));
		bean.setmArticleInfoBeans(parseArticleInfos(getJsonString(json,
				"article_info")));
		bean.setmExtmInfoBean(parseExtmInfo(getJsonString(json, "extm_info")));
		// Here recommend_goods is parsed into a list of goods beans. parseExtmInfo keeps the
		// recommend_goods key of its own object as raw text, so the two values named
		// recommend_goods have different types.
		bean.setRecommend_goods(parseRecommendGoods(getJsonString(json,
				"recommend_goods")));
		return bean;
	}

	/**
	 * @param json
	 * @return 商户推荐商品
	 */
	public static ArrayList<Guang_GB_MerchantRecommendGoodsBean> parseRecommendGoods(
			String json) {
		ArrayList<Guang_GB_MerchantRecommendGoodsBean> beansArrayList = new ArrayList<Guang_GB_MerchantRecommendGoodsBean>();
		// Empty text is skipped before any JSONArray is built, so a merchant with no
		// recommendations costs neither an exception nor a log entry. Text that is present but is
		// not an array still reaches the catch and gives an empty list.
		if (!StringUtils2.isEmpty(json)) {
			try {
				JSONArray jArray = new JSONArray(json);
				for (int i = 0; i < jArray.length(); i++) {
					Guang_GB_MerchantRecommendGoodsBean bean = new Guang_GB_MerchantRecommendGoodsBean();
					bean.setId(getJsonString(jArray.getString(i), "id"));
					bean.setB_img(getJsonString(jArray.getString(i), "b_img"));
					bean.setDesc(getJsonString(jArray.getString(i), "desc"));
					bean.setImg(getJsonString(jArray.getString(i), "img"));
					bean.setName(getJsonString(jArray.getString(i), "name"));
					bean.setPrice(getJsonString(jArray.getString(i), "price"));
					beansArrayList.add(bean);
				}
			} catch (JSONException e) {
				LogUtils.e(e.getMessage(), e.getCause());
			}
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 新品与推荐列表
	 */
	public static ArrayList<Guang_GB_MerchantArticleInfoBean> parseArticleInfos(
			String json) {
		// Reads only id and title from each element and ignores any other keys. Empty input
		// returns an empty list without parsing, as in parseRecommendGoods.
		ArrayList<Guang_GB_MerchantArticleInfoBean> beansArrayList = new ArrayList<Guang_GB_MerchantArticleInfoBean>();
		if (!StringUtils2.isEmpty(json)) {
			try {
				JSONArray jArray = new JSONArray(json);
				for (int i = 0; i < jArray.length(); i++) {
					Guang_GB_MerchantArticleInfoBean bean = new Guang_GB_MerchantArticleInfoBean();
					bean.setId(getJsonString(jArray.getString(i), "id"));
					bean.setTitle(getJsonString(jArray.getString(i), "title"));
					beansArrayList.add(bean);
				}
			} catch (JSONException e) {
				LogUtils.e(e.getMessage(), e.getCause());
			}
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 活动信息列表
	 */
	public static ArrayList<Guang_GB_MerchantActivityInfoBean> parseActivityInfos(
			String json) {
		// Reads desc, id and title for each activity. It shares the empty-text guard of the two
		// parsers above, so a merchant without activity_info gives an empty list silently.
		ArrayList<Guang_GB_MerchantActivityInfoBean> beansArrayList = new ArrayList<Guang_GB_MerchantActivityInfoBean>();
		if (!StringUtils2.isEmpty(json)) {
			try {
				JSONArray jArray = new JSONArray(json);
				for (int i = 0; i < jArray.length(); i++) {
					Guang_GB_MerchantActivityInfoBean bean = new Guang_GB_MerchantActivityInfoBean();
					bean.setDesc(getJsonString(jArray.getString(i), "desc"));
					bean.setId(getJsonString(jArray.getString(i), "id"));
					bean.setTitle(getJsonString(jArray.getString(i), "title"));
					beansArrayList.add(bean);
				}
			} catch (JSONException e) {
				LogUtils.e(e.getMessage(), e.getCause());
			}
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 商家列表数据
	 */
	public static Guang_GB_MerchantListBean parseMerchantPage(String json) {
		// Reads one page of merchants. The merchant_info array goes through parseMerchantList,
		// which in turn parses each merchant's activity_info, article_info and extm_info text. One
		// call therefore parses the page, then the array, then three nested values per merchant.
		Guang_GB_MerchantListBean bean = new Guang_GB_MerchantListBean();
		bean.setCurrent_page(getJsonString(json, "current_page"));
		bean.setPage_total(getJsonString(json, "page_total"));
		bean.setTotal(getJsonString(json, "total"));
		bean.setMerchantDetailBeans(parseMerchantList(getJsonString(json,
				"merchant_info")));
		return bean;
	}

	/**
	 * @param json
	 * @return 外卖数据
	 */
	public static Guang_GB_MerchantExtmInfoBean parseExtmInfo(String json) {
		// Reads the extm_info object of a merchant into eight string fields. recommend_goods is
		// stored as raw text without being parsed, unlike in parseMerchantInfo. When the input is
		// "", each of the eight lookups fails and logs, and every field is "".
		Guang_GB_MerchantExtmInfoBean bean = new Guang_GB_MerchantExtmInfoBean();
		bean.setPost_amount(getJsonString(json, "post_amount"));
		bean.setPost_desc(getJsonString(json, "post_desc"));
		bean.setPost_time(getJsonString(json, "post_time"));
		bean.setPrice_avg(getJsonString(json, "price_avg"));
		bean.setBusiness_desc(getJsonString(json, "business_desc"));
		bean.setBusiness_end(getJsonString(json, "business_end"));
		bean.setBusiness_start(getJsonString(json, "business_start"));
		bean.setRecommend_goods(getJsonString(json, "recommend_goods"));
		return bean;
	}

	/**
	 * @param json
	 * @return 新干线 文章详情HTML
	 */
	public static Guang_GB_FindArticleBean parseFindArticle(String json) {
		// Reads one discovery article. content is kept as the text the server sent; this method
		// does not parse or clean it.
		Guang_GB_FindArticleBean bean = new Guang_GB_FindArticleBean();
		bean.setContent(getJsonString(json, "content"));
		bean.setId(getJsonString(json, "id"));
		bean.setImg(getJsonString(json, "img"));
		bean.setType(getJsonString(json, "type"));
		// The embedded merchant is parsed by parseMerchantInfo, including its nested lists and
		// recommended goods. A missing merchant_info gives a merchant bean whose fields are all ""
		// and whose lists are empty, not a null reference.
		bean.setmMerchantInfoBean(parseMerchantInfo(getJsonString(json,
				"merchant_info")));
		bean.setName(getJsonString(json, "name"));
		bean.setTitle(getJsonString(json, "title"));
		bean.setCollects(getJsonString(json, "collects"));
		bean.setFakes(getJsonString(json, "fakes"));
		bean.setViews(getJsonString(json, "views"));
		bean.setIs_collected(getJsonString(json, "is_collected"));
		bean.setCreate_time(getJsonString(json, "create_time"));
		return bean;
	}

	/**
	 * Reads a discovery subject. Its merchants come from the item_info key, not merchant_info, and
	 * are parsed as full merchant list entries through parseMerchantList. img_list becomes a list
	 * of strings.
	 */
	public static Guang_GB_FindSubjectBean parseFindSubject(String json) {
		Guang_GB_FindSubjectBean bean = new Guang_GB_FindSubjectBean();
		bean.setCode(getJsonString(json, "code"));
		bean.setContent(getJsonString(json, "content"));
		bean.setId(getJsonString(json, "id"));
		bean.setImg(getJsonString(json, "img"));
		bean.setType(getJsonString(json, "type"));
		bean.setViews(getJsonString(json, "views"));
		bean.setFakes(getJsonString(json, "fakes"));
		bean.setCollects(getJsonString(json, "collects"));
		bean.setIs_collected(getJsonString(json, "is_collected"));
		bean.setImg_list(parseStringList(getJsonString(json, "img_list")));
		bean.setmMerchantInfoBeans(parseMerchantList(getJsonString(json,
				"item_info")));
		bean.setTitle(getJsonString(json, "title"));
		bean.setCreate_time(getJsonString(json, "create_time"));
		return bean;
	}

	/**
	 * @param json
	 * @return 获取城市列表
	 */
	public static ArrayList<ProvinceListOrCityBean> parseCityList(String json) {
		// Parses an array of locations, reading the same ten keys that parseProvince reads from a
		// single object. Each element's keys are looked up independently, so mixed province, city
		// and district entries all work and just leave unused keys "".
		ArrayList<ProvinceListOrCityBean> beansArrayList = new ArrayList<ProvinceListOrCityBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				ProvinceListOrCityBean bean = new ProvinceListOrCityBean();
				bean.setCity_id(getJsonString(jArray.getString(i), "city_id"));
				bean.setArea_code(getJsonString(jArray.getString(i), "area_code"));
				bean.setCity_name(getJsonString(jArray.getString(i), "city_name"));
				bean.setDistrict_id(getJsonString(jArray.getString(i), "district_id"));
				bean.setDistrict_name(getJsonString(jArray.getString(i), "district_name"));
				bean.setProvince_id(getJsonString(jArray.getString(i), "province_id"));
				bean.setProvince_name(getJsonString(jArray.getString(i), "province_name"));
				bean.setId(getJsonString(jArray.getString(i),"id"));
				bean.setName(getJsonString(jArray.getString(i), "name"));
				bean.setCode(getJsonString(jArray.getString(i), "code"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 获取所有收藏地址信息
	 */
	public static ArrayList<MailingAddressInfoBean> parseAddressList(String json) {
		// Parses the user's saved addresses. city, district and province are nested objects, each
		// turned into a bean by parseProvince. city_id, district_id and province_id are read
		// separately as plain strings from the address itself. An address that has the ids but not
		// the nested objects still keeps its ids and gets location beans of "" fields.
		ArrayList<MailingAddressInfoBean> beansArrayList = new ArrayList<MailingAddressInfoBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				MailingAddressInfoBean bean = new MailingAddressInfoBean();
				bean.setAddress(getJsonString(jArray.getString(i), "address"));
				bean.setCity(parseProvince(getJsonString(
						jArray.getString(i), "city")));
				bean.setCity_id(getJsonString(jArray.getString(i),
						"city_id"));
				bean.setDistrict(parseProvince(getJsonString(
						jArray.getString(i), "district")));
				bean.setDistrict_id(getJsonString(jArray.getString(i),
						"district_id"));
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setIs_default(getJsonString(jArray.getString(i),
						"is_default"));
				bean.setPhone(getJsonString(jArray.getString(i), "phone"));
				bean.setProvince(parseProvince(getJsonString(
						jArray.getString(i), "province")));
				bean.setProvince_id(getJsonString(jArray.getString(i),
						"province_id"));
				bean.setTel(getJsonString(jArray.getString(i), "tel"));
				bean.setUsername(getJsonString(jArray.getString(i),
						"username"));
				bean.setZipcode(getJsonString(jArray.getString(i), "zipcode"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return Http请求的文本内容外壳
	 */
	public static Guang_HttpJsonBean parseHttpJson(String json) {
		// Splits the common response envelope. data is kept as text so the caller can pass it to
		// whichever parser fits the request, whether it holds an object or an array. return_code
		// and return_message are strings as well, so success checks compare text. For example,
		// {"return_code":"0","data":[]} gives return_code "0" and data "[]".
		Guang_HttpJsonBean bean = new Guang_HttpJsonBean();
		bean.setData(getJsonString(json, "data"));
		bean.setReturn_code(getJsonString(json, "return_code"));
		bean.setReturn_message(getJsonString(json, "return_message"));
		return bean;
	}

	/**
	 * @param json
	 * @return 获取消息列表
	 */
	public static ArrayList<Guang_SNS_MessageGetListBean> parseMessageList(
			String json) {
		// Parses the conversation list. not_read_count and last_send_time stay strings, so any
		// counting or time sorting is left to the caller.
		ArrayList<Guang_SNS_MessageGetListBean> beansArrayList = new ArrayList<Guang_SNS_MessageGetListBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_SNS_MessageGetListBean bean = new Guang_SNS_MessageGetListBean();
				bean.setAvatar(getJsonString(jArray.getString(i), "avatar"));
				bean.setAvatar_path(getJsonString(jArray.getString(i),
						"avatar_path"));
				bean.setLast_msg(getJsonString(jArray.getString(i), "last_msg"));
				bean.setLast_send_time(getJsonString(jArray.getString(i),
						"last_send_time"));
				bean.setNot_read_count(getJsonString(jArray.getString(i),
						"not_read_count"));
				bean.setPersonal_signature(getJsonString(jArray.getString(i),
						"personal_signature"));
				bean.setRemark_name(getJsonString(jArray.getString(i),
						"remark_name"));
				bean.setUsercode(getJsonString(jArray.getString(i), "usercode"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 获取私信列表
	 */
	public static ArrayList<Guang_SNS_MessageFriendBean> parseMessageFriends(
			String json) {
		// Parses the private messages exchanged with one friend. Each message keeps from_usercode,
		// to_usercode and login_usercode as separate strings. This method does not decide which
		// side sent a message, and messages keep the server's order.
		ArrayList<Guang_SNS_MessageFriendBean> beansArrayList = new ArrayList<Guang_SNS_MessageFriendBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_SNS_MessageFriendBean bean = new Guang_SNS_MessageFriendBean();
				bean.setAvatar(getJsonString(jArray.getString(i), "avatar"));
				bean.setAvatar_path(getJsonString(jArray.getString(i),
						"avatar_path"));
				bean.setFrom_usercode(getJsonString(jArray.getString(i),
						"from_usercode"));
				bean.setIs_read(getJsonString(jArray.getString(i), "is_read"));
				bean.setLogin_usercode(getJsonString(jArray.getString(i),
						"login_usercode"));
				bean.setMsg(getJsonString(jArray.getString(i), "msg"));
				bean.setMsg_id(getJsonString(jArray.getString(i), "msg_id"));
				bean.setSend_time(getJsonString(jArray.getString(i),
						"send_time"));
				bean.setTo_usercode(getJsonString(jArray.getString(i),
						"to_usercode"));
				bean.setPersonal_signature(getJsonString(jArray.getString(i),
						"personal_signature"));
				bean.setRemark_name(getJsonString(jArray.getString(i),
						"remark_name"));
				bean.setUsercode(getJsonString(jArray.getString(i), "usercode"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 个人动态页
	 */
	public static ArrayList<Guang_SNS_DynamicBean> parseDynamicList(String json) {
		// Parses a list of dynamic posts. Each post's pics array goes through parsePicList.
		// is_pic, is_liked, like_num and comment_count are strings, so flags must be compared as
		// text.
		ArrayList<Guang_SNS_DynamicBean> beansArrayList = new ArrayList<Guang_SNS_DynamicBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_SNS_DynamicBean bean = new Guang_SNS_DynamicBean();
				bean.setAvatar(getJsonString(jArray.getString(i), "avatar"));
				bean.setAvatar_path(getJsonString(jArray.getString(i),
						"avatar_path"));
				bean.setComment_count(getJsonString(jArray.getString(i),
						"comment_count"));
				bean.setDescription(getJsonString(jArray.getString(i),
						"description"));
				bean.setDynamic_id(getJsonString(jArray.getString(i),
						"dynamic_id"));
				bean.setDynamic_type(getJsonString(jArray.getString(i),
						"dynamic_type"));
				bean.setGender(getJsonString(jArray.getString(i), "gender"));
				bean.setIs_pic(getJsonString(jArray.getString(i), "is_pic"));
				bean.setLike_num(getJsonString(jArray.getString(i), "like_num"));
				bean.setPersonal_signature(getJsonString(jArray.getString(i),
						"personal_signature"));
				bean.setRemark_name(getJsonString(jArray.getString(i),
						"remark_name"));
				bean.setStore_name(getJsonString(jArray.getString(i),
						"store_name"));
				bean.setTime(getJsonString(jArray.getString(i), "time"));
				bean.setIs_liked(getJsonString(jArray.getString(i), "is_liked"));
				bean.setUsercode(getJsonString(jArray.getString(i), "usercode"));
				bean.setmPicBeans(parsePicList(getJsonString(jArray.getString(i),
						"pics")));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}
	
	/**
	 * @param json
	 * @return获取评论列表
	 */
	public static ArrayList<Guang_SNS_CommentBean> parseCommentList(String json){
		// Parses a comment list. The to_ keys are read into the matching to_ setters next to the
		// comment author's own avatar, name and usercode. An element without the to_ keys simply
		// gets "" for them.
		ArrayList<Guang_SNS_CommentBean> beansArrayList=new ArrayList<Guang_SNS_CommentBean>();
		try{
			JSONArray jArray=new JSONArray(json);
			for(int i=0;i<jArray.length();i++){
				Guang_SNS_CommentBean bean=new Guang_SNS_CommentBean();
				bean.setAvatar(getJsonString(jArray.getString(i),"avatar"));
				bean.setAvatar_path(getJsonString(jArray.getString(i), "avatar_path"));
				bean.setComment(getJsonString(jArray.getString(i),"comment"));
				bean.setComment_id(getJsonString(jArray.getString(i), "comment_id"));
				bean.setComment_type(getJsonString(jArray.getString(i),"comment_type"));
				bean.setRemark_name(getJsonString(jArray.getString(i), "remark_name"));
				bean.setTime(getJsonString(jArray.getString(i), "time"));
				bean.setTo_avatar(getJsonString(jArray.getString(i),"to_avatar"));
				bean.setTo_avatar_path(getJsonString(jArray.getString(i), "to_avatar_path"));
				bean.setTo_remark_name(getJsonString(jArray.getString(i),"to_remark_name"));
				bean.setTo_usercode(getJsonString(jArray.getString(i), "to_usercode"));
				bean.setUsercode(getJsonString(jArray.getString(i), "usercode"));
				beansArrayList.add(bean);
			}
		}catch(JSONException e){
			LogUtils.e(e.getMessage(),e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * Parses a picture array. pic_sort is stored as a string and the list is not sorted by it
	 * here, so pictures keep the order of the JSON array.
	 */
	public static ArrayList<Guang_SNS_PicBean> parsePicList(String json) {
		ArrayList<Guang_SNS_PicBean> beansArrayList = new ArrayList<Guang_SNS_PicBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_SNS_PicBean bean = new Guang_SNS_PicBean();
				bean.setPic_name(getJsonString(jArray.getString(i), "pic_name"));
				bean.setPic_path(getJsonString(jArray.getString(i), "pic_path"));
				bean.setPic_sort(getJsonString(jArray.getString(i), "pic_sort"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 获取他人主页
	 */
	public static Guang_SNS_UserHomePageBean parseUserHomePage(String json) {
		// Reads another user's home page. The user_info object goes through parseUserInfo, the
		// posts come from the micro_blog key through parseDynamicList, and pm_count is kept as a
		// string.
		Guang_SNS_UserHomePageBean bean = new Guang_SNS_UserHomePageBean();
		bean.setmUserInfoBean(parseUserInfo(getJsonString(json, "user_info")));
		bean.setmDynamicBeans(parseDynamicList(getJsonString(json,
				"micro_blog")));
		bean.setPm_count(getJsonString(json, "pm_count"));
		return bean;
	}

	/**
	 * Writes the same seventeen keys that parseUserInfo reads, so a bean written here and read
	 * back there keeps its string fields. The bean must not be null, because only JSONException is
	 * caught. A getter that returns null makes JSONObject.put remove the key, and parseUserInfo
	 * then reads "" for it.
	 */
	public static String userInfoToJson(Guang_SNS_UserInfoBean mUserInfoBean) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("avatar", mUserInfoBean.getAvatar());
			jsonObject.put("avatar_path", mUserInfoBean.getAvatar_path());
			jsonObject.put("birthday", mUserInfoBean.getBirthday());
			jsonObject.put("constellation", mUserInfoBean.getConstellation());
			jsonObject.put("email", mUserInfoBean.getEmail());
			jsonObject.put("gender", mUserInfoBean.getGender());
			jsonObject.put("interest", mUserInfoBean.getInterest());
			jsonObject.put("is_first_set", mUserInfoBean.getIs_first_set());
			jsonObject
					.put("is_open_paycard", mUserInfoBean.getIs_open_paycard());
			jsonObject.put("latitude", mUserInfoBean.getLatitude());
			jsonObject.put("longitude", mUserInfoBean.getLongitude());
			jsonObject.put("personal", mUserInfoBean.getPersonal());
			jsonObject.put("personal_signature",
					mUserInfoBean.getPersonal_signature());
			jsonObject.put("phone", mUserInfoBean.getPhone());
			jsonObject.put("remark_name", mUserInfoBean.getRemark_name());
			jsonObject.put("sessionid", mUserInfoBean.getSessionid());
			jsonObject.put("usercode", mUserInfoBean.getUsercode());
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		// Returns the object's compact text. If a put threw part way, the keys added before it
		// would still be in the returned JSON.
		return jsonObject.toString();
	}
	
	/**
	 * Returns the value of one key as a string, or "" when the key is missing or the text is not a
	 * JSON object. The result is never null, so callers check for "" rather than null. Every
	 * parser in this class reads its fields through this method.
	 */
	public static String getJsonString(String json, String key) {
		String value = "";
		try {
			// The whole text is parsed again on every call. A caller reading n keys from one
			// object pays n full parses of that text.
			JSONObject jsonObject = new JSONObject(json);
			// Checking has first lets absent keys return "" quietly. Calling getString on a
			// missing key would throw, and every optional field left out by the server would then
			// be logged as an error.
			if (jsonObject.has(key)) {
				value = jsonObject.getString(key);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return value;
	}

	/**
	 * Copies each array element into the list as a string, in array order. Text that is not an
	 * array, such as "" for a missing key, gives an empty list after one log entry.
	 */
	public static ArrayList<String> parseStringList(String json) {
		ArrayList<String> stringArrayList = new ArrayList<String>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				stringArrayList.add(jArray.getString(i));
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return stringArrayList;
	}

	/**
	 * Reads the seventeen user keys from one object. The key set must stay in step with
	 * userInfoToJson, and with parseUserInfoList, which repeats the same keys for arrays instead
	 * of calling this method.
	 */
	public static Guang_SNS_UserInfoBean parseUserInfo(String originJson) {
		Guang_SNS_UserInfoBean mUserInfoBean = new Guang_SNS_UserInfoBean();
		mUserInfoBean.setAvatar(getJsonString(originJson, "avatar"));
		mUserInfoBean.setAvatar_path(getJsonString(originJson, "avatar_path"));
		mUserInfoBean.setBirthday(getJsonString(originJson, "birthday"));
		mUserInfoBean
				.setConstellation(getJsonString(originJson, "constellation"));
		mUserInfoBean.setEmail(getJsonString(originJson, "email"));
		mUserInfoBean.setGender(getJsonString(originJson, "gender"));
		mUserInfoBean.setInterest(getJsonString(originJson, "interest"));
		mUserInfoBean
				.setIs_first_set(getJsonString(originJson, "is_first_set"));
		mUserInfoBean.setIs_open_paycard(getJsonString(originJson,
				"is_open_paycard"));
		mUserInfoBean.setLatitude(getJsonString(originJson, "latitude"));
		mUserInfoBean.setLongitude(getJsonString(originJson, "longitude"));
		mUserInfoBean.setPersonal(getJsonString(originJson, "personal"));
		mUserInfoBean.setPersonal_signature(getJsonString(originJson,
				"personal_signature"));
		mUserInfoBean.setPhone(getJsonString(originJson, "phone"));
		mUserInfoBean.setRemark_name(getJsonString(originJson, "remark_name"));
		mUserInfoBean.setSessionid(getJsonString(originJson, "sessionid"));
		mUserInfoBean.setUsercode(getJsonString(originJson, "usercode"));
		return mUserInfoBean;
	}
	
	/**
	 * Returns 0 both for a missing key and for a real zero, so the result cannot tell the two
	 * apart; parseGoodsList uses hasJsonKey first for that reason. A value that getInt cannot
	 * convert raises JSONException, which is logged, and 0 is returned.
	 */
	public static int getJsonInt(String json, String key) {
		int value = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has(key)) {
				value = jsonObject.getInt(key);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return value;
	}

	/**
	 * @param json
	 * @return 获取活动卡片详情
	 */
	public static Guang_GB_ActivityCardDetailBean parseActivityCardDetail(
			String json) {
		// Reads the detail of one activity card into eight string fields. discount and used_time
		// are not converted, so callers must format them.
		Guang_GB_ActivityCardDetailBean bean = new Guang_GB_ActivityCardDetailBean();
		bean.setBack_pic(getJsonString(json, "back_pic"));
		bean.setCard_sn(getJsonString(json, "card_sn"));
		bean.setChk_code(getJsonString(json, "chk_code"));
		bean.setDesc(getJsonString(json, "desc"));
		bean.setDiscount(getJsonString(json, "discount"));
		bean.setName(getJsonString(json, "name"));
		bean.setUsed_time(getJsonString(json, "used_time"));
		bean.setUser_name(getJsonString(json, "user_name"));
		return bean;
	}

	public static OrderDetailBean parseOrderDetail(String json){
		// Reads one order's detail. The key table_id is read into setTable_code, while the nested
		// table_info object is parsed separately into the table bean.
		OrderDetailBean bean=new OrderDetailBean();
		bean.setOrder_sn(getJsonString(json, "order_sn"));
		bean.setAmount(getJsonString(json, "amount"));
		bean.setMerchant_id(getJsonString(json, "merchant_id"));
		bean.setTable_code(getJsonString(json, "table_id"));
		bean.setTable_name(getJsonString(json, "table_name"));
		bean.setCreate_time(getJsonString(json, "create_time"));
		bean.setStatus(getJsonString(json, "status"));
		bean.setStatus_desc(getJsonString(json, "status_desc"));
		bean.setMerchant_tel(getJsonString(json, "merchant_tel"));
		bean.setMerchant_name(getJsonString(json, "merchant_name"));
		bean.setPayment_name(getJsonString(json, "payment_name"));
		bean.setPayment_time(getJsonString(json, "payment_time"));
		bean.setPost_amount(getJsonString(json, "post_amount"));
		bean.setPay_status(getJsonString(json, "pay_status"));
		bean.setGoods_amount(getJsonString(json, "goods_amount"));
		bean.setPay_statuss_desc(getJsonString(json, "pay_statuss_desc"));
		bean.setPay_type(getJsonString(json, "pay_type"));
		bean.setBuyer_remark(getJsonString(json, "buyer_remark"));
		bean.setOrder_type(getJsonString(json, "order_type"));
		// extm_info is parsed here with parseTakeout, not parseExtmInfo, so the same key name
		// gives a different bean type in orders than in merchants. goods_info goes through
		// parseGoodsList, where quantity, when present, sets num on each line.
		bean.setmTableBean(parseTable(getJsonString(json, "table_info")));
		bean.setTakeBean(parseTakeout(getJsonString(json, "extm_info")));
		bean.setGoods_info(parseGoodsList(getJsonString(json, "goods_info")));
		return bean;
	}
	
	//判断json中是否有某项字段
	public static boolean hasJsonKey(String json, String key) {
		boolean value = false;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has(key)) {
				value = true;
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return value;

	}
	
	/**
	 * Reads a table object into five strings. When table_info is missing, every lookup fails and
	 * logs, and the bean holds "" in each field.
	 */
	public static Guang_GB_MerchantTableBean parseTable(String json){
		Guang_GB_MerchantTableBean bean=new Guang_GB_MerchantTableBean();
		bean.setCapacity(getJsonString(json, "capacity"));
		bean.setCode(getJsonString(json, "code"));
		bean.setId(getJsonString(json, "id"));
		bean.setMid(getJsonString(json, "mid"));
		bean.setName(getJsonString(json, "name"));
		return bean;
	}
	
	/**
	 * Several JSON keys differ from the setter names: invoice_content and invoice_info go to the
	 * Invoiced_ setters, is_invoice goes to setIs_invoiced, and link_tel goes to setTelephone.
	 * Renaming either side means keeping these pairs matched.
	 */
	public static TakeoutInfoBean parseTakeout(String json){
		TakeoutInfoBean bean=new TakeoutInfoBean();
		bean.setAddress(getJsonString(json, "address"));
		bean.setComment(getJsonString(json, "comment"));
		bean.setContact(getJsonString(json, "contact"));
		bean.setDelivery_time(getJsonString(json, "delivery_time"));
		bean.setRefuse_desc(getJsonString(json, "refuse_desc"));
		bean.setInvoiced_content(getJsonString(json, "invoice_content"));
		bean.setInvoiced_info(getJsonString(json, "invoice_info"));
		bean.setIs_invoiced(getJsonString(json, "is_invoice"));
		bean.setTelephone(getJsonString(json, "link_tel"));
		return bean;
	}
	
	/**
	 * Parses the order list with a subset of the detail fields: no goods, takeout data, payment
	 * fields or merchant phone. Each order's table_info is still parsed into a table bean.
	 */
	public static ArrayList<OrderDetailBean> parseOrderList(String json){
		ArrayList<OrderDetailBean> beansArrayList=new ArrayList<OrderDetailBean>();
		try{
			JSONArray jArray=new JSONArray(json);
			for(int i=0;i<jArray.length();i++){
				OrderDetailBean bean=new OrderDetailBean();
				bean.setAmount(getJsonString(jArray.getString(i), "amount"));
				bean.setStatus(getJsonString(jArray.getString(i), "status"));
				bean.setMerchant_name(getJsonString(jArray.getString(i), "merchant_name"));
				bean.setStatus_desc(getJsonString(jArray.getString(i), "status_desc"));
				// The key read here is pay_status_desc, which is passed to setPay_statuss_desc.
				// parseOrderDetail reads pay_statuss_desc into the same setter.
				bean.setPay_statuss_desc(getJsonString(jArray.getString(i), "pay_status_desc"));
				bean.setCreate_time(getJsonString(jArray.getString(i), "create_time"));
				bean.setBuyer_remark(getJsonString(jArray.getString(i), "buyer_remark"));
				bean.setOrder_sn(getJsonString(jArray.getString(i), "order_sn"));
				bean.setMerchant_id(getJsonString(jArray.getString(i), "merchant_id"));
				bean.setOrder_type(getJsonString(jArray.getString(i), "order_type"));
				bean.setmTableBean(parseTable(getJsonString(jArray.getString(i), "table_info")));
		        beansArrayList.add(bean);
			}
		}catch(JSONException e){
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 获取发现乐购转盘详情
	 */
	public static Guang_GB_LotteryDetailBean parseLotteryDetail(String json) {
		// Reads one lottery's settings. daily_limit and daily_limit_used stay strings and are not
		// compared here, so any remaining-draws check must convert both.
		Guang_GB_LotteryDetailBean bean = new Guang_GB_LotteryDetailBean();
		bean.setBegin_time(getJsonString(json, "begin_time"));
		bean.setCity_code(getJsonString(json, "city_code"));
		bean.setCity_id(getJsonString(json, "city_id"));
		bean.setCity_name(getJsonString(json, "city_name"));
		bean.setDaily_limit(getJsonString(json, "daily_limit"));
		bean.setDaily_limit_used(getJsonString(json, "daily_limit_used"));
		bean.setDefault_image(getJsonString(json, "default_image"));
		bean.setDescription(getJsonString(json, "description"));
		bean.setExpire_time(getJsonString(json, "expire_time"));
		bean.setFinish_time(getJsonString(json, "finish_time"));
		bean.setPromotion_code(getJsonString(json, "promotion_code"));
		bean.setPromotion_id(getJsonString(json, "promotion_id"));
		bean.setPromotion_name(getJsonString(json, "promotion_name"));
		bean.setRules(getJsonString(json, "rules"));
		return bean;
	}

	/**
	 * @param json
	 * @return 发现乐购游戏接口返回提示数据
	 */
	public static Guang_GB_LotteryGetBean parseLotteryGet(String json) {
		// Reads the reply to a draw request. status, status_desc and draw_times are strings, so
		// callers branch on their text.
		Guang_GB_LotteryGetBean bean = new Guang_GB_LotteryGetBean();
		bean.setAmount(getJsonString(json, "amount"));
		bean.setCoupon_code(getJsonString(json, "coupon_code"));
		bean.setStatus(getJsonString(json, "status"));
		bean.setStatus_desc(getJsonString(json, "status_desc"));
		bean.setUsercode(getJsonString(json, "usercode"));
		bean.setDraw_times(getJsonString(json, "draw_times"));
		return bean;
	}

	/**
	 * @param json
	 * @return 发现乐购中奖结果
	 */
	public static Guang_GB_LotterySuccessBean parseLotterySuccess(String json) {
		// Reads a winning result into seventeen string fields, covering the prize, the merchant's
		// contact details and card codes such as chk_code and card_sn. None of the values are
		// checked or converted.
		Guang_GB_LotterySuccessBean bean = new Guang_GB_LotterySuccessBean();
		bean.setAmount(getJsonString(json, "amount"));
		bean.setCoupon_code(getJsonString(json, "coupon_code"));
		bean.setMerchant_code(getJsonString(json, "merchant_code"));
		bean.setMerchant_name(getJsonString(json, "merchant_name"));
		bean.setStatus(getJsonString(json, "status"));
		bean.setStatus_desc(getJsonString(json, "status_desc"));
		bean.setUsed_time(getJsonString(json, "used_time"));
		bean.setUser_name(getJsonString(json, "user_name"));
		bean.setUsercode(getJsonString(json, "usercode"));
		bean.setLink_tel(getJsonString(json, "link_tel"));
		bean.setContact(getJsonString(json, "contact"));
		bean.setAddress(getJsonString(json, "address"));
		bean.setDiscount(getJsonString(json, "discount"));
		bean.setChk_code(getJsonString(json, "chk_code"));
		bean.setCard_sn(getJsonString(json, "card_sn"));
		bean.setName(getJsonString(json, "name"));
		bean.setDesc(getJsonString(json, "desc"));
		return bean;
	}

	/**
	 * @param json
	 * @return 我的乐购
	 */
	public static Guang_GB_LotteryCouponListBean parseCouponList(String json) {
		// Reads one page of a user's coupons. The page counters are strings, and the coupon_info
		// array goes through parseCouponItems.
		Guang_GB_LotteryCouponListBean bean = new Guang_GB_LotteryCouponListBean();
		bean.setCurrent_page(getJsonString(json, "current_page"));
		bean.setPage_total(getJsonString(json, "page_total"));
		bean.setTotal(getJsonString(json, "total"));
		bean.setmCouponItemBeans(parseCouponItems(getJsonString(json,
				"coupon_info")));
		return bean;
	}

	/**
	 * @param json
	 * @return 会员列表页
	 */
	public static Guang_GB_GetColleactUserBean parseCollectUserPage(String json) {
		// Reads one page of users who collected an item. The user_info array here holds the
		// two-key entries read by parseCollectUsers, not full user profiles.
		Guang_GB_GetColleactUserBean bean = new Guang_GB_GetColleactUserBean();
		bean.setCurrent_page(getJsonString(json, "current_page"));
		bean.setPage_total(getJsonString(json, "page_total"));
		bean.setTotal(getJsonString(json, "total"));
		bean.setUser_info(parseCollectUsers(getJsonString(json, "user_info")));
		return bean;
	}

	/**
	 * @param json
	 * @return 会员动态列表页
	 */
	public static Guang_GB_EventListBean parseEventPage(String json) {
		// Reads an event page with two independent arrays. event_info and event_banner are parsed
		// separately, so a malformed banner array gives empty banners but leaves the events
		// intact.
		Guang_GB_EventListBean bean = new Guang_GB_EventListBean();
		bean.setCurrent_page(getJsonString(json, "current_page"));
		bean.setPage_total(getJsonString(json, "page_total"));
		bean.setTotal(getJsonString(json, "total"));
		bean.setEvent_info(parseEvents(getJsonString(json, "event_info")));
		bean.setEvent_banner(parseEventBanners(getJsonString(json,
				"event_banner")));
		return bean;
	}

	/**
	 * @param json
	 * @return Plus1详情
	 */
	public static Guang_GB_PlusOneBean parsePlusOne(String json) {
		// Reads one post's detail into fifteen string fields. The key abstract goes to
		// setPlusone_abstract. Counters such as sum_plus and views are stored as text.
		Guang_GB_PlusOneBean bean = new Guang_GB_PlusOneBean();
		bean.setCount(getJsonString(json, "count"));
		bean.setFakes(getJsonString(json, "fakes"));
		bean.setId(getJsonString(json, "id"));
		bean.setIs_collected(getJsonString(json, "is_collected"));
		bean.setIs_has_plus(getJsonString(json, "is_has_plus"));
		bean.setSum_plus(getJsonString(json, "sum_plus"));
		bean.setSum_plus_notice(getJsonString(json, "sum_plus_notice"));
		bean.setViews(getJsonString(json, "views"));
		bean.setAuthor(getJsonString(json, "author"));
		bean.setContent(getJsonString(json, "content"));
		bean.setCreate_time(getJsonString(json, "create_time"));
		bean.setDate(getJsonString(json, "date"));
		bean.setImage(getJsonString(json, "image"));
		bean.setTitle(getJsonString(json, "title"));
		bean.setPlusone_abstract(getJsonString(json, "abstract"));
		return bean;
	}

	/**
	 * @param json
	 *            一个区的数据
	 * @return 根据区域获取商家详情
	 */
	public static Guang_DistrictBean parseDistrict(String json) {

		// Reads one district. Its merchant_info is parsed by parseMerchantBeans into the short
		// merchant form with find_tags, not by parseMerchantList. The same key therefore yields a
		// different bean type here than in parseMerchantPage or parseEventView.
		Guang_DistrictBean bean = new Guang_DistrictBean();
		bean.setCode(getJsonString(json, "code"));
		bean.setCollects(getJsonString(json, "collects"));
		bean.setCreated_at(getJsonString(json, "created_at"));
		bean.setDesc_url(getJsonString(json, "desc_url"));
		bean.setFakes(getJsonString(json, "fakes"));
		bean.setId(getJsonString(json, "id"));
		bean.setIs_collected(getJsonString(json, "is_collected"));
		bean.setTitle(getJsonString(json, "title"));
		bean.setViews(getJsonString(json, "views"));
		bean.setMerchant_info(parseMerchantBeans(getJsonString(json,
				"merchant_info")));
		return bean;
	}

	/**
	 * @param json
	 * @return 一个区域下面的所有商家基本信息
	 */
	public static ArrayList<Guang_MerchantBean> parseMerchantBeans(String json) {
		// Parses the short merchant form for a district. Each merchant's find_tags array is parsed
		// by parseFindTags, and rec_id and district_desc are kept as strings.
		ArrayList<Guang_MerchantBean> merchantBeans = new ArrayList<Guang_MerchantBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_MerchantBean bean = new Guang_MerchantBean();
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setAddress(getJsonString(jArray.getString(i), "address"));
				bean.setCollects(getJsonString(jArray.getString(i), "collects"));
				bean.setDistrict_desc(getJsonString(jArray.getString(i),
						"district_desc"));
				bean.setFind_tags(parseFindTags(getJsonString(jArray
						.getString(i), "find_tags")));
				bean.setImg(getJsonString(jArray.getString(i), "img"));
				bean.setName(getJsonString(jArray.getString(i), "name"));
				bean.setRec_id(getJsonString(jArray.getString(i), "rec_id"));
				merchantBeans.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return merchantBeans;
	}

	/**
	 * @param json
	 * @return 发现菜系分类消息
	 */
	public static ArrayList<Guang_FindTagBean> parseFindTags(String json) {
		// Reads tag_id and tag_name for each tag. A merchant without find_tags gets an empty list
		// after one logged parse failure.
		ArrayList<Guang_FindTagBean> tBeans = new ArrayList<Guang_FindTagBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_FindTagBean bean = new Guang_FindTagBean();
				bean.setTag_id(getJsonString(jArray.getString(i), "tag_id"));
				bean.setTag_name(getJsonString(jArray.getString(i), "tag_name"));
				tBeans.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return tBeans;
	}

	/**
	 * @param json
	 * @return 获取会员动态详情
	 */
	public static Guang_GB_EventViewBean parseEventView(String json) {
		// Reads one event's detail. banner_img_list and img_list are stored as raw text, not
		// passed through parseStringList, so callers must parse them themselves. merchant_info
		// goes through parseMerchantList.
		Guang_GB_EventViewBean bean = new Guang_GB_EventViewBean();
		bean.setBanner_img_list(getJsonString(json, "banner_img_list"));
		bean.setCity_code(getJsonString(json, "city_code"));
		bean.setCity_name(getJsonString(json, "city_name"));
		bean.setCode(getJsonString(json, "code"));
		bean.setContent(getJsonString(json, "content"));
		bean.setFakes(getJsonString(json, "fakes"));
		bean.setId(getJsonString(json, "id"));
		bean.setImg(getJsonString(json, "img"));
		bean.setImg_list(getJsonString(json, "img_list"));
		bean.setTitle(getJsonString(json, "title"));
		bean.setViews(getJsonString(json, "views"));
		bean.setIs_collected(getJsonString(json, "is_collected"));
		bean.setMerchant_info(parseMerchantList(getJsonString(json,
				"merchant_info")));
		return bean;
	}

	/**
	 * @param json
	 * @return 会员动态推荐动态事件
	 */
	public static ArrayList<Guang_GB_EventBannerBean> parseEventBanners(
			String json) {
		// Reads the banner entries of an event page. event_type is kept as a string next to
		// event_id, and this method does not interpret it.
		ArrayList<Guang_GB_EventBannerBean> bBannerBeans = new ArrayList<Guang_GB_EventBannerBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_EventBannerBean bean = new Guang_GB_EventBannerBean();
				bean.setBanner_image(getJsonString(jArray.getString(i),
						"banner_image"));
				bean.setEvent_id(getJsonString(jArray.getString(i), "event_id"));
				bean.setEvent_type(getJsonString(jArray.getString(i),
						"event_type"));
				bBannerBeans.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return bBannerBeans;
	}

	/**
	 * @param json
	 * @return 会员动态列表
	 */
	public static ArrayList<Guang_GB_EventBean> parseEvents(String json) {
		// Parses a list of events. The key abstract goes to setEvent_abstract. begin_time and
		// finish_time stay strings, so no date checks happen here.
		ArrayList<Guang_GB_EventBean> beansArrayList = new ArrayList<Guang_GB_EventBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_EventBean bean = new Guang_GB_EventBean();
				bean.setBegin_time(getJsonString(jArray.getString(i),
						"begin_time"));
				bean.setCity_code(getJsonString(jArray.getString(i), "city_code"));
				bean.setCity_name(getJsonString(jArray.getString(i), "city_name"));
				bean.setCode(getJsonString(jArray.getString(i), "code"));
				bean.setFakes(getJsonString(jArray.getString(i), "fakes"));
				bean.setFinish_time(getJsonString(jArray.getString(i),
						"finish_time"));
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setImg(getJsonString(jArray.getString(i), "img"));
				bean.setTitle(getJsonString(jArray.getString(i), "title"));
				bean.setViews(getJsonString(jArray.getString(i), "views"));
				bean.setType(getJsonString(jArray.getString(i), "type"));
				bean.setEvent_abstract(getJsonString(jArray.getString(i),
				"abstract"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 活动收藏会员列表
	 */
	public static ArrayList<Guang_GB_ColleactUserBean> parseCollectUsers(
			String json) {
		// Reads only add_time and usercode for each collecting user. A full profile has to be
		// fetched and parsed separately.
		ArrayList<Guang_GB_ColleactUserBean> beansArrayList = new ArrayList<Guang_GB_ColleactUserBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_ColleactUserBean bean = new Guang_GB_ColleactUserBean();
				bean.setAdd_time(getJsonString(jArray.getString(i), "add_time"));
				bean.setUsercode(getJsonString(jArray.getString(i), "usercode"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * Repeats parseUserInfo's seventeen keys for each array element instead of calling that
	 * method. A key added to one of them must be added to the other by hand.
	 */
	public static ArrayList<Guang_SNS_UserInfoBean> parseUserInfoList(
			String json) {
		ArrayList<Guang_SNS_UserInfoBean> beansArrayList = new ArrayList<Guang_SNS_UserInfoBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_SNS_UserInfoBean bean = new Guang_SNS_UserInfoBean();
				bean.setAvatar(getJsonString(jArray.getString(i), "avatar"));
				bean.setAvatar_path(getJsonString(jArray.getString(i),
						"avatar_path"));
				bean.setBirthday(getJsonString(jArray.getString(i), "birthday"));
				bean.setConstellation(getJsonString(jArray.getString(i),
						"constellation"));
				bean.setEmail(getJsonString(jArray.getString(i), "email"));
				bean.setGender(getJsonString(jArray.getString(i), "gender"));
				bean.setInterest(getJsonString(jArray.getString(i), "interest"));
				bean.setIs_first_set(getJsonString(jArray.getString(i),
						"is_first_set"));
				bean.setIs_open_paycard(getJsonString(jArray.getString(i),
						"is_open_paycard"));
				bean.setLatitude(getJsonString(jArray.getString(i), "latitude"));
				bean.setLongitude(getJsonString(jArray.getString(i), "longitude"));
				bean.setPersonal(getJsonString(jArray.getString(i), "personal"));
				bean.setPersonal_signature(getJsonString(jArray.getString(i),
						"personal_signature"));
				bean.setPhone(getJsonString(jArray.getString(i), "phone"));
				bean.setRemark_name(getJsonString(jArray.getString(i),
						"remark_name"));
				bean.setSessionid(getJsonString(jArray.getString(i),
						"sessionid"));
				bean.setUsercode(getJsonString(jArray.getString(i), "usercode"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 我的乐购json单元
	 */
	public static ArrayList<Guang_GB_LotteryCouponItemBean> parseCouponItems(
			String json) {
		// Parses coupon entries into thirteen string fields each. Status, amount and expire_time
		// are not converted or checked, so expiry logic rests with the caller.
		ArrayList<Guang_GB_LotteryCouponItemBean> beansArrayList = new ArrayList<Guang_GB_LotteryCouponItemBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_LotteryCouponItemBean bean = new Guang_GB_LotteryCouponItemBean();
				bean.setAdd_time(getJsonString(jArray.getString(i), "add_time"));
				bean.setAmount(getJsonString(jArray.getString(i), "amount"));
				bean.setCoupon_code(getJsonString(jArray.getString(i),
						"coupon_code"));
				bean.setExpire_time(getJsonString(jArray.getString(i),
						"expire_time"));
				bean.setMerchant_code(getJsonString(jArray.getString(i),
						"merchant_code"));
				bean.setMerchant_id(getJsonString(jArray.getString(i),
						"merchant_id"));
				bean.setMerchant_name(getJsonString(jArray.getString(i),
						"merchant_name"));
				bean.setPromotion_code(getJsonString(jArray.getString(i),
						"promotion_code"));
				bean.setPromotion_name(getJsonString(jArray.getString(i),
						"promotion_name"));
				bean.setStatus(getJsonString(jArray.getString(i), "status"));
				bean.setStatus_desc(getJsonString(jArray.getString(i),
						"status_desc"));
				bean.setUsed_time(getJsonString(jArray.getString(i), "used_time"));
				bean.setUsercode(getJsonString(jArray.getString(i), "usercode"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 我的活动卡片
	 */
	public static Guang_GB_ActivityCardListBean parseActivityCardList(
			String json) {
		// Reads the badge description text and the badge_list array. The array goes through
		// parseActivityCards.
		Guang_GB_ActivityCardListBean bean = new Guang_GB_ActivityCardListBean();
		bean.setBadge_desc(getJsonString(json, "badge_desc"));
		bean.setBadge_list(parseActivityCards(getJsonString(json, "badge_list")));
		return bean;
	}
   
	//获取发票分类
	public static ArrayList<InvoiceCategoryBean> parseInvoiceCategories(
			String originJson) {
		// Parses invoice categories as id and name pairs in array order. Input that is not an
		// array gives an empty list after one log entry.
		ArrayList<InvoiceCategoryBean> mCategoryBeans = new ArrayList<InvoiceCategoryBean>();
		try {
			JSONArray jArray = new JSONArray(originJson);
			for (int i = 0; i < jArray.length(); i++) {
				InvoiceCategoryBean bean = new InvoiceCategoryBean();
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setName(getJsonString(jArray.getString(i), "name"));
				mCategoryBeans.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mCategoryBeans;
	}
	
	/**
	 * @param json
	 * @return 解析活动卡片列表
	 */
	public static ArrayList<Guang_GB_ActivityCardBean> parseActivityCards(
			String json) {
		// Reads each card's merchant and contact fields. is_own stays a string flag, so callers
		// must compare it as text.
		ArrayList<Guang_GB_ActivityCardBean> beansArrayList = new ArrayList<Guang_GB_ActivityCardBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_ActivityCardBean bean = new Guang_GB_ActivityCardBean();
				bean.setAddress(getJsonString(jArray.getString(i), "address"));
				bean.setBadge_logo(getJsonString(jArray.getString(i),
						"badge_logo"));
				bean.setContact(getJsonString(jArray.getString(i), "contact"));
				bean.setIs_own(getJsonString(jArray.getString(i), "is_own"));
				bean.setLink_tel(getJsonString(jArray.getString(i), "link_tel"));
				bean.setMerchant_code(getJsonString(jArray.getString(i),
						"merchant_code"));
				bean.setMerchant_id(getJsonString(jArray.getString(i),
						"merchant_id"));
				bean.setMerchant_name(getJsonString(jArray.getString(i),
						"merchant_name"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}

	/**
	 * @param json
	 * @return 会员动态分类
	 */
	public static ArrayList<Guang_GB_EventTagBean> parseEventTags(String json) {
		// Parses event tags. click_count and use_count are stored as strings and not used to order
		// the list, which keeps the server's order.
		ArrayList<Guang_GB_EventTagBean> beansArrayList = new ArrayList<Guang_GB_EventTagBean>();
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				Guang_GB_EventTagBean bean = new Guang_GB_EventTagBean();
				bean.setClick_count(getJsonString(jArray.getString(i),
						"click_count"));
				bean.setId(getJsonString(jArray.getString(i), "id"));
				bean.setName(getJsonString(jArray.getString(i), "name"));
				bean.setUse_count(getJsonString(jArray.getString(i),
						"use_count"));
				bean.setImg(getJsonString(jArray.getString(i), "img"));
				beansArrayList.add(bean);
			}
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return beansArrayList;
	}
	
}
