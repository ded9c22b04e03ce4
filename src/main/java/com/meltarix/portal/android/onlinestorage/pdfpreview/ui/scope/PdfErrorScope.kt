/*
 * Declares an empty marker interface that Compose treats as immutable.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope

import androidx.compose.runtime.Immutable

@Immutable
interface PdfErrorScope
