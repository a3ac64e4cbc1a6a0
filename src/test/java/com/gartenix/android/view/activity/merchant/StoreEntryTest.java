/*
 * Follows store entry end to end: a new account logs in, is routed to the no-store screen and
 * fills the entry form with six photos, an area found from a simulated GPS fix and an address
 * picked from a places list. A refused account sees the reason, reopens the form with its earlier
 * answers and names a new compound by hand. Other tests check the form's validation order and the
 * older login's path through the example screen. Child screens started for results are built from
 * nextScreen's intent and answered with answer once they finish, and the final checks read the
 * application the server stored under entry_applications.
 */
package com.gartenix.android.view.activity.merchant;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.activity.land.LoginActivity;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.activity.location.EditAreaNameActivity;
import com.gartenix.android.view.activity.location.LocationSourceActivity;
import com.gartenix.android.view.activity.location.SearchAreaActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryProgressActivity;
import com.gartenix.android.view.activity.merchant.news.NoMerchantEntryActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Store entry: a new account applies for a store and follows the review. */
@RunWith(RobolectricTestRunner.class)
public class StoreEntryTest {

    /**
     * A new ShopHost for each test, so applications submitted in one test do not carry into the
     * next.
     */
    @Rule
    public ShopHost host = new ShopHost();

