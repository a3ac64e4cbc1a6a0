/*
 * Part of the shop backend stand-in (see ShopServer): the full store's coupons, campaigns, group buy
 * and image library.
 *
 * server.data entries (seed data/marketing.json):
 * - "coupon_types" and "campaign_types": the kinds a store can push ({id, name, introduce/content}):
 *   coupons 3 (cash voucher) and 4 (full reduction); campaigns 1 (full reduction), 2 (spike), 3 (discount).
 * - "coupons" by store uid: {id, type, name, face_value and full_value (yuan as text), create_num,
 *   send_num, paltform_goods_ids and gain_gids (goods ids joined by "^"), send_start_time and
 *   send_end_time, use_type (1 use_date days from receipt, 2 use_start_time..use_end_time),
 *   gain_condition (1 single purchase, 2 cumulative, 3 buying gain_gids, 4 free) with gain_sum,
 *   introduce; state, the reason once backed out}. A coupon is in list 1 (pushed) while sending,
 *   2 (waiting) before its start, 3 (ended) once backed out, past its end or all sent.
 * - "campaigns" by store uid: {id, type, name, content, stime and otime, goodstr ("0" all goods),
 *   enough/subtract, strength, seckill_num/seckill_limit/seckill_price/seckill_gid, img, area
 *   (poster spot 1..4, 0 for none), is_audit (review text), status (the reason once backed out)};
 *   lists 1 (running), 2 (waiting, over_time the seconds to its start) and 3 (ended) as coupons.
 * - "campaign_spots" by store uid: the poster spots each area has; campaigns not ended hold them.
 * - "picture_library": the posters a campaign may use {id, name, imgurl, is_long (1 wide, areas 1-2;
 *   2 long, areas 3-4), type (the campaign type it suits), hot, time}; "area_preview": the spots' map.
 * - "group_buy_orders": group-buy orders, moved at the start into OrdersApi's "orders" (its fields,
 *   with active_id, the group-buy activity); open ones wait for pick-up (type 5), written-off ones
 *   are done (type 3, confirm_time), through OrdersApi's take-goods write-off.
 * Times are seconds; the seed's days move forward at the start so "marketing_day" becomes today.
 */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

class MarketingApi implements ShopServer.Api {

    private static final String[] AREAS = {"area_one", "area_two", "area_three", "area_four"};

    private final ShopServer server;

