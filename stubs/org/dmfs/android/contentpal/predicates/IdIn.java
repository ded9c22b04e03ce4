// Stand-in for dmfs android-contentpal (not served by the registry): a row id predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;

/**
 * Rows whose id the given predicate on the id column selects.
 */
public final class IdIn<T> extends DelegatingPredicate<T>
{
    public IdIn(Predicate<T> idPredicate)
    {
        super(idPredicate);
    }
}
