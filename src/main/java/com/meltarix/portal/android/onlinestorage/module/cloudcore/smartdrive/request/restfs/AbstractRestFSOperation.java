/*
 * Subclasses supply what differs per call: the response type, how URLs in the result become ids,
 * how the result lands in the local database, and the request body. The base class builds the URL
 * and the headers, parses the body with SafeObjectMapper, checks multipart errors, then syncs and
 * notifies content observers. getUrl must run before convertToResourceId, because getUrl stores
 * the API entry point that the conversion strips. Only the request fields travel through a Parcel;
 * the response state and the cleanup flags do not. The static execute applies a sync's provider
 * operations as one batch and checks each result.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Pair;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.HttpHeaderHelper;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * One request against RestFS for one account. SmartDriveCommunicator sends it and hands the
 * response to {@link #onResponse}: a 2xx body is parsed into {@link #result}, its URLs are turned
 * into resource ids, multipart errors are checked and the local database is synced. A 304 (not
 * modified) or 404 leaves the result null; any other error status throws SmartDriveException.
 */
public abstract class AbstractRestFSOperation<T> implements Parcelable {

    public enum Method { GET, POST, PUT, PATCH, DELETE, NONE }

    /**
     * getSubstitutedPath replaces every occurrence of this token with resourceId. For example,
     * path "files/__RESID__/children" with resourceId "r7" gives "files/r7/children", and with a
     * null resourceId it gives "files//children".
     */
    private static final String RESOURCE_ID_PLACEHOLDER = "__RESID__";

    /**
     * One instance, shared by all operations of every subclass.
     */
    protected static final MicroOrm orm = new MicroOrm();

    public final String path;
    public final Method requestMethod;
    /** The ETag the client holds; sent as If-None-Match. */
    public String oldETag;
    public AccountId accountId;
    public String resourceId;
    /**
     * Chooses which API key getHeaders sends. It is carried through the Parcel.
     */
    public boolean isAutomaticOperation;
    public boolean performedPrepare;
    /**
     * Set by performCleanupOnce so that onCleanUp runs at most once per instance. It is not
     * parcelled, so a restored copy starts at false.
     */
    public boolean performedCleanup;
    /** False defers the local database sync; the caller then syncs with {@link #resultHeaders}. */
    public boolean shouldSync = true;
    /**
     * statusCode, result, headerETag and resultHeaders are filled by onResponse and are not
     * written to the Parcel.
     */
    public int statusCode;
    public T result;
    public String headerETag;
    /**
     * The initial empty map compares keys case-insensitively. onResponse replaces it with the map
     * that HttpHeaderHelper builds.
     */
    public AbstractMap<String, String> resultHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * While this list is empty, notifyParent notifies the resource's container URI instead.
     */
    private final List<Uri> notificationOnSyncUris = new ArrayList<>();
    /**
     * Set only by getUrl. Until getUrl has run, convertToResourceId only strips leading slashes.
     */
    private String apiEntryPoint;
    /** Set when the body of the last parsed response could not be read or parsed. */
    private IOException parseError;

    protected AbstractRestFSOperation(String path, Method method, String oldETag, AccountId accountId, String resourceId) {
        this.path = path;
        this.requestMethod = method;
        this.oldETag = oldETag;
        this.accountId = accountId;
        this.resourceId = resourceId;
    }

