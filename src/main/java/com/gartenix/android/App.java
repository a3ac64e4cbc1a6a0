/*
 * Sets up process-wide state when the application starts: a static instance, a main-thread Handler
 * and thread id, logging, image loaders, push notifications, crash recovery and reporting, and a
 * tracker that records the current activity. onCreate runs these steps in a fixed order and then
 * subscribes once to sticky RxBus events. Events with code 30000 become dialogs shown over the
 * tracked activity, and new-order tips may also be spoken aloud. The dialogs are cached in fields
 * and rebuilt only when the tracked activity changes. The static getters for the instance, handler
 * and thread id only hold values after onCreate has run.
 */
package com.gartenix.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.blankj.rxbus.RxBus;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.glide.GlideUtils;
import com.gartenix.android.currency.hotfix.FixManager;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.tts.VoiceUtils;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.badge.AppUtil;
import com.gartenix.android.utils.badge.BadgerUtil;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.cache.encryption.AESUtils;
import com.gartenix.android.utils.cache.encryption.SharePreferencesUtils;
import com.gartenix.android.utils.system.AppApplicationMgr;
import com.gartenix.android.view.activity.crash.CrashActivity;
import com.gartenix.android.view.wiget.dialog.FailedDialog;
import com.gartenix.android.view.wiget.dialog.OrderTipDialog;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.zxy.recovery.callback.RecoveryCallback;
import com.zxy.recovery.core.Recovery;

import java.util.List;

public class App extends Application {

    /**
     * Assigned as the first step of onCreate; read by getInstance and by the activity tracker's
     * stop callback for badge updates.
     */
    private static App instance;
    /** logger tag */
    private static final String TAG = "App";

    /** App main thread id */
    private static int mainTid;
    /** App global handler */
    private static volatile Handler handler;
    private static boolean ready;
    public static StringBuilder messageBuffer = new StringBuilder();

    /**
     * Message listener
     */
    public static MsgDisplayListener msgDisplayListener;
    /**成员变量*/
    private String[] contentParts;
    /** Cache application context */
    public static synchronized App getInstance() {
        // Synchronized only guards this read, since instance is written once in onCreate. Before
        // that write the method throws a NullPointerException rather than returning null.
        if (instance != null) {
            return instance;
        } else {
            throw new NullPointerException("u should init first");
        }
    }

    /** App main thread id */
    public static int getMainTid() {
        // Returns 0 until cacheMainTid runs in onCreate. After that it holds the id of the thread
        // that ran onCreate, which is the main thread.
        return mainTid;
    }

    /** 桌面图标角标 */
    public static int badgeCount = 0;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before every init step, so anything those steps trigger that calls getInstance does
        // not throw.
        instance = this;

        initHotfix();
        // The Handler is created during onCreate, which runs on the main thread, so it binds to
        // the main looper.
        initHandler();
        cacheMainTid();
        initLogging();
        initImageLoaders();
        initJPush();
        // Before Bugly: its handler reports a crash and hands it on to the one it found, which opens
        // the crash screen.
        Recovery.getInstance().mainPage(CrashActivity.class).callback(new MyCrashCallback()).init(this);
        initBugly();
        initReservedA();
        initReservedB();
        ////初始化 Activity 信息
        registerActivityTracker();

