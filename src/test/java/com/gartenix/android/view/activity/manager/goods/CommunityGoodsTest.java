/*
 * Runs the community store's goods manager as a user reaches it: add an item with a picture, edit
 * it to a video, recommend and un-recommend, delete, search and submit an empty form. Robolectric
 * does not connect activities, so every screen started for a result is built from the intent
 * nextScreen returns, and its answer is handed back with receiveResult. Checks read both the
 * manager's adapter and rows (names, row, text) and the JSON the server holds (stored). The
 * h1500dp qualifier makes the screen tall, so more rows are laid out and
 * findViewHolderForAdapterPosition can return them.
 */
package com.gartenix.android.view.activity.manager.goods;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.entiy.PeripheryGoodsManagerBean;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.gartenix.android.view.adapter.goods.news.PeripheryGoodsManagerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The community store's goods manager, run from the store's grid against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class CommunityGoodsTest {

    /**
     * A new ShopHost for each test, so one test's added, recommended or deleted goods do not carry
     * into the next.
     */
    @Rule
    public ShopHost host = new ShopHost();
    /**
     * Files made here are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by openManager, which each test calls first; row and names read it.
     */
    private PeripheryGoodsManagerActivity manager;

    @Test
    public void anItemAddedWithAPictureIsListedAndAnEditToAVideoIsKept() throws Exception {
        openManager();
        manager.goodsAdd.performClick();
        Intent toAdd = nextScreen(manager);
        AddGoodsActivity2 add = Robolectric.buildActivity(AddGoodsActivity2.class, toAdd).setup().get();
        File picture = folder.newFile("pear.png");
        // A real PNG from the project's resources is copied in; the relative path needs the module
        // root as the working directory.
        Files.copy(new File("src/main/res/drawable-xhdpi/addimg_1x.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        pick(add, "相册", picture);
        add.inputGoodName.setText("雪梨");
        add.inputGoodPrice.setText("15");
        // Submitting starts the upload screen, which upload runs and answers.
        add.tvSubmit.performClick();
        upload(add);
        waitFor("the item added", add::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // Handing the add screen's result back to the manager is what makes it reload the list.
        shadowOf(manager).receiveResult(toAdd, Activity.RESULT_OK, null);
        waitFor("the list with the item", () -> "雪梨".equals(text(row(0), R.id.goods_title)));
        String url = stored("雪梨").getJSONArray("img").getJSONObject(0).getString("url");
        // A picture is stored as one object with its URL and type 1.
        assertTrue(url.startsWith("http://img.shop.example/files/"));
        assertEquals("[{\"url\":\"" + url + "\",\"type\":1}]", stored("雪梨").getJSONArray("img").toJSONString());
        // The price typed as "15" is shown with two decimals, "¥15.00".
        assertEquals("¥15.00", text(row(0), R.id.goods_price));

        // Clicking the row's top part opens the edit screen for that item.
        row(0).findViewById(R.id.item_top_layout).performClick();
        Intent toEdit = nextScreen(manager);
        AddGoodsActivity2 edit = Robolectric.buildActivity(AddGoodsActivity2.class, toEdit).setup().get();
        // The edit screen loads the item in the background, so the test waits for its name.
        waitFor("the item's detail", () -> "雪梨".equals(edit.inputGoodName.getText().toString()));
        // Position 0 holds the picture here; deleting it leaves the add tile at position 0 for
        // pick.
        tile(edit).findViewById(R.id.ivDelete).performClick();
        File video = folder.newFile("pear.mp4");
        try (RandomAccessFile sized = new RandomAccessFile(video, "rw")) {
            // 11L << 20 is 11 × 1,048,576 = 11,534,336 bytes; only the length is set, no content
            // is written.
            sized.setLength(11L << 20); // over 10 MB: compressed before the upload
        }
        // the device's decoder gives its first frame, its gallery takes the frame the grid saves there
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // Each of the first nine MediaStore image row URIs gets an in-memory output stream, so
        // whichever of them the frame is written to accepts the bytes.
        for (int id = 1; id <= 9; id++) {
            shadowOf(edit.getContentResolver()).registerOutputStreamSupplier(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), ByteArrayOutputStream::new);
        }
        pick(edit, "视频", video);
        // Position 0 is now the video; clicking it starts a viewer whose data is the file's URI.
        tile(edit).findViewById(R.id.ivImage).performClick();
        assertEquals(Uri.fromFile(video), shadowOf(edit).getNextStartedActivity().getData());
        // "16.5" must show as "¥16.50".
        edit.inputGoodPrice.setText("16.5");
        edit.tvSubmit.performClick();
        waitFor("the edit", edit::isFinishing);
        shadowOf(manager).receiveResult(toEdit, Activity.RESULT_OK, null);
        waitFor("the list with the edit", () -> "¥16.50".equals(text(row(0), R.id.goods_price)));
        // A video row shows the play icon, and the server stores it with type 2.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(2, stored("雪梨").getJSONArray("img").getJSONObject(0).getIntValue("type"));
    }

    @Test
    public void recommendingMovesAnItemToTheRecommendedTabAndBackDeletingDropsItASearchNarrows() throws Exception {
        openManager();
        operate("烘焙蛋糕(6寸)", manager.recommedTxt);
        manager.tabBtnTwo.performClick();
        // The recommended tab lists four items in the server's order, with the cake among them.
        waitFor("the recommended goods", () -> names().equals(Arrays.asList("鲜花花束", "烘焙蛋糕(6寸)", "手工水饺(500g)", "鲜榨橙汁")));
        operate("烘焙蛋糕(6寸)", manager.canleRecommedTxt);
        waitFor("the item gone from them", () -> names().equals(Arrays.asList("鲜花花束", "手工水饺(500g)", "鲜榨橙汁")));
        // After un-recommending, the server keeps is_recommend at 0.
        assertEquals(0, stored("烘焙蛋糕(6寸)").getIntValue("is_recommend"));

        manager.tabBtnOne.performClick();
        // The all-goods tab still has all six items.
        waitFor("all goods", () -> names().size() == 6);
        operate("家电清洗", manager.deleteTxt);
        waitFor("the goods left", () -> names().size() == 5 && !names().contains("家电清洗"));
        // The deleted item must be gone from the server's data, not just from the list.
        assertTrue(host.server.data.getJSONArray("community_goods").stream().noneMatch(g -> ((JSONObject) g).getString("name").equals("家电清洗")));
        manager.edtSearch.setText("洗");
        // onEditorAction with IME_ACTION_SEARCH acts as a press of the keyboard's search key.
        manager.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the goods found", () -> names().equals(Arrays.asList("社区洗衣(件)")));

        manager.goodsAdd.performClick();
        AddGoodsActivity2 add = Robolectric.buildActivity(AddGoodsActivity2.class, nextScreen(manager)).setup().get();
        // With no picture or video chosen, the screen refuses before sending anything.
        add.tvSubmit.performClick();
        assertEquals("请选择图片或者视频", ShadowToast.getTextOfLatestToast());
    }

    /** Chooses the item in the batch mode and presses the operation. */
    private void operate(String name, TextView operation) {
        // If the name is not in the list, indexOf returns -1, row gives a blank View, and the
        // click throws NullPointerException.
        manager.goodsDeal.performClick();
        row(names().indexOf(name)).findViewById(R.id.selected_chek_btn).performClick();
        // Clears earlier toasts, so the text read afterwards comes from this operation.
        ShadowToast.reset();
        operation.performClick();
        assertEquals("操作成功", toastAfter("the operation"));
    }

    /**
     * Reads the adapter's data, not the views, so rows that are not laid out are counted too.
     */
    private List<String> names() {
        return ((PeripheryGoodsManagerAdapter) manager.goodListRecy.getAdapter()).dataList.stream()
                .map(PeripheryGoodsManagerBean.DataBean::getName).collect(Collectors.toList());
    }

    /** The goods manager as a user reaches it: the community store, then its grid's goods entry. */
    private void openManager() throws Exception {
        // host.openStore returns the store screen of account 2, the community store.
        PeripheryStoreActivity store = host.openStore("13800000002");
        RecyclerView grid = store.findViewById(R.id.periphery_grid_recy);
        // Position 2 of the store's grid is the goods entry.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        manager = Robolectric.buildActivity(PeripheryGoodsManagerActivity.class, nextScreen(store)).setup().get();
        // The manager loads its goods in the background; six is the count the store starts with.
        waitFor("the store's goods", () -> manager.goodListRecy.getAdapter().getItemCount() == 6);
    }

    /** Picks a file of the kind through the picture grid's add tile; the host hands the file back. */
    private static void pick(AddGoodsActivity2 screen, String kind, File file) {
        // Position 0 must be the add tile; the click opens a dialog of kinds.
        tile(screen).findViewById(R.id.ivAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView kinds = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The kind's index in this list is the row clicked; a kind not in the list gives -1.
        kinds.performItemClick(null, Arrays.asList("相册", "视频").indexOf(kind), 0);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The screen must ask for content with GET_CONTENT; the file's URI is then returned as the
        // picker's answer.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling lets the grid take in the file before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the upload screen the add screen started and hands its answer back. */
    private static void upload(AddGoodsActivity2 add) {
        Intent toUpload = nextScreen(add);
        ImageUploadActivity upload = Robolectric.buildActivity(ImageUploadActivity.class, toUpload).setup().get();
        // The upload screen finishes on its own after uploading; its result code and intent are
        // passed back unchanged.
        waitFor("the upload", upload::isFinishing);
        shadowOf(add).receiveResult(toUpload, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
    }

    private static View tile(AddGoodsActivity2 screen) {
        // Idling lays out the fragment's RecyclerView; if position 0 is not laid out, the lookup
        // returns null and itemView throws.
        SelectImgFragment fragment = (SelectImgFragment) screen.getSupportFragmentManager().findFragmentById(R.id.lyFgm);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Depth-first, returning the first ListView found or null; the loop condition stops at views
     * that are not ViewGroups.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Idling applies pending adapter changes; a position that is not laid out gives an empty,
     * detached View instead of null, so waitFor conditions keep polling rather than throwing.
     */
    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = manager.goodListRecy.findViewHolderForAdapterPosition(position);
        return holder == null ? new View(manager) : holder.itemView;
    }

    /**
     * Returns null when the row lacks the id, as the blank View from row always does.
     */
    private static String text(View row, int id) {
        return row.findViewById(id) == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The community store's goods item as the stand-in now holds it. */
    private JSONObject stored(String name) {
        // Returns the first item with that name; an AssertionError makes a missing item a test
        // failure rather than a NullPointerException.
        for (Object goods : host.server.data.getJSONArray("community_goods")) {
            if (name.equals(((JSONObject) goods).getString("name"))) {
                return (JSONObject) goods;
            }
        }
        throw new AssertionError("no goods item " + name);
    }
}
