/*
 * Part of the shop backend stand-in (see ShopServer): the full store's shop tab: comments, shop
 * settings, the wallet and the withdrawal account.
 *
 * Seed data/shop.json, by store uid: "shop_comments" (overall, shop_score, attitude and speed are
 * 1 to 5, create_time is in seconds, img the pictures, response the store's reply, "" while none);
 * "shop_settings" (hours, delivery terms; is_dispatching is 1 while the store doesn't deliver and
 * 2 while it does, as ShopSetFragment reads it; wantChange is 1 while the name may be changed and 2
 * while a new name, want_name, waits for review); "shop_withdraw" (bank: the bound card and its
 * holder; password: the withdrawal password). "shop_deposits" holds the withdrawals (uid, id, price,
 * state, content, time in seconds).
 * The balance is "wallet" in OrdersApi's "store_index"; a withdrawal lowers it. The sales are
 * OrdersApi's takings (orders of types 2, 3 and 5): a done order (3) is settled into the wallet's
 * flow, the others wait for settlement; a refunded order (4, refund agreed) flows out again.
 */
package com.gartenix.backend;

import static com.gartenix.backend.ShopServer.money;
import static com.gartenix.backend.ShopServer.date;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class ShopApi implements ShopServer.Api {

    /** The comment filters of the tag grid, by condition (1 to 6). */
    private static final String[] TAGS = {"全部", "好评", "中评", "差评", "有图", "未回复"};

    private final ShopServer server;

    ShopApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        String uid = account.getString("uid");
        if (!endpoint.startsWith("store/") || !server.data.getJSONObject("shop_settings").containsKey(uid)) {
            return null;
        }
        JSONObject settings = server.data.getJSONObject("shop_settings").getJSONObject(uid);
        JSONObject withdraw = server.data.getJSONObject("shop_withdraw").getJSONObject(uid);
        switch (endpoint) {
            case "store/comment":
                return ShopServer.ok(comments(uid, p));
            case "store/response":
                for (JSONObject comment : comments(uid)) {
                    if (comment.getString("id").equals(p.getString("id"))) {
                        if (p.getString("response") == null || p.getString("response").trim().isEmpty()) {
                            return ShopServer.fail("请输入回复内容");
                        }
                        comment.put("response", p.getString("response").trim());
                        return ShopServer.ok(new JSONArray());
                    }
                }
                return ShopServer.fail("评价不存在");
            case "store/mystore": {
                if (p.containsKey("Scbtime")) {
                    String[][] fields = {{"Scbtime", "open_time"}, {"Ocbtime", "close_time"}, {"delivery_area", "delivery_area"},
                            {"delivery_amount", "delivery_amount"}, {"delivery_time", "delivery_time"},
                            {"delivery_cost", "delivery_cost"}, {"expenditure", "expenditure"}};
                    for (String[] field : fields) {
                        settings.put(field[1], p.getString(field[0]));
                    }
                    settings.put("delivery_time", p.getIntValue("delivery_time"));
                    // the screen takes an answer without data for a saved change
                    return ShopServer.ok(null);
                }
                JSONObject shown = (JSONObject) settings.clone();
                shown.put("name", store(uid).getString("name"));
                return ShopServer.ok(shown);
            }
            case "store/isdispatching":
                // 1 switches delivery on and 2 off: the screen sends 1 from a stored 1 (off)
                settings.put("is_dispatching", "1".equals(p.getString("is_dispatching")) ? 2 : 1);
                return ShopServer.ok(new JSONArray());
            case "store/changename":
                if (p.getString("name") == null || p.getString("name").trim().isEmpty()) {
                    return ShopServer.fail("店铺名称不能为空");
                }
                if (settings.getIntValue("wantChange") != 1) {
                    return ShopServer.fail("店铺名称审核中");
                }
                settings.put("want_name", p.getString("name").trim());
                settings.put("wantChange", 2);
                return ShopServer.ok(new JSONArray());
            case "store/salesdetails": {
                List<JSONObject> rows = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                for (JSONObject order : orders(uid, o -> isTaking(o) && inPeriod(p, o.getLongValue("create_time")))) {
                    JSONObject row = orderRow(order);
                    row.put("sale_price", order.getString("order_amount"));
                    rows.add(row);
                    total = total.add(order.getBigDecimal("order_amount"));
                }
                JSONObject sales = earliest(uid);
                sales.put("total_sale", money(total));
                sales.put("data", page(rows, p, "list_rows"));
                return ShopServer.ok(sales);
            }
            case "store/waitsum": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject order : orders(uid, ShopApi::isPending)) {
                    JSONObject row = orderRow(order);
                    row.put("order_amount", order.getString("order_amount"));
                    rows.add(row);
                }
                JSONObject pending = earliest(uid);
                pending.put("total_price", money(pendingSum(uid)));
                pending.put("data", page(rows, p, "list_rows"));
                return ShopServer.ok(pending);
            }
            case "store/shopflowlist": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject order : orders(uid, o -> (o.getIntValue("type") == 3 || isRefunded(o))
                        && inPeriod(p, o.getLongValue("create_time")))) {
                    JSONObject row = orderRow(order);
                    row.put("type", isRefunded(order) ? 3 : 1);
                    row.put("price", order.getString("order_amount"));
                    rows.add(row);
                }
                for (JSONObject deposit : deposits(uid)) {
                    if (inPeriod(p, deposit.getLongValue("time"))) {
                        JSONObject row = deposit(deposit);
                        row.put("order_sn", deposit.get("id"));
                        row.put("type", 2);
                        row.put("sort", deposit.get("time"));
                        rows.add(row);
                    }
                }
                rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("sort")).reversed());
                JSONObject flow = earliest(uid);
                flow.put("wallet", store(uid).getString("wallet"));
                flow.put("data", page(rows, p, "list_rows"));
                return ShopServer.ok(flow);
            }
            case "store/depositinfo": {
                JSONObject info = new JSONObject();
                info.put("wallet", store(uid).getString("wallet"));
                if (withdraw.containsKey("bank")) {
                    JSONObject bank = (JSONObject) withdraw.getJSONObject("bank").clone();
                    bank.remove("id_card");
                    info.put("bank", bank);
                }
                return ShopServer.ok(info);
            }
            case "store/deposit": {
                if (!withdraw.containsKey("bank")) {
                    return ShopServer.fail("请先绑定银行卡");
                }
                if (!withdraw.getString("password").equals(p.getString("password"))) {
                    return ShopServer.fail("提现密码错误");
                }
                BigDecimal price;
                try {
                    price = new BigDecimal(p.getString("price"));
                } catch (RuntimeException e) {
                    price = BigDecimal.ZERO;
                }
                BigDecimal wallet = store(uid).getBigDecimal("wallet");
                if (price.signum() <= 0) {
                    return ShopServer.fail("请输入正确的提现金额");
                }
                if (price.compareTo(wallet) > 0) {
                    return ShopServer.fail("提现金额超过可提现余额");
                }
                store(uid).put("wallet", money(wallet.subtract(price)));
                String num = withdraw.getJSONObject("bank").getString("num");
                JSONObject deposit = new JSONObject();
                deposit.put("id", "TX" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                        + String.format("%04d", server.data.getJSONArray("shop_deposits").size() + 1));
                deposit.put("uid", uid);
                deposit.put("price", money(price));
                deposit.put("state", "审核中");
                deposit.put("content", "提现到" + withdraw.getJSONObject("bank").getString("bank") + "(" + num.substring(num.length() - 4) + ")");
                deposit.put("time", Instant.now().getEpochSecond());
                server.data.getJSONArray("shop_deposits").add(deposit);
                return ShopServer.ok(new JSONArray());
            }
            case "store/depositlist": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject deposit : deposits(uid)) {
                    rows.add(deposit(deposit));
                }
                JSONObject list = new JSONObject();
                list.put("total", rows.size());
                list.put("data", ShopServer.page(rows, p.getIntValue("page"), p.getIntValue("list_rows")));
                return ShopServer.ok(list);
            }
            case "store/depositdetail":
                for (JSONObject deposit : deposits(uid)) {
                    if (deposit.getString("id").equals(p.getString("id"))) {
                        return ShopServer.ok(deposit(deposit));
                    }
                }
                return ShopServer.fail("提现记录不存在");
            case "store/checknameandid": {
                JSONObject bank = withdraw.getJSONObject("bank");
                if (bank == null) {
                    return ShopServer.fail("请先绑定银行卡");
                }
                return bank.getString("name").equals(p.getString("name")) && bank.getString("id_card").equalsIgnoreCase(p.getString("id_card"))
                        ? ShopServer.ok(new JSONArray()) : ShopServer.fail("姓名与身份证号不一致");
            }
            case "store/setnewpass": {
                if (!withdraw.containsKey("bank")) {
                    return ShopServer.fail("请先绑定银行卡");
                }
                JSONObject refusal = passwordRefusal(p);
                if (refusal != null) {
                    return refusal;
                }
                if (p.containsKey("old_password") && !withdraw.getString("password").equals(p.getString("old_password"))) {
                    return ShopServer.fail("原提现密码错误");
                }
                withdraw.put("password", p.getString("password"));
                return ShopServer.ok(new JSONArray());
            }
            case "store/addbanknum": {
                if (p.getString("bank_card") == null || !p.getString("bank_card").matches("\\d{15,19}")) {
                    return ShopServer.fail("银行卡号有误");
                }
                if (p.getString("id_card") == null || !p.getString("id_card").matches("\\d{17}[\\dXx]|\\d{15}")) {
                    return ShopServer.fail("身份证号有误");
                }
                if (p.getString("name") == null || p.getString("name").trim().isEmpty()) {
                    return ShopServer.fail("请填写持卡人姓名");
                }
                JSONObject refusal = passwordRefusal(p);
                if (refusal != null) {
                    return refusal;
                }
                JSONObject bank = new JSONObject();
                bank.put("num", p.getString("bank_card"));
                bank.put("bank", p.getString("bank_name"));
                bank.put("name", p.getString("name").trim());
                bank.put("mobile", p.getString("phone"));
                bank.put("id_card", p.getString("id_card"));
                withdraw.put("bank", bank);
                withdraw.put("password", p.getString("password"));
                return ShopServer.ok(new JSONArray());
            }
            default:
                return null;
        }
    }

    /**
     * The wallet's figures store/index answers beside OrdersApi's: the pending takings, whether a
     * card is bound, and this month's takings split by delivery and pick-up for the chart.
     */
    static void walletFigures(ShopServer server, String uid, JSONObject index) {
        ShopApi api = new ShopApi(server);
        JSONObject withdraw = server.data.getJSONObject("shop_withdraw").getJSONObject(uid);
        index.put("waitMoney", money(api.pendingSum(uid)));
        index.put("is_bank", withdraw != null && withdraw.containsKey("bank") ? 1 : 0);
        LocalDate today = LocalDate.now();
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (JSONObject order : api.orders(uid, o -> isTaking(o) && date(o.getLongValue("create_time")).withDayOfMonth(1).equals(today.withDayOfMonth(1)))) {
            int kind = order.getIntValue("distribut_type") == 2 ? 1 : 0;
            sums[kind] = sums[kind].add(order.getBigDecimal("order_amount"));
        }
        BigDecimal month = sums[0].add(sums[1]);
        String[][] kinds = {{"配送订单", "#FF6450"}, {"自提订单", "#4A90E2"}};
        JSONArray chart = new JSONArray();
        for (int k = 0; k < kinds.length; k++) {
            JSONObject slice = new JSONObject();
            slice.put("pid", String.valueOf(k + 1));
            slice.put("name", kinds[k][0]);
            slice.put("color", kinds[k][1]);
            slice.put("sale_price", money(sums[k]));
            slice.put("percentage", month.signum() == 0 ? 0 : sums[k].multiply(BigDecimal.valueOf(100)).divide(month, 1, RoundingMode.HALF_UP));
            chart.add(slice);
        }
        index.put("sale_info", chart);
    }

    /** The comment header (average scores, tag counts) and one page of the comments a tag picks. */
    private JSONObject comments(String uid, JSONObject p) {
        List<JSONObject> all = comments(uid);
        all.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
        JSONArray options = new JSONArray();
        List<JSONObject> chosen = new ArrayList<>();
        for (int condition = 1; condition <= TAGS.length; condition++) {
            int count = 0;
            for (JSONObject comment : all) {
                if (matches(comment, condition)) {
                    count++;
                    if (condition == Math.max(p.getIntValue("condition"), 1)) {
                        chosen.add(comment);
                    }
                }
            }
            JSONObject option = new JSONObject();
            option.put("name", TAGS[condition - 1]);
            option.put("condition", condition);
            option.put("num", count);
            options.add(option);
        }
        JSONObject detail = new JSONObject();
        for (String score : new String[]{"overall", "speed", "shop_score", "attitude"}) {
            double sum = 0;
            for (JSONObject comment : all) {
                sum += comment.getDoubleValue(score);
            }
            detail.put(score, all.isEmpty() ? 0 : Math.round(sum * 10 / all.size()) / 10.0);
        }
        detail.put("option", options);
        detail.put("info", page(chosen, p, "limit"));
        return detail;
    }

    private static boolean matches(JSONObject comment, int condition) {
        int overall = comment.getIntValue("overall");
        switch (condition) {
            case 2:
                return overall >= 4;
            case 3:
                return overall == 3;
            case 4:
                return overall <= 2;
            case 5:
                return !comment.getJSONArray("img").isEmpty();
            case 6:
                return comment.getString("response").isEmpty();
            default:
                return true;
        }
    }

    private List<JSONObject> comments(String uid) {
        List<JSONObject> comments = new ArrayList<>();
        for (Object comment : server.data.getJSONObject("shop_comments").getJSONArray(uid)) {
            comments.add((JSONObject) comment);
        }
        return comments;
    }

    /** A list page in the form the wallet's and the comments' beans read. */
    private static JSONObject page(List<JSONObject> rows, JSONObject p, String sizeField) {
        int size = Math.max(p.getIntValue(sizeField), 1);
        JSONObject page = new JSONObject();
        page.put("current_page", Math.max(p.getIntValue("page"), 1));
        page.put("per_page", size);
        page.put("total", rows.size());
        page.put("last_page", Math.max((rows.size() + size - 1) / size, 1));
        page.put("data", ShopServer.page(rows, p.getIntValue("page"), size));
        return page;
    }

    /**
     * Whether a time (seconds) lies in the period the wallet's screens ask for: type "1" the days
     * from start_time to end_time, "2" the month of time, none this month.
     */
    private static boolean inPeriod(JSONObject p, long seconds) {
        LocalDate day = date(seconds);
        if ("1".equals(p.getString("type"))) {
            return !day.isBefore(date(p.getLongValue("start_time"))) && !day.isAfter(date(p.getLongValue("end_time")));
        }
        LocalDate month = "2".equals(p.getString("type")) ? date(p.getLongValue("time")) : LocalDate.now();
        return day.withDayOfMonth(1).equals(month.withDayOfMonth(1));
    }

    /** The first day and month of the store's records, which bound the period picker. */
    private JSONObject earliest(String uid) {
        long first = Instant.now().getEpochSecond();
        for (JSONObject order : orders(uid, o -> true)) {
            first = Math.min(first, order.getLongValue("create_time"));
        }
        for (JSONObject deposit : deposits(uid)) {
            first = Math.min(first, deposit.getLongValue("time"));
        }
        JSONObject answer = new JSONObject();
        answer.put("earlDay", date(first).toString());
        answer.put("earlMonth", date(first).getYear() + "-" + date(first).getMonthValue());
        return answer;
    }

    /** An order as a row of the sales, pending and flow lists. */
    private static JSONObject orderRow(JSONObject order) {
        JSONArray goods = order.getJSONArray("order_goods");
        JSONObject row = new JSONObject();
        row.put("buyer_id", 0);
        row.put("buyer_name", order.get("buyer_name"));
        row.put("avatar", "");
        row.put("content", goods.getJSONObject(0).getString("goods_name") + (goods.size() > 1 ? "等" + goods.size() + "件商品" : ""));
        row.put("order_sn", order.get("order_sn"));
        row.put("create_time", time(order.getLongValue("create_time"), "yyyy-MM-dd HH:mm"));
        row.put("sort", order.get("create_time"));
        row.put("type", 1);
        row.put("distribut_type", order.getIntValue("distribut_type") == 2 ? "自提" : "配送");
        return row;
    }

    /** A withdrawal as its list and detail show it. */
    private static JSONObject deposit(JSONObject deposit) {
        JSONObject row = new JSONObject();
        for (String field : new String[]{"id", "price", "state", "content"}) {
            row.put(field, deposit.get(field));
        }
        row.put("create_time", time(deposit.getLongValue("time"), "yyyy-MM-dd HH:mm:ss"));
        return row;
    }

    private static JSONObject passwordRefusal(JSONObject p) {
        if (p.getString("password") == null || !p.getString("password").matches("\\d{6}")) {
            return ShopServer.fail("提现密码须为6位数字");
        }
        return p.getString("password").equals(p.getString("re_password")) ? null : ShopServer.fail("两次输入密码不一样");
    }

    private static boolean isTaking(JSONObject order) {
        int type = order.getIntValue("type");
        return type == 2 || type == 3 || type == 5;
    }

    private static boolean isPending(JSONObject order) {
        return order.getIntValue("type") == 2 || order.getIntValue("type") == 5;
    }

    private static boolean isRefunded(JSONObject order) {
        return order.getIntValue("type") == 4 && order.getIntValue("is_audit") == 2;
    }

    private BigDecimal pendingSum(String uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject order : orders(uid, ShopApi::isPending)) {
            sum = sum.add(order.getBigDecimal("order_amount"));
        }
        return sum;
    }

    /** The store's orders (OrdersApi's) that pass the test, newest first. */
    private List<JSONObject> orders(String uid, Predicate<JSONObject> test) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (uid.equals(order.getString("uid")) && test.test(order)) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
        return orders;
    }

    /** The store's withdrawals, newest first. */
    private List<JSONObject> deposits(String uid) {
        List<JSONObject> deposits = new ArrayList<>();
        for (Object o : server.data.getJSONArray("shop_deposits")) {
            if (uid.equals(((JSONObject) o).getString("uid"))) {
                deposits.add((JSONObject) o);
            }
        }
        deposits.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("time")).reversed());
        return deposits;
    }

    private JSONObject store(String uid) {
        return server.data.getJSONObject("store_index").getJSONObject(uid);
    }

    private static String time(long seconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()));
    }
}
