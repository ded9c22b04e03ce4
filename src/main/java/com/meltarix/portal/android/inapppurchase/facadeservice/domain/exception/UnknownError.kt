/*
 * Facade request failure, tracked under the shared RESPONSE_ERROR label.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

internal class UnknownError(message: String?) : FacadeRequestException(message)
