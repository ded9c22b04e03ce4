// Stand-in for dmfs android-contentpal (not served by the registry): an equality predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.Collections;

/**
 * Rows whose column equals the given value.
 */
public final class EqArg<T> implements Predicate<T>
{
    private final String mColumn;
    private final Object mValue;

    public EqArg(String column, Object value)
    {
        mColumn = column;
        mValue = value;
    }

    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return mColumn + " = ?";
    }

    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return Collections.singletonList(String.valueOf(mValue));
    }
}
