/*
 * Shows an opt-in prompt as a dialog, built from an OptInData parcelable in the fragment
 * arguments. onAttach takes the callback from the host, and onViewCreated fills the title,
 * message, link, icon, checkbox and buttons from that data in turn. Each user action is reported
 * through the callback with OptInType.DIALOG. Every callback call is null-safe, so a host without
 * a provider still gets a working dialog that only dismisses itself. onStart sizes the window
 * after it exists.
 */
package com.meltarix.portal.android.optin

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

class OptInDialogFragment : DialogFragment() {

    /**
     * Lazy because resources are only reachable once the fragment is attached; the first read
     * happens in onStart.
     */
    private val maxDialogWidth: Float by lazy {
        resources.getDimension(R.dimen.opt_in_dialog_max_width)
    }

    private var optInCallback: OptInCallback? = null
    private var optInCheckBox: CheckBox? = null

    /**
     * The callback stays null unless the host context implements OptInCallbackProvider.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OptInCallbackProvider) {
            optInCallback = context.getOptInCallback()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_dialog_opt_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are required: a missing bundle throws here, and a missing or wrong entry fails
        // the cast on the next line.
        val arguments = checkNotNull(arguments)
        val optInData = arguments.getParcelable<Parcelable>("KEY_OPT_IN_DATA_PARCELABLE") as OptInData

        setUpDialogTexts(view, optInData)
        setUpIcon(view, optInData)

        // Kept in a field so the negative button handler can read the checkbox state at click
        // time.
        optInCheckBox = view.findViewById<View>(R.id.optInCheckBox) as CheckBox
        setUpCheckBox(optInCheckBox!!, optInData)

        setUpButtons(view, optInData)
        setUpDialog(optInData)
    }

    private fun setUpDialogTexts(view: View, data: OptInData) {
        val optInTitleTextView = view.findViewById<View>(R.id.optInTitleTextView) as TextView
        optInTitleTextView.text = data.getTitleText(resources)

        val optInTextTextView = view.findViewById<View>(R.id.optInTextTextView) as TextView
        optInTextTextView.text = data.getMessageText(resources)

        val optInLinkTextView = view.findViewById<View>(R.id.optInLinkTextView) as TextView
        optInLinkTextView.text = data.getLinkSpannedText(resources)
        // LinkMovementMethod makes the spans from getLinkSpannedText clickable, and the click
        // listener separately reports the privacy link tap.
        optInLinkTextView.movementMethod = LinkMovementMethod.getInstance()
        optInLinkTextView.setOnClickListener {
            optInCallback?.onOptInPrivacyLinkClicked(OptInType.DIALOG)
        }
    }

    private fun setUpIcon(view: View, data: OptInData) {
        val optInIconImageView = view.findViewById<View>(R.id.optInIconImageView) as ImageView
        optInIconImageView.setImageResource(data.iconRes)
    }

    private fun setUpCheckBox(optInCheckBox: CheckBox, data: OptInData) {
        optInCheckBox.text = data.getCheckBoxText(resources)
        // The initial state is set before the listener is attached, so the preset value is not
        // reported as a user change.
        optInCheckBox.isChecked = data.checkBoxChecked
        optInCheckBox.setOnCheckedChangeListener { _, _ ->
            optInCallback?.onOptInCheckBoxClicked(optInCheckBox.isChecked)
        }
    }

    private fun setUpButtons(view: View, data: OptInData) {
        val optInPositiveButton = view.findViewById<View>(R.id.optInPositiveButton) as Button
        optInPositiveButton.text = data.getPositiveButtonText(resources)
        // Button exits go through dismiss(), which does not trigger onCancel, so onOptInDismissed
        // is not reported for them.
        optInPositiveButton.setOnClickListener {
            optInCallback?.onOptInPositiveButtonClicked(OptInType.DIALOG)
            dismiss()
        }

        val optNegativeButton = view.findViewById<View>(R.id.optInNegativeButton) as Button
        optNegativeButton.text = data.getNegativeButtonText(resources)
        optNegativeButton.setOnClickListener {
            // Falls back to false if the checkbox field was never set.
            val isCheckBoxChecked = optInCheckBox?.isChecked ?: false
            optInCallback?.onOptInNegativeButtonClicked(isCheckBoxChecked, OptInType.DIALOG)
            dismiss()
        }
    }

    private fun setUpDialog(data: OptInData) {
        // With cancelable false, back presses and outside touches do not close the dialog, so
        // onCancel is not reached that way.
        isCancelable = data.cancelable

        // Registered in onViewCreated, before the dialog is shown, so onOptInDisplayed fires when
        // it first appears.
        dialog?.setOnShowListener {
            optInCallback?.onOptInDisplayed(OptInType.DIALOG)
        }
    }

    /**
     * Reached only when the dialog is cancelled, not on the button dismissals.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        optInCallback?.onOptInDismissed(OptInType.DIALOG)
    }

    override fun onStart() {
        super.onStart()

        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 6 * 1080 / 7
        // = 925, and a 600 px maximum would then win.
        val offsetWidth = 6
        val divisor = 7

        // At most six sevenths of the screen width, capped by the maximum dialog width
        val dialogWidth = minOf(
                offsetWidth * resources.displayMetrics.widthPixels / divisor,
                maxDialogWidth.toInt())
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
