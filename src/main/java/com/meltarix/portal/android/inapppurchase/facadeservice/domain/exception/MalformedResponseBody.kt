/*
 * Wraps a failure to read the response body, appending a fixed note to the message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

/**
 * A null errorMessage is rendered as "null" in the message, because it is string-interpolated.
 */
internal class MalformedResponseBody(throwable: Exception?, errorMessage: String?) : FacadeException(
  trackErrLabel = ErrorTypeLabel.MALFORMED_RESPONSE_BODY,
  message = "$errorMessage, Response body is invalid.",
  cause = throwable
)
