/* Part of the shop backend stand-in (see ShopServer): the community store's home, coupons, comments and shop details. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Its entries in server.data (seed data/community.json); times are in seconds:
 * - circum_shops: each store uid's community shop; first/second/third_label and defined_label hold
 *   comma-joined label ids, last_score the score of the last period (the home shows the trend).
 * - circum_labels: the platform's tags, "first", "second" (under first_label), "third" (under second_label);
 *   circum_defined_labels: the tags a store (uid) made itself.
 * - circum_coupon_types: the kinds of coupon (id is a coupon's "type": 5 抵用券, 6 折扣券).
 * - circum_coupons: the coupons a store (uid) pushed, with the fields addCoupon takes (use_date in seconds);
 *   status 1 under review, 2 published, 3 no longer given out (repealed or sold out). The stand-in's review
 *   passes a pushed coupon at once.
 * - circum_coupon_codes: the coupons customers took: code, coupon_id, user_name, take_time, and use_time,
 *   0 until the store uses the code (useCircumCoupon), then the time it was used.
 * - circum_evaluates: customers' comments on a store (uid): grade, img ("^"-joined), shop_reply (the last
 *   reply), response (every reply), is_recommend, informs (the store's reports: cause, time).
 */
public class CommunityApi implements ShopServer.Api {

    private static final List<String> SHOP_FIELDS = Arrays.asList("name", "tel", "mix_expenditure", "max_expenditure",
            "first_label", "second_label", "third_label", "defined_label", "logo_pic", "shop_front", "scbtime", "ocbtime");

    private final ShopServer server;

    CommunityApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        String part = endpoint.substring(0, endpoint.indexOf('/') + 1);
        if (!Arrays.asList("circumshop/", "circumcoupon/", "circumevaluate/").contains(part)
                || endpoint.equals("circumcoupon/usecircumcouponlist")) {
            return null;
        }
        String uid = account.getString("uid");
        JSONObject shop = server.data.getJSONObject("circum_shops").getJSONObject(uid);
        if (shop == null) {
            return ShopServer.fail("请先绑定管理店铺");
        }
        JSONObject labels = server.data.getJSONObject("circum_labels");
        switch (endpoint) {
            case "circumshop/getshopinfo": {
                JSONObject info = pick(shop, "id", "name", "address", "logo_pic", "shop_front", "plateform_tel", "last_score");
                info.put("phone", account.getString("phone")); // the shop's account, which its settings show
                List<JSONObject> comments = own("circum_evaluates", uid);
                double sum = comments.stream().mapToDouble(c -> c.getDoubleValue("grade")).sum();
                float score = comments.isEmpty() ? 0 : Math.round(sum / comments.size() * 10) / 10f;
                info.put("score", score);
                info.put("is_up", Float.compare(score, shop.getFloatValue("last_score")) > 0 ? 1
                        : Float.compare(score, shop.getFloatValue("last_score")) == 0 ? 2 : 3);
                return ShopServer.ok(info);
            }
            case "circumshop/circumshopinfo": {
                JSONObject info = (JSONObject) shop.clone();
                info.put("first_label_name", String.join(",", names(labels.getJSONArray("first"), shop.getString("first_label"))));
                info.put("second_label_name", String.join(",", names(labels.getJSONArray("second"), shop.getString("second_label"))));
                info.put("third_label_name", names(labels.getJSONArray("third"), shop.getString("third_label")));
                info.put("defined_label_name", names(new JSONArray(new ArrayList<>(own("circum_defined_labels", uid))),
                        shop.getString("defined_label")));
                return ShopServer.ok(info);
            }
            case "circumshop/circumshopedit":
                if (isEmpty(p.getString("name"))) {
                    return ShopServer.fail("店铺名称不能为空");
                }
                for (String field : SHOP_FIELDS) {
                    if (p.getString(field) != null) {
                        shop.put(field, p.getString(field));
                    }
                }
                if (p.getString("shop_environment") != null) {
                    // the app joins the three pictures with ",", a picture not chosen as "null"
                    JSONArray pictures = new JSONArray();
                    for (String picture : p.getString("shop_environment").split(",")) {
                        if (!isEmpty(picture) && !"null".equals(picture)) {
                            pictures.add(picture);
                        }
                    }
                    shop.put("shop_environment", pictures);
                }
                return ShopServer.ok(new JSONArray());
            case "circumshop/getfirstlabel":
                return ShopServer.ok(labels.getJSONArray("first"));
            case "circumshop/getsecondlabel":
                return ShopServer.ok(under(labels.getJSONArray("second"), "first_label", p.getString("first_label"), null));
            case "circumshop/getthirdlabel":
                return ShopServer.ok(under(labels.getJSONArray("third"), "second_label", p.getString("second_label"),
                        shop.getString("third_label")));
            case "circumshop/getdefinedlabel":
                return ShopServer.ok(under(new JSONArray(new ArrayList<>(own("circum_defined_labels", uid))), "uid", uid,
                        shop.getString("defined_label")));
            case "circumshop/addselflabel": {
                if (isEmpty(p.getString("label_name"))) {
                    return ShopServer.fail("标签名称不能为空");
                }
                JSONObject label = new JSONObject();
                label.put("id", nextId("circum_defined_labels"));
                label.put("uid", uid);
                label.put("label_name", p.getString("label_name"));
                server.data.getJSONArray("circum_defined_labels").add(label);
                return ShopServer.ok(label);
            }
            case "circumcoupon/circumcoupontype":
                return ShopServer.ok(server.data.getJSONArray("circum_coupon_types"));
            case "circumcoupon/getcoulist": {
                List<JSONObject> coupons = own("circum_coupons", uid);
                coupons.removeIf(c -> c.getIntValue("status") != p.getIntValue("status"));
                coupons.sort(Comparator.comparing((JSONObject c) -> c.getIntValue("id")).reversed());
                int size = Math.max(p.getIntValue("limit"), 1);
                JSONArray rows = new JSONArray();
                for (Object o : ShopServer.page(coupons, p.getIntValue("page"), size)) {
                    JSONObject row = pick((JSONObject) o, "id", "type", "name", "introduce", "remake", "status", "create_num");
                    List<JSONObject> codes = codes(row.getIntValue("id"));
                    row.put("send_num", codes.size());
                    row.put("use_num", codes.stream().filter(c -> c.getLongValue("use_time") > 0).count());
                    row.put("is_use", row.getIntValue("status") == 2 ? 1 : 0);
                    row.put("send_start_time", date(((JSONObject) o).getLongValue("send_start_time"), "yyyy-MM-dd HH:mm"));
                    row.put("send_end_time", date(((JSONObject) o).getLongValue("send_end_time"), "yyyy-MM-dd HH:mm"));
                    rows.add(row);
                }
                JSONObject page = new JSONObject();
                page.put("current_page", Math.max(p.getIntValue("page"), 1));
                page.put("last_page", Math.max((coupons.size() + size - 1) / size, 1));
                page.put("per_page", size);
                page.put("total", coupons.size());
                page.put("data", rows);
                return ShopServer.ok(page);
            }
            case "circumcoupon/addcoupon": {
                JSONObject coupon = new JSONObject();
                coupon.put("id", nextId("circum_coupons"));
                coupon.put("uid", uid);
                for (String field : Arrays.asList("name", "face_value", "full_value", "introduce")) {
                    coupon.put(field, p.getString(field));
                }
                for (String field : Arrays.asList("type", "create_num", "grant_num", "use_type", "use_condition")) {
                    coupon.put(field, p.getIntValue(field));
                }
                for (String field : Arrays.asList("send_start_time", "send_end_time", "use_start_time", "use_end_time")) {
                    coupon.put(field, p.getLongValue(field));
                }
                // the app sends the days a taken coupon stays valid
                coupon.put("use_date", p.getLongValue("use_date") * 86400);
                coupon.put("remake", "");
                // pushed again from an invalid one
                coupon.put("old_id", p.getString("old_id"));
                coupon.put("status", 2);
                server.data.getJSONArray("circum_coupons").add(coupon);
                return ShopServer.ok(new JSONArray());
            }
            case "circumcoupon/repealcoupon":
            case "circumcoupon/soldoutcoupon": {
                boolean repeal = endpoint.endsWith("repealcoupon");
                JSONObject coupon = find(own("circum_coupons", uid), "id", p.getString("coupon_id"));
                if (coupon == null || coupon.getIntValue("status") != (repeal ? 1 : 2)) {
                    return ShopServer.fail(repeal ? "该卡券不在审核中，不能撤销" : "该卡券未在发放，不能下架");
                }
                coupon.put("status", 3);
                return ShopServer.ok(new JSONArray());
            }
            case "circumcoupon/getcoupondetail": {
                JSONObject coupon = find(own("circum_coupons", uid), "id", p.getString("coupon_id"));
                if (coupon == null) {
                    return ShopServer.fail("卡券不存在");
                }
                JSONObject detail = pick(coupon, "name", "face_value", "full_value", "create_num", "grant_num", "use_type",
                        "use_date", "introduce", "use_condition");
                detail.put("send_start_time", date(coupon.getLongValue("send_start_time"), "yyyy年MM月dd日HH:mm:ss"));
                detail.put("send_end_time", date(coupon.getLongValue("send_end_time"), "yyyy年MM月dd日HH:mm:ss"));
                // the push screen reads the use period of a fixed-date coupon from these two
                detail.put("create_time", date(coupon.getLongValue("use_start_time"), "yyyy年MM月dd日HH:mm:ss"));
                detail.put("updata_time", date(coupon.getLongValue("use_end_time"), "yyyy-MM-dd HH:mm:ss"));
                return ShopServer.ok(detail);
            }
            case "circumcoupon/usecircumcoupon": {
                JSONObject code = find(server.data.getJSONArray("circum_coupon_codes"), "code", p.getString("coupon_code"));
                JSONObject coupon = code == null ? null : find(own("circum_coupons", uid), "id", code.getString("coupon_id"));
                if (coupon == null) {
                    return ShopServer.fail("无效的优惠券码");
                }
                if (code.getLongValue("use_time") > 0) {
                    return ShopServer.fail("该优惠券已使用");
                }
                long now = System.currentTimeMillis() / 1000;
                boolean valid = coupon.getIntValue("use_type") == 1
                        ? now <= code.getLongValue("take_time") + coupon.getLongValue("use_date")
                        : now >= coupon.getLongValue("use_start_time") && now <= coupon.getLongValue("use_end_time");
                if (!valid) {
                    return ShopServer.fail("该优惠券不在使用期内");
                }
                code.put("use_time", now);
                JSONObject record = pick(code, "user_name", "use_time");
                record.put("name", coupon.getString("name"));
                return ShopServer.ok(record);
            }
            case "circumevaluate/getevaluatelist": {
                List<JSONObject> comments = own("circum_evaluates", uid);
                comments.sort(Comparator.comparing((JSONObject c) -> c.getLongValue("create_time")).reversed());
                int size = Math.max(p.getIntValue("limit"), 1);
                JSONArray rows = new JSONArray();
                for (Object o : ShopServer.page(comments, p.getIntValue("page"), size)) {
                    rows.add(pick((JSONObject) o, "id", "user_name", "avatar", "content", "img", "grade", "shop_reply", "create_time"));
                }
                JSONObject page = new JSONObject();
                page.put("total", comments.size());
                page.put("last_page", Math.max((comments.size() + size - 1) / size, 1));
                page.put("data", rows);
                return ShopServer.ok(page);
            }
            default:
                break;
        }
        JSONObject comment = find(own("circum_evaluates", uid), "id", p.getString("id"));
        if (endpoint.startsWith("circumevaluate/") && comment == null) {
            return ShopServer.fail("评价不存在");
        }
        switch (endpoint) {
            case "circumevaluate/evaluatedetail": {
                JSONObject detail = (JSONObject) comment.clone();
                detail.put("shop_id", shop.getString("id"));
                detail.put("shop_name", shop.getString("name"));
                detail.put("is_shop_reply", isEmpty(comment.getString("shop_reply")) ? 0 : 1);
                return ShopServer.ok(detail);
            }
            case "circumevaluate/shopevaluatereply":
                if (isEmpty(p.getString("response"))) {
                    return ShopServer.fail("回复内容不能为空");
                }
                comment.put("shop_reply", p.getString("response"));
                comment.getJSONArray("response").add(p.getString("response"));
                return ShopServer.ok(new JSONArray());
            case "circumevaluate/evaluateinform": {
                JSONObject inform = new JSONObject();
                inform.put("cause", p.getString("inform_cause"));
                inform.put("time", System.currentTimeMillis() / 1000);
                comment.getJSONArray("informs").add(inform);
                return ShopServer.ok(new JSONArray());
            }
            case "circumevaluate/evaluaterecommend":
                comment.put("is_recommend", 1);
                return ShopServer.ok(new JSONArray());
            default:
                return null;
        }
    }

    /**
     * A customer takes a published coupon of the store in the customer app (no part of this
     * project): answers the code the customer's phone then shows, or null when none is left.
     */
    public static String takeCoupon(ShopServer server, String uid, String couponName, String userName) {
        synchronized (server) {
            CommunityApi api = new CommunityApi(server);
            JSONObject coupon = find(api.own("circum_coupons", uid), "name", couponName);
            List<JSONObject> codes = coupon == null ? null : api.codes(coupon.getIntValue("id"));
            int limit = coupon == null ? 0 : coupon.getIntValue("create_num");
            if (coupon == null || coupon.getIntValue("status") != 2 || limit > 0 && codes.size() >= limit) {
                return null;
            }
            JSONObject code = new JSONObject();
            code.put("code", String.format("C%d%05d", coupon.getIntValue("id"), codes.size() + 1));
            code.put("coupon_id", coupon.getIntValue("id"));
            code.put("user_name", userName);
            code.put("take_time", System.currentTimeMillis() / 1000);
            code.put("use_time", 0);
            server.data.getJSONArray("circum_coupon_codes").add(code);
            return code.getString("code");
        }
    }

    /** The entries of the list that belong to the store. */
    private List<JSONObject> own(String list, String uid) {
        List<JSONObject> own = new ArrayList<>();
        for (Object o : server.data.getJSONArray(list)) {
            if (uid.equals(((JSONObject) o).getString("uid"))) {
                own.add((JSONObject) o);
            }
        }
        return own;
    }

    private List<JSONObject> codes(int couponId) {
        List<JSONObject> codes = new ArrayList<>();
        for (Object o : server.data.getJSONArray("circum_coupon_codes")) {
            if (((JSONObject) o).getIntValue("coupon_id") == couponId) {
                codes.add((JSONObject) o);
            }
        }
        return codes;
    }

    private static JSONObject find(List<?> list, String field, String value) {
        for (Object o : list) {
            if (value != null && value.equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The labels under the parent, each with check 1 where the shop has chosen it (ids joined by ","). */
    private static JSONArray under(JSONArray labels, String parentField, String parent, String chosen) {
        List<String> ids = chosen == null ? new ArrayList<>() : Arrays.asList(chosen.split(","));
        JSONArray answer = new JSONArray();
        for (Object o : labels) {
            JSONObject label = (JSONObject) o;
            if (label.getString(parentField).equals(parent)) {
                JSONObject row = pick(label, "id", "label_name");
                row.put("check", ids.contains(label.getString("id")) ? 1 : 0);
                answer.add(row);
            }
        }
        return answer;
    }

    /** The names of the labels whose ids are joined by "," in ids, in that order. */
    private static List<String> names(JSONArray labels, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : isEmpty(ids) ? new String[0] : ids.split(",")) {
            JSONObject label = find(labels, "id", id);
            if (label != null) {
                names.add(label.getString("label_name"));
            }
        }
        return names;
    }

    private int nextId(String list) {
        int max = 0;
        for (Object o : server.data.getJSONArray(list)) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject picked = new JSONObject();
        for (String field : fields) {
            picked.put(field, from.get(field));
        }
        return picked;
    }

    private static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
