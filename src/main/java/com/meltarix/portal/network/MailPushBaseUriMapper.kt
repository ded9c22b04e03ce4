package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer

class MailPushBaseUriMapper : Function1<Any?, Any?> {
    override fun invoke(pacExposer: Any?): Any? {
        // pacExposer must be a non-null PacExposer or the cast throws.
        return (pacExposer as PacExposer).getMailPushBaseUri()
    }
}
