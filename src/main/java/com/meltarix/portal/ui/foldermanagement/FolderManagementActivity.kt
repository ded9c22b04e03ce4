/*
 * Runs the folder-management screen. It assembles a FolderManagementViewModel from
 * application-component providers, binds a drag-enabled RecyclerView adapter, and renders
 * whichever folder and child list the view model publishes. User actions arrive from the adapter
 * and from dialogs through the implemented callback interfaces and are passed on to the view
 * model. The view model's LiveData and Flow events drive progress dialogs, snackbars, the
 * expire-time dialog and purchase flows back in the activity. onCreate must assign the factory
 * before the lazy viewModel is first read. On a fresh start it seeds the view model with the
 * intent's account before the first refresh.
 */
package com.meltarix.portal.ui.foldermanagement

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.R as MaillistR
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.model.Folder
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.push.RestartPushWorker
import com.meltarix.portal.tracking.foldermanagement.FolderManagementTrackerManager
import com.meltarix.portal.tracking.foldermanagement.PixelFolderManagementTracker
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAlphabeticalSortingHeaderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.ROOT_FOLDER
import com.meltarix.portal.ui.foldermanagement.view.DiffUtilCallBack
import com.meltarix.portal.ui.foldermanagement.view.DisableSyncAlertDialogFragment
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementAdapterCallback
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementListAdapter
import com.meltarix.portal.ui.foldermanagement.view.FolderOperationProgressDialog
import com.meltarix.portal.ui.foldermanagement.view.NewFolderListDragTouchHelper
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory
import com.meltarix.portal.ui.utils.FolderListPersister
import com.meltarix.portal.worker.PacsRequestWorker
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Dialogs receive their inputs as Bundle arguments keyed by the companion constants, and they
 * report back through the callback interfaces this class implements.
 */
