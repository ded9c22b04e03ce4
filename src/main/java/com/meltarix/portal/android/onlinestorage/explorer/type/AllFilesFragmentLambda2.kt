/*
 * Two callbacks share one Function1, and classId picks between them. Value 0 opens a
 * SpotlightOverlay dialog for a spotlight in AllFilesFragment, and any other value updates
 * ExternalShareFragment from a ShareInfo. For an enabled share, it builds an expiry-and-writable
 * label, adds a layout listener, switches the bottom sheet to the full callback and enables the
 * header. For a disabled share, it switches to the empty callback and disables the header.
 * Removing one callback before adding the other means only the one matching the share state, of
 * these two, is attached after each call.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragmentShowShareInfoDoOnNextLayout1
import com.meltarix.portal.android.onlinestorage.shares.link.ShareInfo
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay

/**
 * fragment is cast per branch, so it must be an AllFilesFragment for classId 0 and an
 * ExternalShareFragment otherwise.
 */
class AllFilesFragmentLambda2(val fragment: Fragment, val classId: Byte) : Function1<Any?, Any> {

    override fun invoke(obj: Any?): Any {
        // classId selects which of the bundled callbacks runs
        when (this.classId.toInt()) {
            0 -> {
                // The spotlight travels to the overlay as a Serializable argument under
                // extra_spotlight_name, so it is restored with the fragment's arguments if the
                // dialog is recreated.
                val spotlight = obj as SpotlightManager.Spotlight
                val spotlightOverlay = SpotlightOverlay()
                val bundle = Bundle()
                bundle.putSerializable("extra_spotlight_name", spotlight)
                spotlightOverlay.arguments = bundle
                // The overlay is shown on the child fragment manager, tying it to
                // AllFilesFragment's lifecycle, under the tag SpotlightOverlay.
                spotlightOverlay.show((this.fragment as AllFilesFragment).childFragmentManager, "SpotlightOverlay")
                return Unit
            }
            else -> {
                val shareInfo = obj as ShareInfo
                val externalShareFragment = this.fragment as ExternalShareFragment
                // Both callbacks are read up front because each branch removes one and adds the
                // other.
                val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = externalShareFragment.bottomSheetCallback
                val emptyBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = externalShareFragment.emptyBottomSheetCallback
                if (shareInfo.isEnabled) {
                    val shareLabelsProvider: ShareLabelsProvider = externalShareFragment.shareLabelsProvider
                    // An expiry of -1 selects the unlimited text; any other value is formatted as
                    // a date by the labels provider and placed into the expiration string.
                    val z = shareInfo.expirationMillis == -1L
                    val expirationMillis = shareInfo.expirationMillis
                    val writeable = shareInfo.writeable
                    val context: Context = shareLabelsProvider.context
                    val string = if (z) context.getString(R.string.cloud_external_share_expiration_unlimited) else context.getString(R.string.cloud_external_share_expiration_date, shareLabelsProvider.getShareExpirationDateText(expirationMillis))
                    // A read-only share adds an empty string, so the label ends in a trailing
                    // space, e.g. the unlimited text followed by a single space.
                    val string2 = if (writeable) context.getString(R.string.cloud_external_share_writable) else ""
                    val textViewShareInfo: TextView = externalShareFragment.textViewShareInfo
                    val sb = StringBuilder()
                    sb.append(string)
                    sb.append(" ")
                    sb.append(string2)
                    textViewShareInfo.text = sb.toString()
                    val textViewShareInfo2: TextView = externalShareFragment.textViewShareInfo
                    // A layout change listener holding the fragment is added each time an enabled
                    // ShareInfo arrives.
                    textViewShareInfo2.addOnLayoutChangeListener(ExternalShareFragmentShowShareInfoDoOnNextLayout1(externalShareFragment))
                    externalShareFragment.listContainerBehavior.removeBottomSheetCallback(emptyBottomSheetCallback)
                    externalShareFragment.listContainerBehavior.addBottomSheetCallback(bottomSheetCallback)
                    // The header's expanded state follows shareInfo.isExpanded only here; a
                    // disabled share always passes false for both arguments.
                    externalShareFragment.externalShareHeaderCoordinator.setHeaderEnabled(true, shareInfo.isExpanded)
                } else {
                    externalShareFragment.listContainerBehavior.removeBottomSheetCallback(bottomSheetCallback)
                    externalShareFragment.listContainerBehavior.addBottomSheetCallback(emptyBottomSheetCallback)
                    externalShareFragment.externalShareHeaderCoordinator.setHeaderEnabled(false, false)
                }
                return Unit
            }
        }
    }
}
