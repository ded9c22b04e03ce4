package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;

/**
 * @see Switch
 *
 */
public final class Default<Argument, Result> implements Switch.Case<Argument, Result>
{

    /**
     * The function to process any {@code Argument}.
     */
    public final Function<? super Argument, ? extends Result> function;


    /**
     * Creates a new {@link Default} that evaluates to the constant {@code value}.
     *
     * @param value
     */
    public Default(Result value)
    {
        // The argument is ignored; the same value is returned every time.
        this(argument -> value);
    }


    /**
     * Creates a new {@link Default} that evaluates to the {@code value} produced by the {@code function}.
     *
     * @param function
     */
    public Default(Function<? super Argument, ? extends Result> function)
    {
        this.function = function;
    }


    @Override
    public boolean satisfiedBy(Argument argument)
    {
        // Accepts every argument, including null.
        return true;
    }


    @Override
    public Result value(Argument argument)
    {
        return function.value(argument);
    }
}
