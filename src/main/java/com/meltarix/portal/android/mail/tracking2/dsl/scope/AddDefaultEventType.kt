package com.meltarix.portal.android.mail.tracking2.dsl.scope

import com.meltarix.portal.android.mail.tracking2.model.EventType

/**
 * The Kotlin form of [EventTypeDefaults.addDefaultEventType], which the extras lists of the cloud
 * screens call on themselves: appends one EventType built from 0.
 */
fun MutableList<in EventType>.addDefaultEventType() {
    add(EventType(0))
}
