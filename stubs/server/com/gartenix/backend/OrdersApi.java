/* Part of the shop backend stand-in (see ShopServer): the full store's home figures and its orders. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class OrdersApi implements ShopServer.Api {

    private final ShopServer server;

    OrdersApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
