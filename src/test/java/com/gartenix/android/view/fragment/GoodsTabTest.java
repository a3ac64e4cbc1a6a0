/*
 * Drives the goods tab through the host. openGoodsTab opens the store and keeps the GoodFragment
 * in tab, and the tests read its views and goodsList directly, so it must run before any helper
 * that uses tab. row scrolls the goods list so an item's view holder exists. dialogWith picks the
 * newest showing dialog that holds a view id, and click, find and search locate views by their
 * exact text. The first test takes an item off the shelf and back, then adds and edits a product,
 * checking the host server's goods records through stored. The second checks sort, brand, search
 * and the detail dialog.
 */
package com.gartenix.android.view.fragment;

import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.entiy.GoodsBean;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.MajorActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods tab of the full store, run from the store's tab bar against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class GoodsTabTest {

    /**
     * JUnit builds a new instance for each test, so each test has its own host and server data.
     */
    @Rule
    public ShopHost host = new ShopHost();

    private MajorActivity major;
    private GoodFragment tab;

    @Test
    public void aClassIsPagedAndItsGoodsGoOffShelfAndBackAreAddedAndEdited() throws Exception {
        openGoodsTab();
        // find throws when nothing shows the text, so these lines assert the on-sale count of 23
        // and the first class's name and counts.
        find(tab.magicIndicator, "出售中(23)");
        find(tab.recyclerViewClassify, "(14)");
        find(tab.recyclerViewClassify, "苹果梨桃");
        find(tab.recyclerViewClassify, "(12)");
        tab.refreshLayout.autoLoadMore();
        // Page two of the first class brings the list to 12: 10 from page one plus 2.
        waitFor("page two", () -> tab.goodsList.size() == 12);

        // Ticks the item; the off-shelf button then acts on the ticked items.
        row("红富士苹果").findViewById(R.id.btnCheckItem).performClick();
        tab.tvDownGoods.performClick();
        // Every dialog has a content view, so this picks the newest showing dialog, the
        // confirmation.
        click(dialogWith(android.R.id.content), "确定");
        assertEquals("下架成功", toastAfter("taking off shelf"));
        // The item leaves the on-sale list as soon as the answer arrives.
        assertFalse(names().contains("红富士苹果"));
        click(tab.magicIndicator, "已下架");
        waitFor("the goods off shelf", () -> names().contains("红富士苹果"));
        find(row("红富士苹果"), "下架原因：商家下架");
        // tvUp opens the put-back dialog, known by its stock field.
        row("红富士苹果").findViewById(R.id.tvUp).performClick();
        click(dialogWith(R.id.edtStock), "确定上架");
        assertEquals("上架成功", toastAfter("putting back"));
        assertFalse(names().contains("红富士苹果"));
        // Once back on the shelf, the stored record has no lower_time.
        assertNull(stored("红富士苹果").get("lower_time"));
        // Leaving for the home tab and coming back reloads the on-sale list.
        major.findViewById(R.id.major_tab_home).performClick();
        major.findViewById(R.id.major_tab_goods).performClick();
        waitFor("the goods on sale again", () -> names().contains("红富士苹果"));
        // With nothing ticked, the off-shelf button shows its default text again.
        assertEquals("下架商品", tab.tvDownGoods.getText().toString());

        click(tab.magicIndicator, "添加商品");
        // Item 0 reporting isGoodsExists shows that the list now holds products to add rather than
        // the shop's goods.
        waitFor("the products", () -> tab.goodsList.get(0).isGoodsExists());
        // the list lets a pull load more again 2 s after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab.refreshLayout.autoLoadMore();
        // 13 = the first 10 plus 3 on the second page.
        waitFor("their second page", () -> tab.goodsList.size() == 13);
        click(tab.recyclerViewClassify, "柑橘");
        waitFor("the products of a class", () -> names().contains("丑橘"));
        // The same product is added twice: the first add succeeds, and the second is refused
        // because the item is already in the shop.
        for (String answer : new String[]{"添加成功", "该商品已在店铺中"}) {
            row("丑橘").findViewById(R.id.tvAdd).performClick();
            ((EditText) dialogWith(R.id.edtPrice).findViewById(R.id.edtPrice)).setText("13.8");
            click(dialogWith(R.id.edtPrice), "确定添加");
            assertEquals(answer, toastAfter("the answer to adding"));
        }
        // The price typed as 13.8 is stored with two decimals.
        assertEquals("13.80", stored("丑橘").getString("selling_price"));

        // Back on the on-sale tab, the class now holds the new item.
        click(tab.magicIndicator, "出售中(23)");
        click(tab.recyclerViewClassify, "柑橘");
        waitFor("the class with the new item", () -> names().contains("丑橘"));
        row("丑橘").findViewById(R.id.tvEdit).performClick();
        ((EditText) dialogWith(R.id.edtPrice).findViewById(R.id.edtPrice)).setText("15");
        click(dialogWith(R.id.edtPrice), "确定");
        assertEquals("编辑成功", toastAfter("the edit"));
        find(row("丑橘"), "售价：¥15.00");
        // The edit is saved as 15.00 and shown as such in the row and in the reopened dialog.
        assertEquals("15.00", stored("丑橘").getString("selling_price"));
        row("丑橘").findViewById(R.id.tvEdit).performClick();
        find(dialogWith(R.id.edtPrice), "当前售价\t\t¥15.00");
    }

    @Test
    public void sortBrandAndSearchNarrowTheListAndTheDetailShowsItsPrices() throws Exception {
        openGoodsTab();
        // The sort pop is known by its lyControl view.
        tab.tvDefaultSort.performClick();
        click(dialogWith(R.id.lyControl), "价格升序");
        // Only the first three names are checked.
        waitFor("cheapest first", () -> names().subList(0, 3).equals(Arrays.asList("黄元帅苹果", "嘎啦苹果", "油桃")));

        tab.tvBrandChoose.performClick();
        // The brand dialog is known by its reset view: one brand is ticked, then confirmed.
        click(dialogWith(R.id.tvReset), "田源");
        click(dialogWith(R.id.tvReset), "确定");
        waitFor("one brand", () -> names().equals(Arrays.asList("油桃", "雪花梨", "库尔勒香梨")));

        // A stock of 6 is shown with the low-stock note.
        find(row("雪花梨"), "库存：6（商品库存不足）");
        find(row("雪花梨"), "进价：¥5.60");
        // A row click opens the detail dialog, whose price field fills after an answer arrives,
        // hence the wait.
        row("雪花梨").performClick();
        waitFor("the detail", () -> "9.50元".equals(((TextView) dialogWith(R.id.edtStock).findViewById(R.id.edtPrice)).getText().toString()));
        find(dialogWith(R.id.edtStock), "5.60元");
        find(dialogWith(R.id.edtStock), "6(库存不足)");
        dialogWith(R.id.edtStock).findViewById(R.id.ivClose).performClick();

        tab.searchView.setQuery("苹果", true);
        // The search spans every class.
        waitFor("goods of every class by name", () -> names().equals(Arrays.asList("红富士苹果", "嘎啦苹果", "青苹果", "黄元帅苹果", "烟台苹果礼盒")));
        tab.searchView.setQuery("榴莲", true);
        // An empty result shows the empty view.
        waitFor("nothing found", () -> tab.goodFoodEmpty.getVisibility() == View.VISIBLE);
        // A class click after an empty search loads that class's first sub-class.
        click(tab.recyclerViewClassify, "蔬菜");
        waitFor("the first sub-class of another class", () -> names().equals(Arrays.asList("上海青", "菠菜", "生菜")));
    }

    /** The goods tab as a user reaches it: the full store, then its goods tab, on its first class. */
    private void openGoodsTab() throws Exception {
        major = host.openStore("13800000001");
        major.findViewById(R.id.major_tab_goods).performClick();
        // Keeps the last GoodFragment found; if there is none, tab stays null and the wait below
        // throws.
        for (Fragment fragment : major.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoodFragment) {
                tab = (GoodFragment) fragment;
            }
        }
        waitFor("the first page of the first class", () -> tab.goodsList.size() == 10);
    }

    private List<String> names() {
        return tab.goodsList.stream().map(GoodsBean::getName).collect(Collectors.toList());
    }

    /** The row of the goods list showing this item. */
    private View row(String name) {
        // The item must be in goodsList: indexOf returns -1 otherwise, and no view holder is
        // found. Idling lets the scroll lay out and bind the row.
        int position = names().indexOf(name);
        tab.recyclerViewGoods.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return tab.recyclerViewGoods.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The full store's goods item as the stand-in now holds it. */
    private JSONObject stored(String name) {
        // Returns the first record with this name from the live server data, so changes made by
        // requests show.
        for (Object goods : host.server.data.getJSONArray("goods")) {
            if (name.equals(((JSONObject) goods).getString("name"))) {
                return (JSONObject) goods;
            }
        }
        throw new AssertionError("no goods item " + name);
    }

    /** The view of the latest shown dialog that holds this view id. */
    private static View dialogWith(int id) {
        // Idling runs pending shows first. The list is copied and searched from the newest, and
        // isShowing skips dismissed dialogs that are still listed.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    /** Clicks the text, or the row around it that takes the click. */
    private static void click(View root, String text) {
        // Toasts are reset so toastAfter sees only what this click shows. The walk climbs from the
        // text to the nearest view with a click listener, such as the row around a label. If none
        // has one, the topmost view reached is clicked.
        ShadowToast.reset();
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under the root that shows this text. */
    private static View find(View root, String text) {
        View found = search(root, text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        return found;
    }

    /**
     * A depth-first search that returns the first exact text match in child order.
     */
    private static View search(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = search(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
