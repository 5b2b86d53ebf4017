/*
 * Shows a short toast on the most recently registered activity, so at least one must be
 * registered.
 */
package com.hn.library.utils;

import android.widget.Toast;

import com.hn.library.manager.HnAppManager;

public class HnToastUtils {

    public static void showToastShort(String msg) {
        Toast.makeText(HnAppManager.getInstance().currentActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
