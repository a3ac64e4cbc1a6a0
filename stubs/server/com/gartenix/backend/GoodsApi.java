/* Part of the shop backend stand-in (see ShopServer): the full store's goods and their classes. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class GoodsApi implements ShopServer.Api {

    private final ShopServer server;

    GoodsApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
