/*
 * Read-only holder of a real name and one account string per pay method; test each getter's result
 * for null before calling a method on it.
 */
package com.lanletix.ota.entity.c2c;

/**
 * C2C pay accounts; a null field means not set.
 */
public class C2CPayAccountInfo {

    private String truename;
    private String alipay;
    private String bank;
    private String wxpay;

    public String getAlipay() {
        return alipay;
    }

    public String getBank() {
        return bank;
    }

    public String getWxpay() {
        return wxpay;
    }

    public String getTruename() {
        return truename;
    }
}
