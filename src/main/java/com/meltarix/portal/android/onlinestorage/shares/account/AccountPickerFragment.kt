/*
 * Shows the accounts passed in the arguments as a list in a dialog and tells the host which one
 * was picked or that picking was cancelled. The host is the parent fragment if it implements
 * Callback, otherwise the activity. onCreateDialog inflates the layout and hands the list to
 * AccountsAdapter. The adapter's listener forwards the chosen AccountId and then dismisses. The
 * close button, back press or outside tap cancel the dialog instead, which ends in onCancel.
 */
package com.meltarix.portal.android.onlinestorage.shares.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlinx.parcelize.Parcelize

class AccountPickerFragment : DialogFragment() {

    lateinit var recyclerView: RecyclerView

    override fun onCancel(dialog: DialogInterface) {
        callback.onAccountSelectionCanceled()
    }

    /**
     * Resolved again on every access, not cached; a parent fragment takes priority over the
     * activity, and if neither implements Callback the getter throws CallbackIsMissingException.
     */
    val callback: Callback
        get() = when {
            parentFragment is Callback -> parentFragment as Callback
            activity is Callback -> activity as Callback
            else -> throw CallbackIsMissingException("Parent fragment or activity must implement AccountPickerFragment.Callable")
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.cloud_dialog_account_selection_nice, null)

        recyclerView = view.findViewById(R.id.list)
        // cancel() rather than dismiss() is used so that onCancel runs and the host is told about
        // the cancellation.
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dialog?.cancel() }

        // The arguments must hold the list under "ACCOUNT_LIST"; without it the !! throws
        // NullPointerException.
        val items = arguments?.getParcelableArrayList<AccountItemModel>("ACCOUNT_LIST")!!
        val adapter = AccountsAdapter(object : AccountsAdapter.Listener {
            override fun onAccountSelected(accountId: AccountId) {
                callback.onAccountSelected(accountId)
                // Dismissing does not go through onCancel, so a selection never also reports a
                // cancellation; the state-loss variant lets this run even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.list = items
        adapter.notifyDataSetChanged()

        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setView(view)

        return builder.create()
    }

    /**
     * Parcelable so a list of these can be stored in the fragment's arguments bundle.
     */
    @Parcelize
    data class AccountItemModel(val fullName: String, val email: String, val accountId: AccountId) :
        Parcelable


    interface Callback {

        fun onAccountSelected(accountId: AccountId)

        fun onAccountSelectionCanceled()
    }

    class CallbackIsMissingException(message: String?) : RuntimeException(message)
}
