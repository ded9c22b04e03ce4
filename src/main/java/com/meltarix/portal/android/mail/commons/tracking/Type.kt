package com.meltarix.portal.android.mail.commons.tracking

/** Kind of a [GenericBreadcrumb]. */
enum class Type {
    DEFAULT,
    HTTP,
    NAVIGATION,
    USER
}
