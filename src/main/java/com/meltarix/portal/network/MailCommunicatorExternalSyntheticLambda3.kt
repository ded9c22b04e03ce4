package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

import timber.log.Timber

class MailCommunicatorExternalSyntheticLambda3(val classId: Byte) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // 0 reads the news hint; any other classId logs obj at debug level.
        when (classId.toInt()) {
            0 -> return (obj as PacsAndResolver).pacExposer.getNewsAtHint()
            else -> {
                // Nullable cast, so a null obj or message logs as the text null.
                val it = obj as Throwable?
                Timber.Forest.d("Could not fetch resource: " + it?.message)
                return Unit
            }
        }
    }
}
