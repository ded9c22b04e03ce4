/*
 * Shows the opt-in prompt either as the centred dialog or as a bottom sheet, both configured
 * through OptInBuilder with the shared icon, link text and privacy address. Each method first
 * looks for an existing fragment under its own tag and does nothing if one is found, which keeps
 * one prompt per type. The dialog variant puts the app name into title and message, adds a
 * checkbox and is not cancelable.
 */
package com.meltarix.portal.trackingcrashes.optin

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentManager

import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.optin.OptInBottomSheetFragment
import com.meltarix.portal.android.optin.OptInBuilder
import com.meltarix.portal.android.optin.OptInDialogFragment

class OptInDialogManager(val context: Context) {

    /**
     * Tags come from the fragment class names, so the dialog and the bottom sheet are tracked
     * separately.
     */
    private val BOTTOM_SHEET_TAG = OptInBottomSheetFragment::class.java.simpleName
    private val DIALOG_TAG = OptInDialogFragment::class.java.simpleName

    fun showDialog(fragmentManager: FragmentManager) {
        // Skips showing when a fragment with this tag is already in the manager.
        if (fragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
            val res = context.resources

            OptInBuilder()
                    .setTitle(res.getString(R.string.opt_in_dialog_title, getAppName(res)))
                    .setMessage(res.getString(R.string.opt_in_dialog_text, getAppName(res)))
                    .setIconRes(R.drawable.ic_opt_in_icon_round)
                    .setLinkText(R.string.opt_in_link_text)
                    .setLinkAddress(R.string.privacy_url)
                    .setPositiveButtonText(R.string.opt_in_dialog_button_pos)
                    .setNegativeButtonText(R.string.opt_in_dialog_button_neg)
                    .setCheckBoxText(R.string.default_opt_in_dialog_checkbox)
                    .setCancelable(false)
                    .buildDialog()
                    .show(fragmentManager, DIALOG_TAG)
        }
    }

    fun showBottomSheet(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            val res = context.resources

            // Unlike the dialog, the title is a plain resource, there is no checkbox text and
            // cancelable is left at the builder's default.
            OptInBuilder()
                    .setTitle(R.string.opt_in_bottom_sheet_title)
                    .setMessage(res.getString(R.string.opt_in_bottom_sheet_text, getAppName(res)))
                    .setIconRes(R.drawable.ic_opt_in_icon_round)
                    .setLinkText(R.string.opt_in_link_text)
                    .setLinkAddress(R.string.privacy_url)
                    .setPositiveButtonText(R.string.opt_in_bottom_sheet_button_pos)
                    .setNegativeButtonText(R.string.opt_in_bottom_sheet_button_neg)
                    .buildBottomSheet()
                    .show(fragmentManager, BOTTOM_SHEET_TAG)
        }
    }

    /**
     * Supplies the app name that fills the format arguments of the title and message strings.
     */
    private fun getAppName(res: Resources): String {
        return res.getString(R.string.branded_app_name)
    }
}
