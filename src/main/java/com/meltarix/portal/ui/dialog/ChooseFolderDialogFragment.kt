/*
 * Shows a cancelable Material dialog listing the folders of one account that can be picked as a
 * target, leaving out the current folder and several special folder types. newInstance stores the
 * account and folder ids, and onCreate reads them back. onCreateDialog builds the list and starts
 * a CursorLoader, whose query onCreateLoader builds, and onLoadFinished and onLoaderReset swap its
 * cursor into the adapter. Tapping a row sends the row id to the host, trying the parent fragment
 * first and then the activity, and then dismisses the dialog. onCreate rejects hosts that
 * implement neither.
 */
package com.meltarix.portal.ui.dialog

import android.app.Dialog
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.FrameLayout
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.DialogChooseFolderBinding

class ChooseFolderDialogFragment : DialogFragment(), OnItemClickListener,
    LoaderManager.LoaderCallbacks<Cursor> {
    interface OnFolderChosenInterface {
        fun onFolderChosen(id: Long)
    }

    /**
     * Assigned in onCreateDialog; the loader callbacks dereference it with !!, so they depend on
     * onCreateDialog having run before any cursor is delivered.
     */
    var adapter: FolderListAdapterMoveTo? = null

    /**
     * Both ids stay 0 until onCreate reads the arguments, and Bundle.getLong also returns 0 for a
     * missing key.
     */
    private var accountId: Long = 0
    private var currentFolderId: Long = 0
    private lateinit var binding: DialogChooseFolderBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking here makes a host without the interface fail when the fragment is created, not
        // on the first tap, since onItemClick casts the activity without a check.
        if (parentFragment !is OnFolderChosenInterface &&
            activity !is OnFolderChosenInterface
        ) {
            throw IllegalStateException("Calling fragment or activity must implement OnFolderChosenInterface")
        }


        // requireArguments throws when no bundle was set, so instances should come from
        // newInstance, whose keys these reads must match.
        requireArguments().apply {
            accountId = getLong("accountId")
            currentFolderId = getLong("folderId")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        adapter = FolderListAdapterMoveTo(requireActivity())
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.choose_folder_title)

        val view = layoutInflater.inflate(R.layout.dialog_choose_folder, null, false)

        // Binds the view by hand: it looks up the list inside the inflated root and throws, naming
        // the resource, if the layout lacks it.
        val idListView = R.id.listView
        val listView = ViewBindings.findChildViewById<ListView>(view, idListView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idListView)}")

        // The cast requires the layout's root to be a FrameLayout, or a ClassCastException
        // follows.
        binding = DialogChooseFolderBinding(view as FrameLayout, listView)

        listView.onItemClickListener = this
        listView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.isLongClickable = true
        listView.isFastScrollEnabled = true
        listView.isScrollingCacheEnabled = true
        listView.isSaveEnabled = true

        adapter = FolderListAdapterMoveTo(requireActivity())
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this)
        listView.adapter = adapter

        builder.setView(binding.rootView)
        builder.setCancelable(true)

        return builder.create().apply {
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Selects folders of the same account, other than the current one, whose type is none of eight
     * excluded types. The eight placeholders are filled in order by the eight type values after
     * the two ids, so adding a type means adding both a ? and a value. A null sort order leaves
     * ordering to the provider.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val authority = RoomMailProvider.getAuthority(activity)
        val uri = RoomMailProvider.getFolderUri(authority)
        val query =
            "account_id=? AND _id!=? AND type NOT IN (?,?,?,?,?,?,?,?)"
        val arguments = arrayOf(
            accountId.toString(), currentFolderId.toString(),
            FolderType.ImapFolder.Sent.value.toString(),
            FolderType.ImapFolder.Outbox.value.toString(),
            FolderType.ImapFolder.Drafts.value.toString(),
            FolderType.Filter.Favorites.value.toString(),
            FolderType.SmartFolder.Newsletter.value.toString(),
            FolderType.SmartFolder.Orders.value.toString(),
            FolderType.SmartFolder.General.value.toString(),
            FolderType.SmartFolder.Social.value.toString()
        )
        val projection = arrayOf("_id", "account_id", "type", "name", "depth", "sorting_path")
        return CursorLoader(requireContext(), uri, projection, query, arguments, null)
    }

    /**
     * Dropping the loader with the view means a recreated dialog starts a fresh load through
     * initLoader.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID)
    }

    /**
     * The id is whatever the adapter reports for the tapped row, passed to the host unchanged.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        (parentFragment as? OnFolderChosenInterface)?.onFolderChosen(id)
            ?: (requireActivity() as OnFolderChosenInterface).onFolderChosen(id)
        dismiss()
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        // The guard skips results that arrive after the fragment has left its host.
        if (isAdded) {
            adapter!!.changeCursor(data)
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        if (isAdded) {
            // Passing null detaches the cursor from the adapter once the loader no longer owns it.
            adapter!!.changeCursor(null)
        }
    }

    companion object {
        /**
         * The shared counter is incremented before its value is taken, once when the companion is
         * initialised, so every instance of this dialog uses the same loader id.
         */
        private val LOADER_ID = ++RoomMailProvider.loaderId

        @JvmStatic
        fun newInstance(accountId: Long, currentFolderId: Long): ChooseFolderDialogFragment {
            val fragment = ChooseFolderDialogFragment()
            val args = Bundle()
            args.putLong("accountId", accountId)
            args.putLong("folderId", currentFolderId)
            fragment.arguments = args
            return fragment
        }
    }
}
