package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.ui.platform.ComposeView
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.Action
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * [kind] selects the action: 0 looks up the upgrade info view, any other value reports
 * that the one pager discount was shown.
 */
internal class UpgradeInfoOrDiscountAction(private val kind: Byte, private val context: Any) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kind 0 needs an AccountInfoActivity and may return null; any other kind needs an
        // (Action) -> Unit and returns Unit.
        when (kind.toInt()) {
            0 -> {
                return (context as AccountInfoActivity).findViewById<ComposeView>(R.id.upgradeInfo)
            }

            else -> {
                (context as (Action) -> Unit).invoke(Action.OnePagerDiscountShown)
                return Unit
            }
        }
    }

}
