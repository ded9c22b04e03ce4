/*
 * Looks up a drive resource's download and thumbnail URLs with a content provider query that
 * carries the account's credentials and the resource id as URI query parameters, and turns any
 * failure into a SmartDriveAttachmentException.
 */
package com.meltarix.portal.cloud;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException;

public abstract class SmartDriveContentProviderHelper {

    public static SmartDriveResourceMetaInfo requestMetaInfo(ContentResolver contentResolver, Account account, String resourceId) throws SmartDriveAttachmentException {

        Uri smartDriveContentProviderUri = Uri.parse("content://" + "com.mail.mobile.android.mail.SmartDriveContentProvider" + "/" + "metainfo");

        SmartDriveCredentials credentials =
                new SmartDriveCredentials(account.mUuid,
                        account.getAndroidAccount(),
                        account.getMobileContextEndpoint());


        Uri.Builder builder = smartDriveContentProviderUri.buildUpon();

        builder.appendQueryParameter("key_account_id", credentials.getAccountUuid());
        builder.appendQueryParameter("key_android_account_name", credentials.getAccount().name);
        builder.appendQueryParameter("key_android_account_type", credentials.getAccount().type);
        builder.appendQueryParameter("key_context_endpoint", credentials.getContextEndpoint());

        builder.appendQueryParameter("key_resource_id", resourceId);

        // Try-with-resources closes the cursor on every exit, including the throw below; a null
        // cursor is allowed and is skipped at close. Only the first row is read.
        try (Cursor cursor = contentResolver.query(builder.build(), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException,
                // which escapes uncaught rather than becoming an attachment exception.
                String downloadUrl = cursor.getString(cursor.getColumnIndexOrThrow("key_result_download_url"));
                String thumbnailUrl = cursor.getString(cursor.getColumnIndexOrThrow("key_result_thumbnail_url"));
                // A non-null error column wins even when the URL columns are filled in; its int
                // code is mapped to a SlimErrorType and thrown.
                if (!cursor.isNull(cursor.getColumnIndexOrThrow("key_result_error"))) {
                    int errorCode = cursor.getInt(cursor.getColumnIndexOrThrow("key_result_error"));
                    SlimErrorType slimErrorType = SlimErrorType.Companion.fromInt(errorCode);
                    throw new SmartDriveAttachmentException(slimErrorType);
                } else {
                    return new SmartDriveResourceMetaInfo(downloadUrl, thumbnailUrl);
                }
            }
        }

        // Reached when the query returns null or no rows, so an empty result is reported as
        // UNKNOWN.
        throw new SmartDriveAttachmentException(SlimErrorType.UNKNOWN);
    }
}
