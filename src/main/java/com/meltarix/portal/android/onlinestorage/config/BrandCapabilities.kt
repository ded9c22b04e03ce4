/*
 * Answers brand-specific feature questions from one mutable flavor string shared by the whole
 * process, so every check follows whatever value was last assigned.
 */
package com.meltarix.portal.android.onlinestorage.config

object BrandCapabilities {

    @JvmStatic
    var flavor: String = "mailcom"

    @JvmStatic
    fun supportsOnlyEueAccounts(): Boolean = flavor == "eue"

    @JvmStatic
    fun supportsOnlyMailcomAccounts(): Boolean = flavor == "mailcom"

    @JvmStatic
    fun hasTracking(): Boolean = flavor != "eue"

    @JvmStatic
    fun hasMobsi(): Boolean = flavor != "eue"

    @JvmStatic
    fun hasTraco(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsMagicLogin(): Boolean = flavor == "eue"

    @JvmStatic
    fun supportsWebViewSignUp(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsLocalizedPasswordForgottenUrl(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsQuotaIncrease(): Boolean = flavor == "gmx" || flavor == "webde"

    @JvmStatic
    fun supportsAutobackupFeedback(): Boolean = flavor == "gmx" || flavor == "webde"

    @JvmStatic
    fun isCloudMadeInGermany(): Boolean = flavor == "gmx" || flavor == "webde" || flavor == "eue"
}
