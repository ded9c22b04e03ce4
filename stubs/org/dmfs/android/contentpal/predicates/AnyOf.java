// Stand-in for dmfs android-contentpal (not served by the registry): a composite predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import java.util.Arrays;

/**
 * Rows matching any of the given predicates; without predicates, every row.
 */
public final class AnyOf<T> extends Joined<T>
{
    @SafeVarargs
    public AnyOf(Predicate<? super T>... predicates)
    {
        this(Arrays.asList(predicates));
    }

    public AnyOf(Iterable<? extends Predicate<? super T>> predicates)
    {
        super("OR", predicates);
    }
}
