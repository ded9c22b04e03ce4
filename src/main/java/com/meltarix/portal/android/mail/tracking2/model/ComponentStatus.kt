package com.meltarix.portal.android.mail.tracking2.model

/** Whether the component that a user interaction concerns is active. */
enum class ComponentStatus {
    ACTIVE,
    INACTIVE
}
