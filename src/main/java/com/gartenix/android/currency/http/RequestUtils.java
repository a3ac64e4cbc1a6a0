/*
 * Sends backend HTTP requests with OkHttp and hands each outcome to an IHttpRespondListener on the
 * UI thread. requestPost can first require a stored token, then checks connectivity and posts
 * either a multipart file upload or a JSON body. requestGet appends URL-encoded parameters and
 * issues a GET. Both build a new client into the shared static okHttpClient on every call, resolve
 * the path through HelpUtils.backendUrl, parse the body into HttpRespondBean with Gson, and treat
 * statusCode 0 as success. The static fields are reassigned on each call and shared by all
 * callers.
 */
package com.gartenix.android.currency.http;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.currency.interfaces.IHttpRespondListener;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.HttpRespondBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.net.HelpUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.wiget.dialog.ClearCacheDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestUtils {

    /**
     * Last GET URL built by requestGet, query string included; requestPost's parameter of the same
     * name shadows this field and never writes it.
     */
    public static String requestUrl;
    /**
     * Replaced by a newly built client on every request; a call already enqueued keeps running on
     * the client that created it.
     */
    public static OkHttpClient okHttpClient;
    /**
     * Set to "file" by each upload; it is both the multipart field name and the key read from
     * parms for the local path.
     */
    private static String fileFieldName;

    /**
     * File named by the most recent upload, overwritten by the next one.
     */
    private static File uploadFile;

    public static final MediaType jsonMediaType = MediaType.parse("application/json");

    /**
     * Posts to requestUrl resolved by HelpUtils.backendUrl. When token is true and no stored token
     * exists, nothing is sent and listener is not called; a login jump or dialog is shown instead.
     * Otherwise listener gets onSuccessResult or onFaileResult, except that statusCodes 4 and 1000
     * jump to login without calling it.
     */
    public static void requestPost( final Context context, final String requestUrl, Map<String, Object> parms,
                                    final int requestCode, boolean isFile, boolean isShowDialog,boolean token ,
                                    final IHttpRespondListener listener) {
        // Stays empty when token is false, so the token header is still added, with an empty
        // value.
        String mToken = "";
        AppLogMessage.logInfo("requestPost" + isShowDialog+"=====>" + requestUrl);
        if(token == true) {
             mToken = (String) SPUtils.get(context, "token", "");
            if (AppStringUtils.isEmpty(mToken)) {
                AppLogMessage.logInfo("token is empty or null");
               // Request code 10006 jumps straight to the login screen. Any other code shows a
               // confirm dialog whose confirm does the jump and whose cancel does nothing; context
               // must be an Activity for this cast.
               if(requestCode==10006){
                   JumpUtils.jump(context, NewLoginActivity.class, null, true);
               }else{
                   final ClearCacheDialog customDialog = new ClearCacheDialog((Activity) context);
                   customDialog.showDialog("登录过期","请重新登录");
                   customDialog.setOnPositiveClickListener(new ClearCacheDialog.OnPositiveClickListener() {
                       @Override
                       public void onConfirm() {
                           JumpUtils.jump( context, NewLoginActivity.class, null, true);
                       }

                       @Override
                       public void onCancel() {

                       }
                   });
               }
               return;
            } else {
                AppLogMessage.logInfo("TokenManagerBean","token loaded");
            }
        }
        // Runs after the token check, so a missing token takes precedence over being offline. This
        // failure is delivered synchronously on the caller's thread, not posted to the UI thread.
        if (!HelpUtils.isNetworkAvailable(context)){
            listener.onFaileResult("网络连接异常");
           return;
        }
        // A fresh client per call, with 10 s to connect, 60 s to write and 20 s to read.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        // Upload mode sends only the file part: parms must hold the local path under "file", and
        // its other entries are not sent. A missing key becomes the path "null" through the string
        // concatenation.
        if (isFile == true) {
            fileFieldName = "file";
            uploadFile = new File(parms.get(fileFieldName) + "");
            RequestBody uploadFileBody;
            // Request code 60001 labels the file video/mp4; every other code uses
            // application/octet-stream.
            if (requestCode == 60001) {
                uploadFileBody = RequestBody.create(MediaType.parse("video/mp4"), uploadFile);
            } else {
                uploadFileBody = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
            }
            MultipartBody requestBody = multiBuilder
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(fileFieldName, uploadFile.getName(),
                            uploadFileBody)
                    .build();
            Request request = new Request.Builder()
                    .addHeader("token", mToken)
                    .url(HelpUtils.backendUrl(requestUrl))
                    .post(requestBody)
                    .build();

            // OkHttp runs these callbacks on a background thread, so each one posts its listener
            // call to the UI thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    boolean activityIsAlive = ((Activity) context).isFinishing();
                    Log.e("onFailure1", "" + e.getMessage());
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only an exception whose message is exactly "timeout" gets the
                            // timeout text; any other message, null included, is passed on
                            // unchanged.
                            if ("timeout".equals(e.getMessage())) {
                                listener.onFaileResult("网络请求超时!");
                            } else {
                                listener.onFaileResult(e.getMessage());
                            }
                        }
                    });

                }

                @Override
                public void onResponse(Call call, final Response response) {
                    boolean activityIsAlive = ((Activity) context).isFinishing();
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // The HTTP status is not checked on this path, so the body is
                                // parsed for any response code. string() reads and closes the body
                                // on the UI thread. An empty body gives a null bean, and the
                                // resulting exception lands in the catch below.
                                HttpRespondBean respondBean = new Gson().fromJson(response.body().string(), HttpRespondBean.class);
                                AppLogMessage.logInfo("onResponse", "" + respondBean);
                                // statusCode 0 passes data, total and requestCode to
                                // onSuccessResult. Codes 4 and 1000 both open the login screen.
                                // Any other code fails with the server's message.
                                if ((respondBean.getStatusCode()) == 0) {
                                    listener.onSuccessResult(respondBean.getData(), respondBean.getTotal(), requestCode);
                                } else if ((respondBean.getStatusCode()) == 4) {
                                    JumpUtils.jump(context, NewLoginActivity.class, null, true);
                                } else if ((respondBean.getStatusCode()) == 1000) {
                                    JumpUtils.jump(context, NewLoginActivity.class, null, true);
                                } else {
                                    listener.onFaileResult(respondBean.getMessage());
                                }
                            } catch (Exception e1) {

                                e1.printStackTrace();
                                listener.onFaileResult(e1.getMessage());
                            }
                        }
                    });
                }
            });


        } else {

            // JSON mode copies each entry into a fastjson object; a null map sends an empty object
            // "{}".
            JSONObject pamars = new JSONObject();
            if (parms != null) {
                for (String key : parms.keySet()) {
                    pamars.put(key, parms.get(key));
                }
                Log.e("parmsjson", "" + pamars.toString());
            }
            RequestBody requestBody = RequestBody.create(jsonMediaType, pamars.toString());
            Request request = new Request.Builder()
                    .addHeader("token", mToken)
                    .url(HelpUtils.backendUrl(requestUrl))
                    .post(requestBody)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    boolean activityIsAlive = ((Activity) context).isFinishing();
                    Log.e("onResponse", "" + e.getMessage());
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-empty message is replaced with a timeout text for
                            // SocketTimeoutException or a connection text for ConnectException,
                            // and kept for other types. A null or empty message always gets the
                            // generic retry text. For example, a ConnectException with no message
                            // still gets the generic text.
                            String message = e.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                if (e instanceof SocketTimeoutException) {
                                    message = "网络请求超时";
                                }
                                if (e instanceof ConnectException) {
                                    message = "网络连接异常";
                                }
                            } else {
                                message = "未知错误,请稍后重试";
                            }
                            listener.onFaileResult(message);
                        }
                    });

                }

                @Override
                public void onResponse(Call call, final Response response) {

                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            boolean activityIsAlive = ((Activity) context).isFinishing();
                            // Only 2xx responses are parsed. Any other code is reported as
                            // "error:", two tabs, the code, a newline and the reason; 404 Not
                            // Found gives "error:\t\t404\nNot Found".
                            if (response.code() >= 200 && response.code() < 300) {
                                try {
                                    HttpRespondBean respondBean = new Gson().fromJson(response.body().string(), HttpRespondBean.class);
                                    AppLogMessage.logInfo("onResponse", "" + respondBean);
                                    // A null bean, as Gson returns for an empty body, is reported
                                    // with a fixed error text instead of being dereferenced.
                                    if(respondBean!=null){
                                        if ((respondBean.getStatusCode()) == 0) {
                                            listener.onSuccessResult(respondBean.getData(), respondBean.getTotal(), requestCode);
                                        } else if ((respondBean.getStatusCode()) == 4) {
                                            JumpUtils.jump(context, NewLoginActivity.class, null, true);
                                        }
                                        else if ((respondBean.getStatusCode()) == 1000) {
                                            JumpUtils.jump(context, NewLoginActivity.class, null, true);
                                        } else {
                                            listener.onFaileResult(respondBean.getMessage());
                                        }
                                    }else{
                                        listener.onFaileResult("异常错误!");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFaileResult(e.getMessage());
                                }
                            } else {

                                AppLogMessage.logInfo("AppLogMessage","error:\t\t"+String.valueOf(response.code()+"\n" + response.message()));
                                listener.onFaileResult("error:\t\t"+String.valueOf(response.code()+"\n" + response.message()));
                                response.body();

                            }
                        }
                    });

                }
            });
        }

    }


    //参数拼接
    public static    String buildQueryString(final Map<String, Object> params) {

        // Builds "?k1=v1&k2=v2" in the map's iteration order. Keys are appended raw and values are
        // URL-encoded as UTF-8. For {page=1, q="a b"} in that order it gives "?page=1&q=a+b". A
        // null or empty map gives "", and a null value throws from toString.
        StringBuffer stringBuffer = new StringBuffer();
        if (params == null) {
            return stringBuffer.toString();
        }

        // Counts the entries written so that only the first one is prefixed with "?".
        int pos = 0;
        for (String key : params.keySet()) {
            if (pos == 0) {
                stringBuffer.append("?");
            } else {
                stringBuffer.append("&");
            }
            try {
                stringBuffer.append(key).append("=").
                        append(URLEncoder.encode(params.get(key).toString(), "UTF-8"));


            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // reached in practice.
                e.printStackTrace();
            }
            pos++;
        }
        return stringBuffer.toString();
    }
    /**
     * Copies each entry into OkHttp headers through the value's toString. A null map gives empty
     * headers, and a null value throws.
     */
    private  Headers buildHeaders(final Map<String, Object> params) {
        Headers.Builder builder = new Headers.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key, params.get(key).toString());
            }
        }
        return builder.build();
    }
    /**
     * Issues a GET for requestUrl1 plus the encoded parms and reports through listener on the UI
     * thread. The token header is sent empty. Unlike requestPost, any non-zero statusCode,
     * including 4 and 1000, goes to onFaileResult with no login jump.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void requestGet(final Context context, String requestUrl1, Map<String, Object> parms, final int requestCode,
                                  boolean isShowDialog,boolean show, final IHttpRespondListener listener) {
        // Offline failure is reported synchronously on the caller's thread, before any static
        // state is changed.
        if (!HelpUtils.isNetworkAvailable(context)){
            listener.onFaileResult("网络连接异常");
            return;
        }
        // Writes the shared static requestUrl, which the request below then reads.
        if (parms == null) {
            requestUrl = requestUrl1;
        } else {
            requestUrl = requestUrl1 + buildQueryString(parms);
        }
        Log.e("mToken",""+"");
        Log.e("token",""+requestUrl);
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("token", "")
                .url(HelpUtils.backendUrl(requestUrl))
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e("onResponse", "" + e.getMessage());
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Uses the same exact-match rule for "timeout" as the upload callback.
                        if ("timeout".equals(e.getMessage())) {
                            listener.onFaileResult("网络请求超时!");
                        } else {
                            listener.onFaileResult(e.getMessage());
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The HTTP status is not checked here either; a non-JSON body throws
                            // and is reported through the catch.
                            HttpRespondBean respondBean = new Gson().fromJson(response.body().string(), HttpRespondBean.class);
                            AppLogMessage.logDebug("onResponse", "" + respondBean);
                            if (respondBean!=null){
                                if ((respondBean.getStatusCode()) == 0) {
                                    listener.onSuccessResult(respondBean.getData(), respondBean.getTotal(), requestCode);
                                } else {
                                    listener.onFaileResult(respondBean.getMessage());
                                }
                            }else{
                                // A null bean from an empty body is reported with a re-login
                                // message, not treated as success.
                                listener.onFaileResult("重新登录");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFaileResult(e.getMessage());
                        }

                    }
                });

            }
        });
    }



    /**
     * Builds a form-encoded body from each entry's toString. A null map gives an empty form, and a
     * null value throws.
     */
    public static  RequestBody buildFormBody(final Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key, params.get(key).toString());
            }
        }
        return builder.build();
    }



}
