/*
 * Reports any uncaught coroutine failure in its context to the dependency provider as a handled
 * crash, under a fixed init-failure message. Its context key is CoroutineExceptionHandler, so it
 * acts as that context's handler.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class InitMobileAdsExceptionHandler(private val helper: GoogleInboxAdLoaderHelper) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        helper.adDependencyProvider.submitHandledCrash(
            "Google Ads SDK init failed!",
            exception
        )
    }
}