    MarketingApi(ShopServer server) {
        this.server = server;
        long shift = 86400L * ChronoUnit.DAYS.between(LocalDate.parse(server.data.getString("marketing_day")), LocalDate.now());
        List<JSONObject> timed = new ArrayList<>();
        for (String entry : new String[]{"coupons", "campaigns"}) {
            for (Object list : server.data.getJSONObject(entry).values()) {
                ((JSONArray) list).forEach(o -> timed.add((JSONObject) o));
            }
        }
        server.data.getJSONArray("picture_library").forEach(o -> timed.add((JSONObject) o));
        JSONArray groupBuy = (JSONArray) server.data.remove("group_buy_orders");
        groupBuy.forEach(o -> timed.add((JSONObject) o));
        for (JSONObject item : timed) {
            for (String field : new String[]{"send_start_time", "send_end_time", "use_start_time", "use_end_time",
                    "stime", "otime", "time", "create_time", "distribut_end_time", "confirm_time"}) {
                if (item.getLongValue(field) > 0) {
                    item.put(field, item.getLongValue(field) + shift);
                }
            }
        }
        server.data.getJSONArray("orders").addAll(groupBuy);
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        String uid = account.getString("uid");
        switch (endpoint) {
            case "storecoupon/index":
                return ShopServer.ok(server.data.getJSONArray("coupon_types"));
            case "storecoupon/discountsinfo":
            case "storecoupon/couponserach":
                return list(p, "coupon_types", coupons(uid), MarketingApi::couponState, this::shownCoupon);
            case "storecoupon/backout": {
                JSONObject coupon = find(coupons(uid), p.getIntValue("id"));
                if (coupon == null || couponState(coupon) == 3) {
                    return ShopServer.fail("该优惠券已失效");
                }
                coupon.put("state", "商家撤销");
                return ShopServer.ok(new JSONArray());
            }
            case "storecoupon/getoneinfo": {
                JSONObject coupon = find(coupons(uid), p.getIntValue("id"));
                return coupon == null ? ShopServer.fail("优惠券不存在") : ShopServer.ok(coupon);
            }
            case "storecoupon/addcoupon":
                return addCoupon(uid, p);
            case "storeactivity/index":
                return ShopServer.ok(server.data.getJSONArray("campaign_types"));
            case "storeactivity/discountsinfo":
            case "storeactivity/discountserach": {
                JSONObject answer = list(p, "campaign_types", campaigns(uid), this::campaignState, this::shownCampaign);
                int limit = Math.max(p.getIntValue("limit"), 1);
                answer.getJSONObject("data").put("last_page", (answer.getJSONObject("data").getIntValue("total") + limit - 1) / limit);
                return answer;
            }
            case "storeactivity/backout": {
                JSONObject campaign = find(campaigns(uid), p.getIntValue("id"));
                if (campaign == null || campaignState(campaign) == 3) {
                    return ShopServer.fail("该活动已结束");
                }
                campaign.put("status", "商家撤销");
                return ShopServer.ok(new JSONArray());
            }
            case "storeactivity/getoneinfo": {
                JSONObject campaign = find(campaigns(uid), p.getIntValue("id"));
                if (campaign == null) {
                    return ShopServer.fail("活动不存在");
                }
                JSONObject info = new JSONObject(new LinkedHashMap<>(campaign));
                info.put("discounts_id", campaign.get("type"));
                info.put("stime", text(campaign.getLongValue("stime")));
                info.put("otime", text(campaign.getLongValue("otime")));
                info.put("is_audit", 1);
                info.put("status", campaignState(campaign));
                return ShopServer.ok(info);
            }
            case "storeactivity/remainingspots":
                return ShopServer.ok(spotsLeft(uid));
            case "storeactivity/adddiscount":
                return addCampaign(uid, p);
            case "storeactivity/getimg":
                return ShopServer.ok(pictures(p));
            case "store/previewarea":
                return ShopServer.ok(server.data.getJSONObject("area_preview"));
            case "storegoods/getinfo":
                return ShopServer.ok(goodsInfo(uid, p.getString("id")));
            case "storeorder/activelist":
                return ShopServer.ok(groupBuyOrders(uid, p));
            default:
                return null;
        }
    }

    private JSONArray coupons(String uid) {
        return storeList("coupons", uid);
    }

    private JSONArray campaigns(String uid) {
        return storeList("campaigns", uid);
    }

    private JSONArray storeList(String entry, String uid) {
        JSONObject byStore = server.data.getJSONObject(entry);
        if (!byStore.containsKey(uid)) {
            byStore.put(uid, new JSONArray());
        }
        return byStore.getJSONArray(uid);
    }

