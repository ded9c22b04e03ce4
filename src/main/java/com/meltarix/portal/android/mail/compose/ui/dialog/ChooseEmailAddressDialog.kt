/*
 * Lets the user pick one address from a list passed in the arguments. The chosen address and the
 * caller's recipient field type go back to the host activity through AddressChosenInterface.
 * selectedAddress holds the current choice: it is updated on each tap, saved in
 * onSaveInstanceState and restored when the dialog is re-created. The OK button passes it back and
 * then dismisses.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.model.Address

class ChooseEmailAddressDialog : DialogFragment() {

    private var recipientType: Int = 0

    private lateinit var addressChosenInterface: AddressChosenInterface
    private lateinit var selectedAddress: Address

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        addressChosenInterface = activity as AddressChosenInterface

        val allEmails = requireArguments().getParcelableArrayList<Address>("emails")
        // The !! throws if the "emails" argument is missing. Entries whose address string is null
        // are left out of the displayed labels.
        val allEmailsText = allEmails!!
            .mapNotNull { it.address }
            .toMutableList()

        recipientType = requireArguments().getInt("recipientFieldType")
        // A selection restored from saved state takes precedence over the default first entry. An
        // empty list makes allEmails[0] throw.
        selectedAddress = savedInstanceState?.getParcelable("selectedAddressKey") ?: allEmails[0]

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.compose_dialog_choose_email_title)
            .setSingleChoiceItems(
                allEmailsText.toTypedArray(), 0
            ) { _, which ->
                selectedAddress = allEmails[which]
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                addressChosenInterface.selectedAddress(selectedAddress, recipientType)
                dismissAllowingStateLoss()
            }

        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stored under the same key that onCreateDialog reads, so the choice survives
        // configuration changes.
        outState.putParcelable("selectedAddressKey", selectedAddress)
    }

    interface AddressChosenInterface {
        fun selectedAddress(address: Address, recipientType: Int)
    }
}
