/*
 * Supplies a visit ID asynchronously; callers must handle a null result.
 */
package com.meltarix.portal.android.mail.tracking2

interface VisitIdProvider {
    suspend fun getVisitId(): String?
}
