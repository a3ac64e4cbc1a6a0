/* Part of the shop backend stand-in (see ShopServer): the community store's home, coupons, comments and shop details. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class CommunityApi implements ShopServer.Api {

    private final ShopServer server;

    CommunityApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
