/*
 * Runs the community store's write-off, write-off records and visitor list screens under
 * Robolectric, each time starting from the store grid that ShopHost opens for the second phone
 * number. A write-off is sent by typing a code, then checked in the record list, and the same code
 * is then refused when it comes back from the scanner. The month picker is turned with synthetic
 * touch events, and the visitor list's paging is checked through item counts as more pages load.
 * Results of other screens are fed in through receiveResult instead of running those screens.
 */
package com.gartenix.android.view.activity.writeoff;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.basedialog.ConfirmDialog;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.gartenix.android.view.adapter.writeoff.RecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.skateboard.zxinglib.CaptureActivity;

import org.jaaksi.pickerview.widget.BasePickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Write-off with its records, and the visitors, run from the community store's grid against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class WriteOffAndVisitorsTest {

    @Rule
    public ShopHost host = new ShopHost();

    @Test
    public void aTypedCodeIsWrittenOffAndListedAndTheSameCodeScannedIsRefused() throws Exception {
        PeripheryStoreActivity store = host.openStore("13800000002");
        ((RecyclerView) store.findViewById(R.id.periphery_grid_recy)).getChildAt(1).performClick();
        // in the scanner the user chose to type the code
        shadowOf(store).receiveResult(nextScreen(store), 30020, null);
        Intent toWriteOff = nextScreen(store);
        WriteOffActivity writeOff = Robolectric.buildActivity(WriteOffActivity.class, toWriteOff).setup().get();
        // The submit and input views are read as fields of the activity, and an empty code is
        // refused with a toast at once.
        writeOff.submitDota.performClick();
        assertEquals("核销码不能为空", ShadowToast.getTextOfLatestToast());
        writeOff.inputMumberTxt.setText("C20200001");
        ShadowToast.reset();
        // Lets main-looper work from the text change run before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        writeOff.submitDota.performClick();
        assertEquals("核销成功", toastAfter("the write-off"));

        // The record screen is built from the intent the write-off screen started after success.
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, nextScreen(writeOff)).setup().get();
        RecordAdapter listed = (RecordAdapter) records.recordListRecy.getAdapter();
        waitFor("the record", () -> listed.getData().size() == 1);
        // Rows are laid out only after the looper runs, so child 0 exists only after this.
        shadowOf(Looper.getMainLooper()).idle();
        View row = records.recordListRecy.getChildAt(0);
        assertEquals("全场9折", ((TextView) row.findViewById(R.id.item_coupon_name_txt)).getText().toString());
        assertEquals("使用用户：张先生", ((TextView) row.findViewById(R.id.item_user_name_txt)).getText().toString());
        // use_time is in seconds, so the record must have been made within the last minute.
        assertTrue(System.currentTimeMillis() / 1000 - listed.getData().get(0).getUse_time() < 60);
        records.tabBtnThree.performClick();
        // The third tab lists a kind the one new record does not belong to, so the list becomes
        // empty.
        waitFor("no voucher used", () -> listed.getData().isEmpty());

        // Reuses the intent that opened the first write-off screen, so this screen starts in the
        // same state.
        WriteOffActivity again = Robolectric.buildActivity(WriteOffActivity.class, toWriteOff).setup().get();
        again.toIntentHx.performClick();
        // The scan result carries the code in the extra named by CaptureActivity.d, just as the
        // typed code was entered before.
        shadowOf(again).receiveResult(nextScreen(again), Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.d, "C20200001"));
        waitFor("the refusal", () -> !again.getSupportFragmentManager().getFragments().isEmpty());
        // The refusal appears as a ConfirmDialog fragment, and its message is read from the
        // dialog's standard message view.
        Dialog refusal = ((ConfirmDialog) again.getSupportFragmentManager().getFragments().get(0)).getDialog();
        assertEquals("该优惠券已使用", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theRecordsOfAnEarlierMonthAreShown() throws Exception {
        PeripheryStoreActivity store = host.openStore("13800000002");
        ((RecyclerView) store.findViewById(R.id.periphery_grid_recy)).getChildAt(1).performClick();
        // in the scanner the user chose the records
        shadowOf(store).receiveResult(nextScreen(store), 30021, null);
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, nextScreen(store)).setup().get();
        RecordAdapter listed = (RecordAdapter) records.recordListRecy.getAdapter();
        records.commonTitleLayout.getRightTextView().performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels sit in the second child of the picker's root layout, year first and month
        // second.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        turn((BasePickerView) wheels.getChildAt(0), "2026年");
        turn((BasePickerView) wheels.getChildAt(1), "6月");
        picker.findViewById(R.id.btn_confirm).performClick();
        waitFor("June's records", () -> listed.getData().size() == 2);
        // After confirming, the title's right text shows the chosen year and month.
        assertEquals("2026-06", records.commonTitleLayout.getRightTextView().getText().toString());
    }

    /** Drags the wheel to the row showing the label, as a finger does, which tells its listener. */
    private static void turn(BasePickerView wheel, String label) {
        // The wheel's items and item height are private, so they are read by reflection to work
        // out the drag.
        java.util.List<String> items = ReflectionHelpers.getField(wheel, "items");
        // The drag is the difference in rows times the row height: from selected row 3 to a label
        // at row 1 with rows 40 pixels high gives 80, a downward drag that brings earlier rows
        // into place. A label not among the items has index -1.
        float drag = (wheel.getSelectedPosition() - items.indexOf(label)) * (float) ReflectionHelpers.getField(wheel, "itemHeight");
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and x value, so the gesture is a plain vertical
        // drag from y 0 to the computed offset.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, drag, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, drag, 0));
    }

    @Test
    public void theVisitorListPages() throws Exception {
        Activity browse = fromGrid(4);
        RecyclerView list = browse.findViewById(R.id.browser_list_recy);
        SmartRefreshLayout refresh = browse.findViewById(R.id.refreshLayout);
        // The first page holds 20 visitors, while the header counts all 36 past visitors.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("历史访客:36人", ((TextView) browse.findViewById(R.id.browser_history_num)).getText().toString());
        refresh.autoLoadMore();
        // The second page adds the remaining 5 of the history tab.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 25);
        // With nothing left to load, autoLoadMore no longer starts a load and returns false.
        assertFalse(refresh.autoLoadMore());

        browse.findViewById(R.id.tab_btn_two).performClick();
        waitFor("the week's first page", () -> list.getAdapter().getItemCount() == 20);
        refresh.autoLoadMore();
        // The week tab starts again at 20, and its second page brings the total to 31.
        waitFor("the week's second page", () -> list.getAdapter().getItemCount() == 31);
    }

    /** The screen the community store's grid entry opens. */
    private Activity fromGrid(int position) throws Exception {
        PeripheryStoreActivity store = host.openStore("13800000002");
        RecyclerView grid = store.findViewById(R.id.periphery_grid_recy);
        // findViewHolderForAdapterPosition finds the entry by adapter position, which may differ
        // from child index once views are recycled.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = nextScreen(store);
        // Builds whatever screen the entry started, read from the intent's component name.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
