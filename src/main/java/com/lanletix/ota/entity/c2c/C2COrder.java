/*
 * Read-only C2C order row. Only the amount nums and the unit price are doubles; every other field,
 * including status, type and pay_type, stays as text codes that nothing here interprets. No
 * setters exist, so the values arrive only by reflection.
 */
package com.lanletix.ota.entity.c2c;

/**
 * A C2C order, with the uids and names of both sides and the seller's pay accounts.
 */
public class C2COrder {

    private String id;
    private String type;
    private String coinname;
    /**
     * Sums or totals built from these doubles carry binary rounding; for example, 0.1 * 3 gives
     * 0.30000000000000004, so round before showing such a total.
     */
    private double nums;
    private double price;
    private String paycode;
    private String inputtime;
    private String status;
    private String pay_type;
    private String payvoucher;
    private String reason;
    /**
     * Only the buyer has a uid field; the seller is known in this row by name alone.
     */
    private String buyer_uid;
    private String buyer;
    private String seller;
    /**
     * These four pay-account fields match those of C2CPayAccountInfo, and each is kept as text.
     */
    private String truename;
    private String bank;
    private String alipay;
    private String wxpay;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCoinname() {
        return coinname;
    }

    public double getNums() {
        return nums;
    }

    public double getPrice() {
        return price;
    }

    public String getPaycode() {
        return paycode;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getStatus() {
        return status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPayvoucher() {
        return payvoucher;
    }

    public String getReason() {
        return reason;
    }

    public String getBuyer_uid() {
        return buyer_uid;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getSeller() {
        return seller;
    }

    public String getTruename() {
        return truename;
    }

    public String getBank() {
        return bank;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getWxpay() {
        return wxpay;
    }
}
