/*
 * Base for request failures: every subclass is tracked as RESPONSE_ERROR with only its message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

internal abstract class FacadeRequestException(message: String?) : FacadeException(
  trackErrLabel = ErrorTypeLabel.RESPONSE_ERROR, message = message
)
