/*
 * Uploads a file in content-addressed chunks through a REST gateway. upload first posts every
 * chunk's offset, size and SHA-256 to a materialize endpoint, repeating until the server has
 * answered for each chunk. It then PUTs each chunk the server did not report as REGISTERED through
 * uploadChunk and executeUpload, and finally calls finishUpload with the file's cDash64 and size.
 * API key, path, query parameters, HTTP client and the isAutoBackup flag come from the superclass,
 * and a TransferCanceller carries the current HTTP call so a cancel can reach it. Both 404 and 403
 * map to an expired upload URL.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import androidx.annotation.NonNull;

import com.google.common.io.BaseEncoding;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.ChunkInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import timber.log.Timber;

public final class CGateChunkedUploadTransfer extends CGateUploadTransfer {

    public CGateChunkedUploadTransfer(@NonNull String prefixCgateUrl,
                                      boolean isAutoBackup) throws SmartDriveException {
        super(prefixCgateUrl, isAutoBackup);
    }

    /**
     * uploadUri must already carry a query string, because parameters are appended with "&". For
     * offset 1048576 and size 524288 the result ends in
     * "&x_size=524288&x_sha256=<hex>&x_offset=1048576", with the hash as uppercase hex at two
     * characters per byte.
     */
    public static String buildUploadUri(final FileUploadResource fileUploadResource, final ChunkInfo chunkInfo) {
        return fileUploadResource.uploadUri + "&x_size=" + chunkInfo.size +
                "&x_sha256=" + BaseEncoding.base16().upperCase().encode(chunkInfo.sha256) +
                "&x_offset=" + chunkInfo.offset;
    }

    /**
     * Opens the file read-only and seeks to the chunk's offset, so reading starts where the chunk
     * begins. The caller owns the returned file and must close it. Any IOException,
     * FileNotFoundException included, is wrapped as GENERAL_DATA_INCONSISTENT.
     */
    public static RandomAccessFile positionReadStartingPoint(final ChunkInfo chunkInfo, final File dataFile) throws SmartDriveException {
        try {
            final RandomAccessFile randomAccessFile = new RandomAccessFile(dataFile, "r");
            randomAccessFile.seek(chunkInfo.offset);
            return randomAccessFile;
        } catch (IOException e) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        }
    }

    @Override
    public void upload(final UploadResource uploadResource,
                final UploadFile uploadFile,
                final String databaseFileTableId,
                final TransferCanceller transferCanceller,
                final List<SmartDriveNotifications> notificationListeners) throws SmartDriveException {

        // Used to wrap any IOException raised by the materialize or finish calls.
        final ErrorType errorType = ErrorType.GENERAL_NETWORK_CONNECTION_ERROR;

        var uriParameters = queryParameters;
        var fileId = path;
        var apiKey = restfsApiKey;

        var api = this.cGateRestInterface;

        // Both working lists are copies, so the chunk list held by uploadFile is never changed.
        List<ChunkInfo> chunks = uploadFile.cDashResult.chunkInfoList;

        List<ChunkInfo> pendingChunks = new ArrayList<>(chunks);
        List<ChunkInfo> missingChunks = new ArrayList<>(chunks.size());

        try {
            int retryCount = 0;
            // Each pass posts only the chunks still pending. The server may answer for just some
            // of them, and a chunk is dropped from pending once it gets any answer. There is no
            // delay between passes, and a null result map removes nothing, so the next pass
            // resends the same set.
            while(true) {
                // materialize remotely
                HashMap<String, MaterializeRequest.ChunkInfo> postData = new HashMap<>(pendingChunks.size());

                for (ChunkInfo chunk : pendingChunks) {
                    var sha26 = BaseEncoding.base16().upperCase().encode(chunk.sha256);
                    // Keys are decimal offsets, so two chunks with the same offset collapse into
                    // one entry.
                    postData.put(String.valueOf(chunk.offset), new MaterializeRequest.ChunkInfo(chunk.size, sha26));
                }

                MaterializeRequest materializeRequest = new MaterializeRequest(postData);
                var materializeResponse = api.materializeUploadedChunks(apiKey, fileId, uriParameters, materializeRequest).execute();
                var materializeRawResponse = materializeResponse.raw();

                if(materializeRawResponse.isSuccessful()) {
                    Map<String, String> resultMap = ((MaterializeResponse) materializeResponse.body()).getResultMap();
                    if(resultMap != null) {
                        // Iterates over a copy because removing from pendingChunks while looping
                        // over it would throw ConcurrentModificationException.
                        for(ChunkInfo chunkInfo : new ArrayList<>(pendingChunks)) {
                            var result = resultMap.get(String.valueOf(chunkInfo.offset));
                            if(result != null) {
                                pendingChunks.remove(chunkInfo);

                                // Any non-null answer other than "REGISTERED" means the server
                                // lacks the chunk's data, so it must be uploaded.
                                if(! "REGISTERED".equals(result)) {
                                    missingChunks.add(chunkInfo);
                                }
                            }
                        }
                    }
                } else {
                    // The body is read only on success. On failure, 404 or 403 becomes an
                    // expired-URL error and any other code is reported with the HTTP message.
                    int rawResponseCode = materializeRawResponse.code();
                    boolean expiredUrl = rawResponseCode == HttpURLConnection.HTTP_NOT_FOUND ||
                            rawResponseCode == HttpURLConnection.HTTP_FORBIDDEN;

                    if (expiredUrl) {
                        throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
                    } else {
                        final String errorResponseString = materializeRawResponse.message();
                        throw new SmartDriveException(errorResponseString, rawResponseCode, null);
                    }
                }

                // The counter is checked after increment and before the empty check. Passes 1 to
                // 100 can finish normally, and pass 101 throws even if pending became empty on
                // that pass.
                if (retryCount++ == 100) {
                    throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS, "Too many materialize requests");
                }

                if (pendingChunks.isEmpty()) {
                    break;
                }
            }

            // upload chunks missing on ui-api side
            try {
                // processedBytes totals the missing chunks, so remainingBytes starts as the bytes
                // the server already holds. For a 10 MB file with 4 MB missing, the first chunk
                // reports 60 percent, and after a 2 MB chunk the next one reports 80.
                long processedBytes = 0;
                for(ChunkInfo chunkInfo : missingChunks) {
                    processedBytes += chunkInfo.size;
                }

                var totalSize = uploadFile.length();
                var remainingBytes = totalSize - processedBytes;

                for(ChunkInfo chunkInfo : missingChunks) {
                    // The int cast truncates, and a total size of 0 yields NaN, which casts to 0.
                    int percentDone = (int) ((float) remainingBytes / (float) totalSize * 100.0F);
                    var fileUploadResource = new FileUploadResource(uploadResource, uploadFile);
                    // notificationListeners must actually be an ArrayList, or this cast throws
                    // ClassCastException.
                    uploadChunk(fileUploadResource, chunkInfo, transferCanceller, databaseFileTableId,
                            (ArrayList<SmartDriveNotifications>) notificationListeners, percentDone);

                    remainingBytes += chunkInfo.size;
                }
            } catch (SmartDriveException e) {
                // Only a user cancel asks the server to delete the partial upload. A failure of
                // that delete is logged and swallowed, and the original exception is always
                // rethrown.
                if (e.getType() == ErrorType.TRANSFER_CANCELED_BY_USER) {
                    try {
                        api.deleteUpload(apiKey, fileId, uriParameters).execute();
                    } catch (Exception exception) {
                        Timber.w(exception, "Error during cancelling upload");
                    }
                }
                throw e;
            }

            // finish remote upload
            String cDash64 = uploadFile.cDashResult.cDash64;
            // When the file reports length 0, the size sent is the sum of all chunk sizes, not
            // just the missing ones. For example, chunks of 4 and 2 bytes give "6".
            long fileSize = uploadFile.length();
            if(fileSize == 0) {
                long size = 0;
                for(ChunkInfo chunkInfo : uploadFile.cDashResult.chunkInfoList) {
                    size += chunkInfo.size;
                }
                fileSize = size;
            }

            try {
                var finishCall = api.finishUpload(apiKey, fileId, uriParameters, new FinishRequest(cDash64, String.valueOf(fileSize)));
                var response = finishCall.execute().raw();
                int responseCode = response.code();

                // Expiry is checked before success. Listeners hear of success only on a 2xx code,
                // and any other code becomes GENERAL_DATA_INCONSISTENT.
                boolean expiredUrl = responseCode == HttpURLConnection.HTTP_NOT_FOUND ||
                        responseCode == HttpURLConnection.HTTP_FORBIDDEN;
                if (expiredUrl) {
                    throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
                }

                boolean isSuccessful = responseCode >= 200 && responseCode < 300;
                if (isSuccessful) {
                    for (SmartDriveNotifications notificationListener : notificationListeners) {
                        notificationListener.notifyUploadSuccess();
                    }
                }

                if (!isSuccessful) {
                    throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "Chunk upload failed during finish()");
                }
            } catch (IOException exception) {
                throw new SmartDriveException(errorType, exception);
            }
        } catch (IOException exception) {
            throw new SmartDriveException(errorType, exception);
        }
    }

    /**
     * Opens the file at the chunk's offset and wraps it in a request body that carries the
     * starting percent and the listeners. It then runs the PUT to the URL built for this chunk,
     * and the finally block always closes the file.
     */
    public void uploadChunk(@NonNull final FileUploadResource fileUploadResource,
                             final ChunkInfo chunkInfo,
                             @NonNull final TransferCanceller transferCanceller,
                             @NonNull final String databaseFileTableId,
                             @NonNull final ArrayList<SmartDriveNotifications> smartDriveNotifications,
                             int currentPercent) throws SmartDriveException {
        validateUploadResource(fileUploadResource);
        RandomAccessFile randomAccessFile = null;

        try {
            File file = fileUploadResource.file;

            randomAccessFile = positionReadStartingPoint(chunkInfo, file);

            final ChunkUploadRequestBody upload = new ChunkUploadRequestBody(
                chunkInfo,
                randomAccessFile,
                currentPercent,
                smartDriveNotifications,
                fileUploadResource,
                databaseFileTableId,
                isAutoBackup);
            final String url = buildUploadUri(fileUploadResource, chunkInfo);
            executeUpload(upload, url, transferCanceller);
            file.length();
        } catch (final FileNotFoundException exception) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, exception);
        } catch (final IOException exception) {
            // The superclass helper turns this IOException into a SmartDriveException, using the
            // canceller and listeners.
            rethrowIoException(transferCanceller, fileUploadResource, smartDriveNotifications, exception);
        } catch (final SmartDriveException exception) {
            // Caught before the general Exception so that errors already typed keep their
            // ErrorType instead of becoming UNKNOWN.
            throw exception;
        } catch (final Exception exception) {
            throw new SmartDriveException(ErrorType.UNKNOWN, exception);
        } finally {
            Io.closeQuietly(randomAccessFile);
        }
    }

    /**
     * Sends one chunk as a PUT with the API key header and maps failed responses to
     * SmartDriveException.
     */
    public void executeUpload(
            final ChunkUploadRequestBody uploadFileHttpRequestBody,
            final String uploadUrl,
            final TransferCanceller transferCanceller) throws IOException, SmartDriveException {
        Response uploadResponse = null;
        try {

            final Request uploadRequest = new Request.Builder()
                    .url(uploadUrl)
                    .put(uploadFileHttpRequestBody)
                    .addHeader("X-UI-API-KEY", this.restfsApiKey)
                    .addHeader("Accept", "application/json")
                    .build();

            // Relies on the client returning OkHttp's internal RealCall, and the cast throws
            // ClassCastException otherwise.
            final RealCall httpCall = (RealCall) this.okHttpClient.newCall(uploadRequest);

            // Locking the canceller means a concurrent cancel either finds this call already
            // stored or is seen here through isCancelled. A call cancelled before execute makes
            // execute throw IOException.
            synchronized (transferCanceller) {
                transferCanceller.uploadCall = httpCall;
                if (transferCanceller.isCancelled()) {
                    httpCall.cancel();
                }
            }

            uploadResponse = httpCall.execute();

            int responseCode = uploadResponse.code();

            // 404 and 403 mean the upload URL has expired. Every other failure is built from the
            // response itself.
            if (!uploadResponse.isSuccessful()) {
                boolean expiredUrl = responseCode == HttpURLConnection.HTTP_NOT_FOUND ||
                        responseCode == HttpURLConnection.HTTP_FORBIDDEN;

                if (expiredUrl) {
                    throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
                }

                throw SmartDriveException.createFromOkHttpResponse(uploadResponse);
            }
            // close the response body in the finally block
        } finally {
            // The body is never read, and closing it on both the success and error paths releases
            // the connection back to OkHttp.
            if (uploadResponse != null) {
                Io.closeQuietly(uploadResponse.body());
            }
        }
    }
}
