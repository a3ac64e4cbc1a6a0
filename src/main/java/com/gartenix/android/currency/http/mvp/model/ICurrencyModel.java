/*
 * Starts a request chosen by isPost and isFile and reports through ICurrencyListener. The second
 * overload also takes a LoadingFramelayout, used for the loading and offline views instead of a
 * dialog.
 */
package com.gartenix.android.currency.http.mvp.model;

import android.content.Context;

import com.gartenix.android.view.wiget.dialog.loading.LoadingFramelayout;

import java.util.Map;

public interface ICurrencyModel {
    void onCurrencyParms(Context context, boolean isPost, boolean isFile, String url, Map<String, Object> parms, int resquestCode,boolean isShowDialog,boolean token, final ICurrencyListener listener);
    void onCurrencyParms(Context context, boolean isPost, boolean isFile, String url, Map<String, Object> parms, int resquestCode, boolean isShowDialog, boolean token,final ICurrencyListener listener, LoadingFramelayout mLoadingFramelayout);
}
