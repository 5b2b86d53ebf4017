/*
 * On success the body is parsed with Gson into the given class and kept in model before hnSuccess
 * runs, so subclasses can read model there.
 */
package com.hn.library.http;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class HnResponseHandler<T> extends TextHttpResponseHandler {

    private final Class<T> clazz;
    protected T model;

    public HnResponseHandler(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void hnSuccess(String response);

    public abstract void hnErr(int type, String msg);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        model = new Gson().fromJson(response, clazz);
        hnSuccess(response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        // hnErr gets the HTTP status as type, and gets the body as msg, or "网络连接失败" when there is
        // no body.
        hnErr(statusCode, response == null ? "网络连接失败" : response);
    }
}
