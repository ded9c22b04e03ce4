package com.meltarix.davsync.syncframework.defaults;

import java.util.NoSuchElementException;

import org.dmfs.jems.fragile.Fragile;
import org.dmfs.jems.function.Function;

/**
 * A {@link Fragile} that transforms the {@code NoSuchElementException} of the delegate into the given exception.
 *
 * @param <E>
 *         The type of the exception we throw instead
 */
public final class Expected<T, E extends Exception> implements Fragile<T, E> {
    public final Fragile<T, NoSuchElementException> delegate;
    public final Function<NoSuchElementException, E> errorFunction;


    public Expected(Fragile<T, NoSuchElementException> delegate,
                    Function<NoSuchElementException, E> errorFunction) {
        this.delegate = delegate;
        this.errorFunction = errorFunction;
    }


    /**
     * Only NoSuchElementException is translated; every other exception from the delegate passes
     * through unchanged.
     */
    @Override
    public final T value() throws E {
        try {
            return delegate.value();
        }
        catch (NoSuchElementException e) {
            // throw the error we want
            throw errorFunction.value(e);
        }
    }
}
