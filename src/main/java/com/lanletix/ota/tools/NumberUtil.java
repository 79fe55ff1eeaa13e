/*
 * Turns amounts into fixed-scale plain strings for display and input: each public method picks a
 * scale of 4 or 2 and a rounding mode, then hands a BigDecimal to format, which rounds and prints
 * without an exponent. Texts go through toDecimal, so any text that does not parse, null included,
 * becomes zero. Doubles go through BigDecimal.valueOf, which uses the double's shortest decimal
 * text, so 0.1 stays 0.1 instead of its binary expansion.
 */
package com.lanletix.ota.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts for display: coins with 4 decimals, money (RMB, dollars) with 2. The plain forms round
 * half up, the Down forms cut. A text that is not a number counts as 0.
 */
public class NumberUtil {

    public static String formatMoney(String value) {
        // Rounds half up to 4 places: "1.23455" gives "1.2346", and "abc" gives "0.0000".
        return format(toDecimal(value), 4, RoundingMode.HALF_UP);
    }

    public static String formatMoney(double value) {
        return format(BigDecimal.valueOf(value), 4, RoundingMode.HALF_UP);
    }

    public static String formatMoneyDown(String value) {
        return format(toDecimal(value), 4, RoundingMode.DOWN);
    }

    public static String formatMoneyDown(double value) {
        return format(BigDecimal.valueOf(value), 4, RoundingMode.DOWN);
    }

    public static String formatRMB(String value) {
        return format(toDecimal(value), 2, RoundingMode.HALF_UP);
    }

    public static String formatRMB(double value) {
        return format(BigDecimal.valueOf(value), 2, RoundingMode.HALF_UP);
    }

    public static String formatRMBDown(String value) {
        // Cuts to 2 places: "1.009" gives "1.00", where formatRMB gives "1.01".
        return format(toDecimal(value), 2, RoundingMode.DOWN);
    }

    public static String formatRMBDown(double value) {
        return format(BigDecimal.valueOf(value), 2, RoundingMode.DOWN);
    }

    /** An amount to type into a field: no exponent and at most 4 decimals (cut), as in "12.5", "10000000" or "0.0005". */
    public static String formatPlain(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value);
        // Taking the smaller scale never pads with zeros: 12.5 keeps scale 1, and 1.0E7, whose
        // scale is negative, keeps it, so toPlainString writes "10000000".
        return decimal.setScale(Math.min(decimal.scale(), 4), RoundingMode.DOWN).toPlainString();
    }

    /** A fraction as a percent, the point moved in decimal: 0.05 gives "5.0%", 0.29 "29.0%". */
    public static String formatPercent(double fraction) {
        return BigDecimal.valueOf(fraction).movePointRight(2).doubleValue() + "%";
    }

    /** Cuts to scale decimals without rounding: "1.23456" with scale 4 gives 1.2345. */
    public static double string2DoubleDown(String value, int scale) {
        return toDecimal(value).setScale(scale, RoundingMode.DOWN).doubleValue();
    }

    private static String format(BigDecimal value, int scale, RoundingMode mode) {
        return value.setScale(scale, mode).toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        try {
            // trim lets padded input such as " 5 " parse; null throws on trim and lands in the
            // catch like a bad number.
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
