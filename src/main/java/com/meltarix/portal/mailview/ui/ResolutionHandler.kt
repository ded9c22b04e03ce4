/*
 * Dispatches a resolution with the fragment's context and an empty list. If the dispatcher returns
 * false, it shows a long snackbar with the open-file error message.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.mailview.R

internal class ResolutionHandler(private val fragment: MailViewFragment) {
    suspend fun handle(resolution: Resolution) {
        if (!fragment.dispatcher.dispatch(resolution, fragment.requireContext(), emptyList())) {
            fragment.showLongSnackBar(R.string.error_open_file_uri)
        }
    }
}
