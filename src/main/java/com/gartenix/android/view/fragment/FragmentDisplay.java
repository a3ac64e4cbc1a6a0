/*
 * A BaseFragment that sets up no data and returns a layout id of zero.
 */
package com.gartenix.android.view.fragment;

import com.gartenix.android.base.BaseFragment;

public class FragmentDisplay extends BaseFragment {


    @Override
    protected void initData() {

    }
    @Override
    public int getLayoutId() {
        return 0;
    }
}
