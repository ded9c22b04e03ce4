/*
 * Uploads a whole file in one HTTP POST. upload validates the resource, opens the file as a
 * buffered stream, wraps it in UploadRequestBody so progress is reported while OkHttp writes the
 * body, and passes it to executeUpload with a URL from buildUploadUri. The TransferCanceller is
 * shared with the cancelling thread: executeUpload registers its call there, and
 * rethrowIoException reads it to tell a network failure from a cancel or pause.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public final class CGateNormalUploadTransfer extends CGateUploadTransfer {

    public CGateNormalUploadTransfer(String transferUrl, boolean isAutoBackupRequest) throws SmartDriveException {
        super(transferUrl, isAutoBackupRequest);
    }

    @Override
    public void upload(UploadResource uploadResource, UploadFile file, String dbTableId,
                          TransferCanceller canceller, List<SmartDriveNotifications>smartDriveNotifications)
            throws SmartDriveException {

        FileUploadResource resource = new FileUploadResource(uploadResource, file);
        // Runs outside the try, so an empty upload URI escapes as an unwrapped
        // IllegalStateException rather than a SmartDriveException.
        validateUploadResource(resource);

        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            UploadRequestBody body = new UploadRequestBody(in, smartDriveNotifications, resource,
                    dbTableId, isAutoBackup);
            executeUpload(body, buildUploadUri(resource), canceller);
            for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                smartDriveNotification.notifyUploadSuccess();
            }
        } catch (FileNotFoundException e) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        } catch (IOException e) {
            // rethrowIoException always throws, and a cancelled call lands here because OkHttp
            // aborts it with an IOException.
            rethrowIoException(canceller, resource, smartDriveNotifications, e);
        } catch (SmartDriveException e) {
            throw e;
        } catch (Exception e) {
            throw new SmartDriveException(ErrorType.UNKNOWN, e);
        } finally {
            Io.closeQuietly(in);
        }
    }

    public void executeUpload(UploadRequestBody uploadRequestBody, String url, TransferCanceller canceller)
            throws IOException, SmartDriveException {
        Response response = null;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .post(uploadRequestBody)
                    .addHeader("X-UI-API-KEY", restfsApiKey)
                    .addHeader("Accept", "application/json")
                    .build();

                RealCall uploadCall = (RealCall) okHttpClient.newCall(request);
                // Setting uploadCall and checking the flag under the canceller's own monitor,
                // which cancel() also holds, means a cancel before this point cancels the call
                // here, and one after it finds uploadCall already set.
                synchronized (canceller) {
                    canceller.uploadCall = uploadCall;
                    if (canceller.isCancelled()) {
                        uploadCall.cancel();
                    }
                }

                response = uploadCall.execute();
                if (!response.isSuccessful()) {
                    int httpCode = response.code();
                    // Both 401 and 403 map to an expired upload URL, and any other failing status
                    // is built from the response itself.
                    if (httpCode == 401 || httpCode == 403) {
                        throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
                    } else {
                        throw SmartDriveException.createFromOkHttpResponse(response);
                    }
                }
        } finally {
            if (response != null) {
                // response stays null when execute threw, so only a body that was actually
                // received is closed.
                Io.closeQuietly(response.body());
            }
        }
    }

    public static String buildUploadUri(FileUploadResource fileUploadResource) {
        UploadFile file = fileUploadResource.file;
        // The '&' joins onto a query that uploadUri already carries. For a 2048-byte file this
        // appends &x_size=2048&x_cdash64= followed by the file's cDash64 value.
        return fileUploadResource.uploadUri +
                "&x_size=" + file.length() +
                "&x_cdash64=" + file.cDashResult.cDash64;
    }

}
