/*
 * Function that finds the account info ComposeView in the activity's layout by id, giving null
 * when no such view exists.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.ui.platform.ComposeView
import com.meltarix.portal.android.onlinestorage.module.R

internal class AccountInfoViewLookup(
    private val activity: AccountInfoActivity
) : Function0<ComposeView?> {
    override fun invoke(): ComposeView? {
        return activity.findViewById(R.id.accountInfo)
    }
}
