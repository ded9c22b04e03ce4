// Stand-in for dmfs android-contentpal (not served by the registry): an emptiness predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;

/**
 * Rows whose value is empty, as the given predicate tells (for instance null or an empty string).
 */
public final class Empty<T> extends DelegatingPredicate<T>
{
    public Empty(Predicate<T> emptiness)
    {
        super(emptiness);
    }
}
