/*
 * Shows a mail's raw RFC headers as a list inside a Material alert dialog. onCreate injects
 * dependencies, creates the view model and reads the mail and account ids from arguments, and it
 * throws when there are no arguments. onCreateDialog inflates the dialog's view, and onCreateView
 * hands back that same view. onStart attaches the adapter and starts loading. onViewCreated
 * observes the headers and error LiveData, and each one replaces the adapter's whole list.
 */
package com.meltarix.portal.mailview.mailheader

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.R

class RfcHeaderDialogFragment : DialogFragment() {
    private lateinit var viewModel: RfcHeaderFragmentViewModel

    private lateinit var dialogView: View

    lateinit var tracker: Tracker

    lateinit var rfcHeaderFragmentViewModelFactory: RfcHeaderFragmentViewModelFactory

    /**
     * -1 is kept only until onCreate reads the ids. Bundle.getLong returns 0 for a missing key, so
     * an absent id arrives as 0, not -1.
     */
    private var mailId = -1L
    private var accountId = -1L

    private val listAdapter = RfcHeaderFragmentListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MailViewModule.component.inject(this)

        viewModel = ViewModelProvider(this, rfcHeaderFragmentViewModelFactory)[RfcHeaderFragmentViewModel::class.java]

        arguments?.run {
            mailId = this.getLong("mail_id")
            accountId = this.getLong("account_id")
        } ?: throw IllegalArgumentException("Please supply necessary arguments")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.run {
            dialogView = layoutInflater.inflate(R.layout.rfc_dialog_view, null)

            return MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.mail_rfc_headers_dialog_title)

                setPositiveButton(R.string.close) { _, _ ->
                    viewModel.trackCloseRfcLayer(tracker, accountId, mailId)

                    // This dismisses even after state has been saved, where plain dismiss would
                    // throw.
                    dismissAllowingStateLoss()
                }

                setView(dialogView)
            }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DialogFragment builds the dialog before it asks for the view, so dialogView is already
        // inflated when it is returned here.
        return dialogView
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            // The list lives in the dialog's view, so it is looked up through the dialog. Because
            // this runs on every start, the headers load again each time the dialog is restarted.
            findViewById<RecyclerView>(R.id.rfcHeaderList).adapter = listAdapter

            viewModel.loadHeaders(mailId, accountId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.headersMapLiveData.observe(viewLifecycleOwner) { mapList ->
            listAdapter.headerList.run {
                // The list is refilled in place, so the adapter keeps its own list instance, and
                // notifyDataSetChanged redraws every row.
                clear()
                addAll(mapList)
                listAdapter.notifyDataSetChanged()
            }
        }

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.getContentIfNotHandled()?.let {
                listAdapter.headerList.run {
                    // On failure every row is replaced by a single row with an empty key and the
                    // localised error text as its value.
                    listOf(RfcHeader("", getString(R.string.mail_rfc_headers_dialog_error)))
                        .let {
                            clear()
                            addAll(it)
                            listAdapter.notifyDataSetChanged()
                        }
                }
            }
        }
    }
}
