/*
 * Keeps the Context given at construction, exposed as a read-only property.
 */
package com.meltarix.portal.ui.search

import android.content.Context

class SearchMailResourcesManager(context: Context) {
    val context: Context = context
}
