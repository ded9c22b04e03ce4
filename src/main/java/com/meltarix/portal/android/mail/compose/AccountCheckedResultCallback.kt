/*
 * Passes an activity result on to onResult only while the compose module plugin reports an
 * available account. Otherwise the result is dropped without notice.
 */
package com.meltarix.portal.android.mail.compose

import androidx.activity.result.ActivityResultCallback

class AccountCheckedResultCallback<O>(
    val activity: MailComposeActivity,
    val onResult: (O) -> Unit
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        if (activity.composeModulePlugin.isAccountAvailable()) {
            onResult.invoke(result)
        }
    }
}
