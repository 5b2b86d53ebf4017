/*
 * Shows the anchor card for sale and pays for it. getInitData fetches the card from
 * /live/anchor/card, keeps it in bean, and fills the banner, title, price, description and a
 * WebView with the detail page. The buy button opens a deposit dialog. Its choice drives
 * payAnchorCard, which posts an order and passes the returned sign or data to Alipay or WeChat
 * payment. A PayFinishEvent over EventBus then moves on to the success screen. bean is the shared
 * state: until the details request succeeds, both paying and sharing do nothing.
 */
package com.aldaren.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldaren.mall.biz.pay.HnPaymentTransaction;
import com.aldaren.mall.dialog.HnPayDepositDialog;
import com.aldaren.mall.model.HnAnchorCardModel;
import com.aldaren.mall.model.MoneyPayModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.bean.PayFinishEvent;
import com.live.shoplib.ui.dialog.ShareDialog;
import com.live.shoplib.widget.video.StoreViewPage;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.UMShareAPI;
import com.videolibrary.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播卡购买
 */
@Route(path = "/app/HnAnchorCardActivity")
public class HnAnchorCardActivity extends BaseActivity {

    /**
     * These values are sent as the type parameter of the purchase request, and payAnchorCard also
     * uses the Alipay value to decide which payment call handles the reply.
     */
    private String PAY_TYPE_ALI = "aliPay";
    private String PAY_TYPE_WECHAT = "wxPay";

    private TextView mTvGoodsName, mTvPrice;
    private LinearLayout mLLDot, llBottom;
    private RelativeLayout rlTitleBar;
    private ImageView mIvBarShare, mIvBack;
    private ViewPager mBannerPager;
    private TextView tvDesc;

