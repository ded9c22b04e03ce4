package com.meltarix.portal.android.mail.login.application

import com.meltarix.portal.android.mail.login.LoginModuleAdapter

/**
 * Reports a handled exception, with a description, through the host's crash reporting. The login
 * screens call it as a plain (String, Throwable) -> Unit.
 */
class ReportException(private val loginModuleAdapter: LoginModuleAdapter) : (String, Throwable) -> Unit {
    override fun invoke(description: String, throwable: Throwable) =
        loginModuleAdapter.submitHandledCrash(throwable, description)
}
