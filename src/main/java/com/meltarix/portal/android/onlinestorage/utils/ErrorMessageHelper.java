/*
 * Turns ErrorType values into string resource ids for user-facing error messages. A static block
 * fills one shared map once, when the class loads. getErrorMessage reads that map and falls back
 * to the generic HTTP error string for any type that has no entry.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import androidx.annotation.StringRes;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;

import java.util.HashMap;

public final class ErrorMessageHelper {
    /**
     * Each key holds a string resource id. Several keys may point to the same id, as the shared
     * entries below show.
     */
    public static final HashMap<ErrorType, Integer> errorMap = new HashMap<>();

    static {
        errorMap.put(ErrorType.GENERAL_FILENAME_TOO_LONG, R.string.cloud_error_filename_too_long);
        errorMap.put(ErrorType.GENERAL_NAME_NOT_VALID, R.string.cloud_error_invalid_filename);
        errorMap.put(ErrorType.GENERAL_FILE_NAME_CONFLICT, R.string.cloud_error_filename_conflict);
        errorMap.put(ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE, R.string.cloud_error_disk_full);
        errorMap.put(ErrorType.TRANSFER_STORAGE_ACCESS_DENIED, R.string.cloud_error_storage_permission_denied);
        errorMap.put(ErrorType.GENERAL_MISSING_PERSISTABLE_URI_PERMISSION, R.string.cloud_error_file_permission_denied);
        errorMap.put(ErrorType.GENERAL_ROAMING_NOT_ALLOWED, R.string.cloud_error_http_roaming);
        errorMap.put(ErrorType.GENERAL_BAD_CREDENTIALS, R.string.cloud_error_logged_out);
        errorMap.put(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, R.string.alert_text_connection_unsuccessful);
        errorMap.put(ErrorType.GENERAL_REQUEST_URI_TOO_LONG, R.string.cloud_error_request_uri_too_long);
        errorMap.put(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR, R.string.cloud_error_multipart_partial_error);

        // Both inconsistent data and a not-found response show the sync error text. The shared
        // variable keeps the two entries pointing at the same resource.
        final Integer errorHttpSync = R.string.cloud_error_http_sync;
        errorMap.put(ErrorType.GENERAL_DATA_INCONSISTENT, errorHttpSync);
        errorMap.put(ErrorType.NETWORK_RESPONSE_NOT_FOUND, errorHttpSync);

        errorMap.put(ErrorType.NETWORK_RESPONSE_CONFLICT, R.string.cloud_error_item_name);
        errorMap.put(ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE, R.string.cloud_error_http_quota);

        // Each quota kind, such as resource count, folder count, size and traffic direction, gets
        // its own text, so the user learns which limit was hit.
        errorMap.put(ErrorType.QUOTA_EXCEEDED_RESOURCE_COUNT, R.string.cloud_error_http_quota_exceeded_resource_count);
        errorMap.put(ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT, R.string.cloud_error_http_quota_exceeded_folder_count);
        errorMap.put(ErrorType.QUOTA_EXCEEDED_RESOURCE_SIZE, R.string.cloud_error_http_quota_exceeded_resource_size);
        errorMap.put(ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE, R.string.cloud_error_http_quota_exceeded_content_size);
        errorMap.put(ErrorType.QUOTA_EXCEEDED_TRAFFIC_GUEST, R.string.cloud_error_http_quota_exceeded_traffic_guest);
        errorMap.put(ErrorType.QUOTA_EXCEEDED_TRAFFIC_DOWNLOAD, R.string.cloud_error_http_quota_exceeded_traffic_download);
        errorMap.put(ErrorType.QUOTA_EXCEEDED_TRAFFIC_UPLOAD, R.string.cloud_error_http_quota_exceeded_traffic_upload);

        // A duplicate folder uses the folder-name text, while a server conflict response uses the
        // item-name text.
        errorMap.put(ErrorType.GENERAL_DUPLICATE_FOLDER, R.string.cloud_error_folder_name);

        errorMap.put(ErrorType.NETWORK_RESPONSE_UNAUTHORIZED, R.string.cloud_error_http_unauthorized);
        errorMap.put(ErrorType.NETWORK_RESPONSE_LOCKED, R.string.cloud_error_http_locked);
        errorMap.put(ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS, R.string.cloud_error_http_too_many_requests);

        // Transfers held back by unmet conditions explain whether charging or Wi-Fi is being
        // waited for.
        errorMap.put(ErrorType.TRANSFER_CONDITIONS_MISMATCH_CHARGING_REQUIRED, R.string.cloud_error_condition_mismatch_charging);
        errorMap.put(ErrorType.TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI, R.string.cloud_error_condition_mismatch_wifi);

        // A recoverable HTTP exception and an unavailable service both show the
        // service-unavailable text.
        final Integer recoverableHttpException = R.string.cloud_error_service_unavailable;
        errorMap.put(ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION, recoverableHttpException);
        errorMap.put(ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE, recoverableHttpException);

        errorMap.put(ErrorType.QUOTA_EXCEEDED_TRASH_COUNT, R.string.cloud_error_trash_full);

        // SSL handshake failures and certificate failures are kept apart, so each shows its own
        // text.
        errorMap.put(ErrorType.GENERAL_NETWORK_SSL_HANDSAKE_EXCEPTION, R.string.cloud_ssl_handshake_failed);
        errorMap.put(ErrorType.GENERAL_NETWORK_SSL_CERTIFICATE_EXCEPTION, R.string.cloud_ssl_certificate_exception);

        // Share errors reuse strings from the share dialog and from the empty-state screen.
        errorMap.put(ErrorType.SHARE_UPLOAD_ERROR, R.string.cloud_error_external_share_upload_failed);
        errorMap.put(ErrorType.SHARE_WRONG_PIN, R.string.cloud_external_share_dialog_wrong_pin);
        errorMap.put(ErrorType.SHARE_EXPIRED, R.string.cloud_sharing_label_is_expired);
        errorMap.put(ErrorType.SHARE_NOT_FOUND, R.string.cloud_empty_state_share_not_found_title);
    }

    /**
     * The map is read twice, first to test for an entry and then to return it. A null type also
     * finds no entry, because HashMap accepts null keys. For example, GENERAL_DUPLICATE_FOLDER
     * yields cloud_error_folder_name, and any unlisted type yields cloud_error_http_generic.
     */
    @StringRes
    public static Integer getErrorMessage(ErrorType errorType) {
        return (errorMap.get(errorType) != null) ? errorMap.get(errorType) : R.string.cloud_error_http_generic;
    }
}
