/*
 * Launches an activity through the REQUEST_URI_ACTION intent and returns its reply: createIntent
 * copies every IntentData field into extras, and parseResult filters the reply by result code.
 */
package com.meltarix.portal.android.mail.compose.attachment.cloud

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class PickFileFromCloudActivityContract : ActivityResultContract<IntentData, Intent?>() {

    /**
     * Each value goes under one of the private key constants below, alongside a fixed mode extra.
     */
    override fun createIntent(context: Context, input: IntentData): Intent {
        return Intent(REQUEST_URI_ACTION).apply {
            putExtra(KEY_MODE, 666)
            putExtra(KEY_ACCOUNT_ID, input.accountUuid)
            putExtra(KEY_ANDROID_ACCOUNT, input.account)
            putExtra(KEY_CONTEXT_ENDPOINT, input.contextEndpoint)
        }
    }

    /**
     * Any code other than RESULT_OK, such as a cancel, yields null, so callers get an intent only
     * on success.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return if (resultCode == Activity.RESULT_OK) {
            intent
        } else {
            null
        }
    }

    companion object {
        /**
         * Internal rather than private so that IntentData.toString can print it.
         */
        internal const val REQUEST_URI_ACTION = "com.mail.mobile.android.mail.ACTION_UPLOAD_BY_URI"
        private const val KEY_MODE = "key_mode"
        private const val KEY_ACCOUNT_ID = "key_account_id"
        private const val KEY_ANDROID_ACCOUNT = "key_android_account"
        private const val KEY_CONTEXT_ENDPOINT = "key_context_endpoint"
    }
}
