/*
 * Fragment that only supplies its layout to BaseFragment and loads no data of its own; newInstance
 * attaches the given bundle as its arguments.
 */
package com.gartenix.android.view.fragment.subordinate.goods;

import android.os.Bundle;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseFragment;

public class PeripheryGoodsManagerFragment extends BaseFragment {
    public static PeripheryGoodsManagerFragment newInstance(Bundle bundle) {
        PeripheryGoodsManagerFragment fragment = new PeripheryGoodsManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_periphery_goods_manager;
    }

    @Override
    protected void initData() {

    }
}
