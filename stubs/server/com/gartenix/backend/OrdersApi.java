/*
 * Part of the shop backend stand-in (see ShopServer): the full store's home figures and its orders.
 *
 * server.data "orders" (seed data/orders.json) holds the orders, one object each, with the fields
 * CommonOrderBean.DataBean reads and these: uid is the owning store's uid; type is the order tab the
 * order sits in (1 waiting to be taken, 2 being delivered, 5 waiting for pick-up, 3 done, 4 refund,
 * 6 refused), status its text; create_time and distribut_end_time are in seconds; status_sort marks
 * a delivery near its time (2) or late (5); distribut_type is 1 when the store delivers, 2 when the
 * buyer picks up (with delivery_code, the pick-up code, and confirm_time once written off;
 * group-buy orders carry active_id, see MarketingApi); is_audit is a refund's review (1 waiting for
 * the store, 2 refunded, 3 refused, with reject_reason); busy is set once the store answered
 * "busy" to a new order; total_price, distribut_fee, urgent_price, coupon_price, activity and
 * order_amount (paid) are yuan as text; order_goods lines carry goods_name, goods_cover, goods_price
 * and goods_num. The orders of types 2, 3 and 5 are the store's takings: the home figures count
 * them. The seed's days move forward at the start, so its latest day is today.
 * "store_index" holds by store uid: name, mobile, wallet (the balance), fee_rate (the service fee's
 * share of the takings) and banner. store/index answers the shop tab's wallet too (ShopApi.walletFigures).
 */
package com.gartenix.backend;

import static com.gartenix.backend.ShopServer.money;
import static com.gartenix.backend.ShopServer.date;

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
import java.util.List;

class OrdersApi implements ShopServer.Api {

    private static final String[] STATUS = {"", "待接单", "配送中", "已完成", "退款中", "待自提", "已拒单"};

    private final ShopServer server;

