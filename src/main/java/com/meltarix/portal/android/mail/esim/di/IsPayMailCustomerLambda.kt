package com.meltarix.portal.android.mail.esim.di

/**
 * Delegates to the wrapped function.
 */
internal class IsPayMailCustomerLambda(private val function: () -> Boolean): Function0<Boolean> {
    /**
     * Calls the wrapped function every time, so no result is cached.
     */
    override fun invoke(): Boolean {
        return function()
    }

}
