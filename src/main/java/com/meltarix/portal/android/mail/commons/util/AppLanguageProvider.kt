/*
 * Keeps the constructor's context in a public property and does nothing else.
 */
package com.meltarix.portal.android.mail.commons.util

import android.content.Context

class AppLanguageProvider(context: Context) {

    val context: Context = context
}
