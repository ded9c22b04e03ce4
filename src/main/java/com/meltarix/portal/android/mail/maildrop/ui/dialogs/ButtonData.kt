/*
 * Holds a button's label resource, premium styling flag and click callback.
 */
package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import com.meltarix.portal.android.lib.string.StringValue

data class ButtonData(
    val text: StringValue.Resource,
    val applyPremiumLookAndFeel: Boolean,
    val onClick: () -> Unit,
)
