/*
 * Runs an explorer list in which the user navigates folders to choose a target resource for a
 * copy, move or file-selection operation. Before the base onCreate, it installs
 * TargetOperationViewModel as the explorer's view model. It then reads the operation name from the
 * hosting TargetOperationActivity and builds TargetViewHolder rows whose clicks go to that view
 * model. The view model drives the screen through LiveData: the path text, showing and hiding the
 * progress dialog, the conflict dialog and the success callback. Answers from the conflict dialog
 * come back through the callback interface and restart the operation. Finished copy and move
 * events are passed to the view model for result handling.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity
import com.meltarix.portal.android.onlinestorage.activity.SystemSharingActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.EmptySelectionTracker
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.FileMode
import com.meltarix.portal.android.onlinestorage.fragment.TargetOperationConflictResolutionDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Implements the conflict-resolution callback so that the conflict dialog, shown as a child
 * fragment, can send the user's choice back to onOperationConflictResolved.
 */
class TargetOperationFragment : ExplorerFragment(), TargetOperationConflictResolutionDialogFragment.TargetOperationConflictResolutionCallback {

    /**
     * Assigned in onAttach from the application component; onViewCreated reads its account list,
     * so it must be set before the view exists.
     */
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    /**
     * Copied from TargetOperationActivity in onCreateView and null under any other host. When it
     * is null, every "select_file" check fails: the create-folder button stays visible and clicks
     * use the default file mode.
     */
    private var operation: String? = null

    /**
     * Holds the same instance as super.viewModel, cast once in onCreate so the target-specific
     * LiveData and methods can be reached without repeated casts.
     */
    internal lateinit var targetOperationViewModel: TargetOperationViewModel
    private lateinit var listActions: LinearLayout
    private lateinit var listContainer: FrameLayout
    private lateinit var btnCreateFolder: ImageView
    private lateinit var currentPath: TextView
    private lateinit var btnFolderUp: ImageView

    /**
     * Turns off the options menu that the base explorer would otherwise offer on this screen.
     */
    public override val enableOptionsMenu: Boolean
        get() = false

    public override fun createSelectionTracker(): CloudSelectionTracker<Resource> {
        return EmptySelectionTracker()
    }

    /**
     * Ignores viewMode, so every view mode uses the same holder type and the row layout below.
     */
    public override fun getViewHolderCreator(viewMode: FileViewMode): ViewHolderCreator<*>? {
        return object : ViewHolderCreator<AbstractResourceViewHolder>() {
            override fun createHolder(view: View, listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider): AbstractResourceViewHolder? {
                // These casts require the host to be a TargetOperationActivity; holders cannot be
                // built under any other activity.
                // Files can be picked only in get-content mode; the resources being moved or
                // copied are excluded as targets.
                return TargetViewHolder(
                    view,
                    (activity as BaseFileListActivity).mGetContentMode,
                    (requireActivity() as TargetOperationActivity).getIntentSources(),
                    listGlideRequestBuilderProvider,
                    AbstractResourceViewHolder.OnItemClickListener { _: Int, resourceItem: Resource, _: Boolean ->
                        if ("select_file" == operation) {
                            // In "select_file" mode the click passes MODE_TARGET_FILE, so the view
                            // model treats the tapped resource as the chosen file. Every other
                            // operation uses the default mode of clickOnResource.
                            targetOperationViewModel.clickOnResource(resourceItem, fileMode = FileMode.MODE_TARGET_FILE)
                        } else {
                            targetOperationViewModel.clickOnResource(resourceItem)
                        }
                    }
                )
            }

            override fun getLayoutId(): Int {
                return R.layout.cloud_row_base_file_list
            }
        }
    }

