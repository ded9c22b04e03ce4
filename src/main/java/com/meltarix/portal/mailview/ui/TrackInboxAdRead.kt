/*
 * Marks the inbox ad with this uuid as read.
 */
package com.meltarix.portal.mailview.ui

internal suspend fun MailViewFragmentViewModel.trackInboxAdRead(uuid: String) {
    markInboxAdReadUseCase(uuid)
}
