/*
 * Signals that the local database held no entries when the facade was loaded.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

internal class EmptyLocalDBList : FacadeException(
  trackErrLabel = ErrorTypeLabel.LOCAL_LIST_EMPTY, message = "Local DB can't be empty when you load facade"
)
