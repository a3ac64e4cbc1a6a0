/*
 * Runs a request through RequestUtils while managing a loading indicator, and relays the outcome
 * to an ICurrencyListener. isPost picks requestPost or requestGet. A given LoadingFramelayout is
 * used for loading and offline views; without one, a ShowLoadingDialog is shown instead. The
 * indicator is hidden when the request reports success or failure. When offline, the layout's
 * reload posts an RxBus event carrying the request code; without a layout, failure is reported
 * directly.
 */
package com.gartenix.android.currency.http.mvp.model;

import android.app.Activity;
import android.content.Context;

import com.gartenix.android.currency.http.RequestUtils;
import com.gartenix.android.currency.interfaces.IHttpRespondListener;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.net.HelpUtils;
import com.gartenix.android.view.wiget.dialog.loading.LoadingFramelayout;
import com.gartenix.android.view.wiget.dialog.loading.ShowLoadingDialog;

import java.util.Map;

public class CurrencyImpl implements ICurrencyModel {
    /**
     * 发送一个rxBus
     *
     * @param resquestCode
     */
    private void sendRxBus(int resquestCode) {
        // Posts an event with code 9999 and the request code as text in content; for example,
        // resquestCode 12 gives content "12".
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.code = 9999;
        rxBusBean.content = resquestCode + "";
        RxBus.getInstance().post(rxBusBean);
    }

    @Override
    public void onCurrencyParms(Context context, boolean isPost, boolean isFile,
                                String url, final Map<String, Object> parms, int resquestCode,
                                boolean isShowDialog,boolean token, final ICurrencyListener listener) {
        // Delegates with a null frame layout, so loading uses the dialog and an offline state goes
        // straight to listener.onFailure.
        onCurrencyParms(context, isPost, isFile, url, parms, resquestCode, isShowDialog,token, listener, null);
    }

    @Override
    public void onCurrencyParms(final Context context, boolean isPost, boolean isFile,
                                String url, final Map<String, Object> parms, final int resquestCode,
                                boolean isShowDialog,boolean token, final ICurrencyListener listener,
                                final LoadingFramelayout mLoadingFramelayout) {

        // With no network, a given frame layout shows an offline view whose reload sends the RxBus
        // event; without one, the listener's onFailure is called.
        if (!HelpUtils.isNetworkAvailable(context)) {
            //没有网络
            if (mLoadingFramelayout != null) {
                mLoadingFramelayout.showNotNetWork();
                mLoadingFramelayout.setOnReloadListener(new LoadingFramelayout.OnReloadListener() {
                    @Override
                    public void onReload() {
                        sendRxBus(resquestCode);
                    }
                });
            } else {
                listener.onFailure("没有网络");
            }
            return;
        }
        // Created on every call, even when isShowDialog is false, so that both callbacks can
        // always call setLoadingShown(false). context must be an Activity for this cast.
        final ShowLoadingDialog loadingDialog = new ShowLoadingDialog((Activity) context, "加载中...");
        // Only isShowDialog decides whether to show loading; the layout, when present, takes
        // precedence over the dialog.
        if (isShowDialog) {
            if (mLoadingFramelayout != null) {
                mLoadingFramelayout.showLoading();
            } else {
                loadingDialog.setLoadingShown(true);
            }
        }
        if (isPost) {
            // If requestPost stops for a missing token, it calls neither method below, so an
            // indicator shown above is left as it is.
            RequestUtils.requestPost(context, url, parms, resquestCode, isFile, isShowDialog,token, new IHttpRespondListener() {
                @Override
                public void onFaileResult(String msg) {
                    // The caller's listener runs first, then the indicator is hidden.
                    listener.onFailure(msg);
                    if (mLoadingFramelayout == null) {
                        if (loadingDialog != null) {
                            loadingDialog.setLoadingShown(false);
                        }
                    } else {
                        mLoadingFramelayout.hideAll();
                    }
                }

                @Override
                public void onSuccessResult(Object object, int total, int resquestCode) {
                    listener.onSuccess(object, total, resquestCode);
                    if (mLoadingFramelayout != null) {
                        mLoadingFramelayout.hideAll();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.setLoadingShown(false);

                        }
                    }
                }
            });

        } else {
            // The GET path hides the indicator on success and on failure, exactly as the POST
            // callbacks above do.
            RequestUtils.requestGet(context, url, parms, resquestCode, isFile,token, new IHttpRespondListener() {
                @Override
                public void onFaileResult(String msg) {
                    listener.onFailure(msg);
                    if (mLoadingFramelayout == null) {
                        if (loadingDialog != null) {
                            loadingDialog.setLoadingShown(false);
                        }
                    } else {
                        mLoadingFramelayout.hideAll();
                    }
                }

                @Override
                public void onSuccessResult(Object object, int total, int resquestCode) {
                    listener.onSuccess(object, total, resquestCode);
                    if (mLoadingFramelayout != null) {
                        mLoadingFramelayout.hideAll();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.setLoadingShown(false);
                        }
                    }
                }
            });
        }
    }




}
