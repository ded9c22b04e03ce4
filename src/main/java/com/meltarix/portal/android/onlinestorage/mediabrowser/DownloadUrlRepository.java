/*
 * Resolves a download Uri for a Resource, checking four sources in order: a 23-hour in-memory
 * TimedCache, a local copy of the file, and a fresh server request, with the item's own download
 * URI as the last fallback. getDownloadUriForResource drives the lookup and wraps the outcome in a
 * Result. requestAndUpdatedInDbDownloadUri does the network step and is the only writer to the
 * cache. It queries the external-share endpoint for resources registered in the share lookup
 * table, and the selected account's REST client for all others. Only URIs taken from server
 * metadata are cached; local-file and fallback URIs are looked up again on every call.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import android.net.Uri;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;

public final class DownloadUrlRepository {

    /**
     * Age after which a cached download URI is requested again.
     */
    private static final long EXPIRATION_TIME_MS = 23 * DateUtils.HOUR_IN_MILLIS;
    public final OnlineStorageAccountManager onlineStorageAccountManager;
    public final TimedCache<String, Uri> timedCache;
    public final ExternalShareNetworkRequest externalShareNetworkRequest;
    public final ExternalShareContextProvider externalShareContextLookup;

    public DownloadUrlRepository(
        OnlineStorageAccountManager onlineStorageAccountManager,
        ExternalShareNetworkRequest externalShareNetworkRequest,
        ExternalShareContextProvider shareContextLookup
    ) {
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.externalShareNetworkRequest = externalShareNetworkRequest;
        this.externalShareContextLookup = shareContextLookup;
        this.timedCache = new TimedCache<>();
    }

    @NonNull
    public final Result<Uri, Exception> getDownloadUriForResource(@NonNull Resource item) {
        Uri downloadUri;
        try {
            // The cutoff is now minus 23 hours. An entry stored at t=0 and read at t=24h gives a
            // cutoff of 1h, so it is evicted and null is returned.
            downloadUri = timedCache.getIfNotExpired(System.currentTimeMillis() - EXPIRATION_TIME_MS, item.getResourceId());
            if (downloadUri == null) {
                // search first in the local file system
                File localFile = FileUtils.getFileForUri(onlineStorageAccountManager.getSelectedAccountId(), item);
                // A local file wins over any server URI, so for downloaded items no network
                // request is made.
                if (localFile != null) {
                    downloadUri = Uri.fromFile(localFile);
                } else {
                    downloadUri = requestAndUpdatedInDbDownloadUri(item);
                }
            }
        } catch (SmartDriveException e) {
            return new Result.Error<>(e);
        }
        return new Result.Success<>(downloadUri);
    }

    @NonNull
    public final Uri requestAndUpdatedInDbDownloadUri(@NonNull Resource item) throws SmartDriveException {
        ResponseInfo responseInfo;
        Uri returnUrl = Uri.parse("");

        // Resources present in the external-share table are fetched with the share owner id, share
        // hash and PIN instead of the account's own client.
        if (externalShareContextLookup.externalResourcesToShareHash.containsKey(ExternalShareContextProvider.getLookupTableKey(item))) {
            ExternalShareContextWithPin contextWithPin = externalShareContextLookup.getExternalResourceShareContextAndPin(item);
            ExternalShareContext context = contextWithPin.getExternalShareContext();
            String password = contextWithPin.getPin();
            responseInfo = externalShareNetworkRequest.getShareDetails(context.getOwnerId(), context.getShareHash(), item.getResourceId(), password);
        } else {
            responseInfo = onlineStorageAccountManager.getAccount(onlineStorageAccountManager.getSelectedAccountId()).getRestFsClient().performResourceSync(item.getParentResourceId(), item.getResourceId(), item.getETag());
        }

        // A missing server response is an error only if the item has no download URI of its own to
        // fall back on.
        if (responseInfo == null && StringUtils.isEmpty(item.getDownloadUri())) {
            throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND);
        } else if (responseInfo == null) {
            returnUrl = Uri.parse(item.getDownloadUri());
        } else if (responseInfo.getMeta() != null && !StringUtils.isEmpty(responseInfo.getMeta().getDownloadURI())) {
            returnUrl = Uri.parse(responseInfo.getMeta().getDownloadURI());
            // Locks the same monitor as TimedCache.getIfNotExpired, so a reader never sees the Uri
            // without its timestamp or the reverse.
            synchronized (timedCache) {
                timedCache.lruCache.put(item.getResourceId(), returnUrl);
                timedCache.timeMap.put(item.getResourceId(), System.currentTimeMillis());
            }
        }
        return returnUrl;
    }
}
