/*
 * Holds a map from screen IDs to their eligibility checks but performs no checks itself.
 */
package com.meltarix.portal.welcometour.eligibility

import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId
import com.meltarix.portal.android.mail.welcometour.ports.eligibility.ScreenEligible

class PageEligibilityManagerImpl(val screenEligibleMap: Map<ScreenId, ScreenEligible>) {

}
