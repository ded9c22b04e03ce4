package com.meltarix.davsync.syncservice.utils;

import java.util.HashMap;
import java.util.Map;

import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.single.decorators.DelegatingSingle;
import org.dmfs.jems.single.elementary.Reduced;

/**
 * Collects the elements of an {@link Iterable} into a {@link Map}.
 */
public final class MapCollected<Key, Value> extends DelegatingSingle<Map<Key, Value>>
{
    /**
     * Uses a fresh HashMap and keeps each element itself as the value. When two elements share a
     * key, the later one replaces the earlier.
     */
    public MapCollected(final Function<? super Value, ? extends Key> keySelector, Iterable<Value> values)
    {
        this(new Generator<Map<Key, Value>>()
        {
            @Override
            public final Map<Key, Value> next()
            {
                return new HashMap<>();
            }
        }, keySelector, new Function<Value, Value>()
        {
            @Override
            public final Value value(final Value argument)
            {
                return argument;
            }
        }, values);
    }


    public <V> MapCollected(Generator<Map<Key, Value>> mapGenerator, final Function<? super V, ? extends Key> keySelector, final Function<? super V, ? extends Value> valueSelector, Iterable<V> values)
    {
        // The generator supplies the starting map. Each element is put into it, and the same map
        // is returned for the next step.
        super(new Reduced<>(mapGenerator, new BiFunction<Map<Key, Value>, V, Map<Key, Value>>()
        {
            @Override
            public final Map<Key, Value> value(final Map<Key, Value> argument1, final V argument2)
            {
                argument1.put(keySelector.value(argument2), valueSelector.value(argument2));
                return argument1;
            }
        }, values));
    }
}