    private WebView mWebView;
    /**
     * Holds the card returned by the details request and stays null until that request succeeds;
     * while it is null, payAnchorCard and the share click return early.
     */
    private HnAnchorCardModel.DBean bean;
    private ShareDialog dialog;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The guard prevents a double registration. onDestroy unregisters, and without
        // registration onEvent would never receive PayFinishEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setShowTitleBar(false);
        initId();
        // initId must run first, because mWebView is only assigned there.
        initWebView(mWebView);
    }

    @Override
    public int getContentViewId() {
        return com.aldaren.mall.R.layout.activity_anchor_card;
    }

    @Override
    public boolean isAddStatusView() {
        return false;
    }


    /**
     * Sets up the detail WebView: JavaScript and DOM storage on, no HTTP cache for loads, zoom
     * off, and a wide viewport with overview mode so the page fits the screen width.
     */
    public void initWebView(WebView mWebView) {
        mWebView.getSettings().setDefaultTextEncodingName("gbk");// 设置字符编码
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);// 开启私有插件
        mWebView.getSettings().setBuiltInZoomControls(false);// 关闭内置缩放
        mWebView.getSettings().setSupportZoom(false);// 不支持缩放
        mWebView.getSettings().setDisplayZoomControls(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        mWebView.getSettings().setUseWideViewPort(true);//缩放至屏幕的大小
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);//使用内容
        mWebView.getSettings().setAppCacheEnabled(true);//开启缓存
        mWebView.setWebChromeClient(null);
        // Links clicked inside the page load in this same WebView with UTF-8 as the default
        // encoding; returning true keeps them from leaving the app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getSettings().setDefaultTextEncodingName("utf8");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            /**加载完成*/
            @Override
            public void onPageFinished(WebView view, String url) {
                // When a page finishes, the WebView gets full width, wrap-content height and zero
                // weight, so its height follows the loaded content.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                mWebView.setLayoutParams(linearParams);
            }
        });
    }


    private void initId() {
        mIvBack = findViewById(R.id.mIvBack);
        mIvBarShare = findViewById(com.aldaren.mall.R.id.mIvBarShare);
        mBannerPager = findViewById(com.aldaren.mall.R.id.mBannerPager);
        mLLDot = findViewById(com.aldaren.mall.R.id.mLLDot);
        mTvGoodsName = findViewById(com.aldaren.mall.R.id.mTvGoodsName);
        mTvPrice = findViewById(com.aldaren.mall.R.id.mTvPrice);
        mWebView = findViewById(R.id.mWebView);
        tvDesc = findViewById(com.aldaren.mall.R.id.tv_desc);
        rlTitleBar = findViewById(com.aldaren.mall.R.id.rl_title_bar);
        llBottom = findViewById(com.aldaren.mall.R.id.ll_bottom);
    }

    @Override
    public void getInitData() {
        getDetailsData();
    }

    @OnClick(com.aldaren.mall.R.id.tv_buy)
    public void buy() {
        // The dialog reports the chosen method as a string: "2" pays with Alipay, "1" with WeChat,
        // and any other value is ignored, so no order is sent.
        HnPayDepositDialog.getInstance("")
                .setClickListen(new HnPayDepositDialog.SelDialogListener() {
                    @Override
                    public void onPaymentClick(String paymentType) {
                        if ("2".equals(paymentType)) {
                            payAnchorCard(PAY_TYPE_ALI);
                        } else if ("1".equals(paymentType)) {
                            payAnchorCard(PAY_TYPE_WECHAT);
                        }
                    }
                })
                .show(getSupportFragmentManager(), "par_for_deposit");
    }

    /**
     * Posts the purchase with the chosen type and the card price as order_amount. On success, if
     * the activity is not finishing and the reply has a payload, Alipay gets the reply's sign
     * field and WeChat gets its data object. Errors are shown as a toast.
     */
    private void payAnchorCard(final String type) {
        // card details not loaded yet
        if (bean == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("order_amount", bean.getPrice());
        HnHttpUtils.postRequest("/shop/payment/buyAnchorCard", params, "pay_anchor_card", new HnResponseHandler<MoneyPayModel>(MoneyPayModel.class) {
            @Override
            public void hnSuccess(String message) {
                if (!isFinishing()) {
                    if (model.getD() != null) {
                        // Alipay is used when type is the PAY_TYPE_ALI value handed over by buy;
                        // any other type takes the WeChat branch.
                        if (PAY_TYPE_ALI == type) {
                            HnPaymentTransaction.Companion.payByAli(HnAnchorCardActivity.this, model.getD().sign);
                        } else {
                            HnPaymentTransaction.Companion.payByWechat(model.getD().getData());
                        }
                    }
                }
            }

            @Override
            public void hnErr(int type, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    /**
     * Handles the title bar share icon, the bottom bar and the back icon. Sharing needs both a
     * logged-in user and loaded card details, otherwise the click is ignored; each share click
     * creates a new ShareDialog kept in dialog.
     */
    public void onGoodsDetailsClick(View view) {
        if (view == mIvBarShare || view == llBottom) {
            if (!isLogin()) {
                return;
            }
            if (bean == null) {
                return;
            }
            dialog = new ShareDialog("", "card");
            dialog.show(getFragmentManager(), "card");

        } else if (view == mIvBack) {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so a share started from ShareDialog can deliver its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the card with no parameters. If the payload is null or the activity is finishing, the
     * handler stops early; otherwise bean is set before the views are filled, so buy and share
     * work from then on.
     */
    public void getDetailsData() {
        HnHttpUtils.postRequest("/live/anchor/card", null, "邀请主播", new HnResponseHandler<HnAnchorCardModel>(HnAnchorCardModel.class) {
            @Override
            public void hnSuccess(String message) {
                if (model.getD() == null || isFinishing())
                    return;
                bean = model.getD();
                initBanner("", model.getD().getCarousel_album());
                mTvGoodsName.setText(model.getD().getTitle());
                // The price is shown after a yuan sign, formatted by HnUtils.setTwoPoint.
                mTvPrice.setText("¥" + HnUtils.setTwoPoint(model.getD().getPrice()));
                String desc = model.getD().getDescription();
                // When the description is null or empty, the line is hidden instead of left blank.
                if (!TextUtils.isEmpty(desc)) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(desc);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }
                String html = model.getD().getDetail();

                // A detail value ending in .jpg or .png is treated as a single image: it is
                // wrapped in a minimal page whose CSS stretches the image to full width with auto
                // height and no margins. Any other value is loaded as a URL.
                if (html.endsWith(".jpg") || html.endsWith(".png")) {
                    html = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;padding:0px;margin:0px}body {margin:0px;}</style></header><body><img  src=" + html + "><br> </br></body></html>";
                    mWebView.loadDataWithBaseURL(null, html, "text/html", "charset=UTF-8", null);
                } else {
                    mWebView.loadUrl(html);
                }
                mWebView.getSettings().setJavaScriptEnabled(true);
                // Exposes JsInteraction to page script as window.android, so the page can call
                // android.openGoods(id) to open a goods detail screen.
                mWebView.addJavascriptInterface(new JsInteraction(), "android");// 注册一个js接口
            }

            @Override
            public void hnErr(int type, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    /***
     * 创建js交互接口
     */
    public class JsInteraction {
        /**
         * 打开商品详情接口
         */
        @JavascriptInterface
        public void openGoods(String goodsId) {
            // JavaScript interface methods run on the WebView's JavaScript thread, not the UI
            // thread.
            ShopActFacade.openGoodsDetails(goodsId);
        }
    }

    /**
     * id is passed to StoreViewPage unchanged, and the only caller passes an empty string. If the
     * pager view was not found, the method returns without setting an adapter.
     */
    public void initBanner(String id, List<String> slidersArray) {
        if (mBannerPager == null) {
            return;
        }
        mBannerPager.setAdapter(new StoreViewPage(getSupportFragmentManager(), this, mBannerPager, mLLDot, id, slidersArray));
    }

    /**
     * Runs on the main thread and swaps this screen for the success screen once a payment is
     * reported finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayFinishEvent event) {
        openActivity(HnBeAnchorSuccessActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
