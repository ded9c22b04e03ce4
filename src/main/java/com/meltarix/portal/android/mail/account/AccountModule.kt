package com.meltarix.portal.android.mail.account

import com.meltarix.portal.android.mail.account.di.AccountInjectionComponent

/**
 * Holds the injection component of the account module.
 */
internal object AccountModule {
    @JvmStatic
    lateinit var accountInjectionComponent: AccountInjectionComponent
}
