package com.meltarix.davsync.syncservice.utils;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.single.Single;

public final class MappedSingle<From, To> implements Single<To>
{
    public final Function<? super From, ? extends To> function;
    public final Single<? extends From> delegate;


    public MappedSingle(Function<? super From, ? extends To> function, Single<? extends From> delegate)
    {

        this.function = function;
        this.delegate = delegate;
    }


    @Override
    public final To value()
    {
        // Nothing is cached. Each value() call evaluates the delegate and applies the function
        // again.
        return function.value(delegate.value());
    }
}