    /**
     * Calls super first so the base observers are registered. Each observer is bound to
     * viewLifecycleOwner, so it stops when the view is destroyed and is not duplicated when the
     * view is recreated.
     */
    public override fun observeViewModelState() {
        super.observeViewModelState()

        targetOperationViewModel.resourcePathLiveData.observe(
            viewLifecycleOwner,
            Observer { resourceRealPath ->
                currentPath.setText(resourceRealPath)
            }
        )

        targetOperationViewModel.showProgressDialogLiveData.observe(
            viewLifecycleOwner,
            Observer { progressDetail ->
                showProgressDialog(progressDetail)
            }
        )

        targetOperationViewModel.hideProgressDialogLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // If no fragment with this tag is present, the safe call does nothing.
                // dismissAllowingStateLoss lets the dialog close even after the fragment's state
                // has been saved.
                val progressFragment = childFragmentManager.findFragmentByTag("IndeterminateProgressDialogFragment") as DialogFragment?
                progressFragment?.dismissAllowingStateLoss()
            }
        )

        targetOperationViewModel.conflictResolutionDialogLiveData.observe(
            viewLifecycleOwner,
            Observer { detail ->
                if (detail != null) {
                    // A null detail is skipped. Otherwise the performer, texts and conflict count
                    // are unpacked so they can travel in the dialog's arguments.
                    val progressDetail = detail.progressDetail
                    val operationPerformer = progressDetail.operationPerformer
                    val progressTitle = progressDetail.progressTitle
                    val progressMessage = progressDetail.progressText
                    val numberOfConflictingItems = detail.numberOfConflictingItems

                    // Keeping these values in the arguments Bundle lets them survive recreation of
                    // the dialog. For putParcelable to accept the operation performer, it must be
                    // Parcelable.
                    val bundle = Bundle()
                    bundle.putParcelable("operationPerformer", operationPerformer)
                    bundle.putString("progressTitle", progressTitle)
                    bundle.putString("progressMessage", progressMessage)
                    bundle.putInt("numberOfConflictingItems", numberOfConflictingItems)

                    val newFragment = TargetOperationConflictResolutionDialogFragment()
                    newFragment.setArguments(bundle)
                    newFragment.show(childFragmentManager, "dialog")
                }
            }
        )

        targetOperationViewModel.opSuccessfulCallbackLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                onOpSuccessful(event)
            }
        )
    }

    /**
     * Fills the injected fields before onCreate runs, because onCreate needs
     * explorerViewModelFactory to build the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val applicationComponent = ComponentProvider.getApplicationComponent()
        explorerViewModelFactory = applicationComponent.explorerViewModelFactory
        exceptionHelper = applicationComponent.exceptionHelper
        hostApi = applicationComponent.hostApi
        resourceOpener = applicationComponent.resourceOpener
        onlineStorageAccountManager = applicationComponent.onlineStorageAccountManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider is scoped to this fragment, so the TargetOperationViewModel lives as long
        // as the fragment does.
        val viewModelProvider = ViewModelProvider(this, explorerViewModelFactory)

        // Assigned before super.onCreate so that the base class works with this view model rather
        // than creating its own.
        super.viewModel = viewModelProvider.get(TargetOperationViewModel::class)
        targetOperationViewModel = super.viewModel as TargetOperationViewModel

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the operation here, before onViewCreated uses it to set the create-folder button's
        // visibility and before row clicks check it.
        if (activity is TargetOperationActivity) {
            operation = (activity as TargetOperationActivity).operation
        } else {
            Timber.e("TargetResourceFragment is expected to be in TargetOperationActivity only")
        }

        return layoutInflater.inflate(R.layout.cloud_fragment_target_operation, parent, false)
    }

    /**
     * Handled on the main thread. Events for other operation types fall through the when and are
     * ignored. The two branches call the same method separately because each one smart-casts to a
     * different type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public override fun onEvent(opFinished: OperationFinishedEvent) {
        val operation = opFinished.operation
        when(operation) {
            is CopyResourcesOperation -> targetOperationViewModel.processCopyOrMoveOpResults(operation)
            is MoveResourcesOperation -> targetOperationViewModel.processCopyOrMoveOpResults(operation)
        }
    }

    override fun onItemReselected() {
        if (recyclerView == null) return
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Called by the conflict dialog with the values it received in its arguments. It rebuilds the
     * ProgressDetail and reruns the operation together with the conflict count.
     */
    override fun onOperationConflictResolved(
        operationPerformer: GenericTargetOperationPerformer,
        progressTitle: String,
        progressMessage: String,
        numberOfConflictingItems: Int
    ) {
        val progressDetail = ExplorerViewModel.ProgressDetail(operationPerformer, progressTitle, progressMessage)

        targetOperationViewModel.performTargetOperation(progressDetail, numberOfConflictingItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listActions = view.findViewById(R.id.listActions)
        btnCreateFolder = view.findViewById(R.id.btnCreateFolder)
        currentPath = view.findViewById(R.id.currentPathTextView)
        btnFolderUp = view.findViewById(R.id.btnFolderUp)
        listContainer = view.findViewById(R.id.insert_list_frag)

        // INVISIBLE rather than GONE, so the hidden button keeps its space in the action bar and
        // the layout does not shift.
        btnCreateFolder.visibility = if ("select_file" == operation) View.INVISIBLE else View.VISIBLE

        listActions.setPaddingInsetUpdateListener(647, 15)
        listContainer.setPaddingInsetUpdateListener(647, 15)

        btnCreateFolder.setOnClickListener {
            // The assignment is the signal: observers of createDialogLiveData are notified, and
            // the value they receive is null.
            targetOperationViewModel.createDialogLiveData.value = null
        }

        btnFolderUp.setOnClickListener {
            val navigationManager = targetOperationViewModel.navigationManager
            val navigationSegments = navigationManager.navigationSegments

            // Never pops the last segment, so navigation cannot go above the root. For example,
            // three segments become two and the folder reloads, while one segment does nothing.
            if (navigationSegments.size > 1) {
                navigationSegments.pop()
                targetOperationViewModel.requestFolderContent()
            }
        }

        // The account picker appears only when there is more than one account and the host is a
        // SystemSharingActivity. replace with a fixed tag swaps out any existing picker instead of
        // stacking a second one when the view is recreated.
        if (onlineStorageAccountManager.listOfAccounts.size > 1 && activity is SystemSharingActivity) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.accountPicker, AccountsFragment(), AccountsFragment::class.java.getName())
            fragmentTransaction.commit()
        }
    }
}
