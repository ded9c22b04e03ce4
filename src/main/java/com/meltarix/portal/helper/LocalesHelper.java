package com.meltarix.portal.helper;

import android.text.TextUtils;

public final class LocalesHelper {

    /**
     * Check if locale is German, e.g. {@code de-DE}, {@code de-CH}, {@code de-AT}.
     *
     * @param language user's language
     * @param country  user's country
     * @return {@code true} if locale is German, otherwise - {@code false}
     */
    public static boolean isGermanLocale(final String language, final String country) {
        // Null or empty language or country yields false.
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(country)) {
            return false;
        }

        if ("de".equalsIgnoreCase(language)) {
            // Case is ignored, so "DE"/"at" gives true, while "de"/"LI" gives false.
            return "de".equalsIgnoreCase(country)
                    || "ch".equalsIgnoreCase(country)
                    || "at".equalsIgnoreCase(country);
        }

        return false;
    }
}
