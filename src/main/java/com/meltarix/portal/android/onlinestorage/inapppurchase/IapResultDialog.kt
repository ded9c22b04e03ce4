/*
 * Shows a non-cancelable purchase result dialog inflated from a layout, with a looping Lottie
 * animation and a background themed through a corner size overlay. Every dismissal is reported to
 * the parent fragment manager as a fragment result.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.looks.lottie.applyColorFilters

class IapResultDialog : DialogFragment() {

    override fun onCreateDialog(bundleSaved: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.cloud_dialog_purchase_result, null, false)

        val button = root.findViewById<Button>(R.id.in_app_purchase_success_dialog_button)
        // If the layout lacks this button, no listener is set and the dialog closes only when code
        // dismisses it.
        button?.setOnClickListener {
            // Dismissing runs onDismiss below, which posts the result.
            dialog?.dismiss()
        }

        // The animation is hidden in landscape
        val animation = root.findViewById<LottieAnimationView>(R.id.in_app_purchase_success_dialog_icon)
        animation?.applyColorFilters()
        animation?.setRepeatCount(LottieDrawable.INFINITE)
        // Orientation is read once while the dialog is created.
        animation?.visibility = if (animation?.resources?.configuration?.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Disables back-press and outside-tap cancelling, which DialogFragment applies to the
        // dialog it creates.
        isCancelable = false

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(root)
            .create()

        // The overlay wraps the context so the background drawable resolves its theme attributes,
        // such as corner size, from this overlay.
        val overlayThemeWrapper =
            ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize)
        val wrappedDrawable = AppCompatResources.getDrawable(
            overlayThemeWrapper,
            R.drawable.cloud_backup_dialog_background,
        )
        alertDialog.window?.setBackgroundDrawable(wrappedDrawable)

        return alertDialog
    }

    /**
     * Notifies the parent fragment manager that the dialog was dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Both the button and programmatic dismissal send the same key with an empty bundle, so a
        // listener registered under that key cannot tell them apart.
        parentFragmentManager.setFragmentResult("iap_result_dialog_dismissed", Bundle.EMPTY)
        super.onDismiss(dialog)
    }
}
