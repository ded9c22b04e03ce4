/*
 * Only holds a page eligibility manager, exposed as a public property.
 */
package com.meltarix.portal.android.mail.welcometour.ports.eligibility

import com.meltarix.portal.welcometour.eligibility.PageEligibilityManagerImpl

class ScreenEligibilityProviderImpl(
    val pageEligibilityManager: PageEligibilityManagerImpl,
) {
}
