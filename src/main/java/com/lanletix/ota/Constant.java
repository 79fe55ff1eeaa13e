/*
 * Shared codes that the client sends to the server or compares against: platform coin and EOS
 * currency ids, two service error codes, C2C ad types, payment-method codes and goods sort orders.
 * Everything except the error codes is a String, so comparisons need equals, not ==.
 */
package com.lanletix.ota;

/**
 * Only PTB_NAME is non-final, so it can be reassigned at runtime. OTAApplication.getCoin_ptb
 * returns it whenever no coin name has been stored.
 */
public class Constant {

    /****** 平台币相关 ******/
    public static String PTB_NAME = "OTA";
    /**
     * Ids are kept as Strings because the service interfaces take coin_id and similar ids as
     * String query or form values.
     */
    public static final String PTB_ID = "6";//平台币ID

    /*******    币种相关   *********/
    public static final String EOS_CURRENCY_ID = "4";
    /**
     * The payment codes below encode combinations rather than bit flags. A user accepting bank
     * card and WeChat sends "5", not "1" plus "3".
     */
    public static final String EOS_CURRENCY_NAME = "EOS";

    /*******    错误码   *********/
    public static final int SERVICE_ERROR_CODE_TOKEN_ERROE = 101;
    /**
     * The error codes are ints, unlike every other constant here, so they must be compared as
     * numbers.
     */
    public static final int SERVICE_ERROR_CODE_C2C_ACCOUT_NOT_FIND = 201;

    /**
     * 广告类型：1-买币；2-卖币
     * 付款方式:1-银行卡2-支付宝3-微信4-银行卡+支付宝5-银行卡+微信6-支付宝+微信7-银行卡+支付宝+微信
     * */

    /** 广告类型-买 */
    public static final String C2C_TRANSACTION_TYPE_BUY = "1";

    /** 广告类型-卖 */
    public static final String C2C_TRANSACTION_TYPE_SELL = "2";

    /** 广告付款方式 - 银行卡 */
    public static final String C2C_PAY_TYPE_BANK_CARD = "1";

    /** 广告付款方式 - 支付宝 */
    public static final String C2C_PAY_TYPE_ALIPAY = "2";

    /** 广告付款方式 - 微信*/
    public static final String C2C_PAY_TYPE_WECHAT = "3";

    /** 广告付款方式 - 银行卡+支付宝 */
    public static final String C2C_PAY_TYPE_BANK_CARD_ALIPAY = "4";

    /** 广告付款方式 - 银行卡+微信 */
    public static final String C2C_PAY_TYPE_BANK_CARD_WECHAT = "5";

    /** 广告付款方式 - 支付宝+微信 */
    public static final String C2C_PAY_TYPE_ALIPAY_WECHAT = "6";

    /** 广告付款方式 - 银行卡+支付宝+微信 */
    public static final String C2C_PAY_TYPE_BANK_CARD_ALIPAY_WECHAT = "7";

    /** 默认排序 */
    public static final String GOODS_SORT_NORMAL = "";
    /** 交易量降序*/
    public static final String GOODS_SORT_VOLUME_DOWN = "1";
    /** 交易量升序*/
    public static final String GOODS_SORT_VOLUME_UP= "2";
    /** 价格降序*/
    public static final String GOODS_SORT_PRICE_DOWN="3";
    /** 价格升序*/
    public static final String GOODS_SORT_PRICE_UP="4";
    /** 时间降序*/
    public static final String GOODS_SORT_TIME_DOWN= "5";
    /** 时间升序*/
    public static final String GOODS_SORT_TIME_UP = "6";
}
