// Stand-in for dmfs android-contentpal (not served by the registry): a composite predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows matching all of the given predicates; without predicates, every row.
 */
public final class AllOf<T> implements Predicate<T>
{
    private final Iterable<? extends Predicate<? super T>> mPredicates;

    @SafeVarargs
    public AllOf(Predicate<? super T>... predicates)
    {
        this(Arrays.asList(predicates));
    }

    public AllOf(Iterable<? extends Predicate<? super T>> predicates)
    {
        mPredicates = predicates;
    }

    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        StringBuilder result = new StringBuilder();
        for (Predicate<? super T> predicate : mPredicates)
        {
            result.append(result.length() == 0 ? "(" : " AND (").append(predicate.selection(transactionContext)).append(")");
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
