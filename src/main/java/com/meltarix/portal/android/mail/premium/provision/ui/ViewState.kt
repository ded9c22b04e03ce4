/*
 * Holds the premium provisioning screen's state: branding flags, a countdown that starts at
 * initialDelayMillis, whether the button is enabled, and an optional title, subtitle and benefit
 * list. getBenefits falls back to a brand-specific default list when no content is set.
 */
package com.meltarix.portal.android.mail.premium.provision.ui

import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.lib.string.StringValue

/**
 * Unless given, remainingMillis starts equal to initialDelayMillis and the button starts disabled.
 */
data class ViewState(
    val brandName: String,
    val isMailcom: Boolean,
    val hasPremiumLookAndFeel: Boolean,
    val initialDelayMillis: Long,
    val remainingMillis: Long = initialDelayMillis,
    val buttonEnabled: Boolean = false,
    val title: StringValue? = null,
    val subtitle: StringValue? = null,
    val content: List<BenefitCheckmark>? = null
) {
    fun getBenefits(): List<BenefitCheckmark> {
        // A supplied content list is returned as is, even when empty, and keeps its own checked
        // flags. Only null content leads to the defaults.
        return content ?: (
            if (isMailcom) {
                listOf(
                    StringValue.of(R.string.provisioning_telephone_support_7_days_week),
                    StringValue.of(R.string.provisioning_mailcom_pop_imap),
                    StringValue.of(R.string.provisioning_mailcom_e_mail_forwarding),
                    StringValue.of(R.string.provisioning_mailcom_online_office_templates),
                    StringValue.of(R.string.provisioning_mailcom_thematic_calendars)
                )
            } else {
                // Only this list uses brandName, for the newsletter text. Every default item is
                // mapped with isChecked false.
                listOf(
                    StringValue.of(R.string.provisioning_mail_category_notification),
                    StringValue.of(R.string.provisioning_telephone_support_7_days_week),
                    StringValue.Resource(R.string.provisioning_unsubscribe_from_brand_newsletter, listOf(brandName)),
                    StringValue.of(R.string.provisioning_additional_e_mail_addresses),
                    StringValue.of(R.string.provisioning_personal_e_mail_domain),
                    StringValue.of(R.string.provisioning_cashback_with_web_cent),
                    StringValue.of(R.string.provisioning_discounts)
                )
            }
            ).map { BenefitCheckmark(it, isChecked = false) }
    }
}
