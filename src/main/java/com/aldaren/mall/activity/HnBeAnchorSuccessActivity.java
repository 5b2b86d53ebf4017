/*
 * Payment result screen shown after the anchor card purchase. Its only action opens login and
 * closes this screen through HnAppManager, while the empty onBackPressed swallows the back key so
 * back does not close it.
 */
package com.aldaren.mall.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.aldaren.mall.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.manager.HnAppManager;

public class HnBeAnchorSuccessActivity extends BaseActivity {

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("支付结果");
    }

    @OnClick(R.id.tv_login)
    public void click(){
        HnLoginActivity.luncher(this, true);
        HnAppManager.getInstance().finishActivity(HnBeAnchorSuccessActivity.class);
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_be_anchor_success;
    }

    @Override
    public void onBackPressed() {

    }
}
