package com.meltarix.portal.android.mail.trackandtrace.paging

/** The state of a page request that NetworkState reports. */
enum class Status {
    RUNNING,
    SUCCESS,
    FAILED,
}
