/*
 * Robolectric tests that drive HnAnchorCardActivity against a local BackendServer and the
 * PaymentService stub. The server starts once for the class. Before each test the card file is
 * reset, the paid flag is cleared, and a fresh activity is opened and awaited until its price
 * shows.
 */
package com.aldaren.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.*;

import com.aldaren.mall.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.nio.file.*;
import java.util.concurrent.Callable;

import backend.BackendServer;
import payment.PaymentService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnchorCardTest {

    private static final Path card = Paths.get("target/card.json");
    private HnAnchorCardActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take a free port and return it, and the property points
        // HnHttpUtils at that port.
        System.setProperty("hn.baseUrl", "http://localhost:" + BackendServer.start(0, card));
    }

    @Before
    public void setUp() throws Exception {
        // The server reads this path on every request, so copying it back restores the card that
        // loadsCard deletes.
        Files.copy(Paths.get("stubs/card.json"), card, StandardCopyOption.REPLACE_EXISTING);
        PaymentService.paid = false;
        open();
    }

    private void await(Callable<Boolean> done) throws Exception {
        // Polls up to 100 times at 50 ms each, about 5 seconds, and runs queued main-looper work
        // each round. It stops early once the condition holds or any toast has appeared, such as
        // an error.
        for (int i = 0; i < 100 && !done.call() && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    private void open() throws Exception {
        activity = buildActivity(HnAnchorCardActivity.class).setup().get();
        await(() -> text(R.id.mTvPrice).length() > 0);
    }

    private CharSequence text(int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private void tapThenChoose(int id, int item) {
        activity.findViewById(id).performClick();
        // Runs the click's queued work so the dialog exists before it is fetched.
        shadowOf(getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private void buy(int item) throws Exception {
        // Clearing the last order makes the wait end only when this purchase reaches
        // PaymentService.
        PaymentService.lastOrder = null;
        tapThenChoose(R.id.tv_buy, item);
        await(() -> PaymentService.lastOrder != null);
    }

    private static String started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loadsCard() throws Exception {
        assertEquals("主播卡¥99.00购买后即可开通直播", "" + text(R.id.mTvGoodsName) + text(R.id.mTvPrice) + text(R.id.tv_desc));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.mLLDot)).getChildCount());
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("src=http://localhost:8080/card.png>"));
        // Without the file the server answers 404 "card not found", and the reopened screen shows
        // that text as a toast.
        Files.delete(card);
        open();
        assertEquals("card not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyPaysByChoice() throws Exception {
        buy(1);
        // Item 1 is Alipay. The order number keeps growing across tests because the server's
        // counter lives for the whole class.
        assertTrue(PaymentService.lastOrder.matches("aliPay:out_trade_no=AC\\d+&total_amount=99"));
        buy(0);
        // The \W after 99 requires a non-word character next, so a fee such as 9900 would not
        // match.
        assertTrue(PaymentService.lastOrder.matches("wxPay:.*total_fee=99\\W.*"));
    }

    @Test
    public void paidOpensResultScreenUnpaidStays() throws Exception {
        buy(1);
        assertFalse(activity.isFinishing());
        PaymentService.paid = true;
        buy(1);
        assertEquals(HnBeAnchorSuccessActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharesOnlyWhenLoggedIn() {
        activity.findViewById(R.id.mIvBarShare).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // BaseActivity.isLogin accepts any "token" key in "hn_user".
        activity.getSharedPreferences("hn_user", 0).edit().putString("token", "t").commit();
        tapThenChoose(R.id.ll_bottom, 0);
        // The chooser intent carries the ACTION_SEND intent as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/card?id="));
    }

    @Test
    public void backCloses() {
        activity.findViewById(R.id.mIvBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jsBridgeOpensGoodsPage() {
        activity.new JsInteraction().openGoods("7");
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/shop/goods/details?id=7"));
    }

    @Test
    public void resultScreenLoginFinishesItAndBackDoesNothing() {
        HnBeAnchorSuccessActivity result = buildActivity(HnBeAnchorSuccessActivity.class).setup().get();
        assertEquals("支付结果", result.getTitle());
        result.onBackPressed();
        assertFalse(result.isFinishing());
        result.findViewById(R.id.tv_login).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(HnLoginActivity.class.getName(), started(result));
        assertTrue(result.isFinishing());
    }
}
