/*
 * Pairs a benefit's display text with its checkmark state.
 */
package com.meltarix.portal.android.mail.premium.provision.ui

import com.meltarix.portal.android.lib.string.StringValue

data class BenefitCheckmark(val title: StringValue, val isChecked: Boolean)
