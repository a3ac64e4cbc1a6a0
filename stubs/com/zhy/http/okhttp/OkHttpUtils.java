/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: the form
 * POST its callers build, sent through the real OkHttp, with the answer delivered on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.gartenix.android.utils.net.HelpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private final Request.Builder request = new Request.Builder();
        private final FormBody.Builder form = new FormBody.Builder();

        public PostFormBuilder url(String url) {
            // Unlike the library, which sends to the url as given, this stub first passes the url
            // through the app's HelpUtils.backendUrl.
            request.url(HelpUtils.backendUrl(url));
            return this;
        }

        public PostFormBuilder addParams(String name, String value) {
            form.add(name, value);
            return this;
        }

        public PostFormBuilder addHeader(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(CLIENT.newCall(request.post(form.build()).build()));
        }
    }

    public static class RequestCall {
        private final Call call;

        RequestCall(Call call) {
            this.call = call;
        }

        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final String body = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onResponse(body, 0));
                    } else {
                        // The library also reports a failing status through onError, but with its
                        // own message text, not this one.
                        final IOException e = new IOException("HTTP " + response.code());
                        main.post(() -> callback.onError(call, e, 0));
                    }
                }
            });
        }
    }
}
