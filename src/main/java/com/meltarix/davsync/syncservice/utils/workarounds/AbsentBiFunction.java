/*
 * Ignores both string arguments and returns an empty Optional, so any caller expecting an optional
 * string always gets no value.
 */
package com.meltarix.davsync.syncservice.utils.workarounds;

import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;

/**
 * A bi-function that always returns {@link Absent}
 */
public final class AbsentBiFunction implements BiFunction<String, String, Optional<String>> {

    @Override
    public Optional<String> value(String a, String b) {
        return new Absent<>();
    }
}
