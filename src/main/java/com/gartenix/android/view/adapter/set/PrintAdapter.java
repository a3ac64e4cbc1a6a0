/*
 * Lists Bluetooth devices by address and marks each one connected when its address appears in
 * BluetoothUtil.getPairedDevices(). convert reloads the paired list on every bind, so the status
 * matches the pairing state at the moment each row is drawn.
 */
package com.gartenix.android.view.adapter.set;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.utils.bluetooth.BluetoothUtil;

import java.util.List;

public class PrintAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    private OnItemCallbakInfoListener callbackListener;

    private List<BluetoothDevice> devices;

    private String status;
    public PrintAdapter(Context context, @Nullable List<BluetoothDevice> data) {
        super(R.layout.ad_print, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BluetoothDevice item) {
        devices= BluetoothUtil.getPairedDevices();
        Log.e("printerDevices",""+devices.size());
        // The loop stops at the first matching address with "已连接", and each non-matching device
        // before that writes "未连接". The text therefore ends as "已连接" on a match and "未连接"
        // otherwise. With an empty paired list the loop never runs, and the status text is not set
        // at all.
        for(int i=0;i<devices.size();i++){
            if(item.getAddress().equals(devices.get(i).getAddress())){
                holder.setText(R.id.print_status,"已连接");
                status="1";
                break;
            }else {
                holder.setText(R.id.print_status,"未连接");
                status="0";
            }
        }
        // The name field shows the device address.
        holder.setText(R.id.print_name,item.getAddress());
    }

    public void setOnItemClickListener(OnItemCallbakInfoListener callbackListener) {
        this.callbackListener = callbackListener;
    }
}
