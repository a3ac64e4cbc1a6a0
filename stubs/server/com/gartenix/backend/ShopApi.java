/* Part of the shop backend stand-in (see ShopServer): the full store's shop tab: comments, shop settings, the wallet and the withdrawal account. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class ShopApi implements ShopServer.Api {

    private final ShopServer server;

    ShopApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
