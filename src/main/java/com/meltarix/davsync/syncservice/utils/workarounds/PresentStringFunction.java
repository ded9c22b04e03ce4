package com.meltarix.davsync.syncservice.utils.workarounds;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Present;

/**
 * A function that wraps a string in a {@link Present}
 */
public final class PresentStringFunction implements Function<String, Optional<String>> {

    @Override
    public Optional<String> value(String value) {
        // Always present, wrapping the argument as given.
        return new Present<>(value);
    }
}
