package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;

/**
 * A {@link Function} that hands each argument to the first matching case of a {@link Switch}.
 */
public abstract class SwitchFunction<Argument, Result> implements Function<Argument, Result>
{
    private final Switch<Argument, Result> mSwitch;


    protected SwitchFunction(Switch<Argument, Result> aSwitch)
    {
        mSwitch = aSwitch;
    }


    @Override
    public final Result value(Argument argument)
    {
        return mSwitch.value(argument);
    }
}
