/*
 * One piece of legal text, flagged as either a link or plain text.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.model

import com.meltarix.portal.android.lib.string.StringValue

data class LegalSegmentData(
    val text: StringValue,
    val isLink: Boolean
)
