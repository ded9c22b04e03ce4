package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public abstract class CGateUploadTransfer {

    public final OkHttpClient okHttpClient;
    /**
     * Raw map from each query parameter name in the transfer URL to its value.
     */
    public final HashMap queryParameters;
    public final Context context;
    public final String restfsApiKey;
    public final String path;
    public final boolean isAutoBackup;
    public final CGateRestInterface cGateRestInterface;

    public CGateUploadTransfer(final String transferUrl, boolean isAutoBackupFile) throws SmartDriveException {
        final ApplicationComponent component = ComponentProvider.getApplicationComponent();
        okHttpClient = component.getOkHttpClient();
        context = component.getContext();
        isAutoBackup = isAutoBackupFile;
        final String resourceUri;
        // Auto-backup and normal uploads send different API keys, and executeUpload puts this
        // value in the X-UI-API-KEY header.
        if (isAutoBackup) {
            restfsApiKey = context.getResources().getString(R.string.restfs_auto_backup_api_key);
        } else {
            restfsApiKey = context.getResources().getString(R.string.cloud_restfs_api_key);
        }
        try {
            final Uri uri = Uri.parse(transferUrl);
            // Only scheme and host form the Retrofit base, so any port or path is not part of it.
            // The path and query are kept separately below.
            resourceUri = uri.getScheme() + "://" + uri.getHost();
            queryParameters = new HashMap();
            Iterator keyIterator = uri.getQueryParameterNames().iterator();

            // getQueryParameterNames yields each name once, so each key is put once, with the
            // value getQueryParameter returns for it.
            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                String value = uri.getQueryParameter(key);
                queryParameters.put(key, value);
            }
            this.path = uri.getPath();

        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // Failures of these two kinds are logged with the URL and rethrown as
            // GENERAL_ILLEGAL_TRANSFER_URL, the same exception type as other transfer errors.
            Timber.e(e, "Could not get host, url: %s", transferUrl);
            throw new SmartDriveException(ErrorType.GENERAL_ILLEGAL_TRANSFER_URL, "Incorrect url. Cannot parse it");
        }

        RetrofitServiceBuilder retrofitServiceBuilder = new RetrofitServiceBuilder(context, resourceUri);
        retrofitServiceBuilder.setOkHttpClient(okHttpClient);
        cGateRestInterface = retrofitServiceBuilder.build(CGateRestInterface.class);
    }

    abstract public void upload(UploadResource uploadResource, UploadFile file, String dbTableId,
                                TransferCanceller canceller, List<SmartDriveNotifications> smartDriveNotifications)
                                throws SmartDriveException;

    public static void validateUploadResource(final FileUploadResource uploadResource)
            throws SmartDriveException {

        // An empty upload URI is thrown unchecked. A null or missing file becomes a
        // SmartDriveException the caller can handle.
        if (StringUtils.isEmpty(uploadResource.uploadUri)) {
            throw new IllegalStateException("Upload Uri is empty");
        } else if (uploadResource.file == null || !uploadResource.file.exists()) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "File not found");
        }
    }

    public static void rethrowIoException(final TransferCanceller canceller, final FileUploadResource uploadResource,
                                   List<SmartDriveNotifications> smartDriveNotifications,final IOException e)
            throws SmartDriveException {

        // An IOException with no prior cancel counts as a network error. The flag is read through
        // the synchronized isCancelled.
        if (!canceller.isCancelled()) {
            Timber.w(e, "Error: %s", e.getMessage());
            throw new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
        }

        // Cancel notifications go out for both pause and cancel, before the two cases are told
        // apart.
        for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
            smartDriveNotification.notifyUploadCancelled(uploadResource.fileName);
        }
        boolean isPaused;
        // isPaused is read under the same canceller monitor that cancel() and executeUpload use.
        synchronized (canceller) {
            isPaused = canceller.isPaused;
        }
        if (isPaused){
            throw new SmartDriveException(ErrorType.TRANSFER_PAUSED_BY_USER, e);
        }
        throw new SmartDriveException(ErrorType.TRANSFER_CANCELED_BY_USER, e);
    }
}
