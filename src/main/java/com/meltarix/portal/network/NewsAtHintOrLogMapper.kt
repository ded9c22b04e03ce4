package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

import timber.log.Timber

class NewsAtHintOrLogMapper(val classId: Byte) : Function1<Any?, Any?> {

    override fun invoke(pacsOrError: Any?): Any? {
        // 0 reads the news hint; any other classId logs pacsOrError at debug level.
        when (classId.toInt()) {
            0 -> return (pacsOrError as PacsAndResolver).pacExposer.getNewsAtHint()
            else -> {
                // Nullable cast, so a null pacsOrError or message logs as the text null.
                val error = pacsOrError as Throwable?
                Timber.Forest.d("Could not fetch resource: " + error?.message)
                return Unit
            }
        }
    }
}
