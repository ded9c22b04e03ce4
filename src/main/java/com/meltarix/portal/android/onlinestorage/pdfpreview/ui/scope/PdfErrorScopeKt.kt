/*
 * Shared single PdfErrorScope instance that overrides no members.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope

internal val PdfErrorScopeInstance = object : PdfErrorScope {}
