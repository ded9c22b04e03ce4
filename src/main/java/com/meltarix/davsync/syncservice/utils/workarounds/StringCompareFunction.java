package com.meltarix.davsync.syncservice.utils.workarounds;

import org.dmfs.jems.function.BiFunction;

/**
 * A binary function that returns the natural order of two strings
 */
public final class StringCompareFunction implements BiFunction<String, String, Integer> {

    @Override
    public Integer value(String a, String b) {
        // Case-sensitive, by UTF-16 code unit. A null a throws.
        return a.compareTo(b);
    }
}
