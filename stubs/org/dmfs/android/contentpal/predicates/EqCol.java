// Stand-in for dmfs android-contentpal (not served by the registry): a column equality predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.Collections;

/**
 * Rows whose two columns hold the same value.
 */
public final class EqCol<T> implements Predicate<T>
{
    private final String mColumn1;
    private final String mColumn2;

    public EqCol(String column1, String column2)
    {
        mColumn1 = column1;
        mColumn2 = column2;
    }

    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return mColumn1 + " = " + mColumn2;
    }

    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return Collections.emptyList();
    }
}
