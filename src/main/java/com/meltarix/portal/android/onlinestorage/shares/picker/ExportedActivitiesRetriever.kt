/*
 * Gives lazy access to the context's package manager.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Context

class ExportedActivitiesRetriever(context: Context) {
    val packageManager by lazy { context.packageManager }
}
