/* Part of the shop backend stand-in (see ShopServer): the full store's goods and their classes. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The goods tab's storegoods/* endpoints, over these entries of {@link ShopServer#data} (seed
 * data/goods.json), which other parts read too:
 * <ul>
 * <li>"goods_classes": a store's classes {id, uid (owning store, 1 = the full store), name, son: [{id, name}]};
 * goods hang on a sub-class (son).</li>
 * <li>"goods_brands": {id, name}.</li>
 * <li>"goods_catalog": the platform's products a store adds from its "add goods" tab: {goods_id, type_id
 * (sub-class id), type_name (its name), brand_id, name, img, product_id, specification, units, place_origin,
 * weight, purchasing_price and selling_price (suggested, yuan as text with two decimals), tsm_sales (sold on
 * the platform)}.</li>
 * <li>"goods": the stores' goods: the product's fields, with goods_id its own, gid the product's goods_id,
 * uid the owning store, the store's prices, stock_num, tsm_sales (sold by the store); one off shelf has
 * lower_time ("yyyy-MM-dd HH:mm") and out_reason, one on sale has neither.</li>
 * </ul>
 * Answers add what the app's beans derive: stock_warning 1 below {@link #LOW_STOCK} in stock, a class's num
 * and have_stock_waring, a product's goodsExists (2 once the store has it, else 1).
 */
class GoodsApi implements ShopServer.Api {

    private static final int LOW_STOCK = 10;

    private final ShopServer server;

    GoodsApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        int uid = account.getIntValue("uid");
        switch (endpoint) {
            case "storegoods/managegoods":
                return ShopServer.ok(tab(uid, notInActivity(onSale(uid), p), p));
            case "storegoods/shopgoodslist":
                return ShopServer.ok(tab(uid, catalog(uid), p));
            case "storegoods/outmanage":
                return ShopServer.ok(tab(uid, offShelf(uid), p));
            case "storegoods/managesearch":
                return ShopServer.ok(search(notInActivity(onSale(uid), p), p));
            case "storegoods/goodssearch":
                return ShopServer.ok(search(catalog(uid), p));
            case "storegoods/outmanagesearch":
                return ShopServer.ok(search(offShelf(uid), p));
            case "storegoods/outgoods":
            case "storegoods/moreup":
                for (String id : p.getString("id").split(",")) {
                    JSONObject goods = find(uid, id);
                    if (goods == null) {
                        return ShopServer.fail("商品不存在");
                    }
                    shelve(goods, endpoint.endsWith("outgoods") ? "商家下架" : null);
                }
                return ShopServer.ok(new JSONArray());
            case "storegoods/againxup": {
                JSONObject goods = find(uid, p.getString("id"));
                if (goods == null) {
                    return ShopServer.fail("商品不存在");
                }
                JSONObject refusal = setPricesAndStock(goods, p);
                if (refusal == null) {
                    shelve(goods, null);
                }
                return refusal != null ? refusal : ShopServer.ok(new JSONArray());
            }
            case "storegoods/addshopgoods":
                return add(uid, p);
            case "storegoods/editinfo": {
                JSONObject goods = find(uid, p.getString("id"));
                if (goods == null) {
                    return ShopServer.fail("商品不存在");
                }
                JSONObject refusal = setPricesAndStock(goods, p);
                return refusal != null ? refusal : ShopServer.ok(new JSONArray());
            }
            case "storegoods/getoneinfo": {
                JSONObject goods = find(uid, p.getString("id"));
                return goods == null ? ShopServer.fail("商品不存在") : ShopServer.ok(shown(goods, uid));
            }
            default:
                return null;
        }
    }

    private List<JSONObject> storeGoods(int uid, Predicate<JSONObject> which) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : server.data.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) o;
            if (goods.getIntValue("uid") == uid && which.test(goods)) {
                list.add(shown(goods, uid));
            }
        }
        return list;
    }

    private List<JSONObject> onSale(int uid) {
        return storeGoods(uid, g -> g.getString("lower_time") == null);
    }

    /** The goods less those the coupon's goods choice has in its activity already ("activity_good_id", ids joined by "^"). */
    private static List<JSONObject> notInActivity(List<JSONObject> list, JSONObject p) {
        List<String> chosen = Arrays.asList(String.valueOf(p.getString("activity_good_id")).split("\\^"));
        list.removeIf(g -> chosen.contains(g.getString("goods_id")));
        return list;
    }

    private List<JSONObject> offShelf(int uid) {
        return storeGoods(uid, g -> g.getString("lower_time") != null);
    }

    /** The platform's products, each saying whether the store has it already. */
    private List<JSONObject> catalog(int uid) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : server.data.getJSONArray("goods_catalog")) {
            list.add(shown((JSONObject) o, uid));
        }
        return list;
    }

    /** A copy of a goods item or product as the app reads it. */
    private JSONObject shown(JSONObject item, int uid) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(item));
        if (item.containsKey("uid")) {
            shown.put("stock_warning", item.getIntValue("stock_num") < LOW_STOCK ? 1 : 0);
        } else {
            boolean had = !storeGoods(uid, g -> g.getIntValue("gid") == item.getIntValue("goods_id")).isEmpty();
            shown.put("goodsExists", had ? 2 : 1);
        }
        return shown;
    }

    private JSONObject find(int uid, String id) {
        for (Object o : server.data.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) o;
            if (goods.getIntValue("uid") == uid && goods.getString("goods_id").equals(id)) {
                return goods;
            }
        }
        return null;
    }

    /** Takes the goods off shelf for the reason, or puts them back on sale for none. */
    private static void shelve(JSONObject goods, String reason) {
        if (reason == null) {
            goods.remove("lower_time");
            goods.remove("out_reason");
        } else {
            goods.put("lower_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            goods.put("out_reason", reason);
        }
    }

    /** Sets the prices and stock the request carries; a refusal, or null once set. */
    private static JSONObject setPricesAndStock(JSONObject goods, JSONObject p) {
        JSONObject set = new JSONObject();
        try {
            for (String price : Arrays.asList("purchasing_price", "selling_price")) {
                if (p.getString(price) != null) {
                    set.put(price, new BigDecimal(p.getString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString());
                }
            }
            if (p.getString("stock_num") != null) {
                set.put("stock_num", Integer.parseInt(p.getString("stock_num")));
            }
        } catch (NumberFormatException e) {
            return ShopServer.fail("请输入正确的价格和库存");
        }
        goods.putAll(set);
        return null;
    }

    /** A product of the catalog joins the store's goods, on sale. */
    private JSONObject add(int uid, JSONObject p) {
        JSONObject product = null;
        for (Object o : server.data.getJSONArray("goods_catalog")) {
            if (((JSONObject) o).getString("goods_id").equals(p.getString("goods_id"))) {
                product = (JSONObject) o;
            }
        }
        if (product == null) {
            return ShopServer.fail("商品不存在");
        }
        if ((int) shown(product, uid).get("goodsExists") == 2) {
            return ShopServer.fail("该商品已在店铺中");
        }
        JSONArray all = server.data.getJSONArray("goods");
        JSONObject goods = new JSONObject(new LinkedHashMap<>(product));
        goods.put("goods_id", all.stream().mapToInt(g -> ((JSONObject) g).getIntValue("goods_id")).max().orElse(100) + 1);
        goods.put("gid", product.getIntValue("goods_id"));
        goods.put("uid", uid);
        goods.put("tsm_sales", 0);
        goods.put("stock_num", 0);
        JSONObject refusal = setPricesAndStock(goods, p);
        if (refusal != null) {
            return refusal;
        }
        all.add(goods);
        return ShopServer.ok(new JSONArray());
    }

    /**
     * A tab's first answer: the store's classes with the tab's counts, the brands in the tab (none when
     * it is empty), the tab's goods of the first sub-class, paged, and the count of goods on sale.
     */
    private JSONObject tab(int uid, List<JSONObject> list, JSONObject p) {
        JSONArray types = new JSONArray();
        for (Object o : server.data.getJSONArray("goods_classes")) {
            JSONObject cls = (JSONObject) o;
            if (cls.getIntValue("uid") != uid) {
                continue;
            }
            JSONArray sons = new JSONArray();
            for (Object s : cls.getJSONArray("son")) {
                JSONObject son = new JSONObject(new LinkedHashMap<>((JSONObject) s));
                counts(son, list, g -> g.getIntValue("type_id") == son.getIntValue("id"));
                sons.add(son);
            }
            JSONObject type = new JSONObject(new LinkedHashMap<>(cls));
            type.put("son", sons);
            counts(type, list, g -> sons.stream().anyMatch(s -> ((JSONObject) s).getIntValue("id") == g.getIntValue("type_id")));
            types.add(type);
        }
        JSONObject answer = new JSONObject();
        answer.put("type", types);
        answer.put("brand", brands(list));
        JSONObject first = new JSONObject();
        first.put("page", p.get("page"));
        first.put("limit", p.get("limit"));
        if (!types.isEmpty() && !types.getJSONObject(0).getJSONArray("son").isEmpty()) {
            first.put("type_id", types.getJSONObject(0).getJSONArray("son").getJSONObject(0).get("id"));
        }
        answer.put("goods", search(list, first).get("goods"));
        answer.put("total_num", onSale(uid).size());
        return answer;
    }

    private static void counts(JSONObject type, List<JSONObject> list, Predicate<JSONObject> in) {
        type.put("num", list.stream().filter(in).count());
        type.put("have_stock_waring", list.stream().filter(in).anyMatch(g -> g.getIntValue("stock_warning") == 1));
    }

    /** The brands the goods carry, by id. */
    private JSONArray brands(List<JSONObject> list) {
        TreeMap<Integer, Object> brands = new TreeMap<>();
        for (Object o : server.data.getJSONArray("goods_brands")) {
            JSONObject brand = (JSONObject) o;
            if (list.stream().anyMatch(g -> g.getIntValue("brand_id") == brand.getIntValue("id"))) {
                brands.put(brand.getIntValue("id"), brand);
            }
        }
        return new JSONArray(new ArrayList<>(brands.values()));
    }

    /**
     * The goods whose name holds "name", else those of the sub-class "type_id", of the brands in
     * "brand_id" ("1,2"), in the order "sort" asks (1/2 sales down/up, 5/6 price down/up, else as kept),
     * one page ("page" from 1, "limit"); and the brands of the goods found before the brand filter.
     */
    private JSONObject search(List<JSONObject> list, JSONObject p) {
        String name = p.getString("name");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : list) {
            if (name != null ? g.getString("name").contains(name) : g.getString("type_id").equals(p.getString("type_id"))) {
                found.add(g);
            }
        }
        JSONArray brands = brands(found);
        if (p.getString("brand_id") != null) {
            List<String> ids = Arrays.asList(p.getString("brand_id").split(","));
            found.removeIf(g -> !ids.contains(g.getString("brand_id")));
        }
        int sort = p.getIntValue("sort");
        if (sort == 1 || sort == 2 || sort == 5 || sort == 6) {
            Comparator<JSONObject> order = sort <= 2 ? Comparator.comparingInt(g -> g.getIntValue("tsm_sales"))
                    : Comparator.comparing(g -> g.getBigDecimal("selling_price"));
            found.sort(sort == 1 || sort == 5 ? order.reversed() : order);
        }
        JSONObject goods = new JSONObject();
        goods.put("data", ShopServer.page(found, p.getIntValue("page"), p.getIntValue("limit")));
        goods.put("total", found.size());
        JSONObject answer = new JSONObject();
        answer.put("goods", goods);
        answer.put("brand", brands);
        return answer;
    }
}
