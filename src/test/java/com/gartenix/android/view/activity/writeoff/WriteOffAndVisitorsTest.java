package com.gartenix.android.view.activity.writeoff;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Write-off with its records, and the visitors, run from the community store's grid against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class WriteOffAndVisitorsTest {

    @Rule
    public ShopHost host = new ShopHost();

    @Test
    public void theVisitorListPages() throws Exception {
        Activity browse = fromGrid(4);
        RecyclerView list = browse.findViewById(R.id.browser_list_recy);
        SmartRefreshLayout refresh = browse.findViewById(R.id.refreshLayout);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("历史访客:36人", ((TextView) browse.findViewById(R.id.browser_history_num)).getText().toString());
        refresh.autoLoadMore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 25);
        assertFalse(refresh.autoLoadMore());

        browse.findViewById(R.id.tab_btn_two).performClick();
        waitFor("the week's first page", () -> list.getAdapter().getItemCount() == 20);
        refresh.autoLoadMore();
        waitFor("the week's second page", () -> list.getAdapter().getItemCount() == 31);
    }

    /** The screen the community store's grid entry opens. */
    private Activity fromGrid(int position) throws Exception {
        PeripheryStoreActivity store = host.openStore("13800000002");
        RecyclerView grid = store.findViewById(R.id.periphery_grid_recy);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = nextScreen(store);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
