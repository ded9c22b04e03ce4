/*
 * Follows the same path as the exception logger but accepts any Throwable: a Timber error log
 * first, then a handled crash report passing 1.0f.
 */
package com.meltarix.portal.module_init

import kotlin.Unit

import timber.log.Timber

class CoreModulesInitializerThrowableLogger(val initializer: CoreModulesInitializer): Function2<Throwable, String, Unit> {

    override fun invoke(e: Throwable, s: String) {
        Timber.e(e, s)
        initializer.crashHandler.submitHandledCrash(e, s, 1.0f)
    }
}
