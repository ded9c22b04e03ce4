package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

class MailCommunicatorExternalSyntheticLambda12 : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Fails with an exception if obj is null or not a PacsAndResolver.
        return (obj as PacsAndResolver).pacExposer.getMailServiceAtHint()
    }
}