    protected AbstractRestFSOperation(String path, Method method, AccountId accountId) {
        this(path, method, null, accountId, null);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. requestMethod comes back
     * through Method.valueOf of the written name.
     */
    protected AbstractRestFSOperation(Parcel parcel) {
        path = parcel.readString();
        requestMethod = Method.valueOf(parcel.readString());
        oldETag = parcel.readString();
        accountId = parcel.readParcelable(AccountId.class.getClassLoader());
        resourceId = parcel.readString();
        // Both booleans are written as 1 or 0.
        isAutomaticOperation = parcel.readInt() == 1;
        shouldSync = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(requestMethod.name());
        dest.writeString(oldETag);
        dest.writeParcelable(accountId, flags);
        dest.writeString(resourceId);
        dest.writeInt(isAutomaticOperation ? 1 : 0);
        dest.writeInt(shouldSync ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The Jackson type of the response body; null when the body is not read. */
    public abstract JavaType getResponseType(TypeFactory factory);

    /**
     * onResponse calls this only when the parsed result is not null.
     */
    public abstract void convertURLsToInternalIds(T result);

    /**
     * Runs only when shouldSync is true, after the multipart check has passed. If it throws,
     * onResponse calls rollbackSync and rethrows.
     */
    public abstract void syncLocalDB(Context context, T result, AbstractMap<?, ?> responseHeaders)
            throws LocalDataSyncFailedException;

    /** The request body of POST, PUT and PATCH. */
    public abstract AbstractBodyBuilder builder();

    public void onPrepare(Context context) {
    }

    public void onCleanUp(Context context) {
    }

    public final void performCleanupOnce(Context context) {
        if (!performedCleanup) {
            performedCleanup = true;
            onCleanUp(context);
        }
    }

    /** Undoes what a failed {@link #syncLocalDB} left behind. */
    public void rollbackSync(Context context) {
    }

    public String getSubstitutedPath() {
        // A null path gives "", and a null resourceId is replaced by "".
        return path == null ? "" : path.replace(RESOURCE_ID_PLACEHOLDER, resourceId == null ? "" : resourceId);
    }

    public String getUrl(String apiEntryPoint) {
        this.apiEntryPoint = apiEntryPoint;
        String substitutedPath = getSubstitutedPath();
        if (apiEntryPoint.endsWith("/") && substitutedPath.startsWith("/")) {
            return apiEntryPoint + substitutedPath.substring(1);
        }
        if (!apiEntryPoint.endsWith("/") && !substitutedPath.isEmpty() && !substitutedPath.startsWith("/")) {
            return apiEntryPoint + "/" + substitutedPath;
        }
        return apiEntryPoint + substitutedPath;
    }

    /** Automatic operations (auto backup) send their own API key. */
    public Map<String, String> getHeaders(Context context) {
        // A LinkedHashMap keeps the headers in insertion order.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-UI-API-KEY", context.getString(isAutomaticOperation
                ? R.string.restfs_auto_backup_api_key : R.string.cloud_restfs_api_key));
        headers.put("Accept", "application/json");
        // A null or empty ETag sends no If-None-Match header. Otherwise the ETag is wrapped in
        // quotes.
        if (oldETag != null && !oldETag.isEmpty()) {
            headers.put("If-None-Match", HttpHeaderHelper.wrapWithQuotes(oldETag));
        }
        return headers;
    }

    /** Turns a RestFS URL under the API entry point into the resource id it names. */
    public String convertToResourceId(String url) {
        if (url == null) {
            return null;
        }
        String resourceUrl = url;
        if (apiEntryPoint != null && resourceUrl.startsWith(apiEntryPoint)) {
            resourceUrl = resourceUrl.substring(apiEntryPoint.length());
        }
        while (resourceUrl.startsWith("/")) {
            resourceUrl = resourceUrl.substring(1);
        }
        return resourceUrl;
    }

    public void setNotificationOnSyncUris(Uri... uris) {
        // Replaces the previous list. Called with no arguments, it clears the list and brings back
        // the container notification.
        notificationOnSyncUris.clear();
        for (Uri uri : uris) {
            notificationOnSyncUris.add(uri);
        }
    }

    /** Tells observers of the given URIs, or of this resource's container, that rows changed. */
    public void notifyParent(Context context) {
        if (notificationOnSyncUris.isEmpty()) {
            // The fallback needs both accountId and resourceId; without either of them, nothing is
            // notified.
            if (accountId != null && resourceId != null) {
                context.getContentResolver().notifyChange(Contract.getURI(accountId).buildUpon()
                        .appendEncodedPath("container").appendEncodedPath(resourceId).build(), null);
            }
        } else {
            for (Uri uri : notificationOnSyncUris) {
                context.getContentResolver().notifyChange(uri, null);
            }
        }
    }

    /** Deletes the local row of the given resource. */
    protected ContentProviderOperationWrapper buildDeleteOperation(String resourceId) {
        // Matches the local row whose resourceURI column equals the given id.
        return new ContentProviderOperationWrapper("DELETE resource " + resourceId,
                ContentProviderOperation.newDelete(Contract.getBaseResourceUri(accountId))
                        .withSelection("resourceURI = ?", new String[]{resourceId})
                        .build(), 0, 1);
    }

    /** The first failed part of a multipart answer as (status, entity), or null. */
    public Pair<Integer, String> getMultipartError(T value) {
        // The default null means the response is not treated as multipart, so the check always
        // passes.
        return null;
    }

    public void assertMultipartResponseIsCorrect(Object result) throws SmartDriveException {
        @SuppressWarnings("unchecked")
        Pair<Integer, String> error = getMultipartError((T) result);
        // Only a part status of 400 or above fails. A null status or a status below 400 passes.
        if (error != null && error.first != null && error.first >= 400) {
            throw new SmartDriveException("Multipart request failed", error.first, error.second);
        }
    }

    public Object parseResponse(Response response) {
        JavaType type = getResponseType(TypeFactory.defaultInstance());
        ResponseBody body = response == null ? null : response.body();
        // A null response type or a missing body gives a null result without recording an error.
        if (type == null || body == null) {
            return null;
        }
        try {
            // Reads the whole body as text. An empty body gives null rather than a parse error.
            String text = body.string();
            return text.isEmpty() ? null : new SafeObjectMapper().readValue(text, type);
        } catch (IOException e) {
            Timber.e(e, "Error parsing the response of %s", this);
            // The error is recorded rather than thrown, so that onResponse can raise it as a
            // SmartDriveException that carries the status code.
            parseError = e;
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public void onResponse(Context context, Response response) throws SmartDriveException, LocalDataSyncFailedException {
        // The status, headers and ETag are taken before the status check, so callers still see
        // them after a 304.
        statusCode = response.code();
        resultHeaders = HttpHeaderHelper.getHeadersFromResponse(response);
        headerETag = resultHeaders.get("ETag");
        // A 304 or a 404 returns here without parsing, syncing or notifying.
        if (statusCode == 304 || statusCode == 404) {
            return;
        }
        // Any other status outside 200–299 is turned into an exception.
        if (!response.isSuccessful()) {
            throw SmartDriveException.createFromOkHttpResponse(response);
        }
        // Clears the error left by an earlier response, so that it cannot fail this one.
        parseError = null;
        result = (T) parseResponse(response);
        if (parseError != null) {
            throw new SmartDriveException("Error parsing the response of " + this, statusCode, parseError.getMessage());
        }
        // A null result, from a missing type or an empty body, skips the URL conversion but still
        // goes through the multipart check and the sync.
        if (result != null) {
            convertURLsToInternalIds(result);
        }
        assertMultipartResponseIsCorrect(result);
        // With shouldSync false, neither the sync nor the notification runs here.
        if (shouldSync) {
            try {
                syncLocalDB(context, result, resultHeaders);
                // Observers are notified only after the sync has succeeded.
                notifyParent(context);
            } catch (LocalDataSyncFailedException e) {
                rollbackSync(context);
                throw e;
            }
        }
    }

    /**
     * Applies the operations as one batch. Throws when one of them does not give the result it
     * expects (see ContentProviderOperationWrapper#isExpectedResult).
     */
    public static ContentProviderResult[] execute(ContentResolver resolver, List<ContentProviderOperationWrapper> operations)
            throws LocalDataSyncFailedException {
        // The batch keeps the order of the wrappers, so results[i] belongs to operations.get(i).
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        for (ContentProviderOperationWrapper wrapper : operations) {
            batch.add(wrapper.operation);
        }
        ContentProviderResult[] results;
        try {
            results = resolver.applyBatch(Contract.providerAuthority, batch);
        } catch (OperationApplicationException | RemoteException e) {
            throw new LocalDataSyncFailedException("Error applying " + operations, e);
        }
        // When this throws, applyBatch has already returned, so the batch's writes are in the
        // database; rollbackSync in onResponse is what follows.
        for (int i = 0; i < results.length; i++) {
            if (!operations.get(i).isExpectedResult(results[i])) {
                throw new LocalDataSyncFailedException("Unexpected result " + results[i] + " of " + operations.get(i));
            }
        }
        return results;
    }

    @Override
    public String toString() {
        // Used in log and error messages. For example, a GET of "res/7" gives "ClassName[GET
        // res/7]".
        return getClass().getSimpleName() + "[" + requestMethod + " " + getSubstitutedPath() + "]";
    }
}
