/*
 * Opens BuyActivity's trade form to answer a buy ad, which is why getAdType reports the buy type.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.content.Context;

import com.lanletix.ota.Constant;

/**
 * Sells to a buy ad; the form is BuyActivity's.
 */
public class SellActivity extends BuyActivity {

    public static void openSellActivity(Context context, String id, String coinname, String pay_type, String min, String max, String price) {
        // The ad's fields go through BuyActivity's intent helper, with this class as the target.
        context.startActivity(intent(context, SellActivity.class, id, coinname, pay_type, min, max, price));
    }

    @Override
    String getAdType() {
        return Constant.C2C_TRANSACTION_TYPE_BUY;
    }
}
