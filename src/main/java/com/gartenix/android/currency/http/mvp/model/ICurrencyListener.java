/*
 * Receives a request's data, total and code, or its failure message.
 */
package com.gartenix.android.currency.http.mvp.model;

public interface ICurrencyListener {
    void onSuccess(Object data, int total,int resquestCode);

    void onFailure(String msg);
}
