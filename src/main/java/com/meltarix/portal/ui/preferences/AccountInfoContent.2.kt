/*
 * Composes the account header of the storage preference screen from the account's name, email and
 * the current avatar. It sends remove, take-photo and gallery taps to the screen's listener, then
 * draws the view model's bottom sheet.
 */
package com.meltarix.portal.ui.preferences

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfo
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel

@Composable
fun StoragePreferenceScreen.AccountInfoContent(
    account: Account,
    viewModel: AccountSettingsAvatarViewModel,
    avatarUri: MutableState<Uri?>,
) {
    // Trim drops the joining space when one part is empty, so "Ana" and "" give "Ana".
    val userName = "${account.firstName} ${account.lastName}".trim()
    val email = account.email.orEmpty()
    // Keyed on the screen, so each callback is rebuilt only when the receiver changes.
    val onRemoveAccount: () -> Unit = remember(this) {
        {
            // With no listener attached, the tap does nothing.
            listener?.let {
                ConfirmRemovalAccountDialogFragment
                    .newInstance(it.account.mUuid, it.account.sendName)
                    .show(it.childFragmentManager, "dialog_remove_account")
            }
        }
    }
    val onCropClicked: () -> Unit = remember(this) { { listener?.handleActionTakePhoto() } }
    val onPickImageClicked: () -> Unit = remember(this) { { listener?.handleActionPickFromGallery() } }

    AccountInfo(
        userName = userName,
        email = email,
        profilePhotoUri = avatarUri.value,
        onRemoveAccount = onRemoveAccount,
        onChangeProfilePicture = onCropClicked,
        onChooseProfilePicture = onPickImageClicked,
    )

    BottomSheet(viewModel)
}
