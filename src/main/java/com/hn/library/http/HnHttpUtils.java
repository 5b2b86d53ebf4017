/*
 * Posts forms through one shared AsyncHttpClient to paths under a base URL. That URL is read from
 * the hn.baseUrl system property on each call and defaults to localhost:8080.
 */
package com.hn.library.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class HnHttpUtils {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static String getBaseUrl() {
        return System.getProperty("hn.baseUrl", "http://localhost:8080");
    }

    public static void postRequest(String path, RequestParams params, String tag, HnResponseHandler handler) {
        client.post(getBaseUrl() + path, params, handler).setTag(tag);
    }
}
