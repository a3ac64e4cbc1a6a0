/* Part of the shop backend stand-in (see ShopServer): the community store's goods, write-off records and visitors. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONObject;

class CommunityGoodsApi implements ShopServer.Api {

    private final ShopServer server;

    CommunityGoodsApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        return null;
    }
}
