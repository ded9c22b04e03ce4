package com.meltarix.portal.android.mail.welcometour.ports.eligibility

import com.meltarix.portal.welcometour.eligibility.PageEligibilityManagerImpl

internal class ScreenEligibilityProviderImpl(
    val pageEligibilityManager: PageEligibilityManagerImpl,
) {
}
