package com.meltarix.portal.android.onlinestorage.workers.model

import android.content.pm.ServiceInfo

/**
 * The foreground service type that ForegroundInfoCompat hands to WorkManager; value is the
 * framework's ServiceInfo constant.
 */
enum class ForegroundServiceType(val value: Int) {
    DATA_SYNC(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC),
}
