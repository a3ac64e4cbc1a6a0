/* Part of the shop backend stand-in (see ShopServer): the full store's coupons, campaigns, group buy and image library. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class MarketingApi implements ShopServer.Api {

    private final ShopServer server;

    MarketingApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
