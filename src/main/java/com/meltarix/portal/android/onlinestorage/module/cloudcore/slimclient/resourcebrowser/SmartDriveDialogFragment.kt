/*
 * Hosts a SmartDrive browser in which the user either picks a file or picks a destination
 * container, depending on the mode read from the fragment arguments. mPath is a stack of
 * breadcrumb segments whose head is the current container. onCreate seeds it with the root alias,
 * back navigation pops it, and refresh reloads the child SimpleResourcesFragment for the new head.
 * The child list is only added after freeCloudStorage finishes on an IO thread, and onResume adds
 * it again if it is missing once that has happened. Results reach the host activity through
 * FileSelectActivityInterface, which onAttach enforces, and folder creation is driven by a Compose
 * name dialog whose visibility lives in showNameDialog.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.loader.app.LoaderManager

import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.BreadcrumbSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ContentState
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateContainerOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.LinkedList
import java.util.concurrent.Executors

/**
 * Shows a dialog to pick a SmartDrive file or a destination folder
 * */
internal class SmartDriveDialogFragment : Fragment() {

    /**
     * Parcelable read from the KEY_ATTACHMENT argument; only its name is used, to check for a name
     * clash in the current container before saving.
     */
    private var uploadedFile: UploadedInternalFile? = null
    /**
     * Holds BROWSER_MODE_GET_FILE or BROWSER_MODE_INSERT_FILE from the arguments; it stays -1 when
     * there are no arguments or no mode key, which hides the save button and leaves the toolbar
     * title empty.
     */
    @JvmField
    var mode = -1
    // host activity needs to implement this interface
    interface FileSelectActivityInterface {
        /**
         * callback when a file is selected
         */
        fun fileSelected(size: Long, attachmentRid: String?, attachmentName: String?, attachmentUrl: String?)
        /**
         * callback when a container was selected
         * @param resourceId Id of SmartDrive resource
         */
        fun containerSelected(resourceId: String)
    }

    /**
     * These view references are bound in onCreateView and cleared in onDestroyView, so they are
     * null outside the view lifecycle, which is why every use goes through a safe call.
     */
    private var dialogComposeView: ComposeView? = null
    private var saveButton: Button? = null
    private var toolbar: Toolbar? = null
    /**
     * Set once the freeCloudStorage call has completed; onResume checks it so that it never adds
     * the list before the first load in onViewCreated has had its chance.
     */
    private var isSmartDriveInitialized = false
    /**
     * Compose state read by SmartDriveDialogComposable; the create-folder menu item sets it to
     * true and the composable resets it through the setter callback it receives.
     */
    private val showNameDialog = mutableStateOf(false)
    // Path will keep Breadcrumb Segment, it will keep string for visualization and id, for future requests
    @JvmField
    internal val mPath: LinkedList<BreadcrumbSegment> = LinkedList()