    OrdersApi(ShopServer server) {
        this.server = server;
        long latest = 0;
        for (JSONObject order : orders()) {
            latest = Math.max(latest, order.getLongValue("create_time"));
        }
        long days = ChronoUnit.DAYS.between(date(latest), LocalDate.now());
        for (JSONObject order : orders()) {
            for (String field : new String[]{"create_time", "distribut_end_time"}) {
                LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochSecond(order.getLongValue(field)), ZoneId.systemDefault());
                order.put(field, time.plusDays(days).atZone(ZoneId.systemDefault()).toEpochSecond());
            }
        }
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        String uid = account.getString("uid");
        switch (endpoint) {
            case "store/index":
                return store(uid) == null ? ShopServer.fail("店铺不存在") : ShopServer.ok(home(uid, account));
            case "storeorder/orderlist": {
                List<JSONObject> list = new ArrayList<>();
                String search = p.getString("search");
                String code = p.getString("delivery_code");
                for (JSONObject order : orders()) {
                    if (uid.equals(order.getString("uid")) && order.getIntValue("type") == p.getIntValue("type")
                            && (search == null || (order.getString("order_sn") + order.getString("buyer_name")
                            + order.getString("buyer_mobile")).contains(search))
                            && (code == null || code.equals(order.getString("delivery_code")))) {
                        list.add(order);
                    }
                }
                list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
                JSONObject page = new JSONObject();
                page.put("total", list.size());
                page.put("data", ShopServer.page(list, p.getIntValue("page"), p.getIntValue("pageSize")));
                return ShopServer.ok(page);
            }
            case "storeorder/delivegoods":
                return change(uid, p.getIntValue("id"), 1, 0, "该订单不能配送", o -> move(o, o.getIntValue("distribut_type") == 2 ? 5 : 2));
            case "storeorder/orderrefuse":
                return change(uid, p.getIntValue("order_id"), 1, 0, "该订单不能拒单", o -> move(o, 6));
            case "storeorder/ordermessage": {
                JSONObject answer = change(uid, p.getIntValue("order_id"), 1, 0, "该订单已处理", o -> o.put("busy", 1));
                if (answer.getIntValue("code") == 0) {
                    JSONObject count = new JSONObject();
                    count.put("count", orders().stream().filter(o -> uid.equals(o.getString("uid")) && o.getIntValue("type") == 1).count());
                    answer.put("data", count);
                }
                return answer;
            }
            case "storeorder/refundsure":
                return change(uid, p.getIntValue("order_id"), 4, 1, "该退款已处理", o -> o.put("is_audit", 2));
            case "storeorder/getreason":
                return ShopServer.ok(server.data.getJSONArray("refund_refuse_reasons"));
            case "storeorder/refuserefund":
                if (p.getString("reason") == null || p.getString("reason").trim().isEmpty()) {
                    return ShopServer.fail("请填写拒绝原因");
                }
                return change(uid, p.getIntValue("order_id"), 4, 1, "该退款已处理", o -> {
                    o.put("is_audit", 3);
                    o.put("reject_reason", p.getString("reason"));
                });
            case "storeorder/writeofforder": {
                JSONObject order = find(uid, p.getIntValue("id"));
                if (order == null || order.getIntValue("type") != 5 || !order.getString("delivery_code").equals(p.getString("code"))) {
                    return ShopServer.fail("提货码错误");
                }
                move(order, 3);
                order.put("confirm_time", Instant.now().getEpochSecond());
                return ShopServer.ok(new JSONArray());
            }
            case "storeorder/apporderdetail": {
                JSONObject order = find(uid, p.getIntValue("order_id"));
                if (order == null) {
                    return ShopServer.fail("订单不存在");
                }
                JSONObject price = pick(order, "distribut_fee", "order_amount", "coupon_price");
                price.put("id", order.get("order_id"));
                price.put("is_urgent", "未加急".equals(order.getString("is_urgent")) ? 0 : 1);
                for (String field : new String[]{"urgent_price", "total_price", "activity"}) {
                    price.put(field, order.getDouble(field));
                }
                return ShopServer.ok(price);
            }
            case "store/orderdetail":
                for (JSONObject order : orders()) {
                    if (uid.equals(order.getString("uid")) && order.getString("order_sn").equals(p.getString("order_sn"))) {
                        return ShopServer.ok(detail(order));
                    }
                }
                return ShopServer.fail("订单不存在");
            case "other/getinvoice": {
                JSONObject order = find(uid, p.getIntValue("order_id"));
                return order == null ? ShopServer.fail("订单不存在") : ShopServer.ok(invoice(order, store(uid)));
            }
            default:
                return null;
        }
    }

    /** Today's and this month's takings (orders of types 2, 3 and 5), the balance and the banner. */
    private JSONObject home(String uid, JSONObject account) {
        LocalDate today = LocalDate.now();
        int todaySum = 0;
        int monthSum = 0;
        int delivered = 0;
        BigDecimal todayAmount = BigDecimal.ZERO;
        BigDecimal monthAmount = BigDecimal.ZERO;
        for (JSONObject order : orders()) {
            LocalDate day = date(order.getLongValue("create_time"));
            if (!uid.equals(order.getString("uid")) || !Arrays.asList(2, 3, 5).contains(order.getIntValue("type"))
                    || day.getYear() != today.getYear() || day.getMonth() != today.getMonth()) {
                continue;
            }
            BigDecimal amount = order.getBigDecimal("order_amount");
            monthSum++;
            monthAmount = monthAmount.add(amount);
            delivered += order.getIntValue("distribut_type") == 1 ? 1 : 0;
            if (day.equals(today)) {
                todaySum++;
                todayAmount = todayAmount.add(amount);
            }
        }
        JSONObject store = store(uid);
        JSONObject month = new JSONObject();
        month.put("order_sum", monthSum);
        month.put("order_amount", money(monthAmount));
        month.put("delive", delivered);
        month.put("fee", money(monthAmount.multiply(store.getBigDecimal("fee_rate"))));
        JSONObject home = new JSONObject();
        home.put("is_join", account.getIntValue("is_join"));
        home.put("order_sum", todaySum);
        home.put("order_amount", money(todayAmount));
        home.put("wallet", store.getString("wallet"));
        home.put("month", month);
        home.put("banner", store.getJSONArray("banner"));
        // the shop tab's wallet reads these too
        home.put("dearnings", money(todayAmount));
        home.put("sellMoney", money(monthAmount));
        ShopApi.walletFigures(server, uid, home);
        return home;
    }

    private JSONObject detail(JSONObject order) {
        JSONObject detail = pick(order, "distribut_fee", "order_sn", "total_price", "buyer_name", "consignee_address",
                "user_note", "coupon_price", "activity", "order_amount", "paytype");
        detail.put("id", order.get("order_id"));
        detail.put("create_time", time(order, "yyyy-MM-dd HH:mm:ss"));
        JSONArray goods = new JSONArray();
        for (Object o : order.getJSONArray("order_goods")) {
            JSONObject line = (JSONObject) o;
            JSONObject info = new JSONObject();
            info.put("name", line.get("goods_name"));
            info.put("img", line.get("goods_cover"));
            info.put("goods_price", line.get("goods_price"));
            info.put("goods_num", line.getString("goods_num"));
            info.put("goods_discount", "0.00");
            goods.add(info);
        }
        detail.put("goods_info", goods);
        return detail;
    }

    /** The receipt of an order, as InvoiceBean reads it. */
    private static JSONObject invoice(JSONObject order, JSONObject store) {
        JSONObject logistics = new JSONObject();
        logistics.put("address", order.get("consignee_address"));
        logistics.put("get_time", order.get("distribut_time"));
        logistics.put("order_time", time(order, "yyyy-MM-dd HH:mm"));
        JSONObject consignee = new JSONObject();
        consignee.put("name", order.get("consignee"));
        consignee.put("phone", order.get("consignee_phone"));
        JSONArray discount = new JSONArray();
        for (String[] kind : new String[][]{{"coupon_price", "优惠券"}, {"activity", "店铺活动"}, {"distribut_fee", "配送费"}}) {
            if (order.getBigDecimal(kind[0]).signum() != 0) {
                JSONObject line = new JSONObject();
                line.put("name", kind[1]);
                line.put("fee", order.get(kind[0]));
                discount.add(line);
            }
        }
        JSONObject paid = new JSONObject();
        paid.put("consignee", consignee);
        paid.put("remark", order.get("user_note"));
        paid.put("total", order.get("order_amount"));
        paid.put("discount", discount);
        JSONObject shop = new JSONObject();
        shop.put("name", store.get("name"));
        shop.put("no", order.get("order_sn"));
        JSONArray goods = new JSONArray();
        for (Object o : order.getJSONArray("order_goods")) {
            JSONObject line = (JSONObject) o;
            JSONObject item = new JSONObject();
            item.put("name", line.get("goods_name"));
            item.put("num", line.get("goods_num"));
            item.put("price", line.get("goods_price"));
            goods.add(item);
        }
        JSONObject invoice = new JSONObject();
        invoice.put("img", "");
        invoice.put("logistics", logistics);
        invoice.put("mobile", store.get("mobile"));
        invoice.put("order", paid);
        invoice.put("store", shop);
        invoice.put("goods", goods);
        return invoice;
    }

    private static String time(JSONObject order, String pattern) {
        return DateTimeFormatter.ofPattern(pattern)
                .format(LocalDateTime.ofInstant(Instant.ofEpochSecond(order.getLongValue("create_time")), ZoneId.systemDefault()));
    }

    /** Changes the store's order when it is of the type (and refund review) the change needs. */
    private JSONObject change(String uid, int orderId, int type, int audit, String refusal, java.util.function.Consumer<JSONObject> work) {
        JSONObject order = find(uid, orderId);
        if (order == null || order.getIntValue("type") != type || order.getIntValue("is_audit") != audit) {
            return ShopServer.fail(refusal);
        }
        work.accept(order);
        return ShopServer.ok(new JSONArray());
    }

    private static void move(JSONObject order, int type) {
        order.put("type", type);
        order.put("status", STATUS[type]);
    }

    private JSONObject find(String uid, int orderId) {
        for (JSONObject order : orders()) {
            if (uid.equals(order.getString("uid")) && order.getIntValue("order_id") == orderId) {
                return order;
            }
        }
        return null;
    }

    /** The store's entry in "store_index"; null for an account without a full store. */
    private JSONObject store(String uid) {
        return server.data.getJSONObject("store_index").getJSONObject(uid);
    }

    private List<JSONObject> orders() {
        List<JSONObject> orders = new ArrayList<>();
        for (Object order : server.data.getJSONArray("orders")) {
            orders.add((JSONObject) order);
        }
        return orders;
    }

    private static JSONObject pick(JSONObject order, String... fields) {
        JSONObject picked = new JSONObject();
        for (String field : fields) {
            picked.put(field, order.get(field));
        }
        return picked;
    }
}
