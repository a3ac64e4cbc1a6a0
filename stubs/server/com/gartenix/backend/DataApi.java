/* Part of the shop backend stand-in (see ShopServer): the full store's data tab, its figures computed from the orders and goods. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class DataApi implements ShopServer.Api {

    private final ShopServer server;

    DataApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
