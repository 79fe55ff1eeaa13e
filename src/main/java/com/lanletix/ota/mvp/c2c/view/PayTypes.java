/*
 * Turns an ad's pay_type code into the digits of its single pay methods, and into a "/"-joined
 * label of their names.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.content.Context;

import com.lanletix.ota.R;

/**
 * The single pay methods of an ad's pay_type (1-7, see Constant): 1 bank card, 2 Alipay, 3 WeChat.
 */
final class PayTypes {

    /**
     * Indexed by pay_type, so entry 5 is "13". Entry 0 is never read, because methods accepts only
     * 1-7.
     */
    private static final String[] METHODS = {"", "1", "2", "3", "12", "13", "23", "123"};
    private static final int[] NAMES = {R.string.bank_card, R.string.alipay, R.string.wechat};

    private PayTypes() {
    }

    /** The methods of payType as digits, e.g. "13" for 5; "" when unknown. */
    static String methods(String payType) {
        // A null value, a value with more than one character, or a value outside 1-7 gives "", and
        // names then returns "".
        return payType != null && payType.matches("[1-7]") ? METHODS[Integer.parseInt(payType)] : "";
    }

    /** The names of payType's methods, e.g. "银行卡/微信". */
    static String names(Context context, String payType) {
        StringBuilder sb = new StringBuilder();
        for (char method : methods(payType).toCharArray()) {
            // Digit '1' maps to NAMES[0] and '3' to NAMES[2]. "/" goes before every name except
            // the first, so "13" gives the bank card name, "/", then the WeChat name.
            sb.append(sb.length() > 0 ? "/" : "").append(context.getString(NAMES[method - '1']));
        }
        return sb.toString();
    }
}