    private static JSONObject find(JSONArray list, int id) {
        for (Object o : list) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    /** 1 sending, 2 waiting for its start, 3 ended (backed out, past its end or all sent). */
    private static int couponState(JSONObject coupon) {
        if (coupon.getString("state") != null || coupon.getLongValue("send_end_time") < now()
                || coupon.getIntValue("send_num") >= coupon.getIntValue("create_num")) {
            return 3;
        }
        return coupon.getLongValue("send_start_time") > now() ? 2 : 1;
    }

    private JSONObject shownCoupon(JSONObject coupon) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(coupon));
        if (couponState(coupon) == 3 && coupon.getString("state") == null) {
            shown.put("state", coupon.getLongValue("send_end_time") < now() ? "已过期" : "已领完");
        }
        return shown;
    }

    /** 1 running, 2 waiting for its start, 3 ended (backed out or past its end). */
    private int campaignState(JSONObject campaign) {
        if (campaign.getString("status") != null || campaign.getLongValue("otime") < now()) {
            return 3;
        }
        return campaign.getLongValue("stime") > now() ? 2 : 1;
    }

    private JSONObject shownCampaign(JSONObject campaign) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(campaign));
        shown.put("stime", text(campaign.getLongValue("stime")));
        shown.put("otime", text(campaign.getLongValue("otime")));
        shown.put("over_time", Math.max(campaign.getLongValue("stime") - now(), 0));
        if (campaignState(campaign) == 3 && campaign.getString("status") == null) {
            shown.put("status", "活动已结束");
        }
        return shown;
    }

    private static String text(long seconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()));
    }

    /**
     * A page of the store's items in the list "condition" names (1..3), newest first, whose name holds
     * "name" when given; condition 0 is the kinds that can be pushed.
     */
    private JSONObject list(JSONObject p, String kinds, JSONArray items, java.util.function.ToIntFunction<JSONObject> state,
                            java.util.function.UnaryOperator<JSONObject> shown) {
        String name = p.getString("name");
        int condition = p.getIntValue("condition");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : condition == 0 ? server.data.getJSONArray(kinds) : items) {
            JSONObject item = (JSONObject) o;
            if ((condition == 0 || state.applyAsInt(item) == condition) && (name == null || item.getString("name").contains(name))) {
                found.add(condition == 0 ? item : shown.apply(item));
            }
        }
        found.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("id")).reversed());
        JSONObject page = new JSONObject();
        page.put("total", found.size());
        page.put("data", ShopServer.page(found, p.getIntValue("page"), p.getIntValue("limit")));
        return ShopServer.ok(page);
    }

    private static BigDecimal money(JSONObject p, String field) {
        try {
            return new BigDecimal(p.getString(field));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** A refusal when the reduction is not below the amount it needs (full reduction's rule), else null. */
    private static JSONObject reductionRule(BigDecimal reduce, BigDecimal full, boolean fullNeeded) {
        if (reduce == null || reduce.signum() <= 0) {
            return ShopServer.fail("请填写正确的优惠金额");
        }
        if ((full == null || full.signum() == 0) && !fullNeeded) {
            return null;
        }
        return full == null || reduce.compareTo(full) >= 0 ? ShopServer.fail("优惠金额须小于满足金额") : null;
    }

    private JSONObject addCoupon(String uid, JSONObject p) {
        int type = p.getIntValue("type");
        JSONObject refusal = reductionRule(money(p, "face_value"), money(p, "full_value"), type == 2 || type == 4);
        if (refusal != null) {
            return refusal;
        }
        if (p.getIntValue("create_num") <= 0) {
            return ShopServer.fail("请填写发放数量");
        }
        if (p.getLongValue("send_end_time") <= p.getLongValue("send_start_time")
                || p.getIntValue("use_type") == 2 && p.getLongValue("use_end_time") <= p.getLongValue("use_start_time")) {
            return ShopServer.fail("结束时间须晚于开始时间");
        }
        JSONObject coupon = new JSONObject(new LinkedHashMap<>());
        coupon.put("id", nextId("coupons"));
        for (String field : Arrays.asList("type", "name", "face_value", "full_value", "create_num", "send_start_time",
                "send_end_time", "use_type", "use_date", "use_start_time", "use_end_time", "gain_condition", "gain_sum",
                "gain_gids", "introduce")) {
            coupon.put(field, p.get(field));
        }
        coupon.put("paltform_goods_ids", p.getString("paltform_goods_ids") == null ? "" : p.getString("paltform_goods_ids"));
        coupon.put("send_num", 0);
        coupons(uid).add(coupon);
        return ShopServer.ok(new JSONArray());
    }

    private int nextId(String entry) {
        int id = 0;
        for (Object list : server.data.getJSONObject(entry).values()) {
            for (Object o : (JSONArray) list) {
                id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            }
        }
        return id + 1;
    }

    /** The spots left in each area: the area's spots less the campaigns not ended that hold one. */
    private JSONObject spotsLeft(String uid) {
        JSONObject spots = server.data.getJSONObject("campaign_spots").getJSONObject(uid);
        JSONObject left = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < AREAS.length; i++) {
            int area = i + 1;
            long held = campaigns(uid).stream().filter(c -> ((JSONObject) c).getIntValue("area") == area
                    && campaignState((JSONObject) c) != 3).count();
            left.put(AREAS[i], spots == null ? 0 : spots.getIntValue(AREAS[i]) - held);
        }
        return left;
    }

    private JSONObject addCampaign(String uid, JSONObject p) {
        int type = p.getIntValue("discounts_id");
        long start = p.getLongValue("stime") / 1000;
        long end = p.getLongValue("otime") / 1000;
        if (start <= 0 || end <= 0) {
            return ShopServer.fail("请选择活动时间");
        }
        if (end <= start) {
            return ShopServer.fail("结束时间须晚于开始时间");
        }
        if (type == 1) {
            JSONObject refusal = reductionRule(money(p, "subtract"), money(p, "enough"), true);
            if (refusal != null) {
                return refusal;
            }
        }
        int area = p.getString("img") == null ? 0 : p.getIntValue("area");
        if (area > 0 && spotsLeft(uid).getIntValue(AREAS[area - 1]) <= 0) {
            return ShopServer.fail("该区域活动数量已达上限");
        }
        JSONObject campaign = new JSONObject(new LinkedHashMap<>());
        campaign.put("id", nextId("campaigns"));
        campaign.put("type", type);
        for (String field : Arrays.asList("name", "content", "goodstr", "enough", "subtract", "strength", "seckill_num",
                "seckill_limit", "seckill_price", "seckill_gid", "img")) {
            campaign.put(field, p.get(field));
        }
        campaign.put("stime", start);
        campaign.put("otime", end);
        campaign.put("area", area);
        campaign.put("is_audit", "待审核");
        campaigns(uid).add(campaign);
        return ShopServer.ok(new JSONArray());
    }

    /** A page of the posters of the spot's shape ("is_long"), by name, newest ("time"), hottest ("hot") or of the campaign type ("type"). */
    private JSONObject pictures(JSONObject p) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.data.getJSONArray("picture_library")) {
            JSONObject picture = (JSONObject) o;
            if (picture.getIntValue("is_long") == p.getIntValue("is_long")
                    && (p.getString("name") == null || picture.getString("name").contains(p.getString("name")))
                    && (p.getString("type") == null || picture.getIntValue("type") == p.getIntValue("type"))) {
                found.add(picture);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(p.getString("hot") != null ? "hot" : "time")).reversed());
        JSONObject page = new JSONObject();
        page.put("total", found.size());
        page.put("data", ShopServer.page(found, p.getIntValue("page"), p.getIntValue("limit")));
        return page;
    }

    /** The store's goods of the ids ("^" between them), in that order, with the id the goods choice keeps. */
    private JSONArray goodsInfo(String uid, String ids) {
        JSONArray found = new JSONArray();
        for (String id : String.valueOf(ids).split("\\^")) {
            for (Object o : server.data.getJSONArray("goods")) {
                JSONObject goods = (JSONObject) o;
                if (uid.equals(goods.getString("uid")) && id.equals(goods.getString("goods_id"))) {
                    JSONObject shown = new JSONObject(new LinkedHashMap<>(goods));
                    shown.put("id", goods.get("goods_id"));
                    found.add(shown);
                }
            }
        }
        return found;
    }

    /**
     * The store's group-buy orders, open ("type" 1) or written off (2), newest first, by the take-goods
     * code or a search of number, name and phone, one page.
     */
    private JSONObject groupBuyOrders(String uid, JSONObject p) {
        String search = p.getString("search");
        String code = p.getString("delivery_code");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (uid.equals(order.getString("uid")) && order.getIntValue("active_id") > 0
                    && order.getIntValue("type") == (p.getIntValue("type") == 1 ? 5 : 3)
                    && (search == null || search.isEmpty() || (order.getString("order_sn") + order.getString("buyer_name")
                    + order.getString("buyer_mobile")).contains(search))
                    && (code == null || code.isEmpty() || code.equals(order.getString("delivery_code")))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
        JSONObject page = new JSONObject();
        page.put("total", found.size());
        page.put("data", ShopServer.page(found, p.getIntValue("page"), p.getIntValue("pageSize")));
        return page;
    }
}
