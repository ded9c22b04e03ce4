// Stand-in for dmfs android-contentpal (not served by the registry): what AllOf and AnyOf share.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.ArrayList;
import java.util.List;

/**
 * The given predicates joined by one SQL operator; without predicates, every row.
 */
abstract class Joined<T> implements Predicate<T>
{
    private final String mOperator;
    private final Iterable<? extends Predicate<? super T>> mPredicates;

    Joined(String operator, Iterable<? extends Predicate<? super T>> predicates)
    {
        mOperator = operator;
        mPredicates = predicates;
    }

    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        StringBuilder result = new StringBuilder();
        for (Predicate<? super T> predicate : mPredicates)
        {
            result.append(result.length() == 0 ? "(" : " " + mOperator + " (").append(predicate.selection(transactionContext)).append(")");
        }
        return result.length() == 0 ? "1" : result;
    }

    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        List<String> result = new ArrayList<>();
        for (Predicate<? super T> predicate : mPredicates)
        {
            for (String argument : predicate.arguments(transactionContext))
            {
                result.add(argument);
            }
        }
        return result;
    }
}
