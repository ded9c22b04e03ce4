/*
 * Immutable per-account snapshot of four flags, plus a derived isOn that is true only when all
 * four are true.
 */
package com.meltarix.portal.mail.maillist

data class OneInboxState(
    val accountId: Long,
    val isOneInboxChosen: Boolean,
    val isOneInboxActive: Boolean,
    val isOneInboxFeatureEnabled: Boolean,
    val isSmartInboxSetupFeatureEnabled: Boolean
) {

    /**
     * Computed once at construction and kept outside the constructor, so the generated equals
     * ignores it, which does no harm because it follows from the four flags. Example: chosen,
     * active and feature enabled with setup disabled gives false.
     */
    val isOn = isOneInboxChosen && isOneInboxActive && isOneInboxFeatureEnabled && isSmartInboxSetupFeatureEnabled

    // isOn is part of the hash and the string form as well
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + isOneInboxChosen.hashCode()
        result = 31 * result + isOneInboxActive.hashCode()
        result = 31 * result + isOneInboxFeatureEnabled.hashCode()
        result = 31 * result + isSmartInboxSetupFeatureEnabled.hashCode()
        result = 31 * result + isOn.hashCode()
        return result
    }

    override fun toString(): String =
        "OneInboxState(accountId=$accountId, isOneInboxChosen=$isOneInboxChosen, " +
            "isOneInboxActive=$isOneInboxActive, isOneInboxFeatureEnabled=$isOneInboxFeatureEnabled, " +
            "isSmartInboxSetupFeatureEnabled=$isSmartInboxSetupFeatureEnabled, isOn=$isOn)"
}