@Suppress("TooManyFunctions")
class FolderManagementActivity :
    AppCompatActivity(),
    FolderManagementAdapterCallback,
    EditFolderNameFragment.EditFolderNameCallback,
    ExpireTimeSelected,
    ConfirmDeleteFolderDialogFragment.ConfirmDeleteCallback {

    /**
     * Each view is read through a delegate bound by id, and every read in onCreate happens after
     * setContentView has inflated the layout.
     */
    private val recyclerView by lazyBindView<RecyclerView>(R.id.folder_management_list)
    private val floatingActionButton by lazyBindView<FloatingActionButton>(R.id.new_folder_button)
    private val snackbarAnchor by lazyBindView<CoordinatorLayout>(R.id.snackbar_anchor)
    private val emptyView by lazyBindView<EmptyView>(R.id.empty_view)
    private val toolbar by lazyBindView<MaterialToolbar>(R.id.toolbar)

    /**
     * Assigned in onCreate and used by startDrag, so a drag request that arrives before assignment
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var touchHelper: ItemTouchHelper
    private lateinit var folderManagementViewModelFactory: FolderManagementViewModelFactory
    private lateinit var navigationFactory: PremiumProvisionNavigationFactory
    private lateinit var anaDispatcher: AnaDispatcher
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Created on first read through ViewModelProvider, which keeps the same instance across
     * configuration changes, so folderManagementViewModelFactory must already be assigned when any
     * code first touches viewModel.
     */
    internal val viewModel: FolderManagementViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, folderManagementViewModelFactory)[FolderManagementViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cast to the concrete component implementation so its provider fields can be read
        // directly; a component of any other type would throw ClassCastException here.
        val applicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl

        // Both provider results are cast to concrete types, which fails at runtime if the bindings
        // ever supply a different type.
        val folderManagementRepo = applicationComponent.folderManagementRepoProvider.get() as FolderManagementRepo
        val folderRepository: FolderRepository = applicationComponent.provideFolderRepositoryProvider.get()
        val folderListPersister: FolderListPersister = FolderListPersister(folderRepository)
        val preferences: Preferences = applicationComponent.providePreferencesProvider.get()
        val mailRefresherProvider = applicationComponent.mailRefresherProvider.get() as MailRefresherProvider
        val inAppPurchaseEntryPointDataCreator = applicationComponent.iAPEntryPointDataCreator()
        val defaultTracker = applicationComponent.provideTrackerProvider.get()
        val applicationContext = applicationComponent.provideApplicationContextProvider.get()
        // Resolved once from the application context and handed to the pixel tracker, which
        // receives it as plain text rather than a resource id.
        val folderLimitAlreadyReachedMessage =
            applicationContext.getString(R.string.mc_mail_foldermanagement_folderlimit)
        // Only one tracker is built here; the manager exposes them as trackers, and the activity
        // iterates that list for every tracking call.
        val folderManagementTrackers = listOf(
            PixelFolderManagementTracker(
                defaultTracker,
                folderLimitAlreadyReachedMessage
            )
        )
        val folderManagementTrackerManager = FolderManagementTrackerManager(folderManagementTrackers)
        val upsellFeature: UpsellFeature = applicationComponent.bindUpsellFeatureProvider.get()
        val entryPointManager: EntryPointManager = applicationComponent.provideEntryPointManagerProvider.get()
        val featureManager: FeatureManager = applicationComponent.provideFeatureManagerProvider.get()
        val anaGeneralResolver: AnaGeneralResolver = applicationComponent.provideAnaGeneralResolverProvider.get()

        // The factory only gathers dependencies; no view model exists until viewModel is first
        // read.
        folderManagementViewModelFactory = FolderManagementViewModelFactory(
            folderManagementRepo,
            folderListPersister,
            preferences,
            mailRefresherProvider,
            inAppPurchaseEntryPointDataCreator,
            folderManagementTrackerManager,
            upsellFeature,
            entryPointManager,
            featureManager,
            anaGeneralResolver
        )

        navigationFactory =
            applicationComponent.premiumProvisionNavigationFactoryImplProvider.get() as PremiumProvisionNavigationFactory
        // AnaDispatcher is a Kotlin object, so this field holds the single shared instance.
        anaDispatcher = AnaDispatcher

        // FLAG_SECURE blocks screenshots and screen recording of this window unless the app-wide
        // screenshotsEnabled switch is on.
        if (!MailApplication.screenshotsEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Runs when the purchase activity returns. For a Provisional purchase it opens the
        // provision screen; for any result it queues a Pacs request for the current account and a
        // delayed PCL request.
        inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher { skuInformation ->
            if (skuInformation is PurchasedSkuInformation.Provisional) {
                // createIntent runs inside a coroutine, and a null result means there is no screen
                // to open, so nothing is started.
                lifecycleScope.launch {
                    navigationFactory.createIntent(this@FolderManagementActivity)?.let {
                        startActivity(it)
                    }
                }
            }
            PacsRequestWorker.Enqueuer(this).enqueue(viewModel.accountId, true)
            RequestPCLWorker.Enqueuer(this).enqueueDelayed()
        }

        // Edge-to-edge is enabled before the layout is set. The content then draws behind the
        // system bars, and the inset listeners below keep views clear of them.
        enableEdgeToEdge(
            statusBarStyle = LooksEdgeToEdge.getStatusBarStyle(),
        )
        setContentView(R.layout.folder_management_layout)

        // The fab's own end and bottom layout margins, or 0 when its params carry no margins, are
        // passed as a Rect of (end, bottom, end, bottom) in left, top, right, bottom order.
        floatingActionButton?.let { fab ->
            val endMargin = (fab.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val bottomMargin = (fab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            fab.setMarginInsetUpdateListener(
                typeMask = INSET_SIDES,
                margin = Rect(endMargin, bottomMargin, endMargin, bottomMargin),
            )
        }
        // The list, the toolbar and the empty view each get inset handling with the same
        // INSET_SIDES mask as the fab.
        recyclerView?.setPaddingInsetUpdateListener(typeMask = INSET_SIDES)

        toolbar?.let { LooksEdgeToEdge.setPaddingInsetsForTopMostView(it) }
        emptyView?.setPaddingInsetUpdateListener(typeMask = INSET_SIDES)

        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // Back walks up the hierarchy. At ROOT_FOLDER the screen closes. A top-level folder, whose
        // parent id equals NoParentFolder's id, returns to ROOT_FOLDER. Any deeper folder moves to
        // its parent through goToParentFolder.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (viewModel.currentFolder) {
                    ROOT_FOLDER -> finish()
                    else -> when (viewModel.currentFolder.parentFolderId) {
                        Folder.NoParentFolder.folderId -> {
                            viewModel.setCurrentFolder(ROOT_FOLDER)
                        }

                        else -> {
                            viewModel.goToParentFolder()
                        }
                    }
                }
            }
        })

        // The toolbar's home button is routed in onOptionsItemSelected to the back dispatcher, so
        // it follows the same upward navigation as the system back gesture.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.folder_management_action)
        }

        // The activity is the adapter's callback, so item clicks, switches and drag starts come
        // back to the override methods below.
        val folderManagementAdapter = FolderManagementListAdapter(this)
        recyclerView.adapter = folderManagementAdapter

        // The drag helper is built around the adapter so it can act on the adapter's list when
        // rows are moved.
        val callback = NewFolderListDragTouchHelper(folderManagementAdapter, this)
        touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(recyclerView)

        // The new list is the current folder's children, with the sorting header added at index 0
        // only at the root. Three folders at the root give four items; inside a subfolder they
        // give three.
        viewModel.folderLiveData.observe(this) { (currentFolder, currentFolderList) ->
            val adapter = recyclerView.adapter as FolderManagementListAdapter
            val showSortingItem = currentFolder == ROOT_FOLDER
            val newList = mutableListOf<Any>().apply {
                if (showSortingItem) {
                    add(FolderManagementAlphabeticalSortingHeaderItem(SORTING_HEADER_ID))
                }
                addAll(currentFolderList)
            }
            // The diff must read the old adapter.folderList before that list is cleared, and
            // updates are dispatched only after the new items are copied in, so the notified
            // positions match the adapter's data. Moves are detected (true).
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilCallBack(newList, adapter.folderList),
                true
            )
            adapter.folderList.clear()
            adapter.folderList.addAll(newList)
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            supportActionBar?.subtitle = currentFolder.name
            // The empty state depends only on the folder list, so at the root it can appear below
            // a visible sorting header.
            if (currentFolderList.isEmpty()) {
                emptyView.setEmptyViewData(
                    EmptyViewData(
                        emptyStateAnimRes = MaillistR.raw.empty_state_folder_default,
                        emptyStateTitleTextId = MaillistR.string.empty_list_folder_management_title,
                        emptyStateContentTextId = MaillistR.string.empty_list_folder_management_text,
                    ),
                )
                emptyView.isVisible = true
            } else {
                emptyView.isVisible = false
            }
        }

        // Each progress event is consumed once. The tag lookup avoids stacking a second dialog
        // while one is already showing, and the dialog is not cancelable, so it stays up until the
        // hide event arrives.
        viewModel.showProgressLiveData.observe(this) { event ->
            event?.contentIfNotHandled?.let { progressTextResource ->
                if (supportFragmentManager.findFragmentByTag(DIALOG_OPERATION_PROGRESS) == null) {
                    val progressTitleText = getString(R.string.folder_operation_please_wait)
                    val progressText = getString(progressTextResource)
                    val fragment = FolderOperationProgressDialog()
                    val arguments = Bundle()
                    arguments.putString(ARGUMENT_PROGRESS_TITLE, progressTitleText)
                    arguments.putString(ARGUMENT_PROGRESS_TEXT, progressText)
                    fragment.arguments = arguments
                    fragment.isCancelable = false
                    fragment.show(supportFragmentManager, DIALOG_OPERATION_PROGRESS)
                }
            }
        }

        // A hide event with no dialog showing does nothing; otherwise the tagged progress dialog
        // is dismissed.
        viewModel.hideProgressLiveData.observe(this) { event ->
            event?.contentIfNotHandled ?: return@observe

            if (supportFragmentManager.findFragmentByTag(DIALOG_OPERATION_PROGRESS) != null) {
                val fragment = supportFragmentManager.findFragmentByTag(DIALOG_OPERATION_PROGRESS)
                (fragment as FolderOperationProgressDialog).dismiss()
            }
        }

        // The event value itself is passed to InAppPurchaseActivity.newInstance and launched
        // through the launcher registered above, so the result comes back to that launcher's
        // callback.
        viewModel.openInAppPurchaseEvent.observe(this) { event ->
            inAppPurchaseActivityLauncher.launch(InAppPurchaseActivity.newInstance(this, event))
        }

        // Success messages arrive as string resource ids and are shown once each as short
        // snackbars anchored in the coordinator layout.
        viewModel.successMessageLiveData.observe(this) { event ->
            event?.contentIfNotHandled?.let { messageResource ->
                val messageString = getString(messageResource)
                val snackbar = Snackbar.make(snackbarAnchor, messageString, Snackbar.LENGTH_SHORT)
                ColoredSnackbar.initSnackBar(snackbarAnchor, snackbar)
                snackbar.show()
            }
        }

        // This reuses the same dialog path as a tap in the adapter, so both entry points open an
        // identical expire-time dialog.
        viewModel.openExpireDaysBottomSheetEvent.observe(this) { event ->
            event?.contentIfNotHandled?.let { folder ->
                expireDaysChangeClicked(folder)
            }
        }

        // Only position 0 is rebound, which is where the observer puts the sorting header at the
        // root.
        viewModel.alphabeticSortingLiveData.observe(this) { isEnabled ->
            val adapter = recyclerView.adapter as FolderManagementListAdapter
            adapter.isAlphabeticalSortingEnabled = isEnabled
            adapter.notifyItemChanged(POSITION_SORTING_HEADER)
        }

        // repeatOnLifecycle stops collecting at onStop and starts again at onStart, so error
        // snackbars are only shown while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorMessageEvents.collect { state ->
                    val messageString =  getString(state.messageResId)
                    val snackbar = Snackbar.make(
                        snackbarAnchor,
                        messageString,
                        Snackbar.LENGTH_LONG,
                    )
                    ColoredSnackbar.initSnackBar(snackbarAnchor, snackbar)
                    // The upsell action sets the snackbar button. AnaUri and Legacy both add an
                    // upgrade button with different click handling, and None shows the message
                    // with no button.
                    when (val upsellAction = state.upsellAction) {
                        is FolderManagementViewModel.ErrorMessage.UpsellAction.AnaUri -> {
                            // When no account is loaded the tap falls back to onUpsellClick.
                            // Otherwise the tap is tracked per tracker and the Ana uri is
                            // resolved; its result arrives on anaResolutionEvents.
                            snackbar.setAction(R.string.upgrade) {
                                val upsellAnaUri = upsellAction.anaUri
                                val account: Account? = viewModel.account
                                if (account == null) {
                                    viewModel.onUpsellClick()
                                } else {
                                    viewModel.tracker.trackers.forEach { tracker ->
                                        tracker.trackTapFolderLimitReached(account.accountId)
                                    }
                                    viewModel.resolveAnaUri(upsellAnaUri)
                                }
                            }
                        }

                        FolderManagementViewModel.ErrorMessage.UpsellAction.Legacy -> {
                            snackbar.setAction(R.string.upgrade) {
                                viewModel.onUpsellClicked()
                            }
                        }

                        FolderManagementViewModel.ErrorMessage.UpsellAction.None -> {}
                    }
                    snackbar.show()
                    // The exposure is tracked for every error message shown, whatever its upsell
                    // action.
                    viewModel.tracker.trackers.forEach { tracker ->
                        tracker.trackExposeFolderLimitReached(viewModel.accountId)
                    }
                }
            }
        }

        // Each Ana resolution goes to the dispatcher along with this activity and the purchase
        // launcher. Like the error flow, it is collected only while the screen is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.anaResolutionEvents.collect { resolution ->
                    anaDispatcher.dispatch(
                        resolution,
                        this@FolderManagementActivity,
                        listOf(
                            inAppPurchaseActivityLauncher
                        ),
                    )
                }
            }
        }

        // Seeding happens only on first creation; after recreation the retained view model keeps
        // its account and folder. A missing account extra falls back to -1234, fails the accountId
        // < 1 check and closes the screen; the return also skips the fab listener and the refresh.
        if (savedInstanceState == null) {
            val accountId = intent.getLongExtra(EXTRA_ACCOUNT_ID, -1234)
            if (accountId < 1) {
                Timber.e("accountId is not defined")
                finish()
                return
            }
            viewModel.accountId = accountId
            viewModel.account = viewModel.preferences.getAccount(accountId)
            // With no stored account, alphabetic sorting starts disabled.
            viewModel._alphabeticSortingLiveData.value = viewModel.account?.isAlphabeticSortingEnabled ?: false
            // Subfolders are supported only when an account is found and its isWEBDE is false. A
            // null account gives false, and isWEBDE true gives true.not(), which is false.
            viewModel.subFoldersSupported = viewModel.account?.isWEBDE?.not() ?: false

            // A positive edit-folder id opens the screen at that folder's parent. A missing extra
            // defaults to -1234 and so starts at ROOT_FOLDER.
            val editFolderId = intent.getLongExtra(EXTRA_EDIT_FOLDER_ID, -1234)
            if (editFolderId > 0) {
                viewModel.loadParentFolder(editFolderId)
            } else {
                viewModel.setCurrentFolder(ROOT_FOLDER)
            }
        }

        // The click is ignored while the activity is finishing or while no account is loaded.
        // Otherwise it opens the name dialog with the new-folder sentinel ids and the account's
        // euebrand.
        floatingActionButton.setOnClickListener {
            if (isFinishing) {
                return@setOnClickListener
            }

            val account = viewModel.account ?: return@setOnClickListener
            val euebrand = account.euebrand
            val title = getString(R.string.createfolder_action)
            val dialog = EditFolderNameFragment()
            val arguments = bundleOf(ARGUMENT_BRAND to euebrand, FRAGMENT_TITLE to title)
            arguments.putLong(EXTRA_FOLDER_ID, NEW_FOLDER_ID)
            arguments.putLong(ARGUMENT_PARENT_FOLDER_ID, NEW_FOLDER_PARENT_ID)
            dialog.arguments = arguments
            dialog.show(supportFragmentManager, DIALOG_EDIT_FOLDER_NAME)
        }

        // Refresh runs on every creation, including after a configuration change, while the
        // seeding above runs only the first time.
        viewModel.refreshFolder()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sending home through the dispatcher reuses the registered back callback instead of
            // finishing directly.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Rotation and other configuration changes are skipped, so the push restart is queued only
        // when the user really leaves the screen.
        if (isChangingConfigurations.not()) {
            RestartPushWorker.Enqueuer(applicationContext).enqueue(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen from another activity counts as a new
        // screen view.
        viewModel.tracker.trackers.forEach { tracker ->
            tracker.trackScreenView()
        }
    }

    override fun createFolder(folderName: String) {
        viewModel.createFolder(folderName)
    }

    override fun renameFolder(folderId: Long, name: String) {
        viewModel.renameFolder(folderId, name)
    }

    /**
     * Builds the expire-time dialog from the folder's id, name and current expire days. The chosen
     * value comes back through selectedExpireTimeForFolder.
     */
    override fun expireDaysChangeClicked(folder: FolderManagementFolderItem) {
        val folderId = folder.id
        val folderName = folder.name
        val currentExpireDays = folder.expireDays
        val fragment = ChangeFolderExpireTimeDialogFragment()
        val arguments = Bundle()
        arguments.putLong(EXTRA_EXPIRE_FOLDER_ID, folderId)
        arguments.putInt(EXTRA_CURRENT_EXPIRE_DAYS, currentExpireDays)
        arguments.putString(EXTRA_EXPIRE_FOLDER_NAME, folderName)
        fragment.arguments = arguments
        fragment.show(supportFragmentManager, DIALOG_CHANGE_EXPIRE_TIME)
    }

    override fun selectedExpireTimeForFolder(selectedExpireTime: Int, folderId: Long) {
        viewModel.changeExpireTime(selectedExpireTime, folderId)
    }

    override fun alphabeticSortingClicked(isSortingEnabled: Boolean) {
        viewModel.setAlphabeticSorting(isSortingEnabled)
    }

    /**
     * Opening a folder needs both account-level subfolder support and the folder's
     * CAN_HAVE_SUB_FOLDERS action; any other tap is ignored.
     */
    override fun itemClicked(folder: FolderManagementFolderItem) {
        if (viewModel.subFoldersSupported && folder.availableActions.contains(FolderManagementAction.CAN_HAVE_SUB_FOLDERS)) {
            viewModel.setCurrentFolder(folder)
        }
    }

    override fun startDrag(holder: RecyclerView.ViewHolder) {
        // Relies on touchHelper having been assigned in onCreate.
        touchHelper.startDrag(holder)
    }

    /**
     * Turning sync on is applied at once. Turning it off first shows a confirmation dialog with OK
     * and Cancel, which carries the account and folder ids it needs to act.
     */
    override fun syncClicked(folder: FolderManagementFolderItem, isChecked: Boolean) {
        if (isChecked) {
            viewModel.updateFolderSyncState(folder)
        } else {
            val accountId = viewModel.accountId
            val folderId = folder.id
            val dialog = DisableSyncAlertDialogFragment()
            val arguments = GenericDialogFragment.getGenericArgsBundle(
                R.string.folder_sync_dialog_title,
                R.string.folder_sync_dialog_text,
                android.R.string.ok,
                android.R.string.cancel,
                true,
                applicationContext,
            )
            arguments.putLong(ARGUMENT_ACCOUNT_ID, accountId)
            arguments.putLong(EXTRA_FOLDER_ID, folderId)
            dialog.arguments = arguments
            dialog.show(supportFragmentManager, DIALOG_DISABLE_SYNC_ALERT)
        }
    }

    /**
     * Nothing opens without a loaded account. The dialog gets the folder's own id and parent id,
     * which sets it apart from the new-folder sentinels used by the fab.
     */
    override fun renameClicked(folder: FolderManagementFolderItem) {
        val account = viewModel.account ?: return
        val euebrand = account.euebrand
        val title = getString(R.string.renamefolder_action)
        val parentFolderId = folder.parentFolderId
        val folderId = folder.id
        val dialog = EditFolderNameFragment()
        val arguments = bundleOf(ARGUMENT_BRAND to euebrand, FRAGMENT_TITLE to title)
        arguments.putLong(EXTRA_FOLDER_ID, folderId)
        arguments.putLong(ARGUMENT_PARENT_FOLDER_ID, parentFolderId)
        dialog.arguments = arguments
        dialog.show(supportFragmentManager, DIALOG_EDIT_FOLDER_NAME)
    }

    /**
     * The trash flag comes from the folder currently being browsed, not from the folder being
     * deleted. Confirmation returns through deleteFolder.
     */
    override fun deleteClicked(folder: FolderManagementFolderItem) {
        val folderId = folder.id
        val folderName = folder.name
        val isSubFolderSupported = viewModel.subFoldersSupported
        val currentFolder = viewModel.currentFolder
        val isInTrashFolder = currentFolder.folderType is FolderType.ImapFolder.Trash
        val dialog = ConfirmDeleteFolderDialogFragment()
        val arguments = Bundle()
        arguments.putLong(EXTRA_FOLDER_ID, folderId)
        arguments.putString(EXTRA_FOLDER_NAME, folderName)
        arguments.putBoolean(EXTRA_SUBFOLDER_SUPPORTED, isSubFolderSupported)
        arguments.putBoolean(EXTRA_IS_IN_TRASH_FOLDER, isInTrashFolder)
        dialog.arguments = arguments
        dialog.show(supportFragmentManager, DIALOG_DELETE_FOLDER)
    }

    override fun deleteFolder(folderId: Long) {
        viewModel.deleteFolder(folderId)
    }

    /**
     * The two FolderManagementActivity-prefixed keys are intent extras for launching this screen;
     * the others key fragment arguments.
     */
    companion object {
        const val EXTRA_ACCOUNT_ID = "FolderManagementActivity.accountId"
        const val EXTRA_EDIT_FOLDER_ID = "FolderManagementActivity.editFolderId"

        const val ARGUMENT_ACCOUNT_ID = "accountId"
        const val EXTRA_FOLDER_ID = "folderId"
        const val EXTRA_FOLDER_NAME = "folderName"
        const val EXTRA_SUBFOLDER_SUPPORTED = "subfoldersSupported"
        const val EXTRA_IS_IN_TRASH_FOLDER = "isInTrashFolder"

        /**
         * The expire dialog reads its own keys, so folder_id here is distinct from the folderId
         * used by other dialogs.
         */
        const val EXTRA_EXPIRE_FOLDER_ID = "folder_id"
        const val EXTRA_CURRENT_EXPIRE_DAYS = "current_expire_days"
        const val EXTRA_EXPIRE_FOLDER_NAME = "folder_name"

        const val ARGUMENT_BRAND = "brand"
        const val ARGUMENT_PARENT_FOLDER_ID = "parentFolderId"
        const val FRAGMENT_TITLE = "title"
        const val ARGUMENT_PROGRESS_TITLE = "progressTitle"
        const val ARGUMENT_PROGRESS_TEXT = "progressText"

        // Folder ids handed to the edit dialog when a new folder is created
        const val NEW_FOLDER_ID = -1234L
        const val NEW_FOLDER_PARENT_ID = -1L

        /**
         * Id given to the sorting header item that the folder observer builds.
         */
        const val SORTING_HEADER_ID = 127652L
        /**
         * Must match where the folder observer inserts the header, or sorting changes would rebind
         * the wrong row.
         */
        const val POSITION_SORTING_HEADER = 0

        // WindowInsetsCompat type mask used for the inset listeners
        const val INSET_SIDES = 647

        /**
         * These tags name the dialogs in the fragment manager; the progress tag is also used to
         * find a showing dialog, avoid a duplicate and dismiss it.
         */
        const val DIALOG_OPERATION_PROGRESS = "FolderOperationProgressDialog"
        const val DIALOG_DISABLE_SYNC_ALERT = "DisableSyncAlertDialogFragment"
        const val DIALOG_CHANGE_EXPIRE_TIME = "ChangeFolderExpireTimeDialogFragment"
        const val DIALOG_DELETE_FOLDER = "dialog_delete_folder"
        private const val DIALOG_EDIT_FOLDER_NAME = "EditFolderNameFragment"
    }
}
