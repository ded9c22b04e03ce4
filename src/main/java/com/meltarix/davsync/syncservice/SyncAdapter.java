/*
 * Runs one two-way sync between two data sources for an account and authority. It first fetches
 * the authority configuration from a bound service in this app, trying up to three times. It stops
 * if the authority is not syncable, a required permission is missing or sync is disabled.
 * Otherwise it builds both sources, loads the stored sync state and applies changes in two passes,
 * each followed by commits on both sources, then runs cleanup and stores the state. Failures are
 * logged and counted in the SyncResult statistics instead of being thrown.
 */
package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;
import com.meltarix.davsync.syncservice.utils.FutureAidlServiceConnection;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.xmlobjects.XmlContext;

import timber.log.Timber;

/**
 * The {@link AbstractThreadedSyncAdapter} implementation. Triggered by Android's {@link ContentResolver} executes the {@link SyncSource}s.
 *
 */
public final class SyncAdapter<T> extends AbstractThreadedSyncAdapter
{

    /**
     * Shared by every sync run for loading the stored sync state.
     */
    public static final XmlContext XML_CONTEXT = new XmlContext();

    /**
     * Both factories are asked for new sources on every sync run.
     */
    public final SyncSourceFactory<T> dominantSourceFactory;
    public final SyncSourceFactory<T> secondarySourceFactory;


    /**
     * Constructor for a new SyncAdapter.
     *
     * @param context
     *         The current context
     * @param dominantSourceFactory
     *         The factory of the dominant SyncSource
     * @param secondarySourceFactory
     *         The factory of the secondary SyncSource
     */
    public SyncAdapter(
            Context context,
            SyncSourceFactory<T> dominantSourceFactory,
            SyncSourceFactory<T> secondarySourceFactory)
    {
        // false is the autoInitialize argument of AbstractThreadedSyncAdapter.
        super(context, false);
        this.dominantSourceFactory = dominantSourceFactory;
        this.secondarySourceFactory = secondarySourceFactory;
    }


