/*
 * Defines a transformation as an iterator of tree operations. DelegatingTreeTransformation
 * forwards hasNext and next to a base iterator, which is built from an array, from a single
 * operation or from a given iterator.
 */
package com.meltarix.davsync.syncframework.model;

import java.util.Iterator;

import org.dmfs.iterators.AbstractBaseIterator;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.jems.iterator.elementary.Seq;

/**
 * An {@link Iterator} of {@link TreeOperation TreeOperations} that can be applied to a {@link Directory}.
 */
public interface TreeTransformation<T> extends Iterator<TreeOperation<T>>
{

    final class DelegatingTreeTransformation<T> implements TreeTransformation<T>
    {
        public final AbstractBaseIterator<TreeOperation<T>> delegate;

        @SafeVarargs
        public DelegatingTreeTransformation(TreeOperation<T> ...operations)
        {
            // The varargs array is wrapped in a Seq, so passing no operations gives an empty
            // transformation.
            this(new Seq<>(operations));
        }

        /**
         * A call with exactly one operation resolves to this overload rather than the varargs one,
         * because Java prefers a non-varargs match.
         */
        public DelegatingTreeTransformation(TreeOperation<T> operations)
        {
            this(new SingletonIterator<>(operations));
        }

        public DelegatingTreeTransformation(AbstractBaseIterator<TreeOperation<T>> delegate)
        {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext()
        {
            return delegate.hasNext();
        }

        @Override
        public TreeOperation<T> next()
        {
            return delegate.next();
        }
    }

}
