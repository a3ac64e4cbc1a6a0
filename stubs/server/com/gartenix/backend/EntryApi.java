/* Part of the shop backend stand-in (see ShopServer): the store entry: applications, their review, areas and places. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class EntryApi implements ShopServer.Api {

    private final ShopServer server;

    EntryApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
