/*
 * Part of the shop backend stand-in (see ShopServer): the full store's data tab, its figures computed
 * from the orders and goods.
 *
 * The figures count the store's takings as the home figures do: its orders of types 2, 3 and 5 in
 * server.data "orders" (see OrdersApi), in a day or a month by their create_time. order_sum is the
 * number of orders, order_amount what they paid, user_count their buyers (one a mobile number), fee
 * the takings less the service fee (fee_rate of the store in "store_index").
 * The goods figures read "goods" and "goods_classes" (see GoodsApi): raeal_sales is the goods' sales
 * (tsm_sales), sum what they sold for at the selling price, surplus the stock left and stock_num all
 * stocked (left and sold). "data_goods_on_sale" (seed data/data.json) holds by store uid the day each
 * goods item went on sale (goods_id -> "yyyy-MM-dd"); one added later is on sale from the day it is
 * first seen here.
 */
package com.gartenix.backend;

import static com.gartenix.backend.ShopServer.money;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class DataApi implements ShopServer.Api {

    private static final List<Integer> TAKINGS = Arrays.asList(2, 3, 5);

    private final ShopServer server;

    DataApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        String uid = account.getString("uid");
        int type = p.getIntValue("type");
        try {
            switch (endpoint) {
                case "storedata/daydata":
                    return ShopServer.ok(figures(uid, takings(uid, range(null, type), t -> true)));
                case "storedata/linedata":
                    return ShopServer.ok(line(uid, range(p.getString("time"), type), type, p.getIntValue("sort")));
                case "storedata/todayorder": {
                    List<JSONObject> orders = takings(uid, range(p.getString("time"), type), t -> true);
                    orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
                    JSONObject page = new JSONObject();
                    page.put("total", orders.size());
                    page.put("data", ShopServer.page(orders, p.getIntValue("page"), p.getIntValue("pageSize")));
                    return ShopServer.ok(page);
                }
                case "storedata/gettype":
                    return ShopServer.ok(classes(uid));
                case "storedata/goodsdata":
                    return ShopServer.ok(goods(uid, type, p.getIntValue("sort"), p.getString("search"),
                            p.getIntValue("page"), p.getIntValue("pageSize")));
                default:
                    return null;
            }
        } catch (DateTimeParseException e) {
            return ShopServer.fail("日期格式错误");
        }
    }

    /** The first day of the day (type 1, "yyyy-MM-dd") or month ("yyyy-MM") "time" names, and the first after it. */
    private static LocalDate[] range(String time, int type) {
        LocalDate from = time == null || time.isEmpty() ? LocalDate.now() : LocalDate.parse(type == 1 ? time : time + "-01");
        return type == 1 ? new LocalDate[]{from, from.plusDays(1)}
                : new LocalDate[]{from.withDayOfMonth(1), from.withDayOfMonth(1).plusMonths(1)};
    }

    /** The store's takings made in the range, at the times "at" takes. */
    private List<JSONObject> takings(String uid, LocalDate[] range, Predicate<LocalDateTime> at) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            LocalDateTime time = time(order.getLongValue("create_time"));
            if (uid.equals(order.getString("uid")) && TAKINGS.contains(order.getIntValue("type"))
                    && !time.toLocalDate().isBefore(range[0]) && time.toLocalDate().isBefore(range[1]) && at.test(time)) {
                list.add(order);
            }
        }
        return list;
    }

    private JSONObject figures(String uid, List<JSONObject> orders) {
        BigDecimal amount = BigDecimal.ZERO;
        Set<String> buyers = new HashSet<>();
        for (JSONObject order : orders) {
            amount = amount.add(order.getBigDecimal("order_amount"));
            buyers.add(order.getString("buyer_mobile"));
        }
        BigDecimal rate = server.data.getJSONObject("store_index").getJSONObject(uid).getBigDecimal("fee_rate");
        JSONObject figures = new JSONObject();
        figures.put("order_sum", orders.size());
        figures.put("order_amount", money(amount));
        figures.put("user_count", buyers.size());
        figures.put("fee", money(amount.subtract(amount.multiply(rate))));
        return figures;
    }

    /** The range's figures and its points by hour (type 1) or by day: sales (sort 1), orders (3) or buyers (4). */
    private JSONObject line(String uid, LocalDate[] range, int type, int sort) {
        JSONArray all = new JSONArray();
        int points = type == 1 ? 24 : range[0].lengthOfMonth();
        for (int i = 0; i < points; i++) {
            int point = i;
            JSONObject figures = figures(uid, takings(uid, range,
                    t -> (type == 1 ? t.getHour() : t.getDayOfMonth() - 1) == point));
            all.add(String.valueOf(figures.get(sort == 3 ? "order_sum" : sort == 4 ? "user_count" : "order_amount")));
        }
        JSONObject line = new JSONObject();
        line.put("all", all);
        line.put("content", figures(uid, takings(uid, range, t -> true)));
        return line;
    }

    /** "All classes" (id 0) and the sub-classes the store's goods hang on. */
    private JSONArray classes(String uid) {
        JSONArray classes = new JSONArray();
        classes.add(new JSONObject().fluentPut("id", 0).fluentPut("name", "全部分类"));
        for (Object o : server.data.getJSONArray("goods_classes")) {
            JSONObject cls = (JSONObject) o;
            if (uid.equals(cls.getString("uid"))) {
                for (Object son : cls.getJSONArray("son")) {
                    classes.add(new JSONObject().fluentPut("id", ((JSONObject) son).get("id")).fluentPut("name", ((JSONObject) son).get("name")));
                }
            }
        }
        return classes;
    }

    /**
     * The store's goods of the sub-class "type" (all for 0 or 1), whose name holds "search", in the
     * order "sort" asks (1/2 sales down/up, 5/6 price down/up, else as kept), one page.
     */
    private JSONObject goods(String uid, int type, int sort, String search, int page, int size) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : server.data.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) o;
            if (uid.equals(goods.getString("uid")) && (type <= 1 || goods.getIntValue("type_id") == type)
                    && (search == null || goods.getString("name").contains(search))) {
                list.add(figures(uid, goods));
            }
        }
        if (sort == 1 || sort == 2 || sort == 5 || sort == 6) {
            Comparator<JSONObject> order = sort <= 2 ? Comparator.comparingInt(g -> g.getIntValue("raeal_sales"))
                    : Comparator.comparing(g -> g.getBigDecimal("selling_price"));
            list.sort(sort == 1 || sort == 5 ? order.reversed() : order);
        }
        JSONObject answer = new JSONObject();
        answer.put("total", list.size());
        answer.put("data", ShopServer.page(list, page, size));
        return answer;
    }

    private JSONObject figures(String uid, JSONObject goods) {
        JSONObject onSale = server.data.getJSONObject("data_goods_on_sale");
        onSale.putIfAbsent(uid, new JSONObject());
        LocalDate since = LocalDate.parse((String) onSale.getJSONObject(uid)
                .computeIfAbsent(goods.getString("goods_id"), id -> LocalDate.now().toString()));
        String lower = goods.getString("lower_time");
        LocalDateTime until = lower == null ? LocalDateTime.now() : LocalDateTime.parse(lower, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        int sold = goods.getIntValue("tsm_sales");
        int left = goods.getIntValue("stock_num");
        JSONObject figures = new JSONObject();
        for (String field : new String[]{"name", "img", "purchasing_price", "selling_price"}) {
            figures.put(field, goods.get(field));
        }
        figures.put("create_time", seconds(since.atStartOfDay()));
        figures.put("lower_time", lower == null ? 0 : seconds(until));
        figures.put("days", ChronoUnit.DAYS.between(since, until.toLocalDate()));
        figures.put("is_show", lower == null ? "销售中" : "已下架");
        figures.put("raeal_sales", sold);
        figures.put("sum", money(goods.getBigDecimal("selling_price").multiply(BigDecimal.valueOf(sold))));
        figures.put("surplus", left);
        figures.put("stock_num", left + sold);
        return figures;
    }

    private static LocalDateTime time(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault());
    }

    private static long seconds(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
