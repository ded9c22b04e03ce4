/*
 * Starts the upload-by-URI activity for a result from a fragment, packing the account credentials
 * and the uploaded file's name, id and URI into the intent extras.
 */
package com.meltarix.portal.cloud;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class SmartDriveActivityHelper {

    public static void startSmartDriveActivityInInsertMode(Fragment fragment, SmartDriveCredentials credentials, String uploadedFileName, Long uploadedFileId, String uploadedFileUri) {
        Intent intent = new Intent("com.mail.mobile.android.mail.ACTION_UPLOAD_BY_URI");
        // The same value 777 serves as the mode extra and as the request code, so the fragment's
        // result handler must match request code 777.
        intent.putExtra("key_mode", 777);
        intent.putExtra("key_account_id", credentials.getAccountUuid());
        intent.putExtra("key_android_account", credentials.getAccount());
        intent.putExtra("key_context_endpoint", credentials.getContextEndpoint());
        intent.putExtra("key_uploaded_file_name", uploadedFileName);
        intent.putExtra("key_uploaded_file_id", uploadedFileId);
        intent.putExtra("key_uploaded_file_uri", uploadedFileUri);

        fragment.startActivityForResult(intent, 777, null);
    }

}
