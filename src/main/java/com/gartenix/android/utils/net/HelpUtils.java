package com.gartenix.android.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.HttpUrl;

/**
 * Network state helpers.
 */
public class HelpUtils {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no manager, as with no active network, the answer is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The setting that sends the requests for the shop backend's hosts (the code's "*.example"
     * hosts) to another base URL, e.g. the backend stand-in on this machine: the system property
     * "gartenix.backend" (such as http://127.0.0.1:8090). Unset, the URL stays as written.
     */
    public static String backendUrl(String url) {
        String base = System.getProperty("gartenix.backend");
        HttpUrl parsed = HttpUrl.parse(url);
        // Any other host, an unparseable url, or an unset or empty property leaves the URL as
        // written.
        if (base == null || base.isEmpty() || parsed == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        String query = parsed.encodedQuery();
        return base.replaceAll("/+$", "") + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }
}
