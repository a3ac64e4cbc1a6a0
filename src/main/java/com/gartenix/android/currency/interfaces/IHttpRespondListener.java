package com.gartenix.android.currency.interfaces;

/**
 * Result of one request sent by RequestUtils: the reply's data with its total and the caller's
 * request code, or a message saying why it failed.
 */
public interface IHttpRespondListener {

    /**
     * resquestCode is the code given when the request was sent.
     */
    void onSuccessResult(Object object, int total, int resquestCode);

    void onFaileResult(String msg);
}
