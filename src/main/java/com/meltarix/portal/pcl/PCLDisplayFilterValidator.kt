/*
 * Decides whether a PCL display filter allows an item to be shown by checking each non-null filter
 * field against the app and account state, in order, and returning false at the first mismatch.
 * Filter fields that are null are skipped. The caller sets pclLocation and currentAccount before
 * calling isValid, because several checks read them. The last check compares maxDisplayCount with
 * the count passed in.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesManager

class PCLDisplayFilterValidator(
    application: MailApplication,
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
    private val eSimRepository: ESimRepository,
    private val accountManager: AccountManager
) : DisplayFilterValidator<PCLDisplayFilter>(PCLDisplayFilter::class.java) {

    private val modulesManager: ModulesManager = application.getModulesManager()
    /**
     * Set by the caller before isValid runs. When it is null, a filter matches only if it has no
     * location.
     */
    var pclLocation: PclLocation? = null
    /**
     * When this is null, checks that read it through ?. fail whenever the filter sets them. The
     * one inbox usage and storage quota checks read it with !!, so it must be set if the filter
     * has either field.
     */
    var currentAccount: PclFilterValidatorAccount? = null

    override suspend fun isValid(displayFilter: PCLDisplayFilter, displayCount: Int, id: String?): Boolean {
        // Only this id is checked against the onboarding config. It needs a non-blank stored
        // config ref that equals the filter's configRef.
        if (id == "onboarding_wizard_config_tag") {
            val key: String = "feature.onboarding.wizard.configRefName"
            val defaultValue = ""
            val configRefString: String? = onboardingWizardConfigSharedPrefWrapper.preferences.getString(key, defaultValue)
            if (configRefString.isNullOrBlank()) {
                return false
            }
            if (displayFilter.configRef.isNullOrBlank() ||
                displayFilter.configRef != onboardingWizardConfigSharedPrefWrapper.preferences.getString(key, defaultValue)
            ) {
                return false
            }
        }

        // Only this id is hidden when the current account has one inbox selected.
        if (id == "one_inbox_test_feedback_pcl") {
            if (currentAccount?.isOneInboxSelected == true) {
                return false
            }
        }

        // A filter location may list several comma separated locations; without one only the mail list matches
        val validLocation: Boolean = pclLocation?.let { validLocation ->
            displayFilter.location?.let { location ->
                location.split(",").map { it.trim() }.contains(validLocation.locationName)
            } ?: (validLocation == PclLocation.MAIL_LIST)
        } ?: run {
            // With no current location, only filters that have no location can match.
            displayFilter.location == null
        }
        if (!validLocation) {
            return false
        }

        val currentAccountSupportsCloud = displayFilter.currentAccountSupportsCloud
        // A filter value of true needs the account to have the CLOUD capability and the
        // ONLINE_STORAGE module to be enabled. A filter value of false needs the account to lack
        // CLOUD. A null account counts as lacking CLOUD.
        if (currentAccountSupportsCloud != null &&
            (currentAccountSupportsCloud != (currentAccount?.capabilities?.contains(Capability.CLOUD) ?: false) ||
                (currentAccountSupportsCloud && modulesManager.getEnabledModule(ModuleType.ONLINE_STORAGE) == null))
        ) {
            return false
        }
        val isAutoUploadEnabled = displayFilter.isAutoUploadEnabled
        if (isAutoUploadEnabled != null) {
            val autoUploadModuleFeature: AutoUploadModuleFeature? = modulesManager.getEnabledModule(ModuleType.ONLINE_STORAGE)?.moduleFeatures?.get(
                CloudModuleFeatures.AUTOUPLOAD
            ) as? AutoUploadModuleFeature
            // If the module or the AUTOUPLOAD feature is missing, or the feature has a different
            // type, auto upload counts as inactive.
            val isAutoUploadActive = autoUploadModuleFeature?.isActive ?: false
            if (isAutoUploadEnabled != isAutoUploadActive) {
                return false
            }
        }
        val accountUUID = displayFilter.accountUuid
        if (accountUUID != null) {
            // A filter bound to an account uuid fails when currentAccount is null.
            if (currentAccount?.accountUuid != accountUUID) {
                return false
            }
        }

        val hasUsedOneInbox = displayFilter.currentAccountHasUsedOneInbox
        if (hasUsedOneInbox != null) {
            if (currentAccount!!.hasUsedOneInbox != hasUsedOneInbox) {
                return false
            }
        }

        val mailStorageQuotaRangeFilter = displayFilter.mailStorageQuotaRange
        if (mailStorageQuotaRangeFilter != null) {
            // The range is inclusive at both ends. For example, with limits 80 and 95, a value of
            // 80 passes and 96 fails.
            if (currentAccount!!.mailStorageFullPercentage < mailStorageQuotaRangeFilter.lowerLimitPercentage) {
                return false
            }
            if (currentAccount!!.mailStorageFullPercentage > mailStorageQuotaRangeFilter.upperLimitPercentage) {
                return false
            }
        }

        val isEsimCapable = displayFilter.isEsimCapable
        if (isEsimCapable != null) {
            if (isEsimCapable != hasEsimSupport()) {
                return false
            }
            // The limit is strict. For example, with maxDisplayCount 3, a displayCount of 2 passes
            // and 3 fails. A null limit always passes.
            return displayFilter.maxDisplayCount?.let { it > displayCount } ?: true
        }

        return displayFilter.maxDisplayCount?.let { it > displayCount } ?: true
    }

    private suspend fun hasEsimSupport(): Boolean {
        if (!eSimRepository.isESimCapableDevice) {
            return false
        }

        // Every account must be eligible for the offer. With no accounts, all returns true.
        return accountManager.getAccounts().all { account ->
            eSimRepository.isEligibleForEsimOffer(account.accountId)
        }
    }
}
