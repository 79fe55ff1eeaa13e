/*
 * Checks a password against one precompiled pattern.
 */
package com.lanletix.ota.tools;

import java.util.regex.Pattern;

public class Validator {
    /**
     * The two lookaheads demand a digit and an ASCII letter anywhere; the character class then
     * limits every character.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    /** 6 to 16 letters and digits, with at least one of each: "abc123" passes, "123456" does not. */
    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
