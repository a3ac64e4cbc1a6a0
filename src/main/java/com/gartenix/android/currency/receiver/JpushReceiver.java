/*
 * Handles JPush broadcast intents: it keeps a launcher badge count in SPUtils, turns received
 * notifications into sticky RxBus events, and opens a screen when a notification is tapped.
 * onReceive dispatches on the intent action; the received branch parses the JSON extra for code,
 * order_id and is_pass and takes the event text from pushTips, while the opened branch hands the
 * bundle to openNotificationTarget, which reads the code from the same extra. The badge count is
 * read from storage before every change and written back after, so the field is only a working
 * copy. Exceptions inside onReceive are caught and dropped.
 */
package com.gartenix.android.currency.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.rxbus.RxBus;
import com.gartenix.android.R;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.manager.campaign.CampaignManagerActivity;
import com.gartenix.android.view.activity.manager.coupon.CouponManagerActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryProgressActivity;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    private static final String TAG = "JpushReceiver";
    /**
     * These are filled in by showNotification; notification stays null until that runs and is the
     * value clearBadge passes to applyNotification.
     */
    Notification.Builder notificationBuilder;
    Notification notification;
    NotificationManager notificationManager;


    /**
     * Maps a push code string to the text sent with its RxBus event; entries for codes 2 and 3 are
     * built per message as info, name, reason and the code joined by commas, for example
     * "A,B,C,2".
     */
    @SuppressLint("UseSparseArrays")
    Map<String, String> pushTips = new HashMap<>();
    //徽章实现准备
    private int badgeCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stays empty when is_pass is missing, because getString then throws after code and
        // order_id are already set; an empty value matches none of the is_pass checks below.
        String isPass = "";
        // The four fixed tips are loaded on the first broadcast this instance handles; only the
        // keys 2 and 3 are written later, so the fixed entries stay.
        if (pushTips.size() == 0) {
            pushTips.put("4", "您有新的订单,请注意查收");
            pushTips.put("13", "有用户催单啦,请抓紧配送");
            pushTips.put("14", "您有预警订单，请及时查看");
            pushTips.put("15", "您有订单已经超时，请抓紧配送");
        }
        try {
            Bundle bundle = intent.getExtras();
            AppLogMessage.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                AppLogMessage.debug(TAG, "[MyReceiver] 接收Registration Id : "
                        + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                AppLogMessage.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: "
                        + bundle.getString("cn.jpush.android.MESSAGE"));
                handleCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // The stored count is incremented and saved before the badge is drawn, so the
                // launcher shows the same number storage holds.
                badgeCount = (Integer) SPUtils.get(context, "badgeCount", 0);
                badgeCount++;
                SPUtils.put(context, "badgeCount", badgeCount);
                // Xiaomi devices get the badge through applyNotification; other devices through
                // ShortcutBadger.applyCount.
                if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                    ShortcutBadger.applyNotification(context, null, badgeCount);
                } else {
                    ShortcutBadger.applyCount(context, badgeCount);
                }
                // Used only in the log line further down.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                JSONObject json = null;
                String code = "";
                String orderId = "";
                // If the extra is not valid JSON, code stays empty, none of the branches below
                // match, and the null json is not read.
                try {
                    json = new JSONObject(extras);
                    AppLogMessage.print("openNotification" + json.toString());
                    code = json.optString("code");
                    orderId = json.optString("order_id");
                    isPass = json.getString("is_pass");
                } catch (Exception e) {
                    Logger.e(TAG, "Unexpected: extras is not a valid json", e);
                }
                AppLogMessage.print("myValue======" + code);
                // 审核未通过时记录活动/优惠券的提示内容
                if (code.equals("2")) {
                    // A rejection (is_pass "0") for code 2 or 3 stores its tip text, which makes
                    // the containsKey check below true for that code and posts the text with event
                    // code 30000.
                    if (isPass.equals("0")) {
                        pushTips.put("2", json.optString("info") + "," + json.optString("name") + ","
                                + json.optString("reason") + ",2");
                    }
                } else if (code.equals("3") && isPass.equals("0")) {
                    pushTips.put("3", json.optString("info") + "," + json.optString("name") + ","
                            + json.optString("reason") + ",3");
                }
                // Code 16 uses its own event code 30010, is posted only when is_pass is "1", and
                // returns in both cases so it does not reach the generic path below.
                if (code.equals("16")) {
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.code = 30010;
                    rxBusBean.tipCode = code;
                    rxBusBean.content = pushTips.get(code);
                    rxBusBean.id = orderId;
                    if (isPass.equals("1")) {
                        // Sticky posting keeps the latest event for subscribers that register
                        // after it was sent.
                        RxBus.getDefault().postSticky(rxBusBean);
                    }
                    return;
                }
                // True for the fixed codes 4, 13, 14 and 15, and for 2 or 3 once a rejection text
                // has been stored.
                if (pushTips.containsKey(code)) {
                    AppLogMessage.debug(TAG, "[MyReceiver] 接收到推送下来的通知的ID:======》" + notificationId);
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.code = 30000;
                    rxBusBean.tipCode = code;
                    rxBusBean.content = pushTips.get(code);
                    rxBusBean.id = orderId;
                    RxBus.getDefault().postSticky(rxBusBean);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // Opening a notification lowers the stored count by one, clamped at zero so an
                // open without a matching receive cannot make it negative; the launcher badge
                // itself is not redrawn here.
                badgeCount = (Integer) SPUtils.get(context, "badgeCount", 0);
                badgeCount--;
                if (badgeCount < 0) {
                    badgeCount = 0;
                }
                SPUtils.put(context, "badgeCount", badgeCount);
                AppLogMessage.debug(TAG, "[MyReceiver] 用户点击打开了通知");
                AppLogMessage.debug(TAG, "[MyReceiver] 用户点击打开了通知"
                        + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                openNotificationTarget(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                AppLogMessage.debug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
                        + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                AppLogMessage.warn(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else if ("com.gartenix.android.REMOVE_BADGE".equals(intent.getAction())) {
                // Sets the launcher badge to zero when the app's own badge-removal action arrives.
                clearBadge(context);
            } else {
                AppLogMessage.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a multi-line log string from every extra, returning an empty string for a null
     * bundle. The notification id and connection flag are read with their typed getters, and the
     * JSON extra is expanded one line per JSON key, so {"code":"4"} gives
     * key:cn.jpush.android.EXTRA, value: [code - 4]. An empty extra is skipped with an info log,
     * and invalid JSON logs an error.
     */
    private static String extrasToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        if (bundle == null) return sb.toString();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    AppLogMessage.info(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    AppLogMessage.error(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


    private void handleCustomMessage(Context context, Bundle bundle) {

    }

    /**
     * Opens the screen matching the code in the tapped notification's JSON extra. Codes 2 and 3
     * pass info, name, reason and the numeric code to the campaign or coupon manager, and 1 opens
     * the entry progress screen. 4 opens MajorActivity without data, 5 and 7 open it with index 1,
     * and 6 and 9 with index 3. Any other code, or an extra that fails to parse, opens nothing,
     * which also keeps the null json from being read.
     */
    private void openNotificationTarget(Context context, Bundle bundle) {

        String myValue = "";
        JSONObject json = null;
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            json = new JSONObject(extras);
            AppLogMessage.print("openNotification" + json.toString());
            myValue = json.optString("code");
        } catch (Exception e) {
            Logger.e(TAG, "Unexpected: extras is not a valid json", e);
        }
        Bundle data = new Bundle();
        if ("1".equals(myValue)) {
            JumpUtils.jumpActivity(context, NewMerchantEntryProgressActivity.class, null, false);
        } else if ("2".equals(myValue)) {
            data.putString("info", json.optString("info"));
            data.putString("name", json.optString("name"));
            data.putString("reason", json.optString("reason"));
            data.putInt("code", 2);
            JumpUtils.jumpActivity(context, CampaignManagerActivity.class, data, false);
        } else if ("3".equals(myValue)) {
            data.putString("info", json.optString("info"));
            data.putString("name", json.optString("name"));
            data.putString("reason", json.optString("reason"));
            data.putInt("code", 3);
            JumpUtils.jumpActivity(context, CouponManagerActivity.class, data, false);
        } else if ("4".equals(myValue)) {//新的订单
            JumpUtils.jumpActivity(context, MajorActivity.class, null, false);
        } else if ("5".equals(myValue)) {
            data.putInt("index", 1);
            JumpUtils.jumpActivity(context, MajorActivity.class, data, false);
        } else if ("6".equals(myValue)) {
            data.putInt("index", 3);
            JumpUtils.jumpActivity(context, MajorActivity.class, data, false);
        } else if ("7".equals(myValue)) {
            data.putInt("index", 1);
            JumpUtils.jumpActivity(context, MajorActivity.class, data, false);
        } else if ("9".equals(myValue)) {
            data.putInt("index", 3);
            JumpUtils.jumpActivity(context, MajorActivity.class, data, false);
        }
    }

    /**
     * Builds and posts a local notification under the given id, first cancelling any notification
     * already shown under that id.
     */
    private void showNotification(Context context, String title, String content, int notificationID) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.cancel(notificationID);

        notificationBuilder = new Notification.Builder(context);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notificationBuilder.setSmallIcon(R.mipmap.ic_logo);
        notification = notificationBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        Intent intent = new Intent();
        intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.addCategory("com.gartenix.android");
        Bundle bundle = new Bundle();
        bundle.putInt("cn.jpush.android.NOTIFICATION_ID", notificationID);
        intent.putExtras(bundle);
        // The notification id doubles as the request code, so each id gets its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notificationID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(contentIntent);


        notificationManager.notify(notificationID, notification);
    }

    /**
     * 清除徽章
     */
    private void clearBadge(Context context) {
        if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            // notification is still null here if showNotification has not run on this instance.
            ShortcutBadger.applyNotification(context, notification, 0);
        } else {
            ShortcutBadger.applyCount(context, 0);
        }
    }

}
