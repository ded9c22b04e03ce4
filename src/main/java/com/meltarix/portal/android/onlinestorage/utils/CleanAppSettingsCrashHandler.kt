/*
 * Reports an error passed to it as a handled crash through CrashInfo.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

object CleanAppSettingsCrashHandler : Function1<Throwable, Unit> by CrashInfo::submitHandledCrash
