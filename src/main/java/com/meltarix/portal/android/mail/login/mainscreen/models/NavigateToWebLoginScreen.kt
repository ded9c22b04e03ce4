/*
 * Opens WebAuthenticationActivity for web login against a live brand-detection URL. The URL is
 * read from string resources at intent-building time, so it follows the context's current
 * resources.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginData
import com.meltarix.portal.android.mail.login.webauthentication.model.WebAuthenticationParams

data class NavigateToWebLoginScreen(
    val trackingSource: Source
) : WebLoginAction.OpenActivity {
    override fun getIntent(context: Context): Intent {
        // LoginData.Live wraps the resolved URL, and the tracking source rides along as in the
        // other navigation actions.
        val webAuthenticationData = WebAuthenticationParams.WebLogin(
            LoginData.Live(context.getString(R.string.login_brand_detection_url)),
            trackingSource
        )
        return Intent(context, WebAuthenticationActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtras(bundleOf("web.auth.params" to webAuthenticationData))
        }
    }
}
