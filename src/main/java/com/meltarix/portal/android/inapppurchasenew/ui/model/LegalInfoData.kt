/*
 * Holds the ordered legal text segments and an optional contract link.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.model

data class LegalInfoData(
    val segments: List<LegalSegmentData>,
    val contractUrl: String?
)
