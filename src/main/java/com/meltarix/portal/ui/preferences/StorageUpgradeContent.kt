/*
 * Draws the storage upgrade prompt in one of two forms. When a remote entry-point config exists,
 * it lays out a title, a description and a button that passes the config to
 * baseEntryPointInfoHandleOnUpgrade, optionally wrapped in the premium theme. Without a config, it
 * shows the standard UpgradeInfo card. Tapping that card logs a tracking event and starts the
 * in-app purchase flow for the listener's account.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.ProvideButtonFeature
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.components.accountspicker.UpgradeInfo
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mail.R
import kotlinx.coroutines.launch

@Composable
internal fun StoragePreferenceScreen.StorageUpgradeContent(
    baseEntryPointConfig: EntryPointInfo.Config?,
    rememberUpdatedBaseEntryPointConfig: State<Boolean>,
) {
    baseEntryPointConfig?.let { config ->
        val accountsPickerTheme = config.premiumColors && rememberUpdatedBaseEntryPointConfig.value
        // Kept as a lambda so that the same layout can be emitted either inside the theme wrappers
        // or on its own.
        val remoteUpgradeInfo: @Composable () -> Unit = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = context.getString(R.string.account_settings_storage_upgrade_title),
                        color = LocalLooksColors.current.textColorPrimary,
                        style = LocalLooksTypography.current.subtitle1,
                    )
                    Text(
                        text = context.getString(R.string.account_settings_storage_upgrade_description),
                        color = LocalLooksColors.current.textColorSecondary,
                        style = LocalLooksTypography.current.caption,
                    )
                }
                // Remembered against the config and the screen, so the click handler stays stable
                // across recompositions and picks up a new config when it changes.
                val handleOnUpgradeClicked = remember(config, this@StorageUpgradeContent) { { baseEntryPointInfoHandleOnUpgrade.invoke(config) } }
                NovaButton(onClick = handleOnUpgradeClicked, modifier = Modifier.align(Alignment.Bottom)) {
                    addButtonChildren(config)
                }
            }
        }
        if (accountsPickerTheme) {
            NovaTheme { ProvideButtonFeature { remoteUpgradeInfo() } }
        } else {
            remoteUpgradeInfo()
        }
    } ?: run {
        // Reached only when the config is null. The card then uses local string resources instead
        // of remote content.
        val handleUpgradeClicked: () -> Unit = {
            listener?.apply {
                val accountId = account.toAccountId()
                val mediaCode =
                    getString(R.string.upgrade_option_media_code)

                // The tap is logged against the account, with the interaction, the sales context
                // and the media code read from resources.
                viewModel.track(
                    Tracking2Event.AccountSettings.AccountSetting.upgradeButtonTap,
                    accountId,
                    listOf(UserInteractionInfo("upgrade-option-button", eventType = "tap"), ProductSalesInfo("mail_accountsettings"), MediaCode(mediaCode)),
                )

                // The suspending purchase call runs in the view's lifecycle scope, so it is
                // cancelled if the view is destroyed before it finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    inAppHandleOnUpgrade.invoke(account, inAppPurchaseActivityLauncher)
                }
            }
        }
        UpgradeInfo(
            context.getString(R.string.account_settings_storage_upgrade_title),
            context.getString(R.string.account_settings_storage_upgrade_description),
            context.getString(R.string.account_settings_storage_upgrade_action),
            handleUpgradeClicked,
        )
    }
}
