// Stand-in for dmfs android-contentpal (not served by the registry): the state of a batch of operations, called members only.
package org.dmfs.android.contentpal;

/**
 * The state of one batch of content provider operations: where the operation being built stands and
 * where rows that are inserted in this batch, or were inserted by an earlier one, are found.
 */
public interface TransactionContext
{
    /** Records that the operation being built inserts the given row. */
    void inserted(RowReference<?> row);

    /** The position in the pending batch of the operation that inserts the given row, or null. */
    Integer backReference(RowReference<?> row);

    /** The id of the given row once the batch that inserted it was applied, or null. */
    Long id(RowReference<?> row);
}
