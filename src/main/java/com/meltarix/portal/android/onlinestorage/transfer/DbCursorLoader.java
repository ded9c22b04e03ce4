/*
 * Loads a Cursor from a raw SQL query in the background, as an AsyncTaskLoader, and keeps it until
 * it is replaced or reset. Each loaded cursor is tied to the given uri and watched by observer.
 * Change notifications are merged through handler into one reload 300 ms later. If the loader is
 * stopped at that point, the change is instead marked for a reload at the next start. A
 * CancellationSignal guards each load, so cancelLoadInBackground can make a running load close its
 * cursor and throw.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.os.OperationCanceledException;

import androidx.loader.content.AsyncTaskLoader;

@Deprecated
public final class DbCursorLoader extends AsyncTaskLoader<Cursor> {

    public final SQLiteDatabase db;

    public final Uri uri;

    public final String rawQuery;

    /**
     * Created in the constructor with the no-argument Handler constructor, so the loader must be
     * built on a thread with a Looper; it receives message 1337.
     */
    public final Handler handler;

    /**
     * A cancellation signal of the running load.
     * Can be queried for possible cancellation.
     */
    public CancellationSignal cancellationSignal;

    /**
     * A lastly loaded cursor.
     */
    public Cursor loadedCursor;

    /**
     * An observer of the narrowed-by-uri content.
     */
    public final ContentObserver observer = new ContentObserver(new Handler()) {

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Coalesce change notifications into one reload after a short delay.
            Handler h = DbCursorLoader.this.handler;
            // If a reload is already pending, further changes within the 300 ms are folded into
            // it. For example, three changes 100 ms apart produce one reload, 300 ms after the
            // first.
            if (h.hasMessages(1337)) {
                return;
            }
            h.sendEmptyMessageDelayed(1337, 300);
        }
    };

    public DbCursorLoader(final Context context, final Uri uri, final SQLiteDatabase db, final String rawQuery) {
        super(context);

        this.uri = uri;
        this.db = db;
        this.rawQuery = rawQuery;

        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1337) {

                    // When started, the loader reloads now. When stopped, onContentChanged records
                    // the change, so takeContentChanged in onStartLoading forces a reload later.
                    if (isStarted()) {
                        onForceLoad();
                    } else {
                        onContentChanged();
                    }
                }
            }
        };
    }

    @Override
    public void cancelLoadInBackground() {
        // Locking on this pairs with loadInBackground, which creates and clears cancellationSignal
        // under the same lock.
        synchronized (this) {
            CancellationSignal signal = this.cancellationSignal;
            if (signal != null) {
                signal.cancel();
            }
        }
    }

    @Override
    public void deliverResult(Cursor cursor) {
        // After a reset no one receives results, so an arriving cursor is closed to avoid leaking
        // it.
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
                return;
            }
            return;
        }
        Cursor old = this.loadedCursor;
        this.loadedCursor = cursor;
        if (isStarted()) {
            super.deliverResult(cursor);
        }

        // The previous cursor is closed only after the new one is delivered. It is never closed
        // when the same cursor is delivered again, as onStartLoading does with the cached one.
        if ((old != null) && !old.equals(cursor) && !old.isClosed()) {
            old.close();
        }
    }

    @Override
    public Cursor loadInBackground() {
        synchronized (this) {
            if (isLoadInBackgroundCanceled()) {
                throw new OperationCanceledException();
            }
            // Set under the lock so a cancel arriving during the query marks this signal.
            this.cancellationSignal = new CancellationSignal();
        }
        try {
            // The signal is not passed to the query, so cancellation is only checked once the
            // query returns.
            Cursor c = db.rawQuery(rawQuery, null);
            if (c != null) {
                synchronized (this) {
                    // A null or canceled signal means the load was cancelled while the query ran,
                    // so the cursor is closed before throwing.
                    if ((this.cancellationSignal == null) || this.cancellationSignal.isCanceled()) {
                        c.close();
                        throw new OperationCanceledException("operation is cancelled");
                    }
                }

                try {
                    c.setNotificationUri(getContext().getContentResolver(), uri);
                    // getCount runs the query and fills the cursor window here on the background
                    // thread, instead of later on the reading thread.
                    c.getCount();
                    c.registerContentObserver(this.observer);
                } catch (final RuntimeException e) {
                    // Any failure while wiring up the cursor closes it before rethrowing, so no
                    // open cursor escapes.
                    c.close();
                    throw e;
                }
            }
            return c;
        } finally {
            synchronized (this) {
                // Cleared in every outcome, so a later cancel does not touch a finished load.
                this.cancellationSignal = null;
            }
        }
    }

    @Override
    public void onCanceled(Cursor cursor) {
        // Cursors from cancelled loads are closed here because they are never delivered.
        if ((cursor != null) && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    public void onReset() {
        onCancelLoad();
        if ((this.loadedCursor != null) && !this.loadedCursor.isClosed()) {
            this.loadedCursor.close();
        }
        this.loadedCursor = null;
    }

    @Override
    public void onStartLoading() {
        // Hands back the cached cursor at once, then reloads only if content changed while stopped
        // or nothing is cached yet.
        if (this.loadedCursor != null) {
            deliverResult(this.loadedCursor);
        }
        boolean configChange = takeContentChanged();
        if (configChange || (this.loadedCursor == null)) {
            onForceLoad();
        }
    }

    public void onStopLoading() {
        // Stopping cancels any running load; the cached cursor stays open for the next start.
        onCancelLoad();
    }
}
