/*
 * Closed set of follow-up actions, so a when over it must cover all four cases. Both URI-bearing
 * cases carry the success URI.
 */
package com.meltarix.portal.android.mail.uppnative.orchestrator

import android.net.Uri
import com.meltarix.portal.android.mail.ana.channel.Resolution

sealed interface UppNativeCommand {

    data class FinishAndFollow(
        val anaResolution: Resolution
    ) : UppNativeCommand

    data class OpenCustomTab(
        val tabUri: Uri,
        val successUri: Uri
    ) : UppNativeCommand

    data class ReloadSuccessUri(
        val successUri: Uri
    ) : UppNativeCommand

    data object Finish : UppNativeCommand
}
