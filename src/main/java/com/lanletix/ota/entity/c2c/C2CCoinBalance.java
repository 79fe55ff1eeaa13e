/*
 * Holds one text field, total, read through getTotal.
 */
package com.lanletix.ota.entity.c2c;

/**
 * What the user holds of one coin: total is the usable number.
 */
public class C2CCoinBalance {

    private String total;

    public String getTotal() {
        return total;
    }
}
