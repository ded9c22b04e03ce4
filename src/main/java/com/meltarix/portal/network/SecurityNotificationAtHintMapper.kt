package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

class SecurityNotificationAtHintMapper : Function1<Any?, Any?> {
    override fun invoke(pacsAndResolver: Any?): Any? {
        // Fails with an exception if pacsAndResolver is null or not a PacsAndResolver.
        return (pacsAndResolver as PacsAndResolver).pacExposer.getSecurityNotificationAtHint()
    }
}
