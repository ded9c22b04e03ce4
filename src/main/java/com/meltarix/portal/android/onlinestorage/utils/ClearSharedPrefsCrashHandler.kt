/*
 * Reports an error passed to it as a handled crash through CrashInfo.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

object ClearSharedPrefsCrashHandler : Function1<Throwable, Unit> by CrashInfo::submitHandledCrash
