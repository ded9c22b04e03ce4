package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.module_init.FeatureModulesInitializer

/**
 * Holds the initializer that set up the login module. The host screen's FedCM login jump reads its
 * context, clients, login adapter, account manager, tracker and feature manager from it.
 */
object LoginInjectionHolder {
    lateinit var loginInjectionComponent: FeatureModulesInitializer
}
