/*
 * Opens WebAuthenticationActivity in hybrid login mode, carrying only the tracking source. Like
 * the other OpenActivity actions, it builds the intent lazily from the caller's context.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity
import com.meltarix.portal.android.mail.login.webauthentication.model.WebAuthenticationParams

data class NavigateToHybridLoginScreen(
    val trackingSource: Source
) : WebLoginAction.OpenActivity {
    override fun getIntent(context: Context): Intent {
        val webAuthenticationData = WebAuthenticationParams.HybridLogin(trackingSource)
        return Intent(context, WebAuthenticationActivity::class.java).apply {
            // CLEAR_TOP removes activities above an existing WebAuthenticationActivity in the task
            // instead of stacking a second copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtras(bundleOf("web.auth.params" to webAuthenticationData))
        }
    }
}
