/*
 * Bundles a MailViewItem with the mail fragment visibility flag and a SmartActionsLoadingState as
 * one value.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.mailview.viewitem.MailViewItem

data class SmartHeaderFragmentData(
    val mailViewItem: MailViewItem,
    val isMailFragmentVisible: Boolean,
    val smartActionsResponse: SmartActionsLoadingState,
)
