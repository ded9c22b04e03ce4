/*
 * Turns each one-off event from the general settings view model into an Android side effect:
 * saving the access settings, sending a text share intent, copying the link to the clipboard,
 * opening the sharing picker, or showing a snackbar. It is the FlowCollector passed to collect, so
 * it handles events one at a time and in order.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsContent.GeneralSettingsEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GeneralSettingsEventHandler(
    private val fragment: ShareGeneralSettingsFragment,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<GeneralSettingsEvent> {
    override suspend fun emit(event: GeneralSettingsEvent) {
        when (event) {
            is GeneralSettingsEvent.UpdateShareDetailWithAccessSettings ->
                fragment.accessViewModel.saveShareAccessSettings(event.shareDetail, event.shareLinkAction)

            is GeneralSettingsEvent.ShareAsEmail -> {
                fragment.dismiss()

                val generateTextToShare = event.mailBody(fragment.requireContext())
                Intent(android.content.Intent.ACTION_SEND).apply {
                    // Setting the package keeps ACTION_SEND from resolving to other apps'
                    // activities. If the context is null, the package is null and no such
                    // restriction applies.
                    this.`package` = fragment.context?.packageName
                    // The intent carries a plain-text type, and the generated body goes in
                    // as EXTRA_TEXT.
                    this.type = "text/plain"
                    this.putExtra(android.content.Intent.EXTRA_TEXT, generateTextToShare)
                }.also { shareLinkMailIntent -> fragment.startActivity(shareLinkMailIntent) }
            }

            is GeneralSettingsEvent.CopyShareLink -> {
                val linkToShare = event.shareLink
                // let runs even when the context or the service is null. The safe cast then makes
                // the copy do nothing in that case, and also when the service is not a
                // ClipboardManager.
                fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE).let { clipboard ->
                    (clipboard as? ClipboardManager)?.setPrimaryClip(
                        ClipData.newPlainText(null, linkToShare)
                    )
                 }
            }

            is GeneralSettingsEvent.ShareViaOtherOptions -> {
                fragment.dismiss()

                val sharedResource = fragment.selectedResource
                val hostScreen = fragment.hostScreen

                Intent(fragment.context, SharingPickerActivity::class.java)
                    .apply {
                        putExtra("key_resource", sharedResource)
                        putExtra("key_screen_origin", hostScreen)
                    }.also { pickerIntent -> fragment.startActivity(pickerIntent) }

                // The slide animation applies to the activity just started, so this call has to
                // come after startActivity.
                fragment.requireActivity().overridePendingTransition(
                    R.anim.cloud_slide_in_bottom,
                    R.anim.cloud_slide_out_bottom
                )
            }

            is GeneralSettingsEvent.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so any later events wait
                // behind it.
                snackbarHostState.showSnackbar(event.message.value.resolve(fragment.resources))
            }
        }
    }

}
