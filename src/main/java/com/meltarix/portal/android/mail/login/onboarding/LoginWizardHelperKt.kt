/*
 * Maps wizard step class simple names to sort ranks, lowest first, with 50 for any name not
 * listed.
 */
package com.meltarix.portal.android.mail.login.onboarding

import android.os.Build
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NotificationPermissionWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.SuccessWizardStep

/**
 * AutoUploadLoginWizardStep is matched by name only.
 */
internal val WIZARD_STEP_SORTING_MAP:Map<String?,Int> = mapOf(
    CardDavWizardStep::class.simpleName to 0,
    CalDavWizardStep::class.simpleName to 1,
    "AutoUploadLoginWizardStep" to 2,
    NewsPushWizardStep::class.simpleName to 3,
    SuccessWizardStep::class.simpleName to 2147483647 // Should always be the last step
).toMutableMap().apply {
    // On API 33 and later the permission step shares the top rank with SuccessWizardStep; below
    // that it falls to the default 50.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        put(NotificationPermissionWizardStep::class.simpleName, Int.MAX_VALUE)
    }
}.withDefault {
    50
}
