/*
 * Supplies the texts, animation and tracking label for one login wizard variant that promotes auto
 * upload. There is no disclaimer and no custom layout for this variant.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.module.R

@StabilityInferred(parameters = 0)
@ExcludeFromJacocoGeneratedReport
class LoginWizardVariantGmxU30(val context: Context) : LoginWizardVariant {

    override val animationResource: Int = R.raw.cloud_login_wizard_auto_upload_animation

    /**
     * Both are fixed at null for this variant.
     */
    override val disclaimer: String? = null
    override val layoutResource: Int? = null

    /**
     * These are getters, so each read resolves the string through the context again and follows
     * its current configuration.
     */
    override val headline: String get() = context.getString(R.string.cloud_auto_upload_login_wizard_u30_headline)
    override val subline: String get() = context.getString(R.string.cloud_auto_upload_login_wizard_u30_subline)
    override val activateButtonText: String get() = context.getString(R.string.cloud_auto_upload_login_wizard_u30_positive_button)
    override val skipButtonText: String get() = context.getString(R.string.cloud_auto_upload_login_wizard_u30_negative_button)

    /**
     * This is a fixed label, unlike the texts above, which come from resources.
     */
    override val trackingLabel: String = "cloud_photopump"
}
