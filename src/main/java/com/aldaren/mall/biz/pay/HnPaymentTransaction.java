/*
 * Hands an order to PaymentService under the channel "aliPay" or "wxPay". Only a paid result posts
 * a PayFinishEvent on the default EventBus, and an unpaid one posts nothing.
 */
package com.aldaren.mall.biz.pay;

import android.app.Activity;

import com.live.shoplib.bean.PayFinishEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import payment.PaymentService;

public class HnPaymentTransaction {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public void payByAli(Activity activity, String sign) {
            onResult(PaymentService.pay("aliPay", sign));
        }

        public void payByWechat(Map<String, String> data) {
            // The WeChat map goes as its toString text, such as {prepayid=AC2, total_fee=99}.
            onResult(PaymentService.pay("wxPay", data.toString()));
        }

        private void onResult(boolean paid) {
            if (paid) {
                EventBus.getDefault().post(new PayFinishEvent());
            }
        }
    }
}
