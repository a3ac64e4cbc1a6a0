/*
 * Translates Bluetooth system broadcasts into messages for the Handler given to the constructor.
 * Adapter state changes become what 101 carrying the new state, found devices whose class equals
 * TARGET_DEVICE_CLASS become 102 carrying the device, and discovery completion becomes an empty
 * 103. Bond state changes become 104 carrying the bond state. getResultCode maps each action
 * string to a case index, and any other action falls to the default case and sends nothing.
 */
package com.gartenix.android.currency.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gartenix.android.currency.log.AppLogMessage;

/**
 * 蓝牙广播接收
 */
public class BTBroadcastReceiver extends BroadcastReceiver {
    public static final int TARGET_DEVICE_CLASS = 1664;//目标蓝牙打印机设备
    private BluetoothDevice device;
    private Message message;//消息对象
    private Handler handler;

    public BTBroadcastReceiver(Handler handler) {
        this.handler = handler;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        switch (getResultCode(intent.getAction())) {
            case 0://蓝牙状态改变
                // Falls back to 0 when the intent carries no state extra.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                // A fresh Message is built for each send because a Message already queued on a
                // Handler cannot be enqueued again.
                message = new Message();
                message.what = 101;
                message.obj = blueState;
                handler.sendMessage(message);
                AppLogMessage.print("onReceive");
                break;
            case 1://发现设备
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Found devices of any other class are dropped without a message.
                if (device.getBluetoothClass().getDeviceClass() == TARGET_DEVICE_CLASS) {
                    message = new Message();
                    message.what = 102;
                    message.obj = device;
                    handler.sendMessage(message);
                }
                break;
            case 2://搜索完成
                handler.sendEmptyMessage(103);
                break;
            case 3://配对状态改变
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d("aaa", "配对监听" + device.getBondState());
                message = new Message();
                message.what = 104;
                message.obj = device.getBondState();
                handler.sendMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * 获取广播类型
     *
     * @param action 用户行为
     * @return 返回数字更为方便处理
     */
    private int getResultCode(String action) {
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            return 0;
        } else if (action.equals(BluetoothDevice.ACTION_FOUND)) {
            return 1;
        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            return 2;
        } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            return 3;
        } else {
            return -1;
        }
    }
}
