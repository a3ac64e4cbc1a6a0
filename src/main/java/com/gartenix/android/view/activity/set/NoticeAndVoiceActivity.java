/*
 * Settings screen with three switches: one mirrors and toggles the device's Bluetooth radio, and
 * two keep on/off flags stored through SPUtils under the keys "voice" and "voice2". initView sets
 * the Bluetooth switch from the radio's current state; setListeners restores the two saved flags
 * and then attaches listeners that write each change straight back. The title bar's action 2
 * closes the screen.
 */
package com.gartenix.android.view.activity.set;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.bluetooth.BluetoothUtil;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

public class NoticeAndVoiceActivity extends BaseActivity {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.is_open)
    SwitchButton isOpen;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.open_notice_print_voice)
    SwitchButton openNoticePrintVoice;
    @BindView(R.id.open_order_print_voice)
    SwitchButton openOrderPrintVoice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_notice_voice;
    }

    @Override
    protected void initData() {
        setListeners();
    }

    @Override
    protected void initView() {
        // The switch shows the radio state as read at the time the view is set up.
        if (BluetoothUtil.isBluetoothEnabled()) {
            isOpen.setChecked(true);
        } else {
            isOpen.setChecked(false);
        }

    }

    private void setListeners() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        //蓝牙
        isOpen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Opens Bluetooth when switched on and disables it when switched off.
                if (isChecked) {
                    BluetoothUtil.openBluetooth(activity);
                } else {
                    // getDefaultAdapter returns null on hardware without Bluetooth, hence the
                    // check before disable.
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        adapter.disable();
                    }
                }
            }
        });

        // Both flags default to false when nothing is stored yet; the casts assume SPUtils returns
        // a Boolean for these keys.
        boolean open = (Boolean) SPUtils.get(activity, "voice", false);
        boolean open2 = (Boolean) SPUtils.get(activity, "voice2", false);
        // Each switch is set from its saved flag before its listener is attached, so restoring the
        // state does not trigger a write.
        if (open) {
            openNoticePrintVoice.setChecked(true);

        } else {
            openNoticePrintVoice.setChecked(false);

        }

        openNoticePrintVoice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Every toggle writes the new state under "voice"; the next visit reads it back
                // above.
                if (isChecked) {
                    SPUtils.put(activity, "voice", true);
                } else {
                    SPUtils.put(activity, "voice", false);

                }
            }
        });

        if (open2) {
            openOrderPrintVoice.setChecked(true);

        } else {
            openOrderPrintVoice.setChecked(false);

        }
        openOrderPrintVoice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // Same pattern for the order switch, under the key "voice2".
                if (isChecked) {
                    SPUtils.put(activity, "voice2", true);
                } else {
                    SPUtils.put(activity, "voice2", false);

                }
            }
        });


    }
}
