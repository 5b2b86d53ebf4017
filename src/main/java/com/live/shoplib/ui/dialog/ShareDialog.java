/*
 * Lets the user pick a share label, then opens the system chooser for a plain-text ACTION_SEND
 * that holds a link to the item.
 */
package com.live.shoplib.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

import com.hn.library.http.HnHttpUtils;

public class ShareDialog extends DialogFragment {

    private static final String[] TARGETS = {"微信", "朋友圈", "QQ", "微博"};
    private final String text;

    public ShareDialog(String id, String type) {
        // Type "card" with an empty id gives base URL + "/share/card?id=".
        text = HnHttpUtils.getBaseUrl() + "/share/" + type + "?id=" + id;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The picked label only titles the chooser; it does not select an app.
        return new AlertDialog.Builder(getActivity()).setItems(TARGETS, (dialog, which) -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), TARGETS[which]))).create();
    }
}
