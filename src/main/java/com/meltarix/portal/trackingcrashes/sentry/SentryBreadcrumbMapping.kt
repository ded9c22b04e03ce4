/*
 * Converts a GenericBreadcrumb into a SentryBreadcrumb and passes it to CrashManager's own
 * addBreadcrumb overload. Level and type are mapped by enum ordinal position, while timestamp,
 * message, category and data are passed across unchanged.
 */
package com.meltarix.portal.trackingcrashes.sentry

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.CrashManager

fun CrashManager.addBreadcrumb(breadcrumb: GenericBreadcrumb) {
    addBreadcrumb(
        SentryBreadcrumb(
            // Ordinals follow the declaration order of the GenericBreadcrumb level enum
            level = when (breadcrumb.level.ordinal) {
                // For example, ordinal 2, the third declared level, becomes WARNING; any ordinal
                // above 4 throws NoWhenBranchMatchedException, so a new level constant needs a
                // branch here.
                0 -> SentryBreadcrumbLevel.DEBUG
                1 -> SentryBreadcrumbLevel.INFO
                2 -> SentryBreadcrumbLevel.WARNING
                3 -> SentryBreadcrumbLevel.ERROR
                4 -> SentryBreadcrumbLevel.CRITICAL
                else -> throw NoWhenBranchMatchedException()
            },
            timestamp = breadcrumb.timestamp,
            // Ordinals follow the declaration order of the GenericBreadcrumb type enum
            type = when (breadcrumb.type.ordinal) {
                // Ordinals above 3 throw the same way.
                0 -> SentryBreadcrumbType.DEFAULT
                1 -> SentryBreadcrumbType.HTTP
                2 -> SentryBreadcrumbType.NAVIGATION
                3 -> SentryBreadcrumbType.USER
                else -> throw NoWhenBranchMatchedException()
            },
            message = breadcrumb.message,
            category = breadcrumb.category,
            data = breadcrumb.data,
        ),
    )
}