    /**
     * Shared provider from Injection, used for communicators when saving or creating folders and
     * for freeCloudStorage in onViewCreated.
     */
    @JvmField
    val smartDriveProvider: SmartDriveProvider = Injection.smartDriveProvider
    /**
     * Read from the arguments in onCreate; it can stay null and is handed unchanged to
     * getSmartDriveCommunicator.
     */
    @JvmField
    var smartDriveCredentials: SmartDriveCredentials? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host does not implement the callback interface, instead of
        // failing later when a selection is made.
        if (activity !is FileSelectActivityInterface) {
            throw IllegalStateException("Activity must implement FileSelectActivityInterface!")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; without them the credentials and attachment stay null and mode
        // stays -1.
        if (arguments != null) {
            smartDriveCredentials = requireArguments().getParcelable(KEY_SMART_DRIVE_CREDENTIALS)
            mode = requireArguments().getInt(KEY_BROWSER_MODE, -1)
            uploadedFile = requireArguments().getParcelable(KEY_ATTACHMENT)
        }
        // The stack always starts with a single root segment named "/"; a saved path, if there is
        // one, replaces it later in loadSimpleResourcesFragment.
        val resourceId = SmartDriveCommunicator.aliases.root
        val breadcrumb = BreadcrumbSegment()
        breadcrumb.name = "/"
        breadcrumb.resourceId = resourceId
        mPath.add(breadcrumb)
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only the destination picker offers folder creation; in file-pick mode no menu item is
        // added.
        if (mode == BROWSER_MODE_INSERT_FILE) {
            val menuItem: MenuItem = menu.add(Menu.NONE, MENU_ID_CREATE_FOLDER, 1, R.string.cloud_dialog_mkdir_hint)
                .setIcon(R.drawable.cloud_ic_action_new_folder)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cloud_resource_browser_dialog, container, false)
        dialogComposeView = view.findViewById(R.id.cv_name_dialog)
        saveButton = view.findViewById(R.id.button)
        toolbar = view.findViewById(R.id.toolbar)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        saveButton = null
        dialogComposeView = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_ID_CREATE_FOLDER) {
            // The folder is not created here; the dialog opens through Compose state, and the work
            // happens in createFolderResult once a name is returned.
            showNameDialog.value = true
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Adds the list again only when initialization has finished but no child with the list tag
        // exists; before that, the Completable in onViewCreated does the first add. No saved state
        // is passed, so the current mPath is kept.
        if (isSmartDriveInitialized && getListFragment() == null) {
            val insertMode = mode == BROWSER_MODE_INSERT_FILE
            loadSimpleResourcesFragment(insertMode, null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the whole breadcrumb stack, head first, so loadSimpleResourcesFragment can restore
        // it in the same order after recreation.
        outState.putParcelableArrayList(KEY_PATH, ArrayList(mPath))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar?.let {
            it.setPaddingInsetUpdateListener(647, 0xf or 0x10, consume = true)
        }

        val margin = DeviceUtils.dpToPx(context, 20f)
        saveButton?.let {
            it.setPaddingInsetUpdateListener(130, padding = Rect(0, margin, 0, margin))
        }

        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(toolbar)
            // A single segment means the user is at the root, so the icon closes the screen
            // instead of going back; refresh updates the icon after every pop.
            toolbar?.setNavigationIcon(if (mPath.size == 1) R.drawable.cloud_ic_close else R.drawable.cloud_ic_arrow_back)
            toolbar?.setNavigationOnClickListener {
                // At the root the whole activity is finished; otherwise the head is popped and
                // refresh loads the parent. For example, with two segments a pop leaves one, and
                // refresh switches the icon to close.
                if (mPath.size == 1 || mPath.isEmpty()) {
                    requireActivity().finish()
                } else {
                    mPath.pop()
                    refresh()
                }
            }
            activity.supportActionBar?.let {
                // Any mode other than the two known ones gives an empty title.
                it.title = when (mode) {
                    BROWSER_MODE_GET_FILE -> getString(R.string.cloud_select_file)
                    BROWSER_MODE_INSERT_FILE -> getString(R.string.cloud_select_destination)
                    else -> ""
                }
            }
        }
        // Captured once and reused for the save button's visibility, its label and the deferred
        // list load.
        val finalInsertMode = mode == BROWSER_MODE_INSERT_FILE

        saveButton?.setOnClickListener {
            // A communicator is obtained here only to read its accountId for the conflict lookup.
            var requester: SmartDriveCommunicator = smartDriveProvider.getSmartDriveCommunicator(
                requireActivity(),
                smartDriveCredentials
            )
            // Rejects saving into a container that already holds an entry with the attachment's
            // name; the host receives containerSelected only when no conflict is found.
            if (ResourceHelper.hasNameConflicts(
                    requireActivity().contentResolver,
                    currentResourceUri,
                    uploadedFile?.name,
                    requester.accountId
                )
            ) {
                Toast.makeText(
                    requireActivity(),
                    R.string.cloud_error_name_conflict,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            (this@SmartDriveDialogFragment.activity as? FileSelectActivityInterface)?.containerSelected(currentResourceUri)
        }

        // Called by the name dialog with the entered name. A name that clashes in the current
        // container shows a failure toast. When offline nothing happens. Otherwise a
        // CreateContainerOperation runs on the list client's single-thread executor, which is
        // created lazily and stored on the client, so list and create operations share one queue.
        // Nothing runs if the list fragment is absent or the executor is shut down.
        val createFolderResult: (String) -> Unit =
            { createFolderName: String ->
                val currentResourceUri = currentResourceUri
                val context = requireActivity()
                val contentResolver = context.contentResolver
                var requester: SmartDriveCommunicator = smartDriveProvider.getSmartDriveCommunicator(
                    requireActivity(),
                    smartDriveCredentials
                )
                if (ResourceHelper.hasNameConflicts(
                        contentResolver,
                        currentResourceUri,
                        createFolderName,
                        requester.accountId
                    )
                ) {
                    Toast.makeText(context, R.string.cloud_failed_to_create_folder, Toast.LENGTH_LONG).show()
                } else {
                    val cm = context.applicationContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    // A missing active network counts as disconnected; no message is shown in that
                    // case.
                    val connected = info?.isConnected ?: false
                    if (connected) {
                        getListFragment()?.let { listFragment ->
                            val client = listFragment.client
                            val accountId = client.smartDriveCommunicator.accountId
                            val operation = CreateContainerOperation(currentResourceUri, createFolderName, accountId)
                            var executorService = client.executorService
                            if (executorService == null) {
                                executorService = Executors.newSingleThreadExecutor()
                                client.executorService = executorService
                            }
                            if (!executorService.isShutdown) {
                                executorService.execute { client.executeOperation(operation) }
                            }
                        }
                    }
                }
            }
        dialogComposeView?.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The composable receives the current dialog flag, a setter for that flag and the
                // folder-creation callback.
                SmartDriveDialogComposable(
                    showNameDialog.value,
                    { showDialog -> showNameDialog.value = showDialog },
                    createFolderResult,
                )
            }
        }

        // The save button appears only in insert mode; in file-pick mode it is GONE and keeps its
        // layout text.
        val visible = finalInsertMode
        saveButton?.let {
            it.visibility = if (!visible) View.GONE else View.VISIBLE
        }

        saveButton?.let {
            if (visible) {
                it.text = getString(R.string.cloud_save_here)
            }
        }

        // freeCloudStorage runs on an IO thread, and the list is added afterwards on the main
        // thread. The isAdded check skips the fragment transaction if this fragment was detached
        // in the meantime, but the flag is still set so onResume can add the list later.
        Completable
            .fromAction { smartDriveProvider.freeCloudStorage() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isAdded) {
                    loadSimpleResourcesFragment(finalInsertMode, savedInstanceState)
                }
                isSmartDriveInitialized = true
            }
    }

