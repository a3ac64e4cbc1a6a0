/*
 * Printer setup screen: lists Bluetooth devices, lets the user pick a paired one as the print
 * target and sends it a test page. The list starts from the paired devices and grows when
 * mHandler, which is handed to a BTBroadcastReceiver, gets message 102 with a found device;
 * message 101 carrying state 12 starts a search. The receiver is registered only between onResume
 * and onPause, and each onResume starts a search. Picking a bonded device stores it in
 * Comment.device and prints through a PrintExecutor whose connected callback posts message 105 for
 * a toast.
 */
package com.gartenix.android.view.activity.set;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.print.PrintExecutor;
import com.gartenix.android.currency.print.PrintSocketHolder;
import com.gartenix.android.currency.print.PrintsDataMaker;
import com.gartenix.android.currency.receiver.BTBroadcastReceiver;
import com.gartenix.android.utils.bluetooth.BluetoothUtil;
import com.gartenix.android.utils.bluetooth.Comment;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.set.PrintAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

/**
 * 打印机设置
 */
public class PrintSetActivity extends BaseActivity implements View.OnClickListener
        , PrintSocketHolder.OnStateChangedListener,
        PrintExecutor.OnPrintResultListener {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.is_open)
    SwitchButton isOpen;
    @BindView(R.id.print_recy)
    RecyclerView printRecy;
    private PrintAdapter printAdapter;
    private PrintExecutor printExecutor;
    /**
     * Shared list: the adapter shows it and message 102 edits it in place, so it must be non-null
     * before either runs.
     */
    private List<BluetoothDevice> devices;
    private PrintsDataMaker printsDataMaker;
    private BluetoothDevice device;
    private BluetoothSocket socket;
    /**
     * Four permission names; requestPermissions compares its count with the literal 4, so that
     * number must follow any change to this array.
     */
    static final String[] bluetoothPermissions = new String[]{
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };
    private Bitmap bitmap;
    private BTBroadcastReceiver btReceiver;
    /**
     * Counts permissions answered as granted or denied-but-askable; reset to 0 once it reaches 4.
     */
    private int grantedCount;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_print_set;
    }

    @Override
    protected void initData() {
        setListeners();
    }


    @Override
    protected void initView() {
        // initView lists the paired printers before listeners are set, so message 102 never sees a
        // null list.
        loadPairedDevices();

        // setListeners dereferences printAdapter, so this creation has to happen before that
        // method runs.
        if (printAdapter == null) {
            printAdapter = new PrintAdapter(activity, devices);
            printRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            printRecy.setAdapter(printAdapter);


        }

    }

    /**
     * 加载已经配对的设备
     */
    private void loadPairedDevices() {
        devices = BluetoothUtil.getPairedDevices();
        // devices.size() is read unguarded here and in message 102, so getPairedDevices is
        // expected to return a list, possibly empty, rather than null.
        Log.e("printerDevices", devices.size() + "");
    }

    /**
     * Created with no looper argument while the activity is built on the main thread, so messages
     * run there; codes handled: 101 Bluetooth state (obj must be an Integer), 102 found
     * BluetoothDevice, 103 title change, 105 connected.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101: // 状态改变.
                    int statechage = (int) msg.obj;
                    // 12: 蓝牙已开启
                    if (statechage == 12) {
                        startBluetoothSearch();
                    }

                    break;

                case 102:
                    AppLogMessage.logMessage("FOUND", "=========>" + devices.size());
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    // Replaces a known device by address or appends a new one, moving it to the
                    // end. Trace with [A,B]: finding B removes index 1 and re-adds it, giving
                    // [A,B]; finding A gives [B,A], and at i=1 the re-added A matches and is
                    // re-added once more, still [B,A]; finding C appends at i=1, giving [A,B,C],
                    // then i=2 matches C and re-adds it, so one copy remains.
                    if (devices.size() > 0) {
                        for (int i = 0; i < devices.size(); i++) {
                            if (device.getAddress().equals(devices.get(i).getAddress())) {
                                devices.remove(i);
                                devices.add(device);
                                printAdapter.setNewData(devices);
                                printAdapter.notifyDataSetChanged();
                            } else if (i == devices.size() - 1) {
                                devices.add(device);
                                printAdapter.setNewData(devices);
                                printAdapter.notifyDataSetChanged();

                            }
                        }
                    } else {
                        // An empty list has no last index for the loop to reach, so the first
                        // device is appended here.
                        devices.add(device);
                        printAdapter.setNewData(devices);
                        printAdapter.notifyDataSetChanged();

                    }

                    break;
                case 103:
                    setTitle("玩蓝牙");
                    break;
                case 105:
                    ToastUtils.show(activity, "连接成功！");
                    break;
                default:
                    break;
            }
        }
    };

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEach(bluetoothPermissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // requestEach emits one Permission per name, so a full round gives up to
                        // four calls; openBluetooth runs when the fourth counted answer arrives.
                        // Permissions denied with "never ask again" are not counted.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            grantedCount++;
                            if (grantedCount == 4) {
                                grantedCount = 0;
                                BluetoothUtil.openBluetooth(activity);
                            }
                            AppLogMessage.logTagged("PrintSetActivity", permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            grantedCount++;
                            if (grantedCount == 4) {
                                grantedCount = 0;
                                BluetoothUtil.openBluetooth(activity);
                            }
                            AppLogMessage.logTagged("PrintSetActivity", permission.name + " is denied. More info should be provided.");
                        } else {

                            // Denied permission with ask never again

                            // Need to go to the settings
                            AppLogMessage.logTagged("PrintSetActivity", permission.name + " is denied.");
                        }
                    }
                });

    }

    private void startBluetoothSearch() {
        // Without a local adapter the method stops with a toast. If Bluetooth is off it does
        // nothing, and the handler calls it again on message 101 with state 12.
        if (BluetoothUtil.getAdapter() == null) {
            ToastUtils.show(activity, "本地蓝牙不可用");
            return;
        }
        if (BluetoothUtil.isBluetoothEnabled()) {
            setTitle("蓝牙设备搜索中...");
            BluetoothUtil.startDiscovery();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending messages so none is handled after the activity is destroyed.
            mHandler.removeMessages(101);
            mHandler.removeMessages(102);
            mHandler.removeMessages(103);
            mHandler.removeMessages(104);
            mHandler.removeMessages(105);
        }
    }

    @Override
    protected void onPause() {
        // The receiver registered in onResume is removed here, so it listens only while the screen
        // is in the foreground.
        if (btReceiver != null) {
            unregisterReceiver(btReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // A new receiver per resume, bound to mHandler with the filter from getDiscoveryFilter; a
        // search is started each time the screen comes back.
        btReceiver = new BTBroadcastReceiver(mHandler);
        registerReceiver(btReceiver, BluetoothUtil.getDiscoveryFilter());
        startBluetoothSearch();
        super.onResume();
    }

    private void printImageFromUrl(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = downloadBitmap(url);//下载
                if (bitmap == null) {
                    Log.e("saveImge", "this imgeurls is Format error");
                    return;
                }
                printBitmap(devices.get(0), bitmap);
            }
        }).start();
    }


    public void initDevice() {
        // Reads the device chosen in the item listener; this local shadows the field of the same
        // name and is what the test data and the executor use.
        BluetoothDevice device = Comment.device;
        printsDataMaker = new PrintsDataMaker(activity, "", 300, 225, null) {
            @Override
            public List<byte[]> getPrintData(int paperWidth) {
                // Ignores paperWidth and returns two chunks: a two-byte command, then the test
                // heading, the device address and three newlines encoded as GBK.
                return Arrays.asList(new byte[]{0x1B, 0x40}, ("打印测试\n" + device.getAddress() + "\n\n\n").getBytes(Charset.forName("GBK")));
            }
        };
        printExecutor = new PrintExecutor(device, 80);
        // Both listeners are set before print so the connection and result callbacks reach this
        // activity; onStateChanged acts only on STATE_CONNECTED.
        printExecutor.setOnStateChangedListener(this);
        printExecutor.setOnPrintResultListener(this);
        printExecutor.print(printsDataMaker);
    }

    private void printBitmap(BluetoothDevice device, final Bitmap bitmap) {

    }

    class ConnectBluetoothTask extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket> {

        int mode;

        public ConnectBluetoothTask(int mode) {
            this.mode = mode;
        }

        @Override
        protected BluetoothSocket doInBackground(BluetoothDevice... params) {

            // Closes any earlier socket before connecting, so the shared field holds only the
            // newest one; onPostExecute treats a null or unconnected result as failure.
            if (socket != null) { // 如果socket对象有值.

                try {
                    socket.close();// 关闭.
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            socket = BluetoothUtil.connect(params[0]);

            return socket;
        }

        @Override
        protected void onPreExecute() {
            AppLogMessage.logMessage("请稍候...");
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(BluetoothSocket result) {
            if (result == null || !result.isConnected()) {

                AppLogMessage.logMessage("连接打印机失败");
            } else {
                AppLogMessage.logMessage("成功！");
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Opens the URL and decodes the response into a Bitmap; a malformed URL, an I/O error or data
     * that decodeStream cannot read all yield null, with a stack trace printed for the first two.
     */
    public Bitmap downloadBitmap(String url) {
        HttpURLConnection conn = null;
        Bitmap bitmap = null;

        try {
            URL uri = new URL(url);
            conn = (HttpURLConnection) uri.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return bitmap;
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
        // The switch starts checked only while a discovery is running, and it is set before its
        // listener is attached so this does not call requestPermissions.
        if (BluetoothUtil.isDiscovering()) {

            isOpen.setChecked(true);
            if (BluetoothUtil.getPairedDevices().size() > 0) {

            }
        } else {
            isOpen.setChecked(false);
        }
        isOpen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each toggle asks for the permissions again, then starts a search when switched
                // on or passes null to setNewData to empty the adapter when switched off.
                requestPermissions();
                if (isChecked) {
                    startBluetoothSearch();
                } else {
                    printAdapter.setNewData(null);
                }

            }
        });

        printAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A paired printer is chosen: kept for printing, with a test page. Any other opens the
                // system Bluetooth settings to pair it.
                if (((BluetoothDevice) adapter.getItem(position)).getBondState() == BluetoothDevice.BOND_BONDED) {
                    Comment.device = (BluetoothDevice) adapter.getItem(position);
                    initDevice();
                    return;
                }
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                startActivity(intent);
            }
        });


    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case PrintSocketHolder.STATE_CONNECTED:
                // Sent through mHandler so the toast is shown on the main thread, whatever thread
                // reports the state.
                mHandler.sendEmptyMessage(105);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrintResult(int code) {
    }

}
