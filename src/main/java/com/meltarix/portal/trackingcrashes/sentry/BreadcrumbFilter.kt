/*
 * Drops HTTP breadcrumbs and breadcrumbs whose category is Logcat or Timber before Sentry records
 * them. Returning null discards a breadcrumb, and any other breadcrumb passes through unchanged.
 */
package com.meltarix.portal.trackingcrashes.sentry

import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.SentryOptions

internal class BreadcrumbFilter : SentryOptions.BeforeBreadcrumbCallback {

    override fun execute(breadcrumb: Breadcrumb, hint: Hint): Breadcrumb? {
        val isHttp = breadcrumb.type == "http"
        val isFromLogger = breadcrumb.category in listOf("Logcat", "Timber")

        return when {
            isHttp -> null
            isFromLogger -> null
            else -> breadcrumb
        }
    }
}
