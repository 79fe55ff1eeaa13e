/*
 * Holds one text field, itest, read through getItest.
 */
package com.lanletix.ota.entity.mining;

/**
 * Mining income.
 */
public class MiningIncome {

    private String itest;

    public String getItest() {
        return itest;
    }
}
