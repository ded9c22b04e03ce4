/*
 * Holds one mutable flag telling RichHtmlEditor whether setHtml added a wrapper div that
 * htmlContent should strip.
 */
package com.meltarix.portal.android.mail.compose.ui

class RichHtmlTextHelper {
    var artificialDivAdded = false
}
