/*
 * Keeps login state, third-party authorization data and assorted order, message and flag values in
 * one private preferences file named "fmsq". Each write calls commit(), so the value is on disk
 * before the method returns. Two keys hold whole JSON objects as strings: "loginInfo", saved by
 * saveLoginInfo, and "authoinfo", saved by saveAuthoinfo. The field getters parse that JSON with
 * fastjson on every call and read one property. cleanData and cleanData2 remove those two strings,
 * after which the matching getters return "".
 */
package com.gartenix.android.utils.cache;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SharePreferenceUtil {
    /**
     * Shared by every method here; SPUtils uses a different file, so values written there are not
     * visible through this class.
     */
    private static final String APP_XML_Name = "fmsq";
    private static final String ADDRESS = "address";

    /**
     * Methods that call context.getSharedPreferences with APP_XML_Name directly reach the same
     * file as this handle.
     */
    public static SharedPreferences getSharepreference(Context context) {
        SharedPreferences sp = context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE);
        return sp;
    }

    public static boolean getIsBind(Context context) {
        return context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .getBoolean("isBind", false);
    }

    /**
     * commit() blocks until the write finishes and reports success as a boolean, which is
     * discarded here.
     */
    public static void setIsBind(Context context, boolean isBind) {
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .edit().putBoolean("isBind", isBind).commit();
    }

    public static boolean getIsShowDialog(Context context) {
        return context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .getBoolean("isShow", false);
    }

    /**
     * Only ever stores true, and no method here writes false to "isShow", so once called
     * getIsShowDialog keeps returning true.
     */
    public static void setIsShowDialog(Context context) {
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .edit().putBoolean("isShow", true).commit();
    }

    public static boolean getLogin(Context context) {
        return context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .getBoolean("isLogin", false);
    }

    public static void setLogin(Context context, boolean isLogin) {
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .edit().putBoolean("isLogin", isLogin).commit();
    }

    /**
     * Writes the same "isLogin" key as setLogin, so the two setters act alike, and getLogintout
     * reads the same value as getLogin.
     */
    public static void setLogintout(Context context, boolean isLogin) {
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .edit().putBoolean("isLogin", isLogin).commit();
    }

    public static boolean getLogintout(Context context) {
        return context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .getBoolean("isLogin", false);
    }

    /**
     * Decides login from whether "loginInfo" holds a non-empty string, not from the "isLogin"
     * flag, so the two can disagree; after cleanData this returns false.
     */
    public static boolean isLogin(Context context) {
        String loginInfo = getSharepreference(context).getString("loginInfo", "");
        return !TextUtils.isEmpty(loginInfo);
    }


    public static void saveInstallId(Context context, String installid) {
        getSharepreference(context).edit().putString("InstallId", installid).commit();
    }

    public static String getInstallId(Context context) {
        return getSharepreference(context).getString("InstallId", "");
    }

    public static void saveDeviceToken(Context context, String token) {
        getSharepreference(context).edit().putString("deviceToken", token).commit();
    }

    public static String getDeviceToken(Context context) {
        return getSharepreference(context).getString("deviceToken", "");
    }

    public static void saveLoginInfo(Context context, String loginInfo) {
        getSharepreference(context).edit().putString("loginInfo", loginInfo).commit();
    }

    public static String getLoginInfo(Context context) {
        return getSharepreference(context).getString("loginInfo", "");
    }

    /**
     * 清楚存储数据
     * @param context
     */

    public static void cleanData(Context context){
        // Removes only "loginInfo"; the "isLogin" flag and the "authoinfo" data stay as they were.
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE) .edit().remove("loginInfo").commit();
    }

    /**
     * 清楚第三方存储数据
     * @param context
     */

    public static void cleanData2(Context context){
        // Removes "authoinfo" from the "fmsq" file, which saveAuthoinfo() and the getters below
        // use.
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE) .edit().remove("authoinfo").commit();
    }

    public static String getPhone(Context context) {
        // An absent or empty "loginInfo" gives "". Otherwise the string must be a JSON object,
        // because JSON.parseObject throws on text it cannot parse. When the object lacks "phone",
        // getString returns null, so callers can receive "", null or the value.
        String temp = getSharepreference(context).getString("loginInfo", "");
        if (TextUtils.isEmpty(temp)) {
            return "";
        } else {

            JSONObject jsonObject = JSON.parseObject(temp);

            return jsonObject.getString("phone");
        }
    }

    public static String getToken(Context context) {
        // Follows the getPhone pattern on the "token" property, so a stored {"token":"abc"} yields
        // "abc".
        String temp = getSharepreference(context).getString("loginInfo", "");
        if (TextUtils.isEmpty(temp)) {
            return "";
        } else {

            JSONObject jsonObject = JSON.parseObject(temp);

            return jsonObject.getString("token");
        }
    }

    public static String getHeadThumb(Context context) {
        String temp = getSharepreference(context).getString("loginInfo", "");
        if (TextUtils.isEmpty(temp)) {
            return "";
        } else {

            JSONObject jsonObject = JSON.parseObject(temp);

            return jsonObject.getString("head_thumb");
        }
    }

    public static String getUserName(Context context) {
        String temp = getSharepreference(context).getString("loginInfo", "");
        if (TextUtils.isEmpty(temp)) {
            return "";
        } else {
            JSONObject jsonObject = JSON.parseObject(temp);
            return jsonObject.getString("nick_name");
        }
    }

    public static String getUid(Context context) {
        String temp = getSharepreference(context).getString("loginInfo", "");
        // Reads "uuid" from the login JSON; getThridUid reads the same property name from the
        // authorization JSON instead.
        if (TextUtils.isEmpty(temp)) {
            return "";
        } else {
            JSONObject jsonObject = JSON.parseObject(temp);
            return jsonObject.getString("uuid");
        }
    }

    //第三方授权后存储的登录信息
    /*==========================================第三方登录==================================*/
    public static String getAccessToken(Context context) {
        // The third-party getters below share this shape but parse "authoinfo", which
        // saveAuthoinfo writes as a JSON string and only cleanData2 removes.
        String loginInfo = getSharepreference(context).getString("authoinfo", "");
        if (TextUtils.isEmpty(loginInfo)) {
            return "";
        } else {

            JSONObject jsonObject = JSON.parseObject(loginInfo);

            return jsonObject.getString("access_token");
        }
    }


    public static String getOpenid(Context context) {
        String loginInfo = getSharepreference(context).getString("authoinfo", "");
        if (TextUtils.isEmpty(loginInfo)) {
            return "";
        } else {

            JSONObject jsonObject = JSON.parseObject(loginInfo);

            return jsonObject.getString("openid");
        }
    }

    //===============第三方统一的授权信息存储=======================
    public static void saveAuthoinfo(Context context, String authoinfo) {
        getSharepreference(context).edit().putString("authoinfo", authoinfo).commit();
    }

    public static String getAuthoinfo(Context context) {
        return getSharepreference(context).getString("authoinfo", "");
    }

    public static String getuid(Context context) {
        // Reads "uid", unlike getThridUid, which reads "uuid" from the same JSON.
        String aoutoinfo = getSharepreference(context).getString("authoinfo", "");
        if (TextUtils.isEmpty(aoutoinfo)) {
            return "";
        } else {
            JSONObject jsonObject = JSON.parseObject(aoutoinfo);
            return jsonObject.getString("uid");
        }
    }

    public static String getunionid(Context context) {
        String aoutoinfo = getSharepreference(context).getString("authoinfo", "");
        if (TextUtils.isEmpty(aoutoinfo)) {
            return "";
        } else {
            JSONObject jsonObject = JSON.parseObject(aoutoinfo);
            return jsonObject.getString("unionid");
        }
    }

    public static String getThridUid(Context context) {
        String aoutoinfo = getSharepreference(context).getString("authoinfo", "");
        if (TextUtils.isEmpty(aoutoinfo)) {
            return "";
        } else {
            JSONObject jsonObject = JSON.parseObject(aoutoinfo);
            return jsonObject.getString("uuid");
        }
    }

    //保存第三方登陆状态
    public static void setIsThridLogin(Context context) {
        // The key "islogin" is lower case, so it is a separate entry from the "isLogin" flag of
        // setLogin because keys are case-sensitive; this method can only set it to true.
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .edit().putBoolean("islogin", true).commit();
    }

    public static boolean getIsThridLogin(Context context) {
        return context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .getBoolean("islogin", false);
    }
    /*==========================================第三方登录==================================*/

    /**
     * 存储收货地址
     *
     * @param address
     */
    public static void saveAddress(Context context, String address) {
        getSharepreference(context).edit().putString(ADDRESS, address).commit();
    }

    /**
     * 保存订单Id
     *
     * @param productId
     */
    public static void saveProductId(Context context, String productId) {
        // The key is spelled "procuctId" both here and in getProductId, so both sides must keep
        // that spelling for the value to be found.
        getSharepreference(context).edit().putString("procuctId", productId).commit();
    }

    /**
     * 获取存储收货地址
     *
     * @param
     */
    public static String getAddress(Context context) {
        return getSharepreference(context).getString(ADDRESS, "");
    }

    /**
     * 获取订单Id
     *
     * @param
     */
    public static String getProductId(Context context) {
        return getSharepreference(context).getString("procuctId", "");
    }

    /**
     * 设置黑芝麻id
     *
     * @param productId
     */
    public static void setBizNO(Context context, String productId) {
        getSharepreference(context).edit().putString("bizNO", productId).commit();
    }

    /**
     * 获取黑芝麻id
     *
     * @param
     */
    public static String getBizNo(Context context) {
        return getSharepreference(context).getString("bizNO", "");
    }

    /**
     * 设置更新
     *
     * @param context
     * @param productId
     */
    public static void setIsUpdate(Context context, int productId) {
        // Stored as an int under "update"; getIsUpdate returns 0 when it was never set.
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE).edit().putInt("update", productId).commit();
    }

    /**
     * 获取更新状态信息
     *
     * @param
     */
    public static int getIsUpdate(Context context) {
        return context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE).getInt("update", 0);
    }

    /**
     * 存储typeId
     *
     * @param address
     */
    public static void saveTypeId(Context context, String address) {
        getSharepreference(context).edit().putString("typeId", address).commit();
    }

    /**
     * 获取typeId
     *
     * @param
     */
    public static String getTypeId(Context context) {
        return getSharepreference(context).getString("typeId", "");
    }

    //保存芝麻信用分
    public static void setZMXY(Context context, String address) {
        getSharepreference(context).edit().putString("zmxy", address).commit();
    }

    //获取芝麻信用分
    public static String getZMXY(Context context) {

        return getSharepreference(context).getString("zmxy", "");
    }

    //保存是否截图结果
    public static void setisCrop(Context context, String address) {
        getSharepreference(context).edit().putString("isCrop", address).commit();
    }

    //获取截图结果
    public static String getisCrop(Context context) {

        return getSharepreference(context).getString("isCrop", "");
    }

    public static void setGuideFlag(Context context) {
        context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .edit().putBoolean("GuideFlag", true).commit();
    }

    //是否显示了引导
    public static boolean isGuideShowing(Context context) {
        return context.getSharedPreferences(APP_XML_Name, Activity.MODE_PRIVATE)
                .getBoolean("GuideFlag", false);
    }

    public static void setCommonMsg(Context context, String msg) {
        getSharepreference(context).edit().putString("commonmsg", msg).commit();
    }

    public static String getCommonMsg(Context context) {
        return getSharepreference(context).getString("commonmsg", "");
    }

    /**
     * 保存姓名(消息中心)
     *
     * @param address
     */
    public static void setMsgConetnt(Context context, String address) {
        getSharepreference(context).edit().putString("reciveName", address).commit();
    }

    /**
     * 获取姓名(消息中心)
     *
     * @param
     */
    public static String getMsgConetnt(Context context) {
        return getSharepreference(context).getString("reciveName", "");
    }

    /**
     * 保存通知
     *
     * @param msg
     */
    public static void setNotifyMsg(Context context, String msg) {
        getSharepreference(context).edit().putString("notifymsg", msg).commit();
    }

    /**
     * 获取通知
     *
     * @param
     */
    public static String getNotifyMsg(Context context) {
        return getSharepreference(context).getString("notifymsg", "");
    }

    /**
     * 保存结果差额
     *
     * @param address
     */
    public static void setResultPrice(Context context, String address) {
        // setResultPrice and setDepositPrice write different keys, "result" and "rent", read back
        // by getResultPrice and getDepositPrice.
        getSharepreference(context).edit().putString("result", address).commit();
    }

    /**
     * 保存金额
     *
     * @param address
     */
    public static void setDepositPrice(Context context, String address) {
        getSharepreference(context).edit().putString("rent", address).commit();
    }

    /**
     * 获取结果差额
     *
     * @param
     */
    public static String getResultPrice(Context context) {
        return getSharepreference(context).getString("result", "");
    }

    /**
     * 获取押金
     *
     * @param
     */
    public static String getDepositPrice(Context context) {
        return getSharepreference(context).getString("rent", "");
    }

    public static void setQQUnionid(Context context, String qqunionid) {
        getSharepreference(context).edit().putString("qqunionid", qqunionid).commit();
    }

    public static String getQQUnionid(Context context) {
        // Unlike the other string getters, the default when nothing was saved is the literal
        // "unionid" rather than "", so an emptiness check will not detect a missing value.
        return getSharepreference(context).getString("qqunionid", "unionid");
    }
}
