/*
 * Child row of the folding goods-class list: getItemType always returns
 * GoodsClassifyFoldAdapter.TYPE_CHILD, so the adapter lays out every instance as a child; the
 * fields hold id, name, count and a stock-warning flag.
 */
package com.gartenix.android.entiy;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gartenix.android.view.adapter.goods.GoodsClassifyFoldAdapter;

import java.io.Serializable;

/**
 * A sub class of a goods class (child row of the folding class list).
 */
public class SonBean implements MultiItemEntity, Serializable {

    private int id;
    private String name;
    private int num;
    /**
     * Read through getHave_stock_waring rather than an is-getter; false unless set.
     */
    private boolean have_stock_waring;

    @Override
    public int getItemType() {
        return GoodsClassifyFoldAdapter.TYPE_CHILD;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean getHave_stock_waring() {
        return have_stock_waring;
    }

    public void setHave_stock_waring(boolean have_stock_waring) {
        this.have_stock_waring = have_stock_waring;
    }
}
