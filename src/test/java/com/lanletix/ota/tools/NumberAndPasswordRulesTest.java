package com.lanletix.ota.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The examples that the callers' comments give for NumberUtil and Validator. */
public class NumberAndPasswordRulesTest {

    @Test
    public void amountsAreCutOrRoundedAsTheScreensState() {
        // MinePoolListFragment: each part cut to 4 decimals before summing.
        double sum = NumberUtil.string2DoubleDown("1.23456", 4) + NumberUtil.string2DoubleDown("0.5", 4);
        assertEquals("1.7345", NumberUtil.formatMoney("" + sum));
        // Fee rates cut to 2 places and scaled by 100, joined as a double.
        assertEquals("5.0%", NumberUtil.string2DoubleDown("0.05", 2) * 100 + "%");
        assertEquals("25.0%", NumberUtil.string2DoubleDown("0.25", 2) * 100 + "%");
        assertEquals("50.0%", NumberUtil.string2DoubleDown("0.5", 2) * 100 + "%");
        // A missing field counts as 0.
        assertEquals(0.0, NumberUtil.string2DoubleDown("", 4), 0);
        // Traded volume 100 - 30, and price 6.5 times 10 as money.
        assertEquals("70.0000", NumberUtil.formatMoney(100.0 - 30.0));
        assertEquals("65.00", NumberUtil.formatRMB(6.5 * 10));
        // Negative values keep their sign; Down cuts where the plain form rounds.
        assertEquals("-1.5000", NumberUtil.formatMoney(-1.5));
        assertEquals("0.99", NumberUtil.formatRMBDown("0.999"));
        assertEquals("1.00", NumberUtil.formatRMB("0.999"));
    }

    @Test
    public void passwordIsSixToSixteenLettersAndDigits() {
        assertTrue(Validator.isPassword("abc123"));
        assertTrue(Validator.isPassword("abcdefgh12345678"));
        assertFalse(Validator.isPassword("abc12"));
        assertFalse(Validator.isPassword("abcdefgh123456789"));
        assertFalse(Validator.isPassword("123456"));
        assertFalse(Validator.isPassword("abcdef"));
        assertFalse(Validator.isPassword("abc 123"));
    }
}
