/*
 * Part of the shop backend stand-in (see ShopServer): the settings of both stores and the web pages.
 *
 * server.data "settings" (seed data/settings.json) holds plateform_tel (the platform's hotline),
 * about_us (the about page's data) and comments_is_push by store uid (1: comment pushes off, 2: on).
 * "treaty_pages" holds by path the title and text of each page the app opens in its web view (the
 * treaty pages and show/protocol); ShopServer serves them as plain pages, without a login.
 */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class SettingsApi implements ShopServer.Api {

    private final ShopServer server;

    SettingsApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        JSONObject settings = server.data.getJSONObject("settings");
        JSONObject answer = new JSONObject();
        switch (endpoint) {
            case "storeshop/setup":
                answer.put("phone", account.getString("phone"));
                answer.put("plateform_tel", settings.getString("plateform_tel"));
                return ShopServer.ok(answer);
            case "storeshop/aboutus":
                return ShopServer.ok(settings.getJSONObject("about_us"));
            case "storeshop/issetpass":
                answer.put("phone", account.getString("phone"));
                answer.put("is_set_pass", account.getString("passwd") == null ? 0 : 1);
                return ShopServer.ok(answer);
            case "storeshop/setpass":
                if (p.getString("password") == null || !p.getString("password").equals(p.getString("re_password"))) {
                    return ShopServer.fail("两次输入密码不一样");
                }
                account.put("passwd", p.getString("password"));
                return ShopServer.ok(new JSONArray());
            case "storeshop/changephone":
                if (account.getString("passwd") == null || !account.getString("passwd").equals(p.getString("password"))) {
                    return ShopServer.fail("密码错误");
                }
                return server.changePhone(account, p.getString("phone")) ? ShopServer.ok(new JSONArray()) : ShopServer.fail("该手机号已注册");
            case "storeshop/commentsispush":
                answer.put("comments_is_push", settings.getJSONObject("comments_is_push").getIntValue(account.getString("uid")));
                return ShopServer.ok(answer);
            case "storeshop/commentstopush":
                settings.getJSONObject("comments_is_push").put(account.getString("uid"), p.getIntValue("comments_is_push"));
                return ShopServer.ok(new JSONArray());
            default:
                return null;
        }
    }

    /** The plain page the web view shows for this path, or null for a path that is no page. */
    static String page(JSONObject data, String path) {
        JSONArray page = data.getJSONObject("treaty_pages").getJSONArray(path);
        return page == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getString(0)
                + "</title></head><body><h1>" + page.getString(0) + "</h1><p>" + page.getString(1) + "</p></body></html>";
    }
}
