package com.aldaren.mall.activity;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the login screen: sign-in is not rebuilt here. */
public class HnLoginActivity extends Activity {

    public static void luncher(Activity activity, boolean isBack) {
        activity.startActivity(new Intent(activity, HnLoginActivity.class));
    }
}
