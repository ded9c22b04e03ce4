/*
 * Names for the app-monitoring events the authentication code reports. Each one wraps a fixed
 * string key as a MonitoringEventName or an ErrorEventName, and the OAuth 2FA login errors are
 * split into wrong credentials, server error and a generic case.
 */
package com.meltarix.portal.authentication.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * App Monitoring events and errors tracked by mail authentication feature.
 */
object AuthAppMonEvents {
    @JvmField
    val OAUTH_2FA_LOGIN_SUCCESS = MonitoringEventName("oauth_2fa_login_success")
    @JvmField
    val OAUTH_2FA_WRONG_CREDENTIALS =
        ErrorEventName("oauth_2fa_login_wrong_credentials")
    @JvmField
    val OAUTH_2FA_SERVER_ERROR =
        ErrorEventName("oauth_2fa_login_server_error")
    @JvmField
    val OAUTH_2FA_LOGIN_GENERIC =
        ErrorEventName("oauth_2fa_login_generic")

    /**
     * This is a monitoring event rather than an error name, unlike the account-setup failures
     * below.
     */
    @JvmField
    val USER_ACCOUNT_CORRUPTED = MonitoringEventName("user_account_corrupted")
    @JvmField
    val ACCOUNT_SETUP_AUTH_CODE_FAILED = ErrorEventName("account_setup_authcode_failed")
    @JvmField
    val ACCOUNT_SETUP_FAILED = ErrorEventName("account_setup_failed")
}
