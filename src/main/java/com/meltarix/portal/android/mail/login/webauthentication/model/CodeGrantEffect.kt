/*
 * One-off outcomes of the code grant flow: finish either with a welcome tour for an account and
 * tracking source or silently, open a Chrome tab URL or an Intent, or abort.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Intent
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.login.tracking.Source

sealed interface CodeGrantEffect {

    sealed class Finish : CodeGrantEffect {

        data class WithWelcomeTour(
            val accountId: AccountId,
            val trackingSource: Source
        ) : Finish()

        data object Silent : Finish()
    }

    data class ChromeTab(val url: String) : CodeGrantEffect

    data object Abort : CodeGrantEffect

    data class OpenIntent(val intent: Intent) : CodeGrantEffect
}
