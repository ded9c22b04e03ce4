package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.function.Function;

/**
 * A {@link BiFunction} that compares objects based on a {@link Function} and the left/right tuple.
 *
 */
public final class CompareBy<Left, Right> implements BiFunction<Left, Right, Integer>
{
    public final BiFunction<Left, Right, Integer> delegate;


    public <V extends Comparable<? super V>> CompareBy(Function<Left, V> left, Function<Right, V> right)
    {
        // Both functions must yield the same Comparable type, and the result is the sign of the
        // left value's compareTo. A null left value throws NullPointerException.
        delegate = (l, r) -> left.value(l).compareTo(right.value(r));
    }


    @Override
    public final Integer value(Left leftValue, Right rightValue)
    {
        return delegate.value(leftValue, rightValue);
    }
}
