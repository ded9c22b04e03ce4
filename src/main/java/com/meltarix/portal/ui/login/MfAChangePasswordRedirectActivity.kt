package com.meltarix.portal.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject

/**
 * Opens the authorization code grant login page of the re-login in a custom tab. The login
 * server's redirect comes back to the re-login screen through its intent filter.
 */
class MfAChangePasswordRedirectActivity : AppCompatActivity() {

    @Inject
    lateinit var authorizationCodeGrantHandler: AuthorizationCodeGrantHandler

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        val email = intent.getStringExtra("email")
        val brand = intent.getStringExtra("brand")
        if (email != null && brand != null) {
            customTabsLauncher.launch(this, authorizationCodeGrantHandler.startAuthorizationCodeGrant(LoginName(email), brand))
        }
        finish()
    }
}
