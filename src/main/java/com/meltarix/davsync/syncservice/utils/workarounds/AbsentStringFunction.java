package com.meltarix.davsync.syncservice.utils.workarounds;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;

/**
 * A function that always returns {@link Absent} for any string.
 */
public final class AbsentStringFunction implements Function<String, Optional<String>> {

    @Override
    public Optional<String> value(String value) {
        // Ignores the argument, null included, and never yields a value.
        return new Absent<>();
    }
}
