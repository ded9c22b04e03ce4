package com.meltarix.portal.android.securityverification.di

import android.content.Context

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Plain holder for objects this module cannot create itself; each is passed in by the caller.
 */
class SecurityVerificationInjectionModule(
    val appContext: Context,
    val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
    val accountManager: AccountManager,
    val tracker: Tracker,
    val backgroundDispatcher: CoroutineDispatcher
)
