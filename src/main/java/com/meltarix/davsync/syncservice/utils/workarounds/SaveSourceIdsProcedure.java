/*
 * Collects the SOURCE_ID of every raw contact in the given view, sorted by source id, and stores
 * the list in the SyncState under CardDavSource.SOURCE_IDS. This runs only when Build.MANUFACTURER
 * equals "Samsung" ignoring case; on other devices it returns at once. Rows whose source id is
 * absent are skipped. Any exception is logged and swallowed, so it never propagates to the caller.
 */
package com.meltarix.davsync.syncservice.utils.workarounds;

import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.defaults.AccountSynced;
import com.meltarix.davsync.syncservice.carddav.CardDavSource;

import java.util.ArrayList;
import java.util.List;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.procedure.Procedure;

import timber.log.Timber;

/**
 * A procedure that saves a set of contact source IDs into a SyncState object if the device manufacturer is "Samsung".
 */
public final class SaveSourceIdsProcedure implements Procedure<SyncState> {

    public final AccountSynced rawContactsView;


    public SaveSourceIdsProcedure(AccountSynced rawContactsView) {
        this.rawContactsView = rawContactsView;
    }

    @Override
    public void process(SyncState syncState) {
        // only do this on samsung devices!
        if (!"Samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }

        try {
            long now = System.currentTimeMillis();
            List<String> sourceIds = new ArrayList<>();
            // The query projects only SOURCE_ID from the view, sorted on that column.
            // PresentValues keeps only the present results of the mapping, which drops rows
            // without a source id.
            for (Object sourceId : new PresentValues<>(new Mapped<>(
                    new Function<RowSnapshot<ContactsContract.RawContacts>, Optional<String>>() {
                        @Override
                        public Optional<String> value(RowSnapshot<ContactsContract.RawContacts> rawRowSnapshot) {
                            return rawRowSnapshot.values().data(RawContacts.SOURCE_ID, value -> value);
                        }
                    }, new QueryRowSet<>(new Sorted<>(RawContacts.SOURCE_ID, rawContactsView), new MultiProjection<>(RawContacts.SOURCE_ID), new AnyOf<>())))) {
                // The loop variable is typed Object, so each value is cast back to String.
                sourceIds.add((String) sourceId);
            }
            // The list is written in a single call after the whole query has been read. If reading
            // fails partway, nothing is stored.
            syncState.set(CardDavSource.SOURCE_IDS, sourceIds);

            // Logs the time taken from the start of the query to the end of storing, in
            // milliseconds.
            Timber.i("Stored sources in %d millis", System.currentTimeMillis() - now);
        } catch (Exception e) {
            Timber.e(e, "Not storing contact sources");
        }
    }
}