    /**
     * Resource id of the head of mPath, falling back to the root alias when the stack is empty; a
     * head with a null id yields an empty string.
     */
    val currentResourceUri: String
        get() = if (mPath.isEmpty()) {
            SmartDriveCommunicator.aliases.root
        } else {
            mPath.peek()?.resourceId.orEmpty()
        }

    /**
     * Replaces whatever is in list_frag with a fresh SimpleResourcesFragment under the tag that
     * getListFragment looks up. When saved state holds a path, it replaces the root-only stack
     * seeded in onCreate, so navigation resumes at the saved folder.
     */
    private fun loadSimpleResourcesFragment(insertMode: Boolean, savedInstanceState: Bundle?) {
        val fm: FragmentManager = childFragmentManager
        val simplefragment = SimpleResourcesFragment()
        val args = Bundle()
        args.putBoolean(KEY_IS_INSERT_MODE, insertMode)

        simplefragment.setArguments(args)
        fm.beginTransaction()
            .replace(R.id.list_frag, simplefragment, SIMPLE_RESOURCES_FRAGMENT_TAG)
            .commit()
        if (savedInstanceState != null &&
            savedInstanceState.containsKey(KEY_PATH)
        ) {
            mPath.clear()
            val parcelableArrayList = savedInstanceState.getParcelableArrayList<BreadcrumbSegment>(KEY_PATH)
            mPath.addAll(parcelableArrayList!!)
        }
    }

