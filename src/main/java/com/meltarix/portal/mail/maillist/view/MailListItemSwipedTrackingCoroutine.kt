/*
 * Sends one swiped ad delete-tracking url to the tracker helper.
 */
package com.meltarix.portal.mail.maillist.view

internal suspend fun MailListFragmentViewModel.trackSwipedDeleteUrl(it: String) {
    trackerHelper.trackCustomUrl(it)
}
