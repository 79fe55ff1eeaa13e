package com.lanletix.ota.entity.c2c;

/**
 * A C2C order.
 */
public class C2COrder {

    private String id;
    private String type;
    private String coinname;
    private double nums;
    private double price;
    private String paycode;
    private String inputtime;
    private String status;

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
}
