/*
 * Pairs two values in untyped fields that are filled by one of two constructors.
 */
package com.meltarix.portal

import android.content.Context
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.module_init.CoreModulesInitializer
import dagger.Lazy

/**
 * Both fields are Any?, so a reader must cast each one back to the type that the chosen
 * constructor stored.
 */
class GradleModuleInitializer {
    @JvmField
    val coreModulesInitializer: Any?

    @JvmField
    val featureModulesInitializer: Any?

    constructor(coreModulesInitializer: Context, featureModulesInitializer: AccountManager?) {
        this.coreModulesInitializer = coreModulesInitializer
        this.featureModulesInitializer = featureModulesInitializer
    }

    /**
     * Keeps the dagger Lazy without calling get(), so nothing it wraps is created here.
     */
    constructor(coreModulesInitializer: CoreModulesInitializer?, featureModulesInitializer: Lazy<*>) {
        this.coreModulesInitializer = coreModulesInitializer
        this.featureModulesInitializer = featureModulesInitializer
    }
}
