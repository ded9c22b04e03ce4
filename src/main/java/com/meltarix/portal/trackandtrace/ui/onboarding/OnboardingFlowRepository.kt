/*
 * Chooses the onboarding flow for an account from its stored smart-inbox permission record.
 * flowByAccount reads the record on the IO dispatcher, then combines acceptedViaTermsAndCondition
 * with the record's state. A missing record, or one below the version threshold, disables the
 * wizard.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.isActive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnboardingFlowRepository(
    val smartInboxPermissionStore: SmartInboxPermissionStore
) {
    suspend fun flowByAccount(accountUuid: String): OnboardingFlow {
        val data = withContext(Dispatchers.IO) {
            smartInboxPermissionStore.readPermission(accountUuid)
        }
        // Branch order matters because the INVALID check comes before the active check. Example: a
        // record at version 102000 or higher with state INVALID shows all steps. The same record
        // when active skips the smart-inbox step. Any other state, or a lower version, disables
        // the wizard.
        return when {
            data == null -> OnboardingFlow.WIZARD_DISABLED
            acceptedViaTermsAndCondition(data) && data.state == PermissionStatus.INVALID -> OnboardingFlow.SHOW_ALL_STEPS
            acceptedViaTermsAndCondition(data) && data.isActive() -> OnboardingFlow.SKIP_SMART_INBOX_STEP
            acceptedViaTermsAndCondition(data) -> OnboardingFlow.WIZARD_DISABLED
            else -> OnboardingFlow.WIZARD_DISABLED
        }
    }

    /**
     * The record must be of type SI_SMART_INBOX, otherwise require throws
     * IllegalArgumentException, which escapes flowByAccount. Returns true when the version
     * converted by generateVersionCodeInt is at least 102000.
     */
    fun acceptedViaTermsAndCondition(data: PermissionData): Boolean {
        require(data.type == PermissionType.SI_SMART_INBOX)

        return ApplicationHelper.generateVersionCodeInt(data.version) >= 102000
    }
}
