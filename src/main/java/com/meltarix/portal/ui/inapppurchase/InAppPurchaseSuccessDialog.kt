/*
 * Shows a purchase success dialog built from an inflated layout, with a button that dismisses it
 * and a looping, tinted animation that is hidden in landscape. Callers get it from newInstance and
 * can use TAG when showing it.
 */
package com.meltarix.portal.ui.inapppurchase

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.commons.ui.applyLooksTint

class InAppPurchaseSuccessDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.iap_success_dialog, null)
        view.findViewById<Button>(R.id.in_app_purchase_success_dialog_button)?.apply {
            setOnClickListener { dialog?.dismiss() }
        }
        view.findViewById<LottieAnimationView>(R.id.in_app_purchase_success_dialog_icon)?.apply {
            applyLooksTint()
            repeatCount = LottieDrawable.INFINITE
            // Orientation is read only when the dialog is created, so visibility follows the
            // orientation it was built in.
            isVisible = resources.configuration.orientation != ORIENTATION_LANDSCAPE
        }
        // Because cancelling is turned off, back presses and outside taps do not close the dialog,
        // so only the button dismisses it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
            .also {
                // The window background is replaced with the rounded-corner drawable after create,
                // because the window only exists once the dialog is built.
                it.window?.setBackgroundDrawableResource(R.drawable.background_corner_16)
            }
    }

    companion object {
        const val TAG = "InAppPurchaseSuccessDialog"

        @JvmStatic
        fun newInstance() = InAppPurchaseSuccessDialog()
    }
}
