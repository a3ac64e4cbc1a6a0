/*
 * Binds the views of a GoodFragment layout to the fragment's fields and clears them again later.
 * The constructor looks up each view by id in the given source view and assigns it to the matching
 * field, so it must run on the UI thread after that layout is inflated. unbind undoes this once:
 * it drops the held fragment, then sets each bound field back to null.
 */
package com.gartenix.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private GoodFragment target;

  @UiThread
  public GoodFragment_ViewBinding(GoodFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is absent from
    // source. The AsType variants also check the view's class, so a layout missing any of these
    // ids cannot be bound at all.
    target.goodFoodEmptyAll = Utils.findRequiredViewAsType(source, R.id.good_food_empty_all, "field 'goodFoodEmptyAll'", TextView.class);
    // Fields bound without a type are plain View references, so only their id is checked.
    target.lyView1 = Utils.findRequiredView(source, R.id.lyView1, "field 'lyView1'");
    target.goodFoodEmpty = Utils.findRequiredViewAsType(source, R.id.good_food_empty, "field 'goodFoodEmpty'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator'", MagicIndicator.class);
    target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassify, "field 'recyclerViewClassify'", RecyclerView.class);
    target.commonTitleLayout = Utils.findRequiredView(source, R.id.common_title_layout, "field 'commonTitleLayout'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewGoods'", RecyclerView.class);
    target.lyCheckAll = Utils.findRequiredView(source, R.id.lyCheckAll, "field 'lyCheckAll'");
    target.btnCheckAll = Utils.findRequiredViewAsType(source, R.id.btnCheckAll, "field 'btnCheckAll'", CheckBox.class);
    target.lineCheckAllLy = Utils.findRequiredView(source, R.id.lineCheckAllLy, "field 'lineCheckAllLy'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvBrandChoose = Utils.findRequiredView(source, R.id.tvBrandChoose, "field 'tvBrandChoose'");
    target.tvDefaultSort = Utils.findRequiredView(source, R.id.tvDefaultSort, "field 'tvDefaultSort'");
    target.tvDownGoods = Utils.findRequiredViewAsType(source, R.id.tvDownGoods, "field 'tvDownGoods'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tvDownNum, "field 'tvDownNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFragment target = this.target;
    // Clearing target before the fields means a repeated call throws here instead of nulling a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment stop referencing the views of a destroyed layout.
    target.goodFoodEmptyAll = null;
    target.lyView1 = null;
    target.goodFoodEmpty = null;
    target.magicIndicator = null;
    target.recyclerViewClassify = null;
    target.commonTitleLayout = null;
    target.refreshLayout = null;
    target.recyclerViewGoods = null;
    target.lyCheckAll = null;
    target.btnCheckAll = null;
    target.lineCheckAllLy = null;
    target.searchView = null;
    target.tvBrandChoose = null;
    target.tvDefaultSort = null;
    target.tvDownGoods = null;
    target.tvDownNum = null;
  }
}
