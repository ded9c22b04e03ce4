/*
 * Builds a non-cancelable alert dialog around a layout chosen by each subclass, with one action
 * button and an optional animated icon. onCreate fills the injected adapter and tracker before
 * onCreateDialog runs, so subclasses can use them in onButtonClicked. onCreateDialog reads the
 * account UUID from the arguments, inflates the layout and wires the button to dismiss the dialog
 * first and then call onButtonClicked.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.android.mail.commons.ui.applyLooksTint
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R

abstract class OneInboxBoardingDialogFragmentBase : DialogFragment() {
    companion object {
        /**
         * Argument key for the account UUID; if the argument is missing, accountUUID stays null.
         */
        const val ACCOUNT_UUID = "ACCOUNT_UUID"
    }

    lateinit var mailListModuleAdapter: MailListModuleAdapter
    lateinit var trackerHelper: Tracker

    protected var accountUUID: String? = null

    abstract val layoutResource: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MailListModule.mailListInjectionComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.getString(ACCOUNT_UUID)?.let { accountUUID = it }
        // The layout is inflated with no parent because AlertDialog hosts the view through
        // setView.
        val view = layoutInflater.inflate(layoutResource, null)
        val okButton = view?.findViewById<Button>(R.id.one_inbox_boarding_button)
        okButton?.setOnClickListener {
            dialog?.dismiss()
            onButtonClicked()
        }

        val icon = view?.findViewById<LottieAnimationView>(R.id.one_inbox_boarding_dialog_icon)
        icon?.let {
            it.applyLooksTint()
            it.visibility =
                if (it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
        }

        // Back presses and outside taps do not close the dialog, so the button is the only way out
        // and onButtonClicked always runs on exit.
        isCancelable = false

        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.background_corner_16)
        return dialog
    }

    abstract fun onButtonClicked()
}
