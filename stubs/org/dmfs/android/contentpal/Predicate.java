// Stand-in for dmfs android-contentpal (not served by the registry): a row selection, called members only.
package org.dmfs.android.contentpal;

/**
 * A selection of rows of a table with contract T.
 */
public interface Predicate<T>
{
    CharSequence selection(TransactionContext transactionContext);

    Iterable<String> arguments(TransactionContext transactionContext);
}
