/*
 * Decides whether the onboarding wizard should show a tip that offers an in-app purchase for one
 * account, fills in the tip's text and routes the button to the host's purchase flow. The flag set
 * by iapFlowSuccess is held only in memory, so it hides the tip for later shouldShowTip calls on
 * the same instance.
 */
package com.meltarix.portal.android.mail.login.onboarding

import android.content.Context
import android.view.View
import android.widget.TextView
import com.meltarix.portal.android.inapppurchase.repository.InAppPurchaseAvailabilityRepo
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.premium.EntryPoint
import timber.log.Timber

class TipSetupHelper(
    private val account: Account2,
    private val loginWizardHostCallback: LoginWizardHostCallback,
    private val inAppPurchaseAvailabilityRepo: InAppPurchaseAvailabilityRepo,
) {

    /**
     * Indicates if premium product was bought for the current user recently.
     *
     * Thus true if the Tip section should *not* be shown.
     */
    private var wasProductBoughtRecently = false

    /**
     * Is the Supporter tip available
     */
    fun shouldShowTip(context: Context): Boolean {
        // Reads the state's value once at call time, so a later change is seen only on the next
        // call.
        val isAvailable = inAppPurchaseAvailabilityRepo.isDataAvailable().value
        // Accounts of brand EUE or GMXCOM never get the tip, whatever the other checks return.
        val isExcludedBrand = account.brand in setOf(AccountBrand.EUE, AccountBrand.GMXCOM)
        val appBrand = BrandHelper.detectBrand(context.packageName)
        // The tip needs the account's brand to match the brand detected from the app's package
        // name.
        val matchingBrands = BrandHelper.isAppBrandMatchingBrand(account.brand.intValue, appBrand)
        val isPaidAccount = inAppPurchaseAvailabilityRepo.isPaidAccount(account.accountId.uuid)
        // All five conditions must hold; for example, an unpaid account with a matching brand
        // still gets false once iapFlowSuccess has run.
        return !wasProductBoughtRecently &&
            isAvailable &&
            !isExcludedBrand &&
            matchingBrands &&
            !isPaidAccount
    }

    fun iapFlowSuccess() {
        // Only sets the flag, so callers must call shouldShowTip again to hide a block that is
        // already shown.
        wasProductBoughtRecently = true
    }

    @ExcludeFromJacocoGeneratedReport
    fun setupTipBlock(tipContainer: View) {
        Timber.d("TipSetupHelper instance: $this")
        val brand = account.brand
        // set the subline with brand/alias name
        tipContainer.findViewById<TextView>(R.id.wizardTipSubLine).text = tipContainer.resources.getString(
            R.string.login_wizard_tip_subline,
            brand.userVisibleStr,
        )

        // A click starts the purchase flow with the onboarding tip entry point.
        tipContainer.findViewById<TextView>(R.id.wizardTipButton).setOnClickListener { openTipIapFlow() }
    }

    fun openTipIapFlow() {
        loginWizardHostCallback.openIapFlow(EntryPoint.MAIL_ONBOARDING_TIP.entryPointId)
    }
}
