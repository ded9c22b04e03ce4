/*
 * Shows an account settings header made of three Compose views, for the account, storage quota and
 * upgrade offer, inside one inflated preference layout. The host settings fragment in listener
 * supplies the account, view models and avatar actions. On the first bind the quota is turned into
 * labels, a fill percentage and a Status, a storage summary is handed back to the fragment, and a
 * quota exposure event is tracked. The avatar row opens a bottom sheet driven by the avatar view
 * model's open flag, and deleteAccount shows a progress dialog before asking the fragment's view
 * model for the deletion URL.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.storageSizeOfNormalized
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.button.ProvideButtonFeature
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfo as AccountInfoItem
import com.meltarix.portal.android.looksui.components.accountspicker.StorageInfo as StorageInfoItem
import com.meltarix.portal.android.looksui.components.accountspicker.UpgradeInfo as UpgradeInfoItem
import com.meltarix.portal.tracking.MailTrackerSections

class StoragePreferenceScreen : Preference {

    /**
     * Reassigned from the current holder on every bind; null when the layout has no view with that
     * id.
     */
    private var storageInfoView: ComposeView? = null
    private var accountInfoView: ComposeView? = null
    private var upgradeInfoView: ComposeView? = null

    /**
     * Set at the end of the first bind, so content, status and the tracking event are produced
     * once per Preference instance however often it is rebound.
     */
    private var loaded = false

    /**
     * GREEN until the first bind derives it from the quota; StorageInfo falls back to it for color
     * and its value is reported as storageColor.
     */
    internal var status: Status = Status.GREEN

    /**
     * Must be set before the first bind, otherwise the content is skipped while loaded still
     * becomes true.
     */
    var listener: AccountSettingsFragment? = null

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    init {
        // The layout must hold the three ComposeView ids looked up in onBindViewHolder.
        layoutResource = R.layout.account_settings_storage_view
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The nullable cast turns a missing id into null, but a view of any other type would throw
        // ClassCastException.
        accountInfoView = holder.findViewById(R.id.account_settings_account_info) as ComposeView?
        storageInfoView = holder.findViewById(R.id.account_settings_storage_info) as ComposeView?
        upgradeInfoView = holder.findViewById(R.id.account_settings_upgrade_info) as ComposeView?

        upgradeInfoView
            ?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        // Like the upgrade view, each composition is disposed when its view is detached from the
        // window rather than following a lifecycle owner.
        storageInfoView
            ?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        accountInfoView
            ?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

        if (loaded.not()) {
            listener?.also {
                // Throws if the fragment has no account at the time of the first bind.
                val account = it.account!!
                val viewModel = it.viewModel
                val profileAvatarViewModel = it.profileAvatarViewModel

                accountInfoView?.setContent { AccountInfo(viewModel = profileAvatarViewModel, account = account) }

                val quota = account.mailaccountQuota

                // Free space is the difference of the raw max and current sizes, normalized and
                // shown in gigabytes with one decimal.
                val available = context.getString(
                    R.string.account_settings_storage_space_available,
                    DigitalStorageFormatter.format(
                        (quota.maxSize.rawValue - quota.currentSize.rawValue).storageSizeOfNormalized(),
                        DigitalStorageUnit.GIGABYTES,
                        decimals = 1,
                    ),
                )

                // Total uses maxSize as it is, in gigabytes with one decimal.
                val total = context.getString(
                    R.string.account_settings_storage_total_space,
                    DigitalStorageFormatter.format(
                        quota.maxSize,
                        DigitalStorageUnit.GIGABYTES,
                        decimals = 1,
                    ),
                )

                // A missing percentage counts as 0, giving GREEN and an empty donut.
                val donutProgress = quota.mailStorageFullPercentageFormatted ?: 0f
                // Worked cases: 90 is GREEN, 90.5 and 97 are YELLOW, 97.1 is RED.
                status = when {
                    donutProgress <= 90f -> Status.GREEN
                    donutProgress > 90f && donutProgress <= 97f -> Status.YELLOW
                    else -> Status.RED
                }

                // total, available and progress are captured once here, while criticality follows
                // every new entryPointInfo value.
                storageInfoView?.setContent {
                    val entryPointInfoData by viewModel.entryPointInfo.collectAsStateWithLifecycle()
                    LooksTheme {
                        StorageInfo(
                            total = total,
                            available = available,
                            criticality = entryPointInfoData.configuration?.criticality,
                            progress = donutProgress,
                        )
                    }
                }

                // Must be assigned before the tracking call below, which reads it with a non-null
                // assertion.
                it.lastAccountStorageInfo = AccountStorageInfo(
                    storageLabelText = total,
                    storageColor = status.value,
                )

                // The upgrade card is composed only while entryPointInfo.display is true, and
                // disappears or returns as that flow changes.
                upgradeInfoView?.setContent {
                    val entryPointInfoData by viewModel.entryPointInfo.collectAsStateWithLifecycle()
                    val premiumLookAndFeelEnabledData by viewModel.premiumLookAndFeelEnabled.collectAsStateWithLifecycle()
                    val configuration = entryPointInfoData.configuration

                    if (entryPointInfoData.display) {
                        LooksTheme {
                            UpgradeInfo(
                                configuration = configuration,
                                premiumLookAndFeelEnabled = premiumLookAndFeelEnabledData,
                            )
                        }
                    }
                }

                // Runs once per Preference instance because of the loaded flag.
                it.viewModel.trackMailQuotaExposeEvent(
                    accountId = account.toAccountId(),
                    accountStorageInfo = it.lastAccountStorageInfo!!,
                    mediaCode = it.getString(R.string.mc_mail_accountsettings),
                )
            }

            loaded = true
        }
    }

    @Composable
    private fun AccountInfo(
        viewModel: AccountSettingsAvatarViewModel,
        account: Account,
    ) {
        // Keyed on Unit, so the tracker fires each time this composition starts, including after a
        // detach disposed it and a later attach recomposed it.
        LaunchedEffect(Unit) {
            viewModel.callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_DISPLAYED)
        }
        // Unlike the flows in onBindViewHolder, this one is collected without lifecycle awareness.
        val avatarUri by viewModel.avatarUri.collectAsState()

        LooksTheme {
            // The click action is remembered so the same instance, holding this Preference,
            // survives recompositions.
            AccountInfoItem(
                name = account.name.orEmpty(),
                address = account.email,
                showMenu = false,
                onEdit = {},
                onRemove = {},
                onAccountClick = remember { ProfileImageClickAction(this) },
                avatarUri = avatarUri,
            )
        }

        // Composed next to the account row, so the sheet lives and is disposed with this view's
        // composition.
        BottomSheet(viewModel = viewModel)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun BottomSheet(viewModel: AccountSettingsAvatarViewModel) {
        // The view model owns visibility; a dismiss gesture calls hideSheet, which is expected to
        // clear this flag.
        val isSheetOpened = viewModel.isSheetOpen.collectAsState()
        val sheetState = rememberModalBottomSheetState()

        if (isSheetOpened.value) {
            // The remove action calls the view model only when the listener, its account and the
            // account email are all non-null.
            ModalBottomSheet(
                sheetState = sheetState,
                onDismissRequest = { viewModel.hideSheet() },
                containerColor = LocalLooksColors.current.surface,
                content = {
                    BottomSheetContent(
                        onTakePhoto = { listener?.takePicture() },
                        onUpload = {
                            listener?.uploadFromGallery()
                        },
                        onRemove = { listener?.account?.email?.let { viewModel.onRemoveAvatarClicked(it) } },
                        isAvatarManual = viewModel.hasAvatar,
                    )
                },
            )
        }

        // Keyed on the flag, so each change reruns the effect and animates the sheet to the
        // matching state.
        LaunchedEffect(key1 = isSheetOpened.value) {
            if (isSheetOpened.value) {
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }
    }

    @Suppress("MagicNumber")
    @Composable
    private fun BottomSheetContent(
        onTakePhoto: () -> Unit,
        onUpload: () -> Unit,
        onRemove: () -> Unit,
        isAvatarManual: StateFlow<Boolean>?,
    ) {
        // A null flow means the owner state is unknown and the remove action is left out.
        val ownerHasAvatar = isAvatarManual?.collectAsState()

        // List order is row order: take photo, upload, then remove when present.
        val actions = mutableListOf(
            Triple(Icons.Filled.CameraAlt, R.string.account_settings_avatar_dialog_action_take_photo, onTakePhoto),
            Triple(Icons.Filled.Upload, R.string.account_settings_avatar_dialog_action_upload, onUpload),
        )

        // Only an emitted true adds removal; false or null leave two actions.
        if (ownerHasAvatar?.value == true) {
            actions += Triple(
                Icons.Filled.Delete,
                R.string.account_settings_avatar_dialog_action_remove_photo,
                onRemove,
            )
        }

        LooksTheme {
            actions.forEach {
                BottomSheetActionString(icon = it.first, actionStringResId = it.second, onClick = it.third)
            }
        }
    }

    /** One row of the avatar sheet: the action's icon and its label. */
    @Composable
    private fun BottomSheetActionString(icon: ImageVector, actionStringResId: Int, onClick: () -> Unit) {
        // The whole padded row is the click target, not just the icon or label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description, since the label beside it names the action.
            Icon(imageVector = icon, contentDescription = null, tint = LocalLooksColors.current.onSurface)
            Spacer(modifier = Modifier.size(16.dp))
            Text(text = stringResource(actionStringResId), color = LocalLooksColors.current.textColorPrimary)
        }
    }

    @Composable
    private fun StorageInfo(
        total: String,
        available: String?,
        progress: Float?,
        criticality: Long?,
    ) {
        // Progress is truncated to an integer, so 96.8 becomes 96.
        StorageInfoItem(
            available.orEmpty(),
            total,
            (progress ?: 0f).toInt(),
            // Criticality 1 to 3 picks a fixed color; any other value follows the screen status.
            when (criticality) {
                1L -> LocalLooksColors.current.success
                2L -> LocalLooksColors.current.warning
                3L -> LocalLooksColors.current.error
                else -> when (status) {
                    Status.GREEN -> LocalLooksColors.current.success
                    Status.YELLOW -> LocalLooksColors.current.warning
                    Status.RED -> LocalLooksColors.current.error
                }
            },
        )
    }

    @Composable
    private fun UpgradeInfo(
        configuration: EntryPointInfo.Config?,
        premiumLookAndFeelEnabled: Boolean,
    ) {
        // Without a configuration the entry point has nothing to offer.
        val config = configuration ?: return
        // Kept as a lambda so the same card can be wrapped in the premium theme or shown plain.
        val content: @Composable () -> Unit = {
            UpgradeInfoItem(
                context.getString(R.string.account_settings_storage_upgrade_title),
                config.secondaryText ?: context.getString(R.string.account_settings_storage_upgrade_description),
                config.buttonText,
                remember(config) { ResolveAnaUriAction(this, config) },
            )
        }
        // The premium colors apply only when the premium look and feel is enabled.
        if (config.premiumColors && premiumLookAndFeelEnabled) {
            // The card is wrapped in NovaTheme and ProvideButtonFeature only when the config and
            // the enabled flag both ask for it.
            NovaTheme { ProvideButtonFeature { content() } }
        } else {
            content()
        }
    }

    /**
     * Does nothing without a listener; with one, it throws if the fragment has no account.
     */
    fun deleteAccount() {
        listener?.apply {
            val dialogResource = R.string.account_settings_delete_account_please_wait
            val fragment = ProgressDialogFragment()
            // The message resource id is passed as a fragment argument under the key "message".
            fragment.arguments = Bundle().apply { putInt("message", dialogResource) }
            // retainInstance keeps the same dialog fragment instance across configuration changes.
            fragment.retainInstance = true
            // The dialog is stored on the host fragment before it is shown, so the fragment keeps
            // a reference to it.
            progressDialogFragment = fragment
            fragment.show(childFragmentManager, "progressdialog")
            val accountId: Long = account!!.accountId
            // The deletion URL request starts only after the dialog has been shown.
            viewModel.fetchAccountDeletionUrl(accountId)
        }
    }

    /**
     * value is the lowercase name sent as storageColor in AccountStorageInfo.
     */
    enum class Status(val value: String) {
        GREEN("green"),
        YELLOW("yellow"),
        RED("red"),
    }
}
