/*
 * Shows a modal dialog that asks for a share PIN and reports the outcome to its parent fragment
 * through Callback. onCreateDialog wires the keyboard Done action and the submit button to
 * positiveButtonClicked, and wires the close button to onCanceled. The "mode" argument picks a
 * first entry or a retry. Submitting disables the button, and only setWrongPinUI turns it back on.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.module.R

class SharePinDialogFragment : DialogFragment() {

    lateinit var editTextPin: EditText

    lateinit var buttonSubmit: Button

    lateinit var editTextPinContainer: TextInputLayout

    lateinit var sharePinDialogCallback: Callback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // mode 1: first PIN entry, mode 2: retry after a wrong PIN
        var mode = 1
        arguments?.let {
            mode = it.getInt("mode", 1)
        }

        // The parent fragment must implement Callback; any other parent, or none at all, makes
        // this cast throw.
        sharePinDialogCallback = parentFragment as Callback

        val viewLayout = layoutInflater.inflate(R.layout.cloud_dialog_share_pin, null)
        editTextPinContainer = viewLayout.findViewById(R.id.edittext_pin_password_container)
        editTextPin = viewLayout.findViewById(R.id.edittext_password)

        editTextPin.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Returning true consumes Done so the editor skips its default handling; other actions
        // fall through to the default.
        editTextPin.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                positiveButtonClicked()
                return@setOnEditorActionListener true
            }
            false
        }

        editTextPin.requestFocus()
        editTextPin.requestFocusFromTouch()

        val buttonClose: ImageButton = viewLayout.findViewById(R.id.button_pin_close)
        buttonClose.setOnClickListener {
            sharePinDialogCallback.onCanceled()
            // The state-loss variant lets the dismissal go ahead even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }

        buttonSubmit = viewLayout.findViewById(R.id.button_pin_submit)
        buttonSubmit.setOnClickListener { positiveButtonClicked() }

        // In mode 2 the dialog opens already showing the wrong-PIN error.
        if (mode == 2) {
            setWrongPinUI()
        }

        val context = requireContext()
        SoftwareKeyboardManager.showSoftwareKeyboard(context, editTextPin)

        val dialogBuilder = MaterialAlertDialogBuilder(
            requireActivity(),
            android.R.style.ThemeOverlay_Material_Dialog_Alert
        )

        dialogBuilder.setView(viewLayout)
        // The drawable is resolved through a theme wrapper, so attributes from the corner-size
        // overlay apply to it.
        val background = AppCompatResources.getDrawable(
            ContextThemeWrapper(
                requireContext(), R.style.Cloud_ThemeOverlay_CornerSize
            ),
            R.drawable.cloud_backup_dialog_background
        )

        dialogBuilder.background = background

        dialogBuilder.setOnDismissListener(DialogInterface.OnDismissListener { sharePinDialogCallback.onCanceled() })

        return dialogBuilder.create()
    }

    fun positiveButtonClicked() {
        // An empty PIN is silently ignored; otherwise the button is disabled so further taps
        // cannot resend the PIN.
        if (editTextPin.text.isNotEmpty()) {
            buttonSubmit.isEnabled = false
            sharePinDialogCallback.onPinEntered(editTextPin.text.toString())
        }
    }

    fun setWrongPinUI() {
        // Undoes the disabling done in positiveButtonClicked, then shakes the field and shows the
        // error so the user can try again.
        buttonSubmit.isEnabled = true

        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.cloud_shake)

        editTextPinContainer.startAnimation(shakeAnimation)
        editTextPinContainer.error = getString(R.string.cloud_external_share_dialog_wrong_pin)
        // Removes the error icon so only the message shows, and the emptied hint leaves the field
        // free of a label.
        editTextPinContainer.errorIconDrawable = null
        editTextPinContainer.hint = ""
    }

    interface Callback {
        fun onPinEntered(pin: String)

        fun onCanceled()
    }
}
