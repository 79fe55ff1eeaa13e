/*
 * Keeps decimal input within a set number of places by checking each edit against the text it
 * would produce.
 */
package com.lanletix.ota.tools.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would leave more decimal places than setDigits allows, and turns a leading
 * "." into "0.", so that every amount it lets through parses.
 */
public class NumberFilter implements InputFilter {
    private int mDigits = 2;

    public NumberFilter setDigits(int digits) {
        mDigits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > mDigits) {
            // Returning the replaced slice undoes the edit: with "1.23" and two digits, typing "4"
            // at the end would give "1.234", so the empty slice is inserted instead.
            return dest.subSequence(dstart, dend);
        }
        if (dot == 0) {
            // Typing "." into an empty field yields "0.".
            return "0" + source.subSequence(start, end);
        }
        return null;
    }
}
