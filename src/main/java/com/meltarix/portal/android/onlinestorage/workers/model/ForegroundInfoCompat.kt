/*
 * Builds a WorkManager ForegroundInfo for a notification, choosing the constructor by the running
 * SDK level. API 34 and up needs a non-null type whose value is nonzero. API 29 to 33 passes the
 * type, or zero without one. Older levels ignore the type.
 */
package com.meltarix.portal.android.onlinestorage.workers.model

import android.app.Notification
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ForegroundInfo
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@StabilityInferred(parameters = 1)
@ExcludeFromJacocoGeneratedReport
object ForegroundInfoCompat {
    @ExcludeFromJacocoGeneratedReport
    fun create(notificationId: Int, notification: Notification, type: ForegroundServiceType? = null) : ForegroundInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34+ a missing type fails here with IllegalArgumentException, before
            // Api34Impl, whose parameter is non-null, is reached.
            require(type != null) { "foregroundServiceType is required on API 34+" }
            Api34Impl.createForegroundInfo(notificationId, notification, type)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Impl.createForegroundInfo(notificationId, notification, type)
        } else {
            Api26Impl.createForegroundInfo(notificationId, notification)
        }
    }

    @StabilityInferred(parameters = 1)
    @ExcludeFromJacocoGeneratedReport
    object Api26Impl {
        fun createForegroundInfo(notificationId: Int, notification: Notification) =
            ForegroundInfo(notificationId, notification)
    }

    @StabilityInferred(parameters = 1)
    @ExcludeFromJacocoGeneratedReport
    object Api29Impl {
        /**
         * A null type becomes 0, so create(7, n) on API 31 yields ForegroundInfo(7, n, 0).
         */
        fun createForegroundInfo(notificationId: Int, notification: Notification, type: ForegroundServiceType?) =
            ForegroundInfo(notificationId, notification, type?.value ?: 0)
    }

    @StabilityInferred(parameters = 1)
    @ExcludeFromJacocoGeneratedReport
    object Api34Impl {
        fun createForegroundInfo(notificationId: Int, notification: Notification, type: ForegroundServiceType) =
            when (type.value) {
                // A type whose value is 0 throws IllegalStateException, so callers on API 34+ must
                // pass a real service type.
                0 -> error("Apps targeting API level 34 and later should NOT use this type")
                else -> ForegroundInfo(notificationId, notification, type.value)
            }
    }
}
