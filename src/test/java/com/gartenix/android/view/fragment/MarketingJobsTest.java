package com.gartenix.android.view.fragment;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static com.gartenix.android.view.fragment.OrderJobsTest.item;
import static com.gartenix.android.view.fragment.OrderJobsTest.text;
import static com.gartenix.android.view.fragment.OrderJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.manager.coupon.FullReductionActivity;
import com.gartenix.android.view.wiget.CommonTitle;

import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Coupons, campaigns, group buy and the image library of the full store, opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class MarketingJobsTest {

    @Rule
    public ShopHost host = new ShopHost();

    @Test
    public void aCouponPushedWithChosenGoodsShowsInItsListAndMovesWhenBackedOut() throws Exception {
        FragmentActivity manager = manager(host.openStore("13800000001"), 4);
        item(page(manager, R.id.coupon_pager, 0), 1).findViewById(R.id.item_coupon_layout).performClick();
        Intent formIntent = nextScreen(manager);
        ActivityController<FullReductionActivity> controller = Robolectric.buildActivity(FullReductionActivity.class, formIntent).setup();
        FullReductionActivity form = controller.get();
        assertEquals("满减券设置", title(form));
        type(form, R.id.edit_activity_name, "周末满40减6");
        type(form, R.id.edit_all_money, "40");
        type(form, R.id.edit_reduce_money, "6");
        type(form, R.id.edit_send_number, "50");
        type(form, R.id.edit_all_effective_day, "7");
        type(form, R.id.edit_single_shopping_money, "20");
        pickTime(form, R.id.relative_start_time, false);
        pickTime(form, R.id.relative_end_time, true);

        // the goods: the chosen list, its "add" opens the goods tab to tick them, back through the list
        form.findViewById(R.id.radiobutton_specified_good).performClick();
        form.findViewById(R.id.coupon_set_good).performClick();
        Activity chosen = open(nextScreen(form));
        ((ViewGroup) chosen.findViewById(R.id.common_title_layout)).getChildAt(2).performClick();
        Activity goods = open(nextScreen(chosen));
        RecyclerView goodsList = goods.findViewById(R.id.recyclerView);
        waitFor("the goods", () -> goodsList.getChildCount() > 1);
        item(goodsList, 0).findViewById(R.id.btnCheckItem).performClick();
        item(goodsList, 1).findViewById(R.id.btnCheckItem).performClick();
        goods.findViewById(R.id.tvDownGoods).performClick();
        OrderJobsTest.dialogButton("确定");
        Activity chosenAgain = open(nextScreen(goods));
        RecyclerView chosenList = chosenAgain.findViewById(R.id.swipRecyclerView);
        waitFor("the chosen goods", () -> chosenList.getChildCount() == 2);
        assertEquals("(2)", text(chosenAgain, R.id.tv_good_num));
        chosenAgain.findViewById(R.id.tv_sure).performClick();
        controller.newIntent(nextScreen(chosenAgain));
        assertEquals("(已选2件商品)", text(form, R.id.tv_show_choice_good_num));

        ShadowToast.reset();
        form.findViewById(R.id.tv_release).performClick();
        assertEquals("发布成功", toastAfter("the push"));
        JSONObject coupon = coupons().getJSONObject(coupons().size() - 1);
        assertEquals("101^102", coupon.getString("paltform_goods_ids"));
        assertEquals("40", coupon.getString("full_value"));
        RecyclerView pushed = page(manager, R.id.coupon_pager, 1);
        waitFor("the new coupon", () -> texts(item(pushed, 0)).contains("周末满40减6"));
        assertTrue(texts(item(pushed, 0)).contains("剩余:\t50\t\t已领取:\t0"));

        item(pushed, 0).findViewById(R.id.coupon_push_txt).performClick();
        Dialog undo = dialogWith(R.id.tv_sure);
        assertEquals("撤销卡券", text(undo, R.id.tv_title));
        ShadowToast.reset();
        undo.findViewById(R.id.tv_sure).performClick();
        assertEquals("撤销成功", toastAfter("the back-out"));
        assertEquals("商家撤销", coupon.getString("state"));
        RecyclerView ended = page(manager, R.id.coupon_pager, 3);
        waitFor("the ended coupon", () -> texts(item(ended, 0)).contains("周末满40减6"));
        assertTrue(texts(item(ended, 0)).contains("结束原因:商家撤销"));
    }

    private com.alibaba.fastjson.JSONArray coupons() {
        return host.server.data.getJSONObject("coupons").getJSONArray("1");
    }

    /** Opens the manager the home grid's entry opens. */
    static FragmentActivity manager(MajorActivity major, int entry) {
        ((RecyclerView) major.findViewById(R.id.mian_grid_recy)).getChildAt(entry).performClick();
        return (FragmentActivity) open(nextScreen(major));
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Turns the manager's pager to the page and returns its list once it shows something. */
    static RecyclerView page(FragmentActivity manager, int pager, int page) {
        ((ViewPager) manager.findViewById(pager)).setCurrentItem(page);
        List<Fragment> shown = new ArrayList<>();
        waitFor("the page", () -> {
            shown.clear();
            manager.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getUserVisibleHint() && f.getView() != null).forEach(shown::add);
            RecyclerView list = shown.isEmpty() ? null : shown.get(0).getView().findViewById(R.id.coupon_recy);
            return list != null && list.getChildCount() > 0;
        });
        return shown.get(0).getView().findViewById(R.id.coupon_recy);
    }

    /** The dialog shown last, once it holds the view (a dialog fragment shows after its commit). */
    static Dialog dialogWith(int id) {
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String title(Activity activity) {
        return ((CommonTitle) activity.findViewById(R.id.common_title_layout)).getCenterTextView().getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the time row and confirms the picker, turned on to a later day when asked (day, else month, else year wheel). */
    static void pickTime(Activity activity, int row, boolean later) {
        activity.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        for (int i = 2; later && i >= 0; i--) {
            BasePickerView wheel = (BasePickerView) wheels.getChildAt(i);
            if (wheel.getSelectedPosition() + 1 < wheel.getItemCount()) {
                float step = ReflectionHelpers.getField(wheel, "itemHeight");
                long now = SystemClock.uptimeMillis();
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200 - step, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 200 - step, 0));
                break;
            }
        }
        picker.findViewById(R.id.btn_confirm).performClick();
    }
}
