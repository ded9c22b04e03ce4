/*
 * A function taking an exception and a message: it logs both through Timber, then submits them to
 * the crash handler as a handled crash, passing 1.0f.
 */
package com.meltarix.portal.module_init

import kotlin.Unit

import timber.log.Timber

class CoreModulesInitializerExceptionLogger(val initializer: CoreModulesInitializer): Function2<Exception, String, Unit> {

    override fun invoke(e: Exception, s: String) {
        Timber.e(e, s)
        initializer.crashHandler.submitHandledCrash(e, s, 1.0f)
    }
}
