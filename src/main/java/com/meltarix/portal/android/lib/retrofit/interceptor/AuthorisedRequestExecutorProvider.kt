/*
 * Supplies the AuthorisedRequestExecutor for a given account id.
 */
package com.meltarix.portal.android.lib.retrofit.interceptor

interface AuthorisedRequestExecutorProvider {

    fun provide(accountId: String): AuthorisedRequestExecutor
}
