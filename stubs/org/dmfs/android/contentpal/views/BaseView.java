// Stand-in for dmfs android-contentpal (not served by the registry): a view, called members only.
package org.dmfs.android.contentpal.views;

import android.database.Cursor;
import android.os.RemoteException;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.optional.Optional;
import android.content.ContentProviderClient;
import android.net.Uri;
import org.dmfs.android.contentpal.tables.BaseTable;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows at the given content URI, read through the given client.
 */
public final class BaseView<T> implements View<T>
{
    private final ContentProviderClient mClient;
    private final Uri mUri;

    public BaseView(ContentProviderClient client, Uri uri)
    {
        mClient = client;
        mUri = uri;
    }

    @Override
    public Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, Optional<String> sorting) throws RemoteException
    {
        List<String> arguments = new ArrayList<>();
        for (String argument : predicate.arguments(NoTransaction.INSTANCE))
        {
            arguments.add(argument);
        }
        return mClient.query(mUri, projection.columnNames(), predicate.selection(NoTransaction.INSTANCE).toString(),
                arguments.toArray(new String[0]), sorting.isPresent() ? sorting.value() : null);
    }

    @Override
    public Table<T> table()
    {
        return new BaseTable<>(mUri);
    }
}
