/*
 * Reads OkHttp response headers into a case-insensitive map with quotes stripped, and puts quotes
 * back around an etag.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import androidx.annotation.NonNull;

import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Response;

public final class HttpHeaderHelper {
    @NonNull
    public static TreeMap getHeadersFromResponse(@NonNull Response response) {
        // Case-insensitive keys let get("ETag") and get("etag") find one entry; for a repeated
        // header only the last value is kept.
        TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Headers okHttpHeaders = response.headers();

        for (int i = 0; i < okHttpHeaders.size(); i++) {
            String value = okHttpHeaders.value(i);
            //Remove double quotation marks around the value e.g. etag
            String cleanedValue = value != null ? value.replaceAll("\"", "") : null;
            headers.put(okHttpHeaders.name(i), cleanedValue);
        }
        return headers;
    }

    public static String wrapWithQuotes(String etag) {
        StringBuilder builder = new StringBuilder();
        // "abc" becomes "\"abc\"", an already quoted value is unchanged, and null or a single
        // character gives an empty string.
        if (etag != null && etag.length() >= 2) {
            if (!etag.startsWith("\"")) {
                builder.append("\"");
            }
            builder.append(etag);
            if (!etag.endsWith("\"")) {
                builder.append("\"");
            }
        }
        return builder.toString();
    }
}
