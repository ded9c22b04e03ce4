/*
 * A bottom sheet for the mail compose screen that offers a read-receipt checkbox, low, normal and
 * high priority radios, save draft and delete. All of its reads and writes go through the hosting
 * activity, which must implement OverflowMenuBottomSheetDialogListener. onCreateView takes the
 * activity as the listener, inflates the layout, wires the clicks and then fills the checkbox and
 * radios from the listener's current values. Priority taps go through onClickPriority, which
 * updates the radios before notifying the listener. Save draft and delete notify the listener and
 * then dismiss the sheet.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import timber.log.Timber

class OverflowMenuBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned only when the activity implements the listener interface; otherwise onCreateView
     * returns before any view or click handler is set up.
     */
    private lateinit var listener: OverflowMenuBottomSheetDialogListener

    private lateinit var readReceiptCheckBox: CheckBox
    private lateinit var priorityLowRadio: RadioButton
    private lateinit var priorityNormalRadio: RadioButton
    private lateinit var priorityHighRadio: RadioButton
    private lateinit var saveDraftGroup: Group

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the soft keyboard hidden while the sheet is open.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val handledListener = activity
        if (handledListener !is OverflowMenuBottomSheetDialogListener) {
            Timber.e("The activity of this view must implement OverflowMenuBottomSheetDialogListener")
            return null
        }
        listener = handledListener

        val layoutLocal = layoutInflater.inflate(R.layout.compose_bottom_sheet_overflow_menu, null)

        // The label forwards to the checkbox's performClick, so tapping the label or the box takes
        // the same path. The lambda reads readReceiptCheckBox only when clicked, after the next
        // line has assigned it.
        layoutLocal.setOnClickListenerForView(R.id.composeReadReceiptTextView) {
            readReceiptCheckBox.performClick()
        }
        readReceiptCheckBox = layoutLocal.findViewById(R.id.composeReadReceiptCheckBox)
        // No value is passed to the listener; the checkbox toggles its own checked state before
        // this runs.
        readReceiptCheckBox.setOnClickListener {
            listener.onSetReadReceipt()
        }

        // Each priority label and its radio call onClickPriority with the same value.
        layoutLocal.setOnClickListenerForView(R.id.composePriorityLowTextView) {
            onClickPriority(ComposeMailPriority.LOW)
        }
        layoutLocal.setOnClickListenerForView(R.id.composePriorityNormalTextView) {
            onClickPriority(ComposeMailPriority.NORMAL)
        }
        layoutLocal.setOnClickListenerForView(R.id.composePriorityHighTextView) {
            onClickPriority(ComposeMailPriority.HIGH)
        }
        priorityLowRadio = layoutLocal.findViewById(R.id.composePriorityLowRadio)
        priorityLowRadio.setOnClickListener {
            onClickPriority(ComposeMailPriority.LOW)
        }
        priorityNormalRadio = layoutLocal.findViewById(R.id.composePriorityNormalRadio)
        priorityNormalRadio.setOnClickListener {
            onClickPriority(ComposeMailPriority.NORMAL)
        }
        priorityHighRadio = layoutLocal.findViewById(R.id.composePriorityHighRadio)
        priorityHighRadio.setOnClickListener {
            onClickPriority(ComposeMailPriority.HIGH)
        }

        saveDraftGroup = layoutLocal.findViewById(R.id.composeSaveDraftGroup)

        layoutLocal.setOnClickListenerForView(R.id.composeSaveDraftTextView) {
            listener.onClickSaveDraft()
            dismiss()
        }

        layoutLocal.setOnClickListenerForView(R.id.composeDeleteTextView) {
            listener.onClickDelete()
            dismiss()
        }

        // The sheet's initial state comes from the listener each time the view is created.
        val isActiveReadReceipt = listener.isActiveReadReceipt()
        val priority = listener.getMailPriority()

        readReceiptCheckBox.isChecked = isActiveReadReceipt
        updateRadioButtons(priority)

        saveDraftGroup.visibility = View.VISIBLE

        // The bottom sheet container is the parent of the inflated layout, so it is looked up when
        // the dialog is shown. Expanding and skipping the collapsed state means a swipe down hides
        // the sheet instead of leaving it half open.
        dialog?.setOnShowListener {
            (layoutLocal.parent as View).apply {
                val behaviour = BottomSheetBehavior.from(this)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }

        return layoutLocal
    }

    /**
     * The radios are updated before the listener is notified, so the sheet reflects the choice
     * even though the listener is not read back.
     */
    private fun onClickPriority(priority: ComposeMailPriority) {
        updateRadioButtons(priority)
        listener.onSetMailPriority(priority)
    }

    /**
     * Exactly one radio ends up checked; for NORMAL, only priorityNormalRadio is true. This also
     * unchecks a radio that toggled itself on a tap.
     */
    private fun updateRadioButtons(priority: ComposeMailPriority) {
        priorityLowRadio.isChecked = priority == ComposeMailPriority.LOW
        priorityNormalRadio.isChecked = priority == ComposeMailPriority.NORMAL
        priorityHighRadio.isChecked = priority == ComposeMailPriority.HIGH
    }

    companion object {
        private fun View.setOnClickListenerForView(@IdRes viewId: Int, function: () -> Unit) {
            findViewById<View>(viewId).setOnClickListener {
                function.invoke()
            }
        }
    }
}
