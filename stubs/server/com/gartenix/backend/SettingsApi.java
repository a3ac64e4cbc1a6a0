/* Part of the shop backend stand-in (see ShopServer): the settings of both stores and the web pages. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class SettingsApi implements ShopServer.Api {

    private final ShopServer server;

    SettingsApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
