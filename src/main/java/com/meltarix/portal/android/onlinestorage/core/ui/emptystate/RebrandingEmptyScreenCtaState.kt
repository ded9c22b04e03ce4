/*
 * Pairs a string resource for a call-to-action label with its click handler.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.emptystate

import com.meltarix.portal.android.lib.string.StringValue

data class RebrandingEmptyScreenCtaState(
    val textRes: StringValue.Resource,
    val onClick: () -> Unit,
)
