package com.meltarix.portal.android.mail.commons.tracking

/** Severity of a [GenericBreadcrumb]. */
enum class Level {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRITICAL
}