        // The null check limits this object to a single subscription, and the callback is kept in
        // a field.
        if(rxBusCallback == null){
            rxBusCallback = new RxBus.Callback<RxBusBean>() {
                @Override
                public void onEvent(RxBusBean rxBusBean) {
                    // Only code 30000 is handled, and each such event is logged first. Tip codes
                    // 13, 14 and 15 open the order tip, and 2 or 3 open the failure dialog. Any
                    // other tip code does nothing more.
                    if(rxBusBean.code == 30000){

                        AppLogMessage.log("rxBusBean"+rxBusBean.content);
                        // 13 14 15 为新订单
                        if("13".equals(rxBusBean.tipCode)||"14".equals(rxBusBean.tipCode)||"15".equals(rxBusBean.tipCode)){
                            showOrderTip(rxBusBean.content);
                        }else if("2".equals(rxBusBean.tipCode)||"3".equals(rxBusBean.tipCode)){
                            // content must split into at least four comma-separated parts. Parts
                            // 0, 1 and 3 go to the dialog and part 2 is skipped, e.g. "a,b,c,d"
                            // passes a, b and d.
                            contentParts = rxBusBean.content.split(",");
                            // With no tracked activity there is nothing to attach the dialog to,
                            // so the event stops here after the split parts are stored.
                            if (getCurrentActivity() == null) {
                                return;
                            }
                            // A dialog belongs to the activity it was built with. It is rebuilt
                            // when the tracked activity differs and reused while that activity
                            // stays the same.
                            if (failedDialog == null || failedDialog.getContext() != getCurrentActivity()) {

                                    failedDialog = new FailedDialog(getCurrentActivity(),contentParts[0],contentParts[1],contentParts[3]);
                                    failedDialog.setCanceledOnTouchOutside(false);
                            }
                            failedDialog.show();
                            // The listener is set again after show on every event, and it only
                            // logs.
                            failedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    AppLogMessage.log("onDismiss", "onDismiss");
                                }
                            });
                            AppLogMessage.log("===="+rxBusBean.content);
                        }
                    }
                }
            };

            // A sticky subscription also delivers the latest sticky RxBusBean posted before this
            // call, not only later ones.
            RxBus.getDefault().subscribeSticky(App.this,rxBusCallback);

        }
    }



    /**
     * 热修复
     */
    private void initHotfix() {
        FixManager.init(this);
    }

    /**
     * 存储
     */
    private void initStorage() {
        // 初始化加密工具
        AESUtils.init("YOUR_AES_KEY");
        // 初始化SharedPreferences
        SharePreferencesUtils.init("USERINFO");
    }

    /**
     * Builds a UserStrategy that tags reports with the release channel and the app's version name,
     * then starts Bugly with debug output off.
     */
    private void initBugly() {
        /* Bugly SDK初始化
         * 参数1：上下文对象
         * 参数2：APPID，平台注册时得到
         * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
         */
        BuglyStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("release"); // 设置渠道
        strategy.setAppVersion(AppApplicationMgr.getVersionName(this)); // 设置APP版本
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false,strategy);
    }

    /**
     * 图片相关框架
     */
    private void initFresco() {
        FrescoUtils.init(this);
    }

    private void initGlide() {
        GlideUtils.init(this);
    }

    /**
     * 用于记录顶部界面
     */

    private Activity currentActivity;

    /**
     * May return null: before any activity is created, and after the tracked activity is
     * destroyed. Callers here check for null before building dialogs.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * currentActivity follows the last activity that was created, started, resumed or paused.
     * Destroying that same activity clears it to null; stop does not clear it.
     */
    private void registerActivityTracker() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
                Log.e("onActivityCreated===", ""+currentActivity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.e("onActivityDestroyed===", ""+currentActivity);
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                currentActivity = activity;
                Log.e("onActivityPaused===", ""+currentActivity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                Log.e("onActivityResumed===", ""+currentActivity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
                Log.e("onActivityStarted===", ""+currentActivity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.e("onActivityStopped===", ""+currentActivity);
                // When an activity stops while the whole app is in the background, badgeCount is
                // written to the launcher icon. Switching between activities in the foreground
                // leaves the badge alone.
                if (AppUtil.isBackground(instance)) {
                    BadgerUtil.setBadgeCount(instance, badgeCount);
                }
            }
        });
    }

    private void initLogging() {
        AppLogMessage.setLogEnabled(true);
    }

    private void initHandler(){
        handler = new Handler();
    }

    public static Handler getHandler(){
        return handler ;
    }
    private void cacheMainTid() {
        // In an Android process the main thread's id equals the process id. That is why
        // checkProcess passes this value to findProcessName as a pid.
        mainTid = android.os.Process.myTid();
    }

    private void checkProcess() {
        String processName = findProcessName(this, mainTid);
        if (null != processName) {
            processName.equals("com.xxx.oc");
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only requests a collection, and the runtime may ignore the request.
        System.gc();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initJPush() {
        // JPush debug output is switched on here regardless of BuildConfig.DEBUG.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        setupPushNotification();
    }

    private void initSophix() {
        SophixManager.getInstance().initialize();
    }

    private void initImageLoaders() {
        initFresco();
        initGlide();
    }



    private void setupPushNotification() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.ic_logo;
        builder.notificationDefaults = 7;  // 设置为铃声、震动、呼吸灯闪烁都要
        // Stored as builder 1 in JPush. The icon and defaults apply to notifications that use that
        // builder id.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * Contract for receiving one message string; an implementation is set through the public
     * static msgDisplayListener field.
     */
    public interface MsgDisplayListener {
        void onMessage(String message);
    }

    private void initReservedA() {
    }

    private void initReservedB() {
    }

    private void initReservedC() {
    }

    private  RxBus.Callback<RxBusBean> rxBusCallback;

    /**
     * 新订单提示
     */
    private OrderTipDialog orderTipDialog;

    /**
     * The tip shows only when an activity is tracked, and the dialog is reused while that activity
     * stays the same. setContent runs after show each time, so a reused dialog shows the newest
     * text. The voice step runs even when no activity is tracked.
     */
    private void showOrderTip(String content) {
        if (getCurrentActivity() != null) {
            if (orderTipDialog == null || orderTipDialog.getContext() != getCurrentActivity()) {

                orderTipDialog = new OrderTipDialog(getCurrentActivity());
                orderTipDialog.setCanceledOnTouchOutside(true);

            }

            orderTipDialog.show();
            orderTipDialog.setContent(content);
        }
        // Spoken while the order voice is switched on (NoticeAndVoiceActivity).
        if ((Boolean) SPUtils.get(this, "voice2", false)) {
            VoiceUtils.getInstance(this).speak(content);
        }
    }
    private FailedDialog failedDialog;
    /**
     * Scans the running processes for a matching pid. Returns null when the system gives no list
     * or when no entry matches.
     */
    public static String findProcessName(Context context, int pid) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (null == processInfoList) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        return null;
    }

    //--------------------------------------------------------------------------------------------

    public final class MyCrashCallback implements RecoveryCallback {
        /**
         * Recovery reports a crash through these four methods. The first three write their strings
         * to the error log, and throwable does nothing.
         */
        @Override
        public void stackTrace(String exceptionMessage) {
            Log.e("fmsq", "exceptionMessage:" + exceptionMessage);
        }

        @Override
        public void exception(String exceptionClassName, String throwClassName, String throwMethodName, int throwLineNumber) {
            // Two different log tags are used, so filtering on one tag shows only part of the
            // crash details.
            Log.e("fmsq", "exceptionClassName:" + exceptionClassName);
            Log.e("fmsq", "throwClassName:" + throwClassName);
            Log.e("zxy", "throwMethodName:" + throwMethodName);
            Log.e("zxy", "throwLineNumber:" + throwLineNumber);

        }

        @Override
        public void cause(String cause) {
            Log.e("fmsq", "cause:" + cause);
        }

        @Override
        public void throwable(Throwable cause) {
        }

    }


}
