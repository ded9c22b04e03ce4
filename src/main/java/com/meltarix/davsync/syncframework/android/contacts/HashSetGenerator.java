/*
 * Returns a new, empty, mutable HashSet of HashId on every next() call, so no set is shared
 * between callers.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.model.HashId;

import java.util.HashSet;
import java.util.Set;

import org.dmfs.jems.generator.Generator;

/**
 * Generates new empty {@link HashSet}s.
 */
public final class HashSetGenerator implements Generator<Set<HashId>>
{
    @Override
    public HashSet<HashId> next()
    {
        return new HashSet<>();
    }
}
