/* Part of the shop backend stand-in (see ShopServer): the community store's goods, write-off records and visitors. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The community store's circumgoods/* and circumvisit/* endpoints, over these entries of
 * {@link ShopServer#data} (seed data/community-goods.json):
 * <ul>
 * <li>"community_goods": {id, uid (owning store), name, price (yuan as text with two decimals),
 * is_recommend (1 recommended, else 0), img: its media [{url, type (1 picture, 2 video)}],
 * create_time ("yyyy-MM-dd HH:mm:ss")}. The list answers img as JSON text (its bean reads a string),
 * the detail as an array; the latest added first.</li>
 * <li>"community_visits": a store's visitors {id, uid (the store), user_id, user_name, num (their visits),
 * ago (seconds between their last visit and the stand-in's start)}; answered with visit_time (seconds).</li>
 * </ul>
 * The write-off records (circumcoupon/usecircumcouponlist) are the used codes of CommunityApi's
 * "circum_coupon_codes" whose coupon ("circum_coupons") is the store's.
 */
class CommunityGoodsApi implements ShopServer.Api {

    /** The visitor tabs' spans in seconds: type 1 the last day, 2 the last 7 days, 3 the last 30 days. */
    private static final long[] VISIT_SPANS = {0, 86400, 7 * 86400, 30 * 86400};

    private final ShopServer server;
    private final long started = System.currentTimeMillis() / 1000;

    CommunityGoodsApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        int uid = account.getIntValue("uid");
        switch (endpoint) {
            case "circumgoods/getcircumgoodslist":
                return list(uid, p);
            case "circumgoods/getgoods": {
                JSONObject goods = find(uid, p.getString("id"));
                return goods == null ? ShopServer.fail("商品不存在") : ShopServer.ok(goods);
            }
            case "circumgoods/addcircumgoods": {
                JSONArray all = server.data.getJSONArray("community_goods");
                JSONObject goods = new JSONObject(new LinkedHashMap<>());
                goods.put("id", all.stream().mapToInt(g -> ((JSONObject) g).getIntValue("id")).max().orElse(0) + 1);
                goods.put("uid", uid);
                goods.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                JSONObject refusal = set(goods, p);
                if (refusal == null && goods.get("img") == null) {
                    refusal = ShopServer.fail("请选择图片或者视频");
                }
                if (refusal == null) {
                    all.add(goods);
                }
                return refusal != null ? refusal : ShopServer.ok(new JSONArray());
            }
            case "circumgoods/editcircumgoods": {
                JSONObject goods = find(uid, p.getString("id"));
                JSONObject refusal = goods == null ? ShopServer.fail("商品不存在") : set(goods, p);
                return refusal != null ? refusal : ShopServer.ok(new JSONArray());
            }
            case "circumgoods/goodoperation": {
                // type 1 recommends, 2 takes the recommendation back, 3 deletes the goods in "ids" ("1,2")
                List<JSONObject> chosen = new ArrayList<>();
                for (String id : String.valueOf(p.getString("ids")).split(",")) {
                    JSONObject goods = find(uid, id);
                    if (goods == null && !id.isEmpty() && !"null".equals(id)) {
                        return ShopServer.fail("商品不存在");
                    }
                    if (goods != null) {
                        chosen.add(goods);
                    }
                }
                if (chosen.isEmpty()) {
                    return ShopServer.fail("请选择商品");
                }
                for (JSONObject goods : chosen) {
                    if (p.getIntValue("type") == 3) {
                        server.data.getJSONArray("community_goods").remove(goods);
                    } else {
                        goods.put("is_recommend", p.getIntValue("type") == 1 ? 1 : 0);
                    }
                }
                return ShopServer.ok(new JSONArray());
            }
            case "circumvisit/getvisitlist":
                return visits(uid, p);
            case "circumcoupon/usecircumcouponlist":
                return ShopServer.ok(uses(uid, p));
            default:
                return null;
        }
    }

    /** The store's goods, all (type 0) or recommended (1), whose name holds "keyword", a page ("page", "limit"). */
    private JSONObject list(int uid, JSONObject p) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.data.getJSONArray("community_goods")) {
            JSONObject goods = (JSONObject) o;
            if (goods.getIntValue("uid") == uid && (p.getIntValue("type") == 0 || goods.getIntValue("is_recommend") == 1)
                    && (p.getString("keyword") == null || goods.getString("name").contains(p.getString("keyword")))) {
                JSONObject shown = new JSONObject(new LinkedHashMap<>(goods));
                shown.put("img", goods.getJSONArray("img").toJSONString());
                found.add(shown);
            }
        }
        found.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("id")).reversed());
        return ShopServer.ok(paged(found, p.getIntValue("page"), p.getIntValue("limit")));
    }

    /** The page's answer as the paged beans read it. */
    private static JSONObject paged(List<JSONObject> found, int page, int size) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("current_page", Math.max(page, 1));
        answer.put("last_page", Math.max((found.size() + size - 1) / size, 1));
        answer.put("per_page", String.valueOf(size));
        answer.put("total", found.size());
        answer.put("data", ShopServer.page(found, page, size));
        return answer;
    }

    /** Sets the name, price, recommendation and, when one is sent, the media ("img", "video" URLs); a refusal, or null. */
    private static JSONObject set(JSONObject goods, JSONObject p) {
        if (p.getString("name") == null || p.getString("name").trim().isEmpty()) {
            return ShopServer.fail("请输入商品名称");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(p.getString("price")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException | NullPointerException e) {
            return ShopServer.fail("请输入正确的商品价格");
        }
        goods.put("name", p.getString("name").trim());
        goods.put("price", price.toPlainString());
        goods.put("is_recommend", p.getIntValue("is_recommend") == 1 ? 1 : 0);
        JSONArray media = new JSONArray();
        String[] kinds = {"img", "video"};
        for (int i = 0; i < kinds.length; i++) {
            if (p.getString(kinds[i]) != null && !p.getString(kinds[i]).isEmpty()) {
                JSONObject one = new JSONObject(new LinkedHashMap<>());
                one.put("url", p.getString(kinds[i]));
                one.put("type", i + 1);
                media.add(one);
            }
        }
        if (!media.isEmpty()) {
            goods.put("img", media);
        }
        return null;
    }

    private JSONObject find(int uid, String id) {
        for (Object o : server.data.getJSONArray("community_goods")) {
            JSONObject goods = (JSONObject) o;
            if (goods.getIntValue("uid") == uid && goods.getString("id").equals(id)) {
                return goods;
            }
        }
        return null;
    }

    /**
     * The store's used codes, latest first, of its coupons of the kind "type" (a coupon's type, 0 any),
     * used in the month "date_month" ("yyyy-MM", empty any), a page ("page", "length"): {name (the
     * coupon's), user_name, use_time}.
     */
    private JSONArray uses(int uid, JSONObject p) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.data.getJSONArray("circum_coupon_codes")) {
            JSONObject code = (JSONObject) o;
            String month = new SimpleDateFormat("yyyy-MM").format(new Date(code.getLongValue("use_time") * 1000));
            for (Object c : server.data.getJSONArray("circum_coupons")) {
                JSONObject coupon = (JSONObject) c;
                if (coupon.getIntValue("uid") == uid && coupon.getIntValue("id") == code.getIntValue("coupon_id")
                        && code.getLongValue("use_time") > 0
                        && (p.getIntValue("type") == 0 || p.getIntValue("type") == coupon.getIntValue("type"))
                        && (p.getString("date_month") == null || p.getString("date_month").isEmpty() || p.getString("date_month").equals(month))) {
                    JSONObject record = new JSONObject(new LinkedHashMap<>());
                    record.put("name", coupon.getString("name"));
                    record.put("user_name", code.getString("user_name"));
                    record.put("use_time", code.getLongValue("use_time"));
                    found.add(record);
                }
            }
        }
        found.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("use_time")).reversed());
        return ShopServer.page(found, p.getIntValue("page"), p.getIntValue("length"));
    }

    /** The store's visitors of the span "type" asks, latest first, a page; count is all its visitors ever. */
    private JSONObject visits(int uid, JSONObject p) {
        List<JSONObject> found = new ArrayList<>();
        int count = 0;
        for (Object o : server.data.getJSONArray("community_visits")) {
            JSONObject visit = (JSONObject) o;
            if (visit.getIntValue("uid") != uid) {
                continue;
            }
            count++;
            int type = p.getIntValue("type");
            if (type >= 1 && type <= 3 && visit.getLongValue("ago") <= VISIT_SPANS[type]) {
                JSONObject shown = new JSONObject(new LinkedHashMap<>(visit));
                shown.put("visit_time", started - visit.getLongValue("ago"));
                found.add(shown);
            }
        }
        found.sort(Comparator.comparingLong(v -> v.getLongValue("ago")));
        JSONObject answer = paged(found, p.getIntValue("page"), p.getIntValue("limit"));
        answer.put("per_page", p.getIntValue("limit"));
        answer.put("count", count);
        return ShopServer.ok(answer);
    }
}
