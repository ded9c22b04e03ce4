/*
 * Defines one shared error event name, exposed to Java callers as a static field.
 */
package com.meltarix.portal.android.securityverification.tracking

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName

object AppMonEvents {
    @JvmField
    val PUSH_SUBSCRIPTION_ERROR_NAME = ErrorEventName("pushobligation_subscription_error")
}
