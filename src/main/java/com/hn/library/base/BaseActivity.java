/*
 * Base screen that keeps itself in HnAppManager's activity list from onCreate to onDestroy. It
 * runs a fixed start-up order: the subclass layout, then ButterKnife binding, then the onCreateNew
 * and getInitData hooks.
 */
package com.hn.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hn.library.manager.HnAppManager;
import com.hn.library.utils.HnToastUtils;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HnAppManager.getInstance().activities.add(this);
        setContentView(getContentViewId());
        // Binding must follow setContentView, because ButterKnife finds views in the layout just
        // set.
        ButterKnife.bind(this);
        onCreateNew(savedInstanceState);
        getInitData();
    }

    public abstract int getContentViewId();

    public abstract void onCreateNew(Bundle savedInstanceState);

    public abstract void getInitData();

    public void setShowTitleBar(boolean show) {
        if (!show) {
            getActionBar().hide();
        }
    }

    public boolean isAddStatusView() {
        return true;
    }

    public boolean isLogin() {
        // Any stored "token" key in the private "hn_user" preferences counts as logged in,
        // whatever its value; otherwise a toast asks the user to sign in.
        if (getSharedPreferences("hn_user", MODE_PRIVATE).contains("token")) {
            return true;
        }
        HnToastUtils.showToastShort("请先登录");
        return false;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HnAppManager.getInstance().activities.remove(this);
    }
}
