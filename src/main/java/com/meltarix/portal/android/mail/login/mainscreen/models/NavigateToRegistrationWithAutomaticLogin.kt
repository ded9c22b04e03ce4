/*
 * Opens WebAuthenticationActivity in registration mode for a given account brand. The brand's
 * value, not the AccountBrand object itself, goes into the params along with the tracking source.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity
import com.meltarix.portal.android.mail.login.webauthentication.model.WebAuthenticationParams

data class NavigateToRegistrationWithAutomaticLogin(
    val loginAccountBrand: AccountBrand,
    val trackingSource: Source
) : WebLoginAction.OpenActivity {
    override fun getIntent(context: Context): Intent {
        // The params go into the extras under "web.auth.params", the same key the hybrid and web
        // login actions use.
        val webAuthenticationData = WebAuthenticationParams.Registration(loginAccountBrand.value, trackingSource)
        return Intent(context, WebAuthenticationActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtras(bundleOf("web.auth.params" to webAuthenticationData))
        }
    }
}
