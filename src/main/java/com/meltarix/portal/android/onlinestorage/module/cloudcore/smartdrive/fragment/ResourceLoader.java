/*
 * Turns a content-provider query into a LoaderResult and keeps it current. loadInBackground runs
 * on the loader's worker thread: it registers the loader's force-load observer on the cursor,
 * filters the rows through isHidden and picks a ContentState. deliverResult runs on the main
 * thread: it stores the newest result, tells onLoaded whether the state changed, and closes the
 * cursor it replaces. The held cursor stays open until a newer result, a cancel or a reset closes
 * it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * Loads one container's rows from the RestFS content provider and reloads them when the container
 * changes, as a list fragment's loader. While a server request for the container is running, an
 * empty result means the content is still on its way rather than an empty folder.
 */
public final class ResourceLoader extends AsyncTaskLoader<LoaderResult> {

    public final Uri contentUri;
    public final String sortOrder;
    public final Predicate<Resource> isHidden;
    public final BiConsumer<Boolean, Cursor> onLoaded;
    public final String resourceUri;
    public final AccountId accountId;
    /**
     * loadInBackground reads this on the worker thread and onContentChanged clears it, so it is
     * volatile. A stale true would show a really empty folder as LOADING_FROM_SERVER.
     */
    public volatile boolean isDoingServerRequest;
    /**
     * Registered on each loaded cursor. A change notified for those rows calls onContentChanged,
     * which clears isDoingServerRequest and reloads while the loader is started.
     */
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();
    /**
     * The last delivered result. It owns its cursor, which onLoaded and the consumer read, until a
     * newer result or onReset closes it.
     */
    private LoaderResult result;

    public ResourceLoader(Context context, Uri contentUri, String sortOrder, Predicate<Resource> isHidden,
                          BiConsumer<Boolean, Cursor> onLoaded, String resourceUri, AccountId accountId) {
        super(context);
        this.contentUri = contentUri;
        this.sortOrder = sortOrder;
        this.isHidden = isHidden;
        this.onLoaded = onLoaded;
        this.resourceUri = resourceUri;
        this.accountId = accountId;
    }

    @Override
    public LoaderResult loadInBackground() {
        final Cursor cursor = getContext().getContentResolver().query(contentUri, null, null, null, sortOrder);
        // No cursor means the query failed: the result is FAILURE with an empty list and nothing
        // to close or observe.
        if (cursor == null) {
            return new LoaderResult(new ArrayList<>(), ContentState.FAILURE, null);
        }
        // Registered before the rows are read, so a write that lands during the loop still
        // triggers a reload.
        cursor.registerContentObserver(observer);
        final List<Resource> resources = new ArrayList<>();
        while (cursor.moveToNext()) {
            final Resource resource = new Resource(cursor);
            if (!isHidden.test(resource)) {
                resources.add(resource);
            }
        }
        // Example: five rows that are all hidden leave the list empty, so the state is
        // LOADING_FROM_SERVER while a server request runs and EMPTY otherwise. One visible row is
        // enough for LOADED.
        final ContentState state;
        if (!resources.isEmpty()) {
            state = ContentState.LOADED;
        } else if (isDoingServerRequest) {
            state = ContentState.LOADING_FROM_SERVER;
        } else {
            state = ContentState.EMPTY;
        }
        return new LoaderResult(resources, state, cursor);
    }

    @Override
    public void deliverResult(LoaderResult data) {
        // After a reset nothing will take this result, so its cursor is closed here.
        if (isReset()) {
            if (data != null && data.cursor != null) {
                data.cursor.close();
            }
            return;
        }
        final LoaderResult old = result;
        result = data;
        // The first result always reports a change. After that, LOADED followed by LOADED again
        // reports false.
        onLoaded.accept(old == null || old.contentState != data.contentState, data.cursor);
        // The result is kept even while stopped, so onStartLoading can deliver it later.
        if (isStarted()) {
            super.deliverResult(data);
        }
        // The old cursor is closed only after the new result is out, so the consumer never holds a
        // closed cursor. A redelivery from onStartLoading passes the same cursor, which stays
        // open.
        if (old != null && old.cursor != null && old.cursor != data.cursor && !old.cursor.isClosed()) {
            old.cursor.close();
        }
    }

    @Override
    public void onContentChanged() {
        // The server request writes the container's rows, and their change ends the request.
        isDoingServerRequest = false;
        super.onContentChanged();
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        }
        // Reloads when rows changed while the loader was stopped, or when nothing has been loaded
        // yet.
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(LoaderResult data) {
        // A canceled load's result is never delivered, so its cursor is closed here.
        if (data != null && data.cursor != null && !data.cursor.isClosed()) {
            data.cursor.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // Closing and dropping the held cursor makes the next start query afresh.
        if (result != null && result.cursor != null && !result.cursor.isClosed()) {
            result.cursor.close();
        }
        result = null;
    }
}
