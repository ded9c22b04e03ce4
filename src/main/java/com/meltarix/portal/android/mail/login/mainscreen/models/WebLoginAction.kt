/*
 * Actions the login screen can emit; OpenActivity variants supply their own intent from a context,
 * while the others carry no data.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

import android.content.Context
import android.content.Intent

sealed interface WebLoginAction {
    data object NavigateToAppInfoScreen : WebLoginAction
    class NavigateToForgotPasswordScreen : WebLoginAction
    interface OpenActivity : WebLoginAction {
        fun getIntent(context: Context): Intent
    }
}
