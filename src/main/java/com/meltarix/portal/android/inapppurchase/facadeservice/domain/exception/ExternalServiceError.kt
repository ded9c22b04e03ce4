/*
 * Error response from the facade request, tracked as RESPONSE_ERROR.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

internal class ExternalServiceError(message: String?) : FacadeRequestException(message)
