/*
 * Shows an AlertDialog whose gravity, window animation, width and outside-touch cancelling come
 * from an integer dialogType read in onCreate, and sends clicks on the listed button views to one
 * OnCenterItemClickListener. When the layout's root tag is a fragment, onStop takes that fragment
 * out of the host's support FragmentManager, and onStart inflates the layout again and rewires the
 * buttons, so each show gets fresh views. The context must be an Activity, and a FragmentActivity
 * when the root is a fragment.
 */
package com.gartenix.android.view.wiget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gartenix.android.R;

/**
 * 居中弹出dialog基类
 */
public class BaseCenterDialog extends AlertDialog implements
        View.OnClickListener {

    private Context context;
    private int layoutId;
    private int[] buttonIds;
    private int dialogType;
    private OnCenterItemClickListener centerItemClickListener;
    /**
     * Root fragment id from layoutFragmentId, or 0, which turns off the fragment steps in onStart
     * and onStop.
     */
    private int fragmentId;

    public BaseCenterDialog(Context context, int layoutId, int[] buttonIds, int dialogType) {
        super(context, R.style.basedialog_style);
        this.context = context;
        this.layoutId = layoutId;
        this.buttonIds = buttonIds;
        this.dialogType = dialogType;
    }

    /**
     * All buttonIds land here, so the listener tells buttons apart by v's id; it must be set
     * before the first click.
     */
    @Override
    public void onClick(View v) {
        //将点击事件交给监听器处理
        centerItemClickListener.onCenterItemClick(this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // Types 1 and 3 centre, 0, 5 and 7 sit at the bottom, 6 centres, 4 only sets an animation,
        // and any other value just centres.
        if (dialogType == 1 || dialogType == 3) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.bottom_menu_animation);
        } else if (dialogType == 0 || dialogType == 5) {
            dialogWindow.setWindowAnimations(R.style.bottom_menu_animation);
            dialogWindow.setGravity(Gravity.BOTTOM);
        } else if (dialogType == 4) {
            dialogWindow.setWindowAnimations(R.style.FullHeightDialog);
        } else if (dialogType == 6) {
            dialogWindow.setWindowAnimations(R.style.FullHeightDialog);
            dialogWindow.setGravity(Gravity.CENTER);
        } else if (dialogType == 7) {
            //底部弹出dialog
            dialogWindow.setWindowAnimations(R.style.bottom_menu_animation);
            dialogWindow.setGravity(Gravity.BOTTOM);
        } else {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        setContentView(layoutId);
        fragmentId = layoutFragmentId();

        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        // On a 1080-pixel-wide screen types 0 and 5 get 1026, types 1, 3, 4 and 6 get 918, type 8
        // gets 810, type 7 fills the width, and other types keep the style's width.
        if (dialogType == 0 || dialogType == 5) {
            lp.width = (int) (d.getWidth() * 0.95);// 宽度设置为屏幕的0.95
        } else if (dialogType == 1 || dialogType == 3 || dialogType == 4 || dialogType == 6) {
            lp.width = (int) (d.getWidth() * 0.85);// 宽度设置为屏幕的0.85
        } else if (dialogType == 7) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (dialogType == 8) {
            lp.width = (int) (d.getWidth() * 0.75);
        }
        lp.y = 0;
        lp.x = 0;
        getWindow().setAttributes(lp);
        //设置能否取消
        if (dialogType == 5) {//有一种情况对话框可以取消掉，点击对话框外部则取消弹窗
            setCanceledOnTouchOutside(true);
        } else {
            setCanceledOnTouchOutside(false);
        }
        // AlertDialog can set this flag, which keeps the soft keyboard from showing; clearing it
        // lets text fields in the layout take typing.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        if (buttonIds != null) {
            for (int id : buttonIds) {
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    /**
     * A layout whose root is a &lt;fragment&gt; puts that fragment in the activity, where a second
     * dialog of the layout would meet it again ("Duplicate id"): it leaves with each dismiss, and
     * the layout is inflated anew at the next show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // On the first show the fragment from onCreate's inflation is still attached and nothing
        // happens; after a dismiss onStop has removed it and the lookup gives null.
        if (fragmentId != 0 && fragments().findFragmentById(fragmentId) == null) {
            // New views mean the buttons need the listener set again.
            setContentView(layoutId);
            if (buttonIds != null) {
                for (int id : buttonIds) {
                    findViewById(id).setOnClickListener(this);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Fragment fragment = fragmentId == 0 ? null : fragments().findFragmentById(fragmentId);
        // Removal is skipped on a destroyed manager; committing now while allowing state loss
        // removes it at once, even after state is saved, so the next onStart finds it gone.
        if (fragment != null && !fragments().isDestroyed()) {
            fragments().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    private FragmentManager fragments() {
        return ((FragmentActivity) context).getSupportFragmentManager();
    }

    /** The id of the &lt;fragment&gt; at the layout's root, or 0. */
    private int layoutFragmentId() {
        XmlResourceParser parser = context.getResources().getLayout(layoutId);
        try {
            // Skips events up to the first start tag, which is the layout's root element.
            while (parser.next() != XmlResourceParser.START_TAG) {
                continue;
            }
            // Reads the id in the android namespace; a root that is not a fragment, or one with no
            // id, gives 0.
            return "fragment".equals(parser.getName())
                    ? parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            parser.close();
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.centerItemClickListener = listener;
    }

    //点击时触发的事件
    public interface OnCenterItemClickListener {
        void onCenterItemClick(BaseCenterDialog dialog, View v);
    }

}
