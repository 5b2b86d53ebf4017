/*
 * Opens the goods detail page for an id in a view intent started from the current activity; for
 * example, "7" becomes base URL + "/shop/goods/details?id=7".
 */
package com.live.shoplib;

import android.content.Intent;
import android.net.Uri;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.manager.HnAppManager;

public class ShopActFacade {

    public static void openGoodsDetails(String goodsId) {
        Uri uri = Uri.parse(HnHttpUtils.getBaseUrl() + "/shop/goods/details?id=" + goodsId);
        HnAppManager.getInstance().currentActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
