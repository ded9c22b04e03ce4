package com.meltarix.portal.android.mail.account.di

import dagger.Component

/**
 * The account module's component: accounts, their data stores and the system account manager.
 */
@AccountScope
@Component(modules = [AccountInjectionModule::class])
interface AccountInjectionComponent : AccountComponent