    /**
     * Returns null until the first list transaction has been committed, or whenever no child
     * carries the tag; callers skip their work in that case.
     */
    private fun getListFragment(): SimpleResourcesFragment? {
        return childFragmentManager
            .findFragmentByTag(SIMPLE_RESOURCES_FRAGMENT_TAG) as? SimpleResourcesFragment
    }

    /**
     * Reloads the list for the head of mPath. It scrolls to the top, restarts loader 0 with the
     * head's name under ARG_RESOURCE and shows LOADING_FROM_DB. When online, it also queues a
     * ListOperation for the current resource id whose sync notifications target that container's
     * content URI. The navigation icon is updated even when no list fragment exists.
     */
    fun refresh() {
        getListFragment()?.let { listFragment ->
            if (!mPath.isEmpty()) {
                val pathCopy = mPath.peek()?.name
                listFragment.recyclerView?.scrollToPosition(0)
                val args = Bundle()
                args.putString(ARG_RESOURCE, pathCopy)
                val loaderManager = LoaderManager.getInstance(listFragment)
                // Loader 0 is destroyed and then restarted with the new arguments, and the content
                // state is set to loading in between, so the list shows the loading state until
                // the new loader delivers.
                loaderManager.destroyLoader(0)
                listFragment.setContentState(ContentState.LOADING_FROM_DB)
                loaderManager.restartLoader(0, args, listFragment)
                val cm = listFragment.activity!!.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val connected = cm.activeNetworkInfo?.isConnected ?: false

                // load from SmartDriveServer
                if (connected) {
                    val requester = listFragment.client
                    // The parent is this fragment, so this value equals currentResourceUri.
                    val path = (listFragment.parentFragment as SmartDriveDialogFragment).currentResourceUri
                    val operation = ListOperation(
                        path,
                        null,
                        requester.smartDriveCommunicator.accountId,
                        File("")
                    )
                    val uris = arrayOf(requester.getContainerContentUri(path))
                    operation.setNotificationOnSyncUris(*uris)
                    // Same lazy executor setup as in createFolderResult, so this list request
                    // queues behind any pending folder creation on the same client.
                    var executorService = requester.executorService
                    if (executorService == null) {
                        executorService = Executors.newSingleThreadExecutor()
                        requester.executorService = executorService
                    }
                    if (!executorService.isShutdown) {
                        executorService.execute { requester.executeOperation(operation) }
                    }
                    // Set whenever the device was online at this point, marking that a server
                    // refresh was requested for the loader.
                    listFragment.resourceLoader.isDoingServerRequest = true
                }
            }
        }
        toolbar?.setNavigationIcon(if (mPath.size == 1) R.drawable.cloud_ic_close else R.drawable.cloud_ic_arrow_back)
    }

    companion object {

        /**
         * Browser modes passed in the arguments under KEY_BROWSER_MODE; insert mode enables the
         * save button and the create-folder item.
         */
        const val BROWSER_MODE_GET_FILE = 0
        const val BROWSER_MODE_INSERT_FILE = 1

        /**
         * Tag used both to add the child list fragment and to find it again.
         */
        const val SIMPLE_RESOURCES_FRAGMENT_TAG = "SimpleResourcesFragment"

        /**
         * Bundle key for the loader arguments built in refresh.
         */
        const val ARG_RESOURCE = "resource"
        private const val KEY_PATH = "path"

        private const val KEY_ATTACHMENT = "attachmentName"
        private const val KEY_BROWSER_MODE = "mode"
        private const val KEY_IS_INSERT_MODE = "KEY_IS_INSERT_MODE"
        private const val KEY_SMART_DRIVE_CREDENTIALS = "credentials"

        /**
         * Id of the menu item added in onCreateOptionsMenu and matched in onOptionsItemSelected.
         */
        const val MENU_ID_CREATE_FOLDER = 11
    }
}
