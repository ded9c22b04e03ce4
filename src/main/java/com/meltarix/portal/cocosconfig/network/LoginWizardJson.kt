package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.manager.LoginWizardConfigBlock

/**
 * Reminder and timeout defaults come from LoginWizardConfigBlock, so both places stay in step;
 * only wizardMaxShowCount's default of 2 is set here.
 */
data class LoginWizardJson(
    /**
     * Whether the reminders are enabled or not.
     */
    @JsonProperty("reminderEnabled") val reminderEnabled: Boolean = LoginWizardConfigBlock.DEFAULT_REMINDER_ENABLED,
    /**
     * The wizard timeout.
     */
    @JsonProperty("wizardShownTimeout") val wizardShownTimeout: Long = LoginWizardConfigBlock.DEFAULT_WIZARD_SHOWN_TIMEOUT,
    /**
     * The reminder timeout.
     */
    @JsonProperty("reminderTimeout") val reminderTimeout: Long = LoginWizardConfigBlock.DEFAULT_REMINDER_TIMEOUT,
    /**
     * The maximum amount of the wizard shown counts.
     */
    @JsonProperty("wizardMaxShowCount") val wizardMaxShowCount: Int = 2
)
