/*
 * Pairs a report's text with the URIs of the files attached to it.
 */
package com.meltarix.portal.ui.preferences

import android.net.Uri

data class ExtendedReport(val text: String, val attachments: List<Uri>)
