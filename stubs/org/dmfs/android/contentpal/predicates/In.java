// Stand-in for dmfs android-contentpal (not served by the registry): an IN predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows whose column holds one of the given values.
 */
public final class In<T> implements Predicate<T>
{
    private final String mColumn;
    private final Iterable<?> mValues;

    public In(String column, Iterable<?> values)
    {
        mColumn = column;
        mValues = values;
    }

    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        StringBuilder result = new StringBuilder(mColumn).append(" IN (");
        boolean first = true;
        for (Object ignored : mValues)
        {
            result.append(first ? "?" : ", ?");
            first = false;
        }
        return result.append(")");
    }

    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        List<String> result = new ArrayList<>();
        for (Object value : mValues)
        {
            result.add(String.valueOf(value));
        }
        return result;
    }
}
