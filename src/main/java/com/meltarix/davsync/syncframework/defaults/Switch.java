/*
 * Dispatches an argument to the first case, in constructor order, whose predicate accepts it, and
 * returns that case's result; each case pairs a test with a function.
 */
package com.meltarix.davsync.syncframework.defaults;


import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.predicate.Predicate;

/**
 * A {@link Function} that applies the first {@link Case} which is satisfied by the argument.
 */
public final class Switch<Argument, Result> implements Function<Argument, Result>
{
    public final Seq<Case<? super Argument, ? extends Result>> cases;


    @SafeVarargs
    public Switch(Case<? super Argument, ? extends Result>... cases)
    {
        this.cases = new Seq<>(cases);
    }


    @Override
    public Result value(Argument argument)
    {
        // Cases after the first match are never tested.
        Optional<Case<? super Argument, ? extends Result>> match = new First<>(new Sieved<>(choice -> choice.satisfiedBy(argument), cases));
        if (match.isPresent())
        {
            return match.value().value(argument);
        }

        // With no matching case, or no cases at all, the call fails rather than returning null.
        throw new IllegalArgumentException(String.format("No case matched %s", argument));
    }


    public interface Case<Argument, Result> extends Predicate<Argument>, Function<Argument, Result>
    {
    }
}
