/*
 * Binds the activity's @BindView fields for ButterKnife: the constructor looks up each id under
 * the source view, by default the window's decor view, and casts it to the field's type, and
 * unbind clears every field again. findRequiredViewAsType makes each of the eleven views mandatory
 * in the layout, so a missing id fails at binding time rather than later in initListeners. unbind
 * may run once; a second call throws because target has been cleared.
 */
package com.gartenix.android.view.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SearchAreaActivity_ViewBinding implements Unbinder {
  private SearchAreaActivity target;

  @UiThread
  public SearchAreaActivity_ViewBinding(SearchAreaActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAreaActivity_ViewBinding(SearchAreaActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or of another type.
    target.imgeBack = Utils.findRequiredViewAsType(source, R.id.imge_back, "field 'imgeBack'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.searchRecy = Utils.findRequiredViewAsType(source, R.id.search_recy, "field 'searchRecy'", RecyclerView.class);
    target.selectedProvince = Utils.findRequiredViewAsType(source, R.id.selected_province, "field 'selectedProvince'", TextView.class);
    target.selectedCity = Utils.findRequiredViewAsType(source, R.id.selected_city, "field 'selectedCity'", TextView.class);
    target.selectedArea = Utils.findRequiredViewAsType(source, R.id.selected_area, "field 'selectedArea'", TextView.class);
    target.localAddress = Utils.findRequiredViewAsType(source, R.id.local_address, "field 'localAddress'", TextView.class);
    target.retryLocation = Utils.findRequiredViewAsType(source, R.id.retry_location, "field 'retryLocation'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addAreaName = Utils.findRequiredViewAsType(source, R.id.add_area_name, "field 'addAreaName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAreaActivity target = this.target;
    // target doubles as the bound flag: null means the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgeBack = null;
    target.searchView = null;
    target.searchRecy = null;
    target.selectedProvince = null;
    target.selectedCity = null;
    target.selectedArea = null;
    target.localAddress = null;
    target.retryLocation = null;
    target.footer = null;
    target.refreshLayout = null;
    target.addAreaName = null;
  }
}
