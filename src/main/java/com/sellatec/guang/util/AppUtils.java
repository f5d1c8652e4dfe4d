/*
 * Static helpers for the app's screens, in three groups: reading values from shared preferences,
 * launching activities with their intent extras and request codes, and money and hashing helpers.
 * The preference values are the session, app key, user info, location, share base URL and picture
 * path. Most launchers build an explicit Intent to one activity class and start it from the given
 * Activity. Those that use startActivityForResult return their request code to that Activity's
 * onActivityResult. openStartup is the one with branching: it reads the guide flag, the stored
 * city and the supported-city JSON to choose the guide, the city list or the main screen.
 * calculateTotal chains parsePrice and formatPrice to turn goods prices into a two-decimal total
 * string.
 */
package com.sellatec.guang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.activity.Guang_Auth_LoginAct;
import com.sellatec.guang.activity.Guang_Base_GuideAct;
import com.sellatec.guang.activity.Guang_GB_ActivityCardListAct;
import com.sellatec.guang.activity.Guang_GB_ActivityDescriptionAct;
import com.sellatec.guang.activity.Guang_GB_ActivityDetailAct;
import com.sellatec.guang.activity.Guang_GB_ActivityFoodieAct;
import com.sellatec.guang.activity.Guang_GB_ActivityLottery2Act;
import com.sellatec.guang.activity.Guang_GB_ActivityLottery3Act;
import com.sellatec.guang.activity.Guang_GB_ActivityLotteryAct;
import com.sellatec.guang.activity.Guang_GB_ActivityMerchantListAct;
import com.sellatec.guang.activity.Guang_GB_ActivitySearchAct;
import com.sellatec.guang.activity.Guang_GB_CityListAct;
import com.sellatec.guang.activity.Guang_GB_CollectUserHomeAct;
import com.sellatec.guang.activity.Guang_GB_DistrictAct;
import com.sellatec.guang.activity.Guang_GB_DistrictSearchAct;
import com.sellatec.guang.activity.Guang_GB_FindArticleAct;
import com.sellatec.guang.activity.Guang_GB_FindSearchAct;
import com.sellatec.guang.activity.Guang_GB_FindSubjectAct;
import com.sellatec.guang.activity.Guang_GB_MerchantDetailAct;
import com.sellatec.guang.activity.Guang_GB_MerchantOrderAct;
import com.sellatec.guang.activity.Guang_MainAct;
import com.sellatec.guang.activity.Guang_SNS_CollectUserListAct;
import com.sellatec.guang.activity.Guang_SNS_DynamicCommentAct;
import com.sellatec.guang.activity.Guang_SNS_DynamicCommentListAct;
import com.sellatec.guang.activity.Guang_SNS_DynamicDetailAct;
import com.sellatec.guang.activity.Guang_SNS_MessageDetailAct;
import com.sellatec.guang.activity.Guang_SNS_UserHomePageAct;
import com.sellatec.guang.activity.Guang_SNS_UserInfoAct;
import com.sellatec.guang.activity.Guang_SNS_UserInfoEditAct;
import com.sellatec.guang.activity.Guang_Sys_SettingAct;
import com.sellatec.guang.activity.OF_BillAct;
import com.sellatec.guang.activity.RoutePlanDemo;
import com.sellatec.guang.bean.Guang_CityBean;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.Guang_GB_LotterySuccessBean;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.image.ImagePagerActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class AppUtils {

    /**
     * 判断是否安装目标应用
     * 
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isPackageInstalled(Activity context, String packageName) {
        PackageManager pckManager = context.getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is known,
            // so reaching the next line means it was found. When the exception is caught,
            // installed stays false.
            pckManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    /**
     * 显示大图
     * 
     */
    public static void showImages(Context context, int index, ArrayList<String> list) {
        // The list is copied into a String[] because that is the type stored under "image_urls".
        // index is the position of the image to show first, e.g. 2 opens on the third URL.
        String[] imgUrls = (String[])list.toArray(new String[list.size()]);
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", imgUrls);
        intent.putExtra("image_index", index);
        context.startActivity(intent);
    }

    /**
     * 隐藏键盘
     * 
     */
    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token of the given view's window tells the input method which window's keyboard to
        // hide; flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 是否已登录
     * 
     * @return 是否已登录
     */
    public static boolean isLoggedIn(Context context) {
        // Login state is judged only from the stored session id, which is read with "" as the
        // default when the key is absent.
        String sessionId = getSessionId(context); 
        if (StringUtils2.isNotEmpty(sessionId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 取得session id
     * 
     * @return session id
     */
    public static String getSessionId(Context context) {
        // Each getter in this class reads one shared-preferences key with "" as the default and
        // casts the result, so the cast assumes the key holds a String value.
        return (String)SharedPreferencesUtils.getParam(context, "sessionid", "");
    }
    
    /**
     * 取得app key
     * 
     * @return app key
     */
    public static String getAppKey(Context context) {
        return (String) SharedPreferencesUtils.getParam(context, "APP_KEY", "");
    }

    /**
     * 取得当前登录用户信息
     * 
     * @return 登录用户信息
     */
    public static String getUserInfo(Context context) {
        String user_info = (String)SharedPreferencesUtils.getParam(context, "user_info", "");
        return user_info;
    }

    /**
     * 开启登录页面
     * 
     * @param activity 当前页面
     */
    public static void openLogin(Activity activity) {
        // The login screen is started through openForResult with request code 1, so the caller
        // receives its outcome in onActivityResult.
        openForResult(activity, Guang_Auth_LoginAct.class);
    }

    /**
     * 取得用户位置
     * 
     * @return 经维度
     */
    public static String getLocation(Context context) {
        String longitude = (String)SharedPreferencesUtils.getParam(context, "longitude", "");
        String latitude = (String)SharedPreferencesUtils.getParam(context, "latitude", "");

        // Longitude comes first, e.g. longitude "120.1" and latitude "30.2" give "120.1,30.2";
        // with neither key stored the result is just ",".
        return longitude + "," + latitude;
    }

    /**
     * sha1加密字符串生成，失败时返回原字符串
     * 
     * @param str
     * 
     * @return String
     */
    public static String sha1(String str) {

        // Starting from the input means that when no SHA-1 provider exists, str comes back
        // unchanged instead of a hash.
        String retVal = str;

        try {

            MessageDigest md = MessageDigest.getInstance("SHA-1");

            // getBytes() uses the platform's default charset; the 20-byte SHA-1 digest becomes a
            // 40-character lowercase hex string.
            retVal = bytesToHex(md.digest(str.getBytes()));

        } catch (NoSuchAlgorithmException e) {

        }

        return retVal;

    }

    /**
     * 把二进制转化为小写的十六进制
     * 
     * @param hash
     * 
     * @return String
     */
    private static String bytesToHex(byte[] hash) {

        // Two hex characters per byte is exactly the final length, so the builder never has to
        // grow.
        StringBuilder buf = new StringBuilder(hash.length * 2);

        for (byte b : hash) {

            // Masking with 0xFF turns the signed byte into 0..255, so a byte of -1 gives "ff" and
            // not "ffffffff".
            String hex = Integer.toHexString(b & 0xFF);

            // Single-digit values are padded so every byte takes two characters, e.g. 10 gives "a"
            // and is written as "0a".
            if (hex.length() == 1)

                buf.append("0");

            buf.append(hex);

        }

        return buf.toString();

    }


    /**
     * 开启启动界面
     * 
     * @param activity 当前页面
     */
    public static void openStartup(Activity activity) {

        // 判断是否是第一次启动
        Boolean isGuide = (Boolean)SharedPreferencesUtils.getParam(activity, "isGuide", true);
        // A missing isGuide key defaults to true, so the first launch shows the guide. The guide's
        // end button clears the flag, so it shows until it is gone through once; the return skips
        // city routing.
        if (isGuide) {
            openGuide(activity, "1");
            return;
        }
        
        // 按定位的城市跳转
        String cityCode = "";
        // The stored city name is matched against the supported-city list kept as JSON under
        // GUANG_CITY_SUPPORT, and the matching code decides the next screen.
        String city = (String)SharedPreferencesUtils.getParam(activity, "city", "");
        if (StringUtils2.isNotEmpty(city)) {
            String cityJson = (String)SharedPreferencesUtils.getParam(activity, "GUANG_CITY_SUPPORT", "");
            ArrayList<Guang_CityBean> fromArray = (ArrayList<Guang_CityBean>) JSON.parseArray(cityJson, Guang_CityBean.class);
            for (Guang_CityBean cityBean : fromArray) {
                // Matching is by substring, so a stored name such as "Hangzhou City" matches a
                // bean named "Hangzhou". The loop does not stop at a match, so when several names
                // match, the last one in the list wins.
                if(city.contains(cityBean.getName())){
                    cityCode = cityBean.getCode();
                }
            }
        }

        // 页面跳转
        Intent intent = new Intent();
        // When there is no stored city or no match, the user goes to the city list flagged
        // is_from_init. A match is saved as CITY_CODE before the main screen opens.
        if (StringUtils2.isEmpty(cityCode)) {
            intent.setClass(activity, Guang_GB_CityListAct.class);
            intent.putExtra("is_from_init", true);
        } else {
            SharedPreferencesUtils.setParam(activity, "CITY_CODE", cityCode);
            intent.setClass(activity, Guang_MainAct.class);
        }

        activity.startActivity(intent);
    }

    /**
     * 开启引导界面
     * 
     */
    public static void openGuide(Activity activity, String init_flg) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_Base_GuideAct.class);
        // init_flg travels as the "type" extra; openStartup passes "1".
        intent.putExtra("type", init_flg);
        activity.startActivity(intent);
    }

    /**
     * 开启"城市选择"
     * 
     */
    public static void openCityList(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_CityListAct.class);
        // Request code 12 identifies the city choice in the caller's onActivityResult.
        activity.startActivityForResult(intent, 12);
    }

    /**
     * 开启"发现搜索"
     * 
     */
    public static void openFindSearch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_FindSearchAct.class);
        activity.startActivity(intent);
    }

    /**
     * 拨打电话
     * 
     */
    public static void dial(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL places the call directly rather than opening the dialer, and requires the
        // app to hold the CALL_PHONE permission.
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 开启"美食家"
     * 
     */
    public static void openFoodie(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_ActivityFoodieAct.class);
        activity.startActivity(intent);
    }

    /**
     * 开启"优惠卡"
     * 
     */
    public static void openCardList(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_ActivityCardListAct.class);
        activity.startActivity(intent);
    }

    /**
     * 开启"活动搜索"
     * 
     */
    public static void openActivitySearch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_ActivitySearchAct.class);
        activity.startActivity(intent);
    }

    /**
     * 开启"列表到地图的路径规划"
     * 
     */
    public static void openRoutePlan(Activity activity, ArrayList<Guang_GB_MerchantInfoBean> list) {
        Intent intent = new Intent(activity, RoutePlanDemo.class);
        // The list goes in as a Serializable extra under "bean", which requires the merchant beans
        // to be serializable as well.
        intent.putExtra("bean", list);
        activity.startActivity(intent);
    }

    /**
     * 开启"个人信息修改"
     * 
     */
    public static void openUserInfoEdit(Activity activity, int type, String value) {
        Intent intent = new Intent(activity, Guang_SNS_UserInfoEditAct.class);
        // The type goes under "id" and the current value under "default"; request code 2 carries
        // the edit back to the caller.
        intent.putExtra("id", type);
        intent.putExtra("default", value);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 开启"抽奖界面"
     * 
     */
    public static void openLottery(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_ActivityLotteryAct.class);
        activity.startActivity(intent);
    }

    /**
     * 开启"用户中心"
     * 
     */
    public static void openUserHomePage(Activity activity, String usercode) {
        Intent intent = new Intent(activity, Guang_SNS_UserHomePageAct.class);
        intent.putExtra("usercode", usercode);
        activity.startActivity(intent);
    }

    /**
     * 开启"评论列表"
     * 
     */
    public static void openDynamicCommentList(Activity activity, String dynamic_id) {
        Intent intent = new Intent(activity, Guang_SNS_DynamicCommentListAct.class);
        intent.putExtra("dynamic_id", dynamic_id);
        // Request code 11 lets the caller handle the result when the comment list closes.
        activity.startActivityForResult(intent, 11);
    }

    /**
     * 开启"评论"
     * 
     * @param dynamic_id 动态id（必须）
     * @param comment_id 评论id（非必须）
     * @param usercode 回复对象id（非必须）
     * @param username 回复对象昵称（非必须）
     */
    public static void openDynamicComment(Activity activity, String dynamic_id, String comment_id, String usercode, String username) {
        Intent intent = new Intent(activity, Guang_SNS_DynamicCommentAct.class);
        intent.putExtra("dynamic_id", dynamic_id);
        // Only dynamic_id is required. comment_id, usercode and username identify what is being
        // replied to and may be left out of a top-level comment.
        intent.putExtra("comment_id", comment_id);
        intent.putExtra("usercode", usercode);
        intent.putExtra("username", username);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 开启"结账"
     * @param bean 该商家信息
     */
    public static void openMerchantOrder(Activity activity, Guang_GB_MerchantInfoBean bean) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_MerchantOrderAct.class);
        // The merchant bean goes under "bean", and request code 0 returns the checkout's result to
        // the caller.
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 开启"收藏用户列表"
     * 
     */
    public static void openCollectUserList(Activity activity, ArrayList list) {
        // The BillNeedRefresh preference is reset to "" before this screen opens; openBill does
        // the same.
        SharedPreferencesUtils.setParam(activity, "BillNeedRefresh", "");
        Intent intent = new Intent();
        intent.setClass(activity, Guang_SNS_CollectUserListAct.class);
        intent.putExtra("bean", list);
        activity.startActivity(intent);
    }

    /**
     * 开启"抽奖2"
     * 
     */
    public static void openLottery2(Activity activity, String result, String message) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_ActivityLottery2Act.class);
        // result goes under "type" and message under "code", with request code 2.
        intent.putExtra("type", result);
        intent.putExtra("code", message);
        activity.startActivityForResult(intent, 2);
    }

     /**
     * 开启"抽奖结果"
     * 
     */
    public static void openLotteryResult(Activity activity, Guang_GB_LotterySuccessBean bean) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_ActivityLottery3Act.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    /**
     * 开启"用户详细"
     * 
     */
    public static void openUserInfo(Activity activity, boolean isEdit, Guang_SNS_UserInfoBean bean) {
        Intent intent = new Intent(activity, Guang_SNS_UserInfoAct.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("bean", bean);
        // Request code 2 is also used by openUserInfoEdit, openLottery2 and openSetting, so a
        // caller that starts more than one of these cannot tell them apart by the code alone.
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 开启"说明"
     * 
     */
    public static void openDescription(Activity activity, String type, String detail) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_GB_ActivityDescriptionAct.class);
        intent.putExtra("type", type);
        intent.putExtra("detail", detail);
        activity.startActivity(intent);
    }

    /**
     * 开启"商圈详细"
     * 
     */
    public static void openDistrict(Activity activity, String district_id,String district_tag_id,String district_tag_name) {
        Intent intent = new Intent(activity, Guang_GB_DistrictAct.class);
        intent.putExtra("id", district_id);

        // Tag extras are added only for a non-empty tag id. Otherwise the district screen finds
        // tag_id and tag_name absent, and district_tag_name is ignored.
        if(!StringUtils2.isEmpty(district_tag_id)){
            intent.putExtra("tag_id", district_tag_id);
            intent.putExtra("tag_name", district_tag_name);
        }

        activity.startActivity(intent);
    }

    /**
     * 开启"动态详情"
     * 
     */
    public static void openDynamicDetail(Activity activity, Guang_SNS_DynamicBean bean) {
        Intent intent = new Intent(activity, Guang_SNS_DynamicDetailAct.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    /**
     * 开启"商圈搜索"
     * 
     */
    public static void openDistrictSearch(Activity activity) {
        Intent intent = new Intent(activity, Guang_GB_DistrictSearchAct.class);
        activity.startActivity(intent);
    }

    /**
     * 开启"消息详细"
     * 
     */
    public static void openMessageDetail(Activity activity, String usercode) {
        Intent intent = new Intent();
        intent.setClass(activity, Guang_SNS_MessageDetailAct.class);
        intent.putExtra("usercode", usercode);
        // Request code 0 is shared with openMerchantOrder.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 开启页面（for result）
     * 
     */
    public static void openForResult(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // Every screen opened through this method, including login, uses request code 1, the same
        // code as openDynamicComment.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 开启"账单"
     * 
     */
    public static void openBill(Activity activity, String lastTime) {
        SharedPreferencesUtils.setParam(activity, "BillNeedRefresh", "");
        Intent intent = new Intent();
        intent.setClass(activity, OF_BillAct.class);
        // lastTime is passed under the "order_type" key.
        intent.putExtra("order_type", lastTime);
        activity.startActivity(intent);
    }
    
    /**
     * 开启"商家详细"
     * 
     */
    public static void openMerchantDetail(Activity activity, Guang_GB_MerchantInfoBean bean) {
        Intent intent = new Intent(activity, Guang_GB_MerchantDetailAct.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    /**
     * 开启"商家详细"
     * 
     */
    public static void openMerchantDetailById(Activity activity, String id) {
        Intent intent = new Intent(activity, Guang_GB_MerchantDetailAct.class);
        // This opens the same detail activity as openMerchantDetail, but with only an "id" extra
        // instead of a "bean" extra.
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * 开启"活动详细"
     * 
     */
    public static void openActivityDetail(Activity activity, String id) {
        Intent intent = new Intent(activity, Guang_GB_ActivityDetailAct.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
    
    /**
     * 开启"商家列表"
     * 
     */
    public static void openMerchantList(Activity activity, ArrayList<Guang_GB_MerchantInfoBean> list) {
        Intent intent = new Intent(activity, Guang_GB_ActivityMerchantListAct.class);
        intent.putExtra("bean", list);
        activity.startActivity(intent);
    }

    /**
     * 开启"文章详细"
     * 
     */
    public static void openFindArticle(Activity activity, String id) {
        Intent intent = new Intent(activity, Guang_GB_FindArticleAct.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * 开启"专题详细"
     * 
     */
    public static void openFindSubject(Activity activity, String id) {
        Intent intent = new Intent(activity, Guang_GB_FindSubjectAct.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * 开启"系统设定"
     * 
     */
    public static void openSetting(Activity activity) {
        Intent intent = new Intent(activity, Guang_Sys_SettingAct.class);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 开启"收藏用户主页"
     * 
     */
    public static void openCollectUserHome(Activity activity, Guang_SNS_UserInfoBean user) {
        Intent intent = new Intent(activity, Guang_GB_CollectUserHomeAct.class);
        intent.putExtra("bean", user);
        activity.startActivity(intent);
    }

    /**
     * 开启"主页"
     * 
     */
    public static void openMain(Activity activity) {
        Intent intent = new Intent(activity, Guang_MainAct.class);
        // With CLEAR_TOP, if the main screen is already in the task, the activities above it are
        // closed, so the main screen ends up on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * 按原样，金额截取小数点后二位
     */
    public static String formatPrice(Double aAmount) {
        // Always two decimals with at least one integer digit and no grouping, e.g. 3.456 ->
        // "3.46", 12 -> "12.00", 1234.5 -> "1234.50". DecimalFormat rounds (HALF_EVEN) rather than
        // cutting off digits, and always writes a point before the decimals.
        DecimalFormat df = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
        return df.format(aAmount);
    }

    /**
     * 取得URL：活动
     */
    public static String getEventUrl(Context context, String id) {
        // A share link is the stored base plus a path, e.g. base B and id "7" give B followed by
        // "event/7". No slash is inserted, so the base must end with one; with no base stored,
        // only "event/7" remains.
        return (String) SharedPreferencesUtils.getParam(context, "BASE_SHARE_WAP_URL", "") + "event/" + id;
    }

    /**
     * 取得URL：专题
     */
    public static String getSubjectUrl(Context context, String id) {
        return (String) SharedPreferencesUtils.getParam(context, "BASE_SHARE_WAP_URL", "") + "subject/" + id;
    }

    /**
     * 取得URL：商家
     */
    public static String getMerchantUrl(Context context, String id) {
        return (String) SharedPreferencesUtils.getParam(context, "BASE_SHARE_WAP_URL", "") + "merchant/" + id;
    }

    /**
     * 取得URL：徽章
     */
    public static String getBadgeUrl(Context context) {
        // The badge link is the one share path without an id part.
        return (String) SharedPreferencesUtils.getParam(context, "BASE_SHARE_WAP_URL", "") + "badge";
    }

    /**
     * 取得URL：plusone
     */
    public static String getPlusOneUrl(Context context, String id) {
        return (String) SharedPreferencesUtils.getParam(context, "BASE_SHARE_WAP_URL", "") + "plusone/" + id;
    }

    /**
     * 取得URL：文章
     */
    public static String getArticleUrl(Context context, String id) {
        return (String) SharedPreferencesUtils.getParam(context, "BASE_SHARE_WAP_URL", "") + "article/" + id;
    }

    /**
     * 取得美食图片路径
     */
    public static String getFoodPicPath(Context context) {
        return (String) SharedPreferencesUtils.getParam(context, "FOOD_DATABASE_PIC_PATH", "");
    }

    /**
     * 构建图片路径
     */
    public static String buildFoodPicPath(Context context, String code) {
        StringBuffer result = new StringBuffer();
        // The stored prefix and the code are joined with no separator added, and the full path is
        // logged before it is returned.
        result.append(getFoodPicPath(context)).append(code);
        LogUtils.i(result.toString());
        return result.toString();
    }
    
    /**
     * 格式化金额
     * @param price String类型的金额
     * @return 保留两位小数的金额，空值时为-1
     */
    public static Double parsePrice(String price) {
        // -1 marks null or empty input.
        Double result = -1d;

        if (price != null && price.length() > 0) {
            // Double.valueOf throws NumberFormatException for text that is not a number, and the
            // exception propagates to the caller.
            Double price1 = Double.valueOf(price);
            DecimalFormat df = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
            // The value is rounded through a two-decimal string and parsed back, e.g. "3.456"
            // becomes "3.46" and then 3.46.
            result = Double.valueOf(df.format(price1));
        }

        return result;
    }

    /**
     * 金额计算
     * 
     */
    public static String calculateTotal(ArrayList<Guang_GB_GoodsInfoBean> payList) {
        Double totalAmount = 0d;

        // 金额计算
        for (int i = 0; i < payList.size(); i++) {
            // Each item adds its rounded unit price times its count, e.g. "2.50" x 3 plus "1.20" x
            // 1 gives 8.7, returned as "8.70"; an empty list gives "0.00".
            totalAmount += (parsePrice(payList.get(i).getPrice()) * payList.get(i).getNum());
        }

        return formatPrice(totalAmount);
    }
}