    /**
     * setup() runs the screen through onCreate, onStart and onResume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen the form started for a result answers the form once it has finished. */
    private static void answer(Activity form, Intent asked, Activity screen) {
        // The child finishes only after its own work, so the test waits for that first; its result
        // code and intent are then delivered to the form as the answer to the asked intent.
        waitFor("the answer", screen::isFinishing);
        shadowOf(form).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The host's picker hands back a picture, as a file's path or as a documents provider's content URI; the form uploads it. */
    private static void pick(Activity form, int slot, boolean content) throws Exception {
        // Five bytes: the first four bytes of the PNG signature plus the low byte of the slot id,
        // so each slot uploads different content.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', (byte) slot};
        // The URI has a documents provider's shape, with the slot id at the end.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + slot);
        if (content) {
            // The form's ContentResolver reads these bytes when it opens the URI.
            shadowOf(form.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        } else {
            File photo = File.createTempFile("photo", ".png");
            Files.write(photo.toPath(), png);
            // Here the picture is handed back as a bare file path with no scheme.
            picked = Uri.parse(photo.getPath());
        }
        // Clicking the slot starts the picker; the picked URI comes back as its answer.
        form.findViewById(slot).performClick();
        shadowOf(form).receiveResult(nextScreen(form), Activity.RESULT_OK, new Intent().setData(picked));
        // Waits for the latest dialog, shown during the upload, to close; if no dialog had been
        // shown, getLatestDialog returns null and this throws.
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewAccountAppliesAndTheProgressShowsUnderReview() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.input_land_account, "13900000011");
        login.findViewById(R.id.count_down_code_txt).performClick();
        waitFor("the SMS", () -> host.server.lastSmsCode("13900000011") != null);
        type(login, R.id.input_land_verification_code, host.server.lastSmsCode("13900000011"));
        login.findViewById(R.id.new_login_in).performClick();
        // An account with no store is routed to the no-store screen after logging in.
        NoMerchantEntryActivity none = open(NoMerchantEntryActivity.class, nextScreen(login));
        none.findViewById(R.id.to_intent).performClick();
        NewMerchantEntryActivity form = open(NewMerchantEntryActivity.class, nextScreen(none));

        for (int slot : new int[]{R.id.merchant_shop_imge_two, R.id.merchant_shop_imge_three, R.id.merchant_shop_imge_six,
                R.id.merchant_shop_imge_seven, R.id.merchant_shop_imge_eight, R.id.merchant_shop_imge_nine}) {
            // Only the first slot uses a content URI; the other five use file paths.
            pick(form, slot, slot == R.id.merchant_shop_imge_two);
        }
        // the area: the host's position reaches the served location client, which tells the screen
        form.findViewById(R.id.input_shop_area).performClick();
        Intent asked = nextScreen(form);
        SearchAreaActivity area = open(SearchAreaActivity.class, asked);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // The fix of latitude 30.28 and longitude 120.13, accurate to 5 m, is delivered to the
        // LocationManager's listeners.
        shadowOf((LocationManager) area.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        RecyclerView compounds = area.findViewById(R.id.search_recy);
        // Four compounds are listed near that position.
        waitFor("the compounds nearby", () -> compounds.getAdapter().getItemCount() == 4);
        compounds.getChildAt(0).performClick();
        answer(form, asked, area);
        // The first compound's name is written into the form's area field.
        assertEquals("文华苑", text(form, R.id.input_shop_area));

        form.findViewById(R.id.input_shop_address).performClick();
        asked = nextScreen(form);
        LocationSourceActivity where = open(LocationSourceActivity.class, asked);
        ListView places = where.findViewById(R.id.location_poi_list);
        waitFor("the places", () -> places.getAdapter().getCount() > 0);
        // The row for position 1 is built directly to check that its sub grid lists two entries.
        View row = places.getAdapter().getView(1, null, places);
        assertEquals(2, ((GridView) row.findViewById(R.id.poi_sub_grid)).getCount());
        // Position 1 with id 1 is chosen; its address and ids end up in the stored application
        // below.
        places.performItemClick(row, 1, 1);
        answer(form, asked, where);

        type(form, R.id.input_shop_name, "文三鲜果");
        type(form, R.id.input_user_name, "赵六");
        type(form, R.id.input_idcard_name, "330106199202021234");
        type(form, R.id.input_phone_name, "13900000011");
        // The agreement box starts unticked, and the form refuses to submit without it.
        form.findViewById(R.id.agreement_chek).performClick();
        ShadowToast.reset();
        form.findViewById(R.id.submit_merchant_dota).performClick();
        assertEquals("入驻信息已成功提交审核", toastAfter("the application"));

        // After submitting, the form starts the progress screen.
        NewMerchantEntryProgressActivity progress = open(NewMerchantEntryProgressActivity.class, nextScreen(form));
        // The progress screen shows a dialog while it loads its status.
        waitFor("the progress", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Under review, status_one_layout shows and status_two_layout stays hidden.
        assertEquals(View.VISIBLE, progress.findViewById(R.id.status_one_layout).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.status_two_layout).getVisibility());
        assertTrue(text(progress, R.id.merchant_entry_progress_intro_txt).contains("正在审核中"));
        // The new application is stored under key "5".
        JSONObject application = host.server.data.getJSONObject("entry_applications").getJSONObject("5");
        assertEquals("文三鲜果", application.getString("name"));
        assertEquals("翠柏路56号翠苑一区", application.getString("address"));
        // zone_id 101 and city_id 330100 come from the compound and place picked above.
        assertEquals(101, application.getIntValue("zone_id"));
        assertEquals(330100, application.getIntValue("city_id"));
        assertEquals("文三路商圈", application.getString("business_name"));
        // the content URI's copy carries no name of its own
        assertTrue(application.getString("shop_front").matches("http://img\\.shop\\.example/files/\\d+"));
        // Photos sent as file paths keep their .png name in the stored URL.
        for (String photo : new String[]{"shop_environment", "shop_license", "identity_hand", "identity_front", "identity_back"}) {
            assertTrue(photo, application.getString(photo).matches("http://img\\.shop\\.example/files/\\d+\\.png"));
        }
    }

    @Test
    public void aRefusedApplicationShowsItsReasonAndGoesAgainWithTheEarlierAnswersInANewArea() throws Exception {
        // Account 4 has a refused application, so opening its store shows the progress screen.
        NewMerchantEntryProgressActivity progress = host.openStore("13800000004");
        waitFor("the progress", () -> progress.findViewById(R.id.status_two_layout).getVisibility() == View.VISIBLE);
        // The refusal reason is shown at the end of the status text.
        assertTrue(text(progress, R.id.progress_status_txt).endsWith("被拒原因:门店正面照片不清晰，请重新上传"));
        progress.findViewById(R.id.progress_to_intent).performClick();
        NewMerchantEntryActivity form = open(NewMerchantEntryActivity.class, nextScreen(progress));
        // The form loads the earlier application in the background, so the test waits for the shop
        // name to appear.
        waitFor("the earlier answers", () -> text(form, R.id.input_shop_name).equals("街角便利店"));

        // no located position: the owner picks the region and names a compound the search lacks
        form.findViewById(R.id.input_shop_area).performClick();
        Intent asked = nextScreen(form);
        SearchAreaActivity area = open(SearchAreaActivity.class, asked);
        area.findViewById(R.id.selected_province).performClick();
        for (String label : new String[]{"浙江", "杭州", "西湖区"}) {
            // Each click loads the next level of regions into the dialog, so the test waits for
            // each label before clicking it.
            waitFor(label, () -> row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null);
            row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        }
        RecyclerView compounds = area.findViewById(R.id.search_recy);
        // The adapter stays null until a district is chosen; three compounds are then listed.
        waitFor("the compounds of the district", () -> compounds.getAdapter() != null && compounds.getAdapter().getItemCount() == 3);
        area.findViewById(R.id.add_area_name).performClick();
        Intent naming = nextScreen(area);
        EditAreaNameActivity name = open(EditAreaNameActivity.class, naming);
        type(name, R.id.input_area_name, "文新小区");
        name.findViewById(R.id.area_name_confirm).performClick();
        // The naming screen answers the area screen first; only then can the area screen answer
        // the form, so this order is needed.
        answer(area, naming, name);
        answer(form, asked, area);
        assertEquals("文新小区", text(form, R.id.input_shop_area));
        // a typed address keeps the district and position the form had
        form.findViewById(R.id.input_shop_address).performClick();
        asked = nextScreen(form);
        LocationSourceActivity where = open(LocationSourceActivity.class, asked);
        // The typed address is taken as it stands instead of a place picked from the list.
        type(where, R.id.input_location_keyword, "文三路190号");
        where.findViewById(R.id.location_use_input).performClick();
        answer(form, asked, where);

        // The earlier answers do not include the agreement, so it is ticked again.
        form.findViewById(R.id.agreement_chek).performClick();
        ShadowToast.reset();
        form.findViewById(R.id.submit_merchant_dota).performClick();
        assertEquals("入驻信息已成功提交审核", toastAfter("the application"));
        // The resubmission updates the existing application under key "4".
        JSONObject application = host.server.data.getJSONObject("entry_applications").getJSONObject("4");
        assertEquals("街角便利店", application.getString("name"));
        assertEquals("王五", application.getString("signatory_representative"));
        assertEquals("文新小区", application.getString("zone_name"));
        assertEquals("文三路190号", application.getString("address"));
        // district_id 330106 is the district picked in the dialog, and the latitude is stored as
        // the string "30.279".
        assertEquals(330106, application.getIntValue("district_id"));
        assertEquals("30.279", application.getString("latitude"));
        // The license photo was not picked again, so it keeps the URL stored with the earlier
        // application.
        assertEquals("http://img.shop.example/files/seed-4-license.png", application.getString("shop_license"));
        // The JSONPath filter returns a list of the accounts with that phone; [0] takes the first,
        // whose progress is now 1.
        assertEquals(1, JSONPath.eval(host.server.data, "$.accounts[phone='13800000004'][0].progress"));
    }

    /** The picker's row showing the label. */
    private static View row(View view, String label) {
        // Only a TextView whose direct parent is a RecyclerView counts, so other text with the
        // same label, such as a title, is not matched; the search is depth-first and returns the
        // first match.
        if (view instanceof TextView && view.getParent() instanceof RecyclerView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theFormNamesWhatIsMissing() throws Exception {
        // host.signIn logs the account in without any screen, so the form can be opened with an
        // empty intent.
        host.signIn("13800000004");
        NewMerchantEntryActivity form = open(NewMerchantEntryActivity.class, new Intent());
        waitFor("the earlier answers", () -> text(form, R.id.input_shop_name).equals("街角便利店"));
        form.findViewById(R.id.submit_merchant_dota).performClick();
        // The name is filled in and the box is unticked, so the agreement message comes first.
        assertEquals("请勾选星河网门店入驻说明", ShadowToast.getTextOfLatestToast());
        type(form, R.id.input_shop_name, "");
        form.findViewById(R.id.submit_merchant_dota).performClick();
        // The box is still unticked, yet the name message is shown, so the name is checked before
        // the agreement.
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.input_shop_name, "街角便利店");
        // another kind of store asks for its area again
        form.findViewById(R.id.shope_type_two).performClick();
        form.findViewById(R.id.submit_merchant_dota).performClick();
        // With the name restored and the box still unticked, the area message is shown, so the
        // area is checked before the agreement as well.
        assertEquals("小区还未选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderLoginLeadsANewAccountThroughTheExampleToTheForm() {
        // A new account logs in through the older screen by SMS.
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.input_land_account, "13900000012");
        login.findViewById(R.id.get_land_verfication).performClick();
        waitFor("the SMS", () -> host.server.lastSmsCode("13900000012") != null);
        type(login, R.id.input_land_verfication_code, host.server.lastSmsCode("13900000012"));
        login.findViewById(R.id.login_in).performClick();
        // A loading dialog can be shown at the same time, so the test looks for a shown dialog
        // that holds the confirm button.
        waitFor("the entry question", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.confirm_txt_enter) != null));
        ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.confirm_txt_enter) != null).findFirst().get()
                .findViewById(R.id.confirm_txt_enter).performClick();
        MerchantEntryExampleActivity example = open(MerchantEntryExampleActivity.class, nextScreen(login));
        example.findViewById(R.id.to_merchant_entry).performClick();
        // The example screen's button opens the entry form.
        assertEquals(NewMerchantEntryActivity.class.getName(), nextScreen(example).getComponent().getClassName());
    }
}
