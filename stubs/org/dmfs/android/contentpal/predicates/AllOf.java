// Stand-in for dmfs android-contentpal (not served by the registry): a composite predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import java.util.Arrays;

/**
 * Rows matching all of the given predicates; without predicates, every row.
 */
public final class AllOf<T> extends Joined<T>
{
    @SafeVarargs
    public AllOf(Predicate<? super T>... predicates)
    {
        this(Arrays.asList(predicates));
    }

    public AllOf(Iterable<? extends Predicate<? super T>> predicates)
    {
        super("AND", predicates);
    }
}
