/*
 * Holds an Android Context, which the success formatter uses to resolve string resources.
 */
package com.meltarix.portal.android.onlinestorage.maildrop

import android.content.Context

class MailDropHtmlContentParserImpl(
    val context: Context,
)
