/*
 * Shows an opt-in prompt as a bottom sheet, built from an OptInData parcelable in the fragment
 * arguments, and reports user actions to a callback taken from the host context. setupDialog
 * inflates the layout and reads the data. It then fills in the texts, icon and buttons, sets
 * cancelability and the show listener, and finally makes the sheet open at its full content
 * height. Button clicks report the choice and then dismiss the sheet.
 */
package com.meltarix.portal.android.optin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.meltarix.portal.android.optin.OptInType.BOTTOM_SHEET

import timber.log.Timber

class OptInBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach only when the host context is an OptInCallbackProvider; otherwise it stays
     * null and every event report below does nothing.
     */
    private var optInCallback: OptInCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OptInCallbackProvider) {
            optInCallback = context.optInCallback
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(context, R.layout.fragment_dialog_opt_in, null)
        dialog.setContentView(view)

        // Arguments must be attached before the dialog is set up; without them this throws
        // IllegalStateException.
        val arguments = arguments ?: error("Required value was null.")
        // The key must match the one used when the bundle is written; if no parcelable is stored
        // under it, the cast throws.
        val optInData = arguments.getParcelable<OptInData>("KEY_OPT_IN_DATA_PARCELABLE") as OptInData

        hideCheckBoxForBottomSheet(dialog, optInData)
        setUpDialogTexts(dialog, optInData)
        setUpIcon(dialog, optInData)
        setUpButtons(dialog, optInData)
        setUpDialog(dialog, optInData)

        makesSureItIsExpanded(view)
    }

    private fun hideCheckBoxForBottomSheet(dialog: Dialog, optInData: OptInData) {
        if (optInData.isCheckBoxSet) {
            Timber.w("CheckBox values were set for the Bottom Sheet. They will be ignored")
        }
        val checkBox = dialog.findViewById<CheckBox>(R.id.optInCheckBox)
        // The safe call leaves things as they are if the layout has no checkbox view.
        checkBox?.visibility = View.GONE
    }

    private fun setUpDialogTexts(dialog: Dialog, optInData: OptInData) {
        val title = dialog.findViewById<View>(R.id.optInTitleTextView) as TextView
        title.text = optInData.getTitleText(resources)

        val text = dialog.findViewById<View>(R.id.optInTextTextView) as TextView
        text.text = optInData.getMessageText(resources)

        val link = dialog.findViewById<View>(R.id.optInLinkTextView) as TextView
        link.text = optInData.getLinkSpannedText(resources)
        // LinkMovementMethod makes the URL spans in the link text respond to taps; the click
        // listener additionally reports the tap.
        link.movementMethod = LinkMovementMethod.getInstance()
        link.setOnClickListener { optInCallback?.onOptInPrivacyLinkClicked(BOTTOM_SHEET) }
    }

    private fun setUpIcon(dialog: Dialog, optInData: OptInData) {
        val icon = dialog.findViewById<View>(R.id.optInIconImageView) as ImageView
        icon.setImageResource(optInData.iconRes)
    }

    private fun setUpButtons(dialog: Dialog, optInData: OptInData) {
        val positiveButton = dialog.findViewById<View>(R.id.optInPositiveButton) as Button
        positiveButton.text = optInData.getPositiveButtonText(resources)
        positiveButton.setOnClickListener {
            optInCallback?.onOptInPositiveButtonClicked(BOTTOM_SHEET)
            dismiss()
        }

        val negativeButtonBar = dialog.findViewById<View>(R.id.optInNegativeButton) as Button
        negativeButtonBar.text = optInData.getNegativeButtonText(resources)
        negativeButtonBar.setOnClickListener {
            optInCallback?.onOptInNegativeButtonClicked(false, BOTTOM_SHEET)
            dismiss()
        }
    }

    private fun setUpDialog(dialog: Dialog, optInData: OptInData) {
        // When false, back presses and outside taps no longer cancel the sheet, so onCancel and
        // its dismissal report do not happen.
        isCancelable = optInData.cancelable
        dialog.setOnShowListener { optInCallback?.onOptInDisplayed(BOTTOM_SHEET) }
    }

    /**
     * Runs only on cancellation (back press or outside tap), not on the dismiss() calls from the
     * buttons, so a button click is never also reported as a dismissal.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        optInCallback?.onOptInDismissed(BOTTOM_SHEET)
    }

    /**
     * Adding a listener to the dialog view to check when it is laid out. Once it is,
     * its height is used as peek height so the bottom sheet is shown expanded.
     */
    private fun makesSureItIsExpanded(view: View) {
        // After setContentView the parent is the bottom sheet container; its layout params must be
        // CoordinatorLayout params or this cast throws.
        val parentLayout = view.parent as View
        val params = parentLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior is BottomSheetBehavior<*>) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first means the peek height is set once, on the first
                    // layout pass. For example, content laid out at 600px gives a 600px peek
                    // height, so the collapsed sheet already shows everything.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    behavior.peekHeight = view.height
                }
            })
        }
    }
}
