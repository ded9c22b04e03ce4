/*
 * Base for facade failures, carrying the error label used for tracking alongside the message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

internal abstract class FacadeException(val trackErrLabel: ErrorTypeLabel, message: String?, cause: Exception? = null) :
  Exception(message, cause)
