package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer

class MailCommunicatorExternalSyntheticLambda13 : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // obj must be a non-null PacExposer or the cast throws.
        return (obj as PacExposer).getOpenOfficeViewerBaseUri()
    }
}
