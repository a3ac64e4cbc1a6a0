package com.gartenix.android.currency.http.mvp.view;

/**
 * View of CurrencyPresenter: gets the data of a finished request with the reply's total and the
 * request code it was sent with, or the message of a failed one.
 */
public interface ICurrrencyView {

    /**
     * requestCode is the one given to setCurrencyParms, so a view sending several requests can
     * tell the replies apart.
     */
    void onSuccess(Object data, int total, int requestCode);

    void onFailure(String msg);
}
