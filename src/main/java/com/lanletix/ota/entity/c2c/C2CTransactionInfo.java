/*
 * Read-only C2C listing. totalnums and nums are doubles, while price and the min and max limits
 * stay as text. Comparing an amount with min or max therefore means parsing those strings first.
 */
package com.lanletix.ota.entity.c2c;

/**
 * A C2C buy or sell listing.
 */
public class C2CTransactionInfo {

    private String id;
    private String coinname;
    private String type;
    private String status;
    private String pay_type;
    private String username;
    private String price;
    private double totalnums;
    private double nums;
    /**
     * Parse min and max before any numeric check; as strings, "9" sorts above "10".
     */
    private String min;
    private String max;
    private String inputtime;

    public String getId() {
        return id;
    }

    public String getCoinname() {
        return coinname;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getUsername() {
        return username;
    }

    public String getPrice() {
        return price;
    }

    public double getTotalnums() {
        return totalnums;
    }

    public double getNums() {
        return nums;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getInputtime() {
        return inputtime;
    }
}
