package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * @see Switch
 *
 */
public final class Case<Argument, Result> implements Switch.Case<Argument, Result>
{
    /**
     * The predicate used to decide, whether this case is applicable.
     */
    public final Predicate<? super Argument> predicate;

    /**
     * The function to process any {@code Argument}s that satisfy the {@code predicate}.
     */
    public final Function<? super Argument, ? extends Result> function;


    /**
     * Creates a new {@link Case} that evaluates to the constant {@code value} if the {@code predicate} holds.
     *
     * @param predicate
     * @param value
     */
    public Case(Predicate<? super Argument> predicate, Result value)
    {
        // The constant is returned for every argument the predicate accepts; the argument itself
        // is ignored.
        this(argument -> value, predicate);
    }


    /**
     * Creates a new {@link Case} that evaluates to the constant {@code value} if the evaluated argument {@link Equals}
     * the given {@code argument}.
     *
     * @param argument
     * @param value
     */
    public Case(Argument argument, Result value)
    {
        // Matches by equality with the given argument, using Equals.
        this(argument1 -> value, new Equals<>(argument));
    }


    /**
     * Creates a new {@link Case} that evaluates to the {@code value} produced by the {@code function} if the
     * {@code predicate} holds.
     *
     * @param function
     * @param predicate
     */
    public Case(Function<? super Argument, ? extends Result> function,
        Predicate<? super Argument> predicate)
    {
        // This constructor takes the function first and the predicate second, unlike the other
        // two.
        this.predicate = predicate;
        this.function = function;
    }


    @Override
    public boolean satisfiedBy(Argument argument)
    {
        return predicate.satisfiedBy(argument);
    }


    @Override
    public Result value(Argument argument)
    {
        // This does not check the predicate; it applies the function to any argument it is given.
        return function.value(argument);
    }

}
