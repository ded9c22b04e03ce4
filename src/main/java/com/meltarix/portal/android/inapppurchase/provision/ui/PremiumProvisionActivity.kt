/*
 * Shows the premium provisioning screen in Compose and finishes when the view model emits a close
 * event. The blocking time from the intent, the detected brand name and a brand-specific list of
 * localized benefits go to the injected factory before the view model is built. Back presses are
 * ignored while the state's button is disabled.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.provision.di.DaggerPremiumProvisionComponent
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.looksui.LooksTheme
import javax.inject.Inject

/**
 * Intent extra key shared by newInstance and the view-model setup.
 */
private const val PROVISION_BLOCKING_TIME = "blockingTime"

class PremiumProvisionActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: PremiumProvisionViewModelFactory

    /**
     * This lambda runs lazily on first access of viewModel, so viewModelFactory must already be
     * injected; the parameters are set on the factory just before it is returned, and without the
     * extra the blocking time falls back to 12.
     */
    private val viewModel: PremiumProvisionViewModel by viewModels {
        val brand = BrandHelper.detectBrand(application.packageName)
        val appBrandName = Brand.getAppBrandName(brand)
        viewModelFactory.setParams(
            appBrandName,
            intent.getIntExtra(PROVISION_BLOCKING_TIME, 12),
            getBrandedBenefits(appBrandName),
        )
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent reads viewModel, otherwise the lateinit factory is still
        // unset when the lazy lambda runs.
        DaggerPremiumProvisionComponent.create().inject(this)

        setContent {
            val state by viewModel.state.collectAsStateWithLifecycle()
            LooksTheme {
                PremiumProvisionScreen(state = state, onAction = viewModel::onAction)
                // Keyed on Unit, so the collector starts once and finishes the activity on a close
                // event.
                LaunchedEffect(Unit) {
                    viewModel.closeEvent.collect { finish() }
                }
            }
        }
    }

    override fun onBackPressed() {
        if (viewModel.state.value.buttonEnabled) {
            super.onBackPressed()
        }
    }

    private fun getBrandedBenefits(brandName: String): List<String> {
        // Brands whose name differs from the one returned for 2 get the first list, where the
        // newsletter entry formats in the brand name. The cashback string is read without format
        // arguments, so an escaped %% stays doubled and replace turns it into a single %.
        return if (brandName != Brand.getAppBrandName(2)) {
            listOf(
                getString(R.string.provisioning_telephone_support_7_days_week),
                getString(R.string.provisioning_unsubscribe_from_brand_newsletter, brandName),
                getString(R.string.provisioning_additional_e_mail_addresses),
                getString(R.string.provisioning_personal_e_mail_domain),
                getString(R.string.provisioning_cashback_with_web_cent).replace("%%", "%"),
                getString(R.string.provisioning_discounts)
            )
        } else {
            listOf(
                getString(R.string.provisioning_telephone_support_7_days_week),
                getString(R.string.provisioning_mailcom_pop_imap),
                getString(R.string.provisioning_mailcom_e_mail_forwarding),
                getString(R.string.provisioning_mailcom_online_office_templates),
                getString(R.string.provisioning_mailcom_thematic_calendars),
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, blockingTime: Int) {
            val intent = Intent(context, PremiumProvisionActivity::class.java).apply {
                putExtra(PROVISION_BLOCKING_TIME, blockingTime)
            }
            context.startActivity(intent)
        }
    }
}
