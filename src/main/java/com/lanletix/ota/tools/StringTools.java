/*
 * Masks phone numbers for display, keeping the first three and last four characters; null becomes
 * empty, and values under seven characters pass unchanged.
 */
package com.lanletix.ota.tools;

public class StringTools {

    /** Hides the middle of a phone number: 13800138000 gives 138****8000. Short values stay as they are. */
    public static String phoneNumberFormat(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
