/*
 * Lets the user set, change or remove a share PIN. The PinDialogState given to newInstance
 * controls the title, the hint, and whether the remove button and the "required" note show. Every
 * action goes to the hosting activity, which must implement Callback. Apply and the keyboard's
 * Done action both send the typed text through onNewPin, and remove sends onRemovePin. Any
 * dismissal sends onPinDialogDismissed. The dialog does not close itself after apply, so the host
 * can report a problem through setError or dismiss the dialog.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.onlinestorage.module.R

class ModifyPasswordDialogFragment : DialogFragment() {

    lateinit var dialogState: PinDialogState
    lateinit var etPin: EditText
    lateinit var etPinContainer: TextInputLayout
    lateinit var btnRemovePin: Button
    lateinit var tvPinRequired: TextView
    lateinit var tvDialogTitle: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireActivity()).cloneInContext(requireContext())
            .inflate(R.layout.cloud_dialog_modify_share_pin, null)
        // The state only arrives through newInstance; a fragment created any other way has no
        // arguments and the !! throws.
        dialogState = arguments?.getParcelable<PinDialogState>("dialog_state")!!

        etPin = view.findViewById(R.id.et_pin)
        etPinContainer = view.findViewById(R.id.edittext_pin_password_container)
        view.findViewById<View>(R.id.btn_pin_close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_pin_apply)
            .setOnClickListener { (activity as Callback?)!!.onNewPin(etPin.text.toString()) }
        btnRemovePin = view.findViewById(R.id.btn_pin_remove)
        tvDialogTitle = view.findViewById(R.id.tv_pin_dialog_title)
        tvPinRequired = view.findViewById(R.id.tv_pin_required)


        when (dialogState) {
            is PinDialogState.ReadableShare -> {
                tvPinRequired.visibility = View.GONE
                // A readable share with an existing PIN keeps the remove button and gets the edit
                // title; one without a PIN hides the button and gets the new-PIN title.
                if ((dialogState as PinDialogState.ReadableShare).hasPin) {
                    btnRemovePin.setOnClickListener {
                        (activity as Callback?)!!.onRemovePin()
                    }
                } else {
                    btnRemovePin.visibility = View.GONE
                }
                tvDialogTitle.setText(
                    if ((dialogState as PinDialogState.ReadableShare).hasPin) R.string.cloud_share_pin_dialog_title_edit
                    else R.string.cloud_share_pin_dialog_title_new
                )
            }
            is PinDialogState.WritableShare -> {
                // A writable share always hides removal and shows the required note; its title is
                // edit when a PIN exists, otherwise pin_required.
                btnRemovePin.visibility = View.GONE
                tvPinRequired.visibility = View.VISIBLE
                tvDialogTitle.setText(
                    if ((dialogState as PinDialogState.WritableShare).hasPin) R.string.cloud_share_pin_dialog_title_edit
                    else R.string.cloud_share_pin_dialog_title_pin_required
                )
            }
            // HideDialog keeps the layout's default title and button visibility.
            PinDialogState.HideDialog -> {
                //noop edit hint will be set below
            }
        }


        // Read from the base state, so this applies to every variant, HideDialog included.
        if (dialogState.hasPin) {
            etPinContainer.setHint(R.string.cloud_share_pin_dialog_title_edit_hint)
        } else {
            etPinContainer.setHint(R.string.cloud_share_pin_dialog_title_new_hint)
        }
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setView(view)
        // The drawable is resolved through a theme overlay so that the corner-size style applies
        // to the dialog background.
        builder.setBackground(
            AppCompatResources.getDrawable(
                ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize),
                R.drawable.cloud_backup_dialog_background
            )
        )

        // NO_EXTRACT_UI stops the keyboard from replacing the dialog with a full-screen editor in
        // landscape.
        etPin.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        etPin.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (activity as Callback?)!!.onNewPin(
                    etPin.text.toString()
                )
                // Returning true consumes the Done action; any other action returns false and
                // keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }

        return builder.create()
    }

    /**
     * Runs on every dismissal, whether from the close button, a cancel or a dismiss by the host.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as Callback?)!!.onPinDialogDismissed()
    }

    /** Shows [error] under the PIN field; null clears it. */
    fun setError(error: String?) {
        // Needs onCreateDialog to have run first, since the container is lateinit and would
        // otherwise throw UninitializedPropertyAccessException.
        etPinContainer.error = error
    }

    interface Callback {
        fun onNewPin(newPassword: String)
        fun onRemovePin()
        fun onPinDialogDismissed()
    }

    companion object {
        /** A dialog for [state], which onCreateDialog reads back from the arguments. */
        @JvmStatic
        fun newInstance(state: PinDialogState): ModifyPasswordDialogFragment =
            ModifyPasswordDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("dialog_state", state) }
            }
    }
}
