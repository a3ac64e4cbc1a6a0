/*
 * Shows one category of store orders in a paged, pull-to-refresh list. It also runs the order
 * actions the adapter calls back into: refuse, deliver, refund, delivery-code lookup, price
 * details, phone calls and Bluetooth receipt printing. Every request goes through the presenter
 * with a numeric request code, and onSuccess branches on that code to update the list, open a
 * dialog or print. All requests share one params map, and isRefreshing together with page decide
 * whether the next list response replaces or extends orders. The index argument read in initData
 * picks the category, and value 5 adds the delivery-code header.
 */
package com.gartenix.android.view.fragment.subordinate.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.print.PrintExecutor;
import com.gartenix.android.currency.print.PrintSocketHolder;
import com.gartenix.android.currency.print.PrintsDataMaker;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.CommonOrderBean;
import com.gartenix.android.entiy.InvoiceBean;
import com.gartenix.android.entiy.OrderPriceBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.bluetooth.BluetoothUtil;
import com.gartenix.android.utils.bluetooth.Comment;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.adapter.order.CommonOrderAdapter;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.gartenix.android.view.wiget.dialog.OrderPriceDialog;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.gartenix.android.view.wiget.verfication.VerficationCode2;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class OrderCommonFragment extends BaseFragment implements ICurrrencyView, PrintSocketHolder.OnStateChangedListener, PrintExecutor.OnPrintResultListener {
    private static final String[] callPhonePermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Four permissions are asked for together; requestBluetoothPermission opens Bluetooth once it
     * has counted four results that were granted or still askable.
     */
    static final String[] bluetoothPermissions = {
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @PresenterVariable
    CurrencyPresenter presenter;
    /**
     * Shared by every request: the list, search, refund and invoice calls clear it first, but the
     * refuse, deliver, message and price calls only add keys, so earlier keys are sent again.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Category index from the arguments, sent as the list's type filter and passed to the adapter;
     * it is -1 when the index argument is absent.
     */
    private int type;
    private List<CommonOrderBean.DataBean> orders = new ArrayList<>();
    private CommonOrderAdapter orderAdapter;
    /**
     * Starts true so the first load after the fragment becomes visible fetches page 1 and replaces
     * the list.
     */
    private boolean isRefreshing = true;
    private CommonOrderBean orderBean;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last page requested; lazyLoadIfReady sets it back to 1 on refresh and adds 1 otherwise.
     */
    private int page;
    private BaseCenterDialog centerDialog;
    private OrderPriceDialog orderPriceDialog;
    /**
     * Taken from the header view on the first updateOrderList call, so it stays null until the
     * first list response arrives.
     */
    public VerficationCode2 deliveryCodeInput;
    private InvoiceBean invoiceBean;
    private List<BluetoothDevice> bluetoothDevices;
    private Bitmap bitmap;
    private View headView;
    public String searchText;
    private View emptyView;
    /**
     * Counts Bluetooth permission results that were granted or still askable, across calls, until
     * it reaches four.
     */
    private int bluetoothRequestCount;
    private boolean hasPendingPrint;
    private PrintExecutor printExecutor;
    private BluetoothDevice selectedDevice;
    private PrintsDataMaker printsDataMaker;

    @Override
    public int getLayoutId() {
        return R.layout.fg_order_common;
    }

    @SuppressLint("CheckResult")
    private void dialWithPermission(String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(callPhonePermissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        callPhone(phone);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        AppLogMessage.logWithTag("CommonGroupbuyFragment", permission.name + " is denied.");
                    } else {
                        AppLogMessage.logWithTag("CommonGroupbuyFragment", permission.name + " is denied.");
                    }
                });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (null != deliveryCodeInput) {
                    deliveryCodeInput.clear();
                }
                setRefreshState(true);
                // Closes the refresh indicator after 2000 ms, whether or not the response has
                // arrived by then.
                refreshLayout.finishRefresh(2000);
                lazyLoadIfReady();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current items and asks for the next page.
                setRefreshState(false);
                refreshLayout.finishLoadMore(2000);
                lazyLoadIfReady();
            }
        });

    }

    /**
     * Merges the page just parsed into orders, replacing them on refresh and appending on
     * load-more, then marks the end once the count reaches the server total; with total 25 and
     * page size 10, pages 1 to 3 give 10, 20 and then 25 items, and load-more stops.
     */
    private void handleOrderListResult() {
        int total = orderBean.getTotal();
        if (isRefreshing) {
            orders.clear();
        }
        orders.addAll(orderBean.getData());
        updateOrderList(); //更新订单列表
        if (orders.size() == total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * On the first call this builds the adapter over the same orders list and attaches it; later
     * calls only hand the list back with setNewData.
     */
    private void updateOrderList() {
        if (orderAdapter == null) {
            emptyView = UIUtils.inflateView(R.layout.view_empty_order_layout);
            headView = UIUtils.inflateView(R.layout.view_head_group_buy);
            deliveryCodeInput = headView.findViewById(R.id.input_delivery_code);
            orderAdapter = new CommonOrderAdapter(context, orders, type, this);
            orderAdapter.setOnItemChildClickListener(orderAdapter);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
            recyclerView.setAdapter(orderAdapter);
            // Only category 5 gets the delivery-code header; other categories drop it if present.
            if (type == 5) {
                orderAdapter.addHeaderView(headView);
            } else {
                if (orderAdapter.getHeaderLayoutCount() > 0)
                    orderAdapter.removeHeaderView(headView);
            }
        } else {
            orderAdapter.setNewData(orders);
        }
        // A total of 0 clears the data and shows the empty view below the header.
        if (orderBean.getTotal() == 0) {
            orderAdapter.setNewData(null);
            orderAdapter.setHeaderAndEmpty(true);
            orderAdapter.setEmptyView(emptyView);
        }

    }

    public void refuseOrder(int id) {
        // Uses request code 20008, shared with deliverGoods and getOrderMessage; onSuccess reloads
        // page 1 for all three.
        params.put("order_id", id);
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreOrder/orderRefuse", params, 20008, false, true);

    }

    public void deliverGoods(int id) {
        params.put("id", id);
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreOrder/deliveGoods", params, 20008, false, true);
    }

    @Override
    protected void initData() {
        if (null != getArguments()) {
            // Keeps the category at its default 0 when there are no arguments, and sets it to -1
            // when arguments exist but hold no index.
            type = getArguments().getInt("index", -1);
        }
        initRefreshLayout();
    }

    @Override
    protected void onVisible() {
        // Reloads each time the fragment becomes visible, with whatever refresh mode was last set.
        super.onVisible();
        AppLogMessage.log("lazyLoadData");
        lazyLoadIfReady();
    }

    /**
     * 拉取订单列表
     */
    public void lazyLoadIfReady() {
        params.clear();
        // Refresh mode asks for page 1; otherwise the page advances, so after page 2 a load-more
        // requests page 3.
        page = isRefreshing ? 1 : page + 1;
        params.put("type", type);
        params.put("search", searchText);
        params.put("page", page);
        params.put("pageSize", 10);
        // Request code 10013 routes the response to handleOrderListResult in onSuccess.
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreOrder/orderList", params, 10013, true, true);
    }

    @Override
    public void onDestroy() {
        // Releases the event-bus subscription and closes any open printer connection before the
        // fragment goes away.
        RxBus.getInstance().unsubscribe(this);
        if (printExecutor != null) {
            printExecutor.close();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        AppLogMessage.log(msg);
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int totalPage, int type) {
        if (10013 == type) {
            KLog.json(JSONUtils.toJson(data));
            // Parsing replaces orderBean, which handleOrderListResult and updateOrderList then
            // read.
            orderBean = ICGson.getGson().fromJson(JSONUtils.toJson(data), new TypeToken<CommonOrderBean>() {
            }.getType());
            handleOrderListResult();
        }
        if (20009 == type) {
            KLog.json(JSONUtils.toJson(data));
            orderBean = JSONUtils.fromJson(JSONUtils.toJson(data), CommonOrderBean.class);
            // If no order matches the code, the list switches to its empty view, and load-more is
            // closed, instead of opening a dialog.
            if (orderBean.getTotal() == 0 || orderBean.getData() == null || orderBean.getData().size() == 0) {
                orderAdapter.setNewData(null);
                orderAdapter.setHeaderAndEmpty(true);
                orderAdapter.setEmptyView(emptyView);
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The delivery code is read back from params, so this relies on no other request
            // clearing params before the response; a missing key becomes the text "null".
            showTakeGoodsDialog(String.valueOf(params.get("delivery_code")), orderBean.getData().get(0));

        }
        //核销提货码再刷一次列表
        if (10029 == type) {
            Toast.makeText(context, "核销成功", Toast.LENGTH_LONG).show();
            // After a verification succeeds, the input is cleared and the list reloads from page
            // 1.
            deliveryCodeInput.clear();
            setRefreshState(true);
            lazyLoadIfReady();
        }
        //群接龙三个操作（拒绝，发货，提货）
        if (20008 == type) {
            // The same reload follows refuse, deliver and message requests.
            Toast.makeText(context, "操作成功", Toast.LENGTH_LONG).show();
            setRefreshState(true);
            lazyLoadIfReady();
        }
        //退款成功同意
        if (10034 == type) {
            Toast.makeText(context, "操作成功", Toast.LENGTH_LONG).show();
            setRefreshState(true);
            lazyLoadIfReady();
        }
        //小票
        if (10036 == type) {
            invoiceBean = JSONUtils.fromJson(JSONUtils.toJson(data), InvoiceBean.class);
            AppLogMessage.log("=====>" + data);
            //检查蓝牙开酷
            if (!BluetoothUtil.isBluetoothEnabled()) {
                BluetoothUtil.openBluetooth(activity);
            }
            //获得蓝牙列表
            bluetoothDevices = BluetoothUtil.getPairedDevices();
            // With no paired device, nothing is printed.
            if (bluetoothDevices != null && bluetoothDevices.size() > 0) {
                // the printer chosen in the printer settings, else the first paired one
                printInvoice(Comment.device != null ? Comment.device : bluetoothDevices.get(0), invoiceBean);
            }
        }

        //订单价格详情
        if (20013 == type) {
            // The dialog was created in showOrderPriceDetail before the request, and it is shown
            // only now that the prices have arrived.
            JSONObject jsonObject = JSONUtils.toJSONObject(data);
            OrderPriceBean priceBean = ICGson.getGson().fromJson(jsonObject.toString(), new TypeToken<OrderPriceBean>() {
            }.getType());
            orderPriceDialog.show();
            orderPriceDialog.showPrices(priceBean);
            return;
        }
    }

    /**
     * 团购退款退款成功
     */
    public void refundSure(String oederId) {
        // Clears params first, so only order_id is sent; code 10034 reloads the list on success.
        params.clear();
        params.put("order_id", oederId);
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreOrder/refundSure", params, 10034, false, true);

    }

    /**
     * 核销搜索
     */
    public void searchByDeliveryCode(String deliverCode) {
        // Searches category 5 by delivery code with a fixed first page of 20; page is reset so a
        // later load-more asks for page 2, and code 20009 sends the result to the take-goods
        // dialog.
        params.clear();
        setRefreshState(true);
        page = 1;
        params.put("type", "5");
        params.put("delivery_code", deliverCode);
        params.put("page", "1");
        params.put("pageSize", "20");
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreOrder/orderList", params, 20009, false, true);


    }

    /**
     * 团购小票
     */
    public void getInvoice(String orderId) {
        // Code 10036 sends the response to the Bluetooth printing branch of onSuccess.
        params.clear();
        params.put("order_id", orderId);
        params.put("type", 1);
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/other/getInvoice", params, 10036, false, true);

    }

    /**
     * 加载图片
     */
    public Bitmap loadBitmap(String imageUri) {
        // Blocks the calling thread while the image downloads, and returns null if the URL is
        // malformed, the connection fails or the data cannot be decoded as an image.
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUri);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void callPhone(final String phone) {
        // Asks for confirmation before starting the call; the dialog has a single confirm button.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.btnNum(1)
                .content("确定拨打电话吗？")
                .btnText(new String[]{"确定"})
                .showAnim(null)
                .dismissAnim(null)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            dialog.dismiss();
        }});

    }

    private void requestBluetoothPermission(String orderIds) {
        // Both permission branches that count results share one rule: on the fourth counted result
        // the counter resets and Bluetooth is opened. Permanently denied permissions are not
        // counted, so the counter can carry over into the next request.
        new RxPermissions((FragmentActivity) activity)
                .requestEach(bluetoothPermissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            bluetoothRequestCount++;
                            if (bluetoothRequestCount == 4) {
                                bluetoothRequestCount = 0;
                                BluetoothUtil.openBluetooth(activity);
                                bluetoothDevices = BluetoothUtil.getPairedDevices();
                                if (bluetoothDevices != null) {
                                    AppLogMessage.log("11111111");
                                }
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            bluetoothRequestCount++;
                            if (bluetoothRequestCount == 4) {
                                bluetoothRequestCount = 0;
                                BluetoothUtil.openBluetooth(activity);
                                bluetoothDevices = BluetoothUtil.getPairedDevices();
                                if (bluetoothDevices != null) {
                                    AppLogMessage.log("222222222");
                                }
                            }
                        } else {
                            AppLogMessage.logWithTag("PrintSetActivity", permission.name + " is denied.");
                        }
                    }
                });
    }

    private void loadImageInBackground(final String imageUri) {
        // Runs loadBitmap off the calling thread and stores the result in the bitmap field; a null
        // result is only logged.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = loadBitmap(imageUri);
                if (bitmap == null) {
                    Log.e("saveImge", "this imgeurls is Format error");
                }
            }
        });
        thread.start();
    }

    /**
     * The args bundle is expected to hold "index", which initData reads as the category.
     */
    public static OrderCommonFragment newInstance(Bundle args) {
        //实例化当前类
        OrderCommonFragment orderCommonFragment = new OrderCommonFragment();
        //添加数据
        orderCommonFragment.setArguments(args);
        //返回实例化对象
        return orderCommonFragment;
    }

    /**
     * Resets the no-more-data flag so load-more works again after an earlier end of list.
     */
    private void setRefreshState(boolean refreshState) {
        refreshLayout.setNoMoreData(false);
        isRefreshing = refreshState;
    }

    /**
     * The dialog is built once and reused. The take-goods fragment is looked up in the host's
     * fragment manager, which requires the context to be a MajorActivity, and receives the code,
     * the dialog, the order and this fragment.
     */
    public void showTakeGoodsDialog(String deliveryCode, CommonOrderBean.DataBean data) {
        if (centerDialog == null) {
            centerDialog = new BaseCenterDialog(context, R.layout.dialog_order_take, null, 1);
        }
        centerDialog.show();
        DialogTakeGoodsFragment dialogTakeGoodsFragment = (DialogTakeGoodsFragment) ((MajorActivity) (context)).getSupportFragmentManager().findFragmentById(R.id.dialogTakeGoodsFragment);
        if (dialogTakeGoodsFragment != null) {
            dialogTakeGoodsFragment.showOrder(deliveryCode, centerDialog, data, this);
        }
        centerDialog.findViewById(R.id.group_buy_close).setOnClickListener(v -> centerDialog.dismiss());

    }

    public void getOrderMessage(int id) {
        // Adds order_id to the shared params without clearing them first.
        params.put("order_id", id);
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreOrder/orderMessage", params, 20008, false, true);
    }

    /**
     * Sets the order number as the dialog title now; the dialog itself is shown only when the
     * 20013 response arrives.
     */
    public void showOrderPriceDetail(int id, String orderNumber) {
        if (orderPriceDialog == null) {
            orderPriceDialog = new OrderPriceDialog(context);
            orderPriceDialog.setCanceledOnTouchOutside(true);
        }
        orderPriceDialog.setTitle(orderNumber);
        params.put("order_id", id);
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreOrder/appOrderDetail", params, 20013, false, true);
    }

    public void dial(String phone) {
        dialWithPermission(phone);
    }

    private void printInvoice(BluetoothDevice device, InvoiceBean bean) {
        // 生成打印数据
        printsDataMaker = new PrintsDataMaker(activity, "", 300, 225, bean);
        if (device == null) {
            return;
        }
        // 打开连接
        if (printExecutor == null) {
            printExecutor = new PrintExecutor(device, 80);
            printExecutor.setOnStateChangedListener(this);
            printExecutor.setOnPrintResultListener(this);
            printExecutor.setOnPrintResultListener(new PrintExecutor.OnPrintResultListener() {
                @Override
                public void onPrintResult(int result) {
                    AppLogMessage.log("" + result);
                }
            });
        }
        // Points the existing executor at the current device before each print, so a different
        // printer can be used on later prints.
        printExecutor.setDevice(device);
        printExecutor.print(printsDataMaker);

    }

    @Override
    public void onStateChanged(int state) {
        // Every state falls to the default case, so state changes cause no action.
        switch (state) {
            default:
                break;
        }
    }

    @Override
    public void onPrintResult(int result) {

    }
}
