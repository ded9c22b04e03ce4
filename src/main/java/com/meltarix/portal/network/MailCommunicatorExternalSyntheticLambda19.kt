/*
 * Dispatches on classId to one of three actions on a single untyped argument: 0 returns the news
 * push base URI from a PacExposer, 1 passes a new AllFilesAnalyticsHelperExternalSyntheticLambda8
 * to an analytics interaction scope's component, and any other value reports the argument as a
 * handled crash.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelperExternalSyntheticLambda8

class MailCommunicatorExternalSyntheticLambda19(val classId: Byte) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (classId.toInt()) {
            0 -> return (obj as PacExposer).getNewsPushBaseUri()
            1 -> {
                val userInteraction = obj as AnalyticsUserInteractionScope
                userInteraction.component(AllFilesAnalyticsHelperExternalSyntheticLambda8())
                return Unit
            }
            else -> {
                // The argument must be a Throwable here; any other type fails the cast before
                // anything is reported.
                val throwable = obj as Throwable
                CrashInfo.submitHandledCrash(throwable)
                return Unit
            }
        }
    }
}
