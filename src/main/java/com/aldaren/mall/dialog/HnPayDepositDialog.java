/*
 * Shows WeChat and Alipay as a two-item list and reports the pick to a listener.
 */
package com.aldaren.mall.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/** 支付方式：微信 "1"，支付宝 "2" */
public class HnPayDepositDialog extends DialogFragment {

    private SelDialogListener listener;

    public static HnPayDepositDialog getInstance(String title) {
        return new HnPayDepositDialog();
    }

    public HnPayDepositDialog setClickListen(SelDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each code is the item index plus one, so WeChat (0) gives "1" and Alipay (1) gives "2".
        // The listener is used with no null check, so setClickListen must come before any tap.
        return new AlertDialog.Builder(getActivity()).setItems(new String[]{"微信支付", "支付宝支付"},
                (dialog, which) -> listener.onPaymentClick(String.valueOf(which + 1))).create();
    }

    public interface SelDialogListener {
        void onPaymentClick(String paymentType);
    }
}