    @Override
    public final void onPerformSync(
            Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult)
    {
        final String targetAuthority = authority;

        ParcelableAuthorityConfig authorityConfig;

        try
        {
            authorityConfig = authorityConfig(getContext(), account, authority);
        } catch (TimeoutException | RemoteException e)
        {
            Timber.e(e, "Can't connect to AuthorityConfigService.");
            // A failed or timed-out connection is counted as a parse error, not an I/O error.
            ++syncResult.stats.numParseExceptions;
            submitHandledCrash(e);
            return;
        } catch (InterruptedException e)
        {
            Timber.e(e, "Sync interrupted");
            ++syncResult.stats.numIoExceptions;
            // Catching InterruptedException clears the thread's interrupt flag; setting it again
            // lets the calling thread still see the interruption.
            Thread.currentThread().interrupt();
            return;
        }

        if (!authorityConfig.syncable())
        {
            // 0 marks the authority as not syncable for this account. No sync runs.
            ContentResolver.setIsSyncable(account, targetAuthority, 0);
            Timber.e("");
            return;
        }

        if (!hasPermissions(getContext(), authorityConfig))
        {
            Timber.i("Insufficient permissions, not syncing.");
            return;
        }

        // getIsSyncable returns a negative value when syncability is unknown, so only a positive
        // value counts as enabled. Automatic sync must also be switched on.
        if (!(ContentResolver.getIsSyncable(account, authority) > 0) || !ContentResolver.getSyncAutomatically(account, authority))
        {
            Timber.i("Sync was triggered but is not enabled for this account, why is that?");
            return;
        }

        try
        {
            Timber.v("%s, %s", account, targetAuthority);

            // Used for both logged durations, the first pass and the full sync.
            long start = System.currentTimeMillis();

            final SyncSource dominantSource = dominantSourceFactory
                    .syncSource(getContext(), provider, authorityConfig, account);

            final SyncSource secondarySource = secondarySourceFactory
                    .syncSource(getContext(), provider, authorityConfig, account);

            Timber.i("Creating XmlSyncState...");
            final XmlSyncState syncState = new XmlSyncState(getContext(), account, targetAuthority);
            // The state is loaded before prepare, so both sources receive it. It is stored only
            // after a run completes without an exception.
            syncState.load(XML_CONTEXT);


            // Apply the changes of the dominant source to the secondary source
            if (dominantSource.prepare(getContext(), syncState, extras, syncResult) && secondarySource
                    .prepare(getContext(), syncState, extras, syncResult))
            {
                // The directory comes from the secondary source. The dominant source's change set
                // is computed against it, and the directory turns that change set into
                // transactions.
                Directory dominantTree = secondarySource.directory(syncState);

                Timber.i("Performing sync...");
                Iterator<Transaction> dominantTransactions = dominantTree
                        .transactions(dominantSource.changeSet(dominantTree, syncState).treeTransformation());

                // Iterate each tree transaction and apply the changes to the secondary source
                while (dominantTransactions.hasNext())
                {
                    // Each transaction is committed as soon as it is produced, before the next one
                    // is requested.
                    dominantTransactions.next().commit();
                }

                Timber.i("Committing secondary source...");
                // Both sources commit after each pass. In this first pass the secondary source
                // commits first; the second pass reverses the order.
                secondarySource.commit();
                Timber.i("Committing dominant source...");
                dominantSource.commit();
                Timber.i("Up-sync completed in %d millis.", System.currentTimeMillis() - start);

                // Apply the changes of the secondary source to the dominant source
                Directory secondaryTree = dominantSource.directory(syncState);

                Iterator<Transaction> secondaryTreeTransactions = secondaryTree
                        .transactions(secondarySource.changeSet(secondaryTree, syncState).treeTransformation());

                while (secondaryTreeTransactions.hasNext())
                {
                    secondaryTreeTransactions.next().commit();
                }

                Timber.i("Committing dominant source...");
                dominantSource.commit();

                Timber.i("Committing secondary source...");
                secondarySource.commit();

                // cleanup runs only after both sources have committed, as SyncSource requires.
                dominantSource.cleanup(syncState);
                secondarySource.cleanup(syncState);

                // The only place the state is written back, so a run that fails or stops early
                // does not store it.
                syncState.store();

                long endTime = System.currentTimeMillis();
                Timber.i("Full-Sync completed in %d millis.", endTime - start);
            }
        } catch (IOException e)
        {
            Timber.e(e, "Protocol or network exception");
            syncResult.stats.numIoExceptions++;
            submitHandledCrash(e);
        } catch (IllegalArgumentException | IllegalStateException e)
        {
            Timber.e(e, "Illegal state/argument Exception");
            syncResult.stats.numParseExceptions++;
            submitHandledCrash(e);
        } catch (RemoteException | OperationApplicationException | SQLiteException e)
        {
            Timber.e(e, "Error during a content provider transaction.");
            syncResult.stats.numIoExceptions++;
            submitHandledCrash(e);
        } catch (ProtocolError | ProtocolException e)
        {
            Timber.e(e, "Protocol exception");
            syncResult.stats.numIoExceptions++;
        } catch (SecurityException e)
        {
            Timber.e(e, "No permission to access contacts or calendars");
            syncResult.stats.numAuthExceptions++;
        } catch (EditorException | PatchException | RuntimeException e)
        {
            Timber.e(e, "Could not complete sync");
            syncResult.stats.numParseExceptions++;
            submitHandledCrash(e);
        }
    }


    /**
     * Binds to the service that answers this action within the app's own package and calls it. A
     * TimeoutException is retried: the counter reaches 1 and then 2, logging 2 and then 1 retries
     * left, and the third timeout is rethrown, so there are at most three attempts.
     * RemoteException and InterruptedException propagate at once. The connection is closed on
     * every exit path.
     */
    public static ParcelableAuthorityConfig authorityConfig(Context context, Account account, String authority)
            throws TimeoutException, InterruptedException, RemoteException
    {
        Intent intent = new Intent("com.meltarix.action.AUTHORITY_CONFIG");
        intent.setPackage(context.getPackageName());

        FutureAidlServiceConnection<AuthorityConfigService> configService =
                new FutureAidlServiceConnection<>(context, intent, AuthorityConfigService.Stub::asInterface);

        try
        {
            // The loop ends only by returning a result or rethrowing.
            for (int retries = 0; ; )
            {
                try
                {
                    // ensure connection available.
                    return configService.service().authorityConfig(authority, account);
                } catch (TimeoutException e)
                {
                    if (++retries < 3)
                    {
                        Timber.i("Service connection failed, retrying %d more times", 3 - retries);
                    } else
                    {
                        Timber.i("Service connection failed for good");
                        throw e;
                    }
                }
            }
        } finally
        {
            configService.disconnect();
        }
    }


    public static boolean hasPermissions(Context context, ParcelableAuthorityConfig authorityConfig)
    {
        // Returns false as soon as any single permission is not granted; an empty permission list
        // gives true.
        for (String permission : authorityConfig.delegate.permissions())
        {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }


    /**
     * Only logs the exception.
     */
    public static void submitHandledCrash(Exception e)
    {
        Timber.e(e, "submitHandledCrash; currently does nothing");
    }
}
