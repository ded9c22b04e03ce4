/*
 * Holds one smart header ad: its text, image and click link, whether to open in the app, and
 * suspend callbacks for display, deletion and click.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad

data class SmartHeaderAd(
    val adId: Long,
    val mailSenderId: String,
    val title: String,
    val description: String,
    val textOnButton: String,
    val imageUrl: String,
    val clickUrl: String,
    val onDisplay: suspend () -> Unit,
    val onDelete: suspend () -> Unit,
    val onClick: suspend () -> Unit,
    val openInApp: Boolean,
)
