package com.gartenix.android.entiy;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gartenix.android.view.adapter.goods.GoodsClassifyFoldAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * A goods class (parent row of the folding class list) with its sub classes in "son"; num is
 * the goods count and have_stock_waring marks a class holding goods low on stock.
 */
public class ClassifyBean extends AbstractExpandableItem<SonBean> implements MultiItemEntity, Serializable {

    private int id;
    private String name;
    private int num;
    private boolean have_stock_waring;
    /**
     * son is not linked to the sub items held by AbstractExpandableItem. The folding list only
     * shows the latter.
     */
    private List<SonBean> son;

    @Override
    public int getItemType() {
        // Always the parent type, so every ClassifyBean shows as a foldable parent row.
        return GoodsClassifyFoldAdapter.TYPE_PARENT;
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

    public List<SonBean> getSon() {
        return son;
    }

    public void setSon(List<SonBean> son) {
        this.son = son;
    }
}
