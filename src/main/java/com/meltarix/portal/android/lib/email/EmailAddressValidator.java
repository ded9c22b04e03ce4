package com.meltarix.portal.android.lib.email;

import android.text.TextUtils;
import android.widget.AutoCompleteTextView;

import java.util.regex.Pattern;

public class EmailAddressValidator implements AutoCompleteTextView.Validator {
    private static final Pattern EMAIL_ADDRESS_UMLAUT = Pattern.compile(
            "[a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef\\+\\.\\_\\%\\-\\+]{1,256}"
                    + "\\@"
                    + "[a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef][a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef\\-\u00e4\u00c4\u00f6\u00d6\u00fc\u00dc\u00df]"
                    + "{0,64}"
                    + "(\\.{0,1}[a-zA-Z0-9]\\-{0,25})*"
                    + "\\."
                    + "([A-Za-z][0-9\\-]*[A-Za-z][a-zA-Z0-9\\-]*)"
    );

    /**
     * Checks the given text with {@link #isValidAddressOnly(CharSequence)}.
     *
     * @param text The input sequence
     * @return {@code true} if the text is a plausible email address else {@code false}
     */
    @Override
    public boolean isValid(CharSequence text) {
        return isValidAddressOnly(text);
    }

    /**
     * Checks that the given CharSequence is a plausible email address.
     *
     * @param email The CharSequence to check, may be null or empty
     * @return {@code true} if the email address is not null, not empty and matches the pattern else {@code false}
     */
    public static boolean isValidAddressOnly(CharSequence email) {
        boolean result = false;
        // Null or empty input returns false without running the pattern.
        if (!TextUtils.isEmpty(email)) {
            result = EMAIL_ADDRESS_UMLAUT.matcher(email).matches();
        }
        return result;
    }

    /**
     * Validator can just say if a value is valid or not but can't fix it.
     * So fix text does nothing here.
     *
     * @param invalidText the invalid {@link CharSequence}
     * @return empty {@link CharSequence}
     */
    @Override
    public CharSequence fixText(CharSequence invalidText) {
        return "";
    }
}
