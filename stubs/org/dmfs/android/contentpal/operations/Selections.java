// Stand-in for dmfs android-contentpal (not served by the registry): selection helper, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts a predicate's selection on an operation.
 */
final class Selections
{
    private Selections()
    {
    }

    static ContentProviderOperation.Builder selected(ContentProviderOperation.Builder builder, TransactionContext transactionContext, Predicate<?> predicate)
    {
        List<String> arguments = new ArrayList<>();
        for (String argument : predicate.arguments(transactionContext))
        {
            arguments.add(argument);
        }
        return builder.withSelection(predicate.selection(transactionContext).toString(), arguments.toArray(new String[0]));
    }
}
