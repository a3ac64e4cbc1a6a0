package com.gartenix.android.currency.http.mvp.presenter;

import android.content.Context;

import com.gartenix.android.currency.http.mvp.model.CurrencyImpl;
import com.gartenix.android.currency.http.mvp.model.ICurrencyListener;
import com.gartenix.android.currency.http.mvp.model.ICurrencyModel;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.view.wiget.dialog.loading.LoadingFramelayout;

import java.util.Map;

/**
 * Sends the view's requests through CurrencyImpl with the view's context and hands each result
 * back to the view while it is attached.
 */
public class CurrencyPresenter extends BasePresenter<ICurrrencyView> {

    private final ICurrencyModel model = new CurrencyImpl();

    /**
     * Sends a request, showing the loading dialog while it runs when isShowDialog is set.
     */
    public void setCurrencyParms(boolean isPost, boolean isFile, String url, Map<String, Object> parms,
                                 int requestCode, boolean isShowDialog, boolean token) {
        // Passes no layout, so the loading dialog is used.
        setCurrencyParms(isPost, isFile, url, parms, requestCode, isShowDialog, token, null);
    }

    /**
     * Sends a request, showing loadingLayout (or the loading dialog when it is null) while it runs
     * when isShowDialog is set.
     */
    public void setCurrencyParms(boolean isPost, boolean isFile, String url, Map<String, Object> parms,
                                 int requestCode, boolean isShowDialog, boolean token,
                                 LoadingFramelayout loadingLayout) {
        Context context = getContext();
        // A null context means the presenter is detached: the request is not sent and no callback
        // follows.
        if (context == null) {
            return;
        }
        model.onCurrencyParms(context, isPost, isFile, url, parms, requestCode, isShowDialog, token,
                new ICurrencyListener() {
                    @Override
                    public void onSuccess(Object data, int total, int resquestCode) {
                        // A reply can come after the view is detached; it is then dropped.
                        if (getView() != null) {
                            getView().onSuccess(data, total, resquestCode);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (getView() != null) {
                            getView().onFailure(msg);
                        }
                    }
                }, loadingLayout);
    }
}
