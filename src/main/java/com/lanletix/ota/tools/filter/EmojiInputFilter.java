/*
 * Strips emoji-like characters from each edit before it reaches the field.
 */
package com.lanletix.ota.tools.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops typed emoji (characters outside the basic plane and other symbols) from the input.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Both halves of a surrogate pair are dropped, so a character outside the basic plane
            // leaves whole.
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // Null tells the framework to accept the edit as typed; the builder replaces the edit only
        // when something was dropped.
        return changed ? kept : null;
    }
}
