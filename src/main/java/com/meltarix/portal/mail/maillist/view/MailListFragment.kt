/*
 * Shows one mail list and turns the view model's list updates into adapter rows, selection,
 * banners and app bar state. onAttach injects the fields that the rest of the class depends on.
 * onViewCreated then builds the adapter, the selection tracker and the swipe handling, registers
 * LiveData observers and starts flow collectors that run while the view is started; most handlers
 * are small classes given the fragment itself. Item, ad and action-mode callbacks come back
 * through the implemented interfaces and go to the view model or the module adapter. View-bound
 * references are cleared in onDestroyView and host references in onDetach.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.ActionMode
import androidx.compose.material3.SnackbarDuration
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.meltarix.portal.mail.maillist.selection.MailListItemKeyProvider
import com.meltarix.portal.mail.maillist.selection.MailListItemLookup
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAds
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.Ad
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdImage
import com.meltarix.portal.android.mail.advertising.presentation.contract.InboxAdActionsListener
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.IbaImageUrlLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.bottomnavigation.BottomNavigationHost
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAdProvider
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.mail.tracking.tracking2.LifecycleAwareTracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.android.designsystem.icon.outlined.pencil
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper
import com.meltarix.portal.mail.maillist.view.appbar.AppBarInteractionCarrier
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightController
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModel
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModelFactory
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarBadge
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.ui.snackbar.SnackbarUiAction
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.view.adapter.HeaderItemDecoration
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.appbar.buildMailListTopAppBarActions
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import com.meltarix.portal.ui.maillist.view.MailListSwipeHandler
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.lib.view.ViewHeightObserver
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The mail list screen of one account and folder (or order group, search, smart search). The
 * view model holds the list state; this fragment binds it to the recycler view, the top app bar,
 * the action mode of a selection and the banners. The observers of the view model live in their
 * own files as extensions and collectors of this class.
 */
class MailListFragment :
    Fragment(),
    MailListActionModeCallback.OnActionModeClosed,
    MailListItemActions,
    InboxAdActionsListener,
    OnConfirmUndoableSwipe {

    /**
     * These lateinit fields are filled in onAttach from MailListModule's component; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var mailTimeFormatter: MailTimeFormatter

    @Inject
    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    @Inject
    lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    @Inject
    lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var confirmDeletePreferences: ConfirmDeletePreferences

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    @Inject
    lateinit var oneInboxTextProvider: OneInboxTextProvider

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var addressParser: AddressParser

    @Inject
    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher

    @Inject
    internal lateinit var swipeToUpsellHelper: SwipeToUpsellHelper

    @Inject
    lateinit var looksDropDownAppBarViewModelFactory: LooksDropDownAppBarViewModelFactory

    /**
     * Returned by the factory producer of spotlightController, so that view model must not be read
     * before onAttach has injected this field.
     */
    @Inject
    lateinit var spotlightControllerViewModelFactory: SpotlightControllerViewModelFactory

    @Inject
    internal lateinit var bannerAdProvider: BannerAdProvider

    val bottomOverlayContainerViewModelFactory = BottomOverlayContainerViewModelFactory()

    /**
     * The factory is built when the view model is first read; member injection has run by then
     * (onAttach), so the factory can be injected from the same component.
     */
    val viewModel: MailListFragmentViewModel by viewModels {
        // After a configuration change this lambda runs again for the new fragment instance, but
        // the kept view model is returned and the new factory creates nothing.
        MailListFragmentViewModelFactory(this, arguments).also {
            MailListModule.mailListInjectionComponent.inject(it)
        }
    }

    /**
     * Scoped to the activity, so all mail list fragments of one activity share this app bar view
     * model, and it outlives this fragment.
     */
    internal val toolbarViewModel: LooksDropDownAppBarViewModel by activityViewModels(
        factoryProducer = LooksDropDownAppBarViewModelFactoryProvider(this)
    )

    val bottomOverlayContainerViewModel: BottomOverlayContainerViewModel by activityViewModels(
        factoryProducer = BottomOverlayContainerViewModelFactoryProvider(this)
    )

    val spotlightController: SpotlightController by activityViewModels(
        factoryProducer = { spotlightControllerViewModelFactory }
    )

    /**
     * Activity-wide as well; events posted to it from other screens of the same activity reach
     * this list.
     */
    val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    /**
     * The dispatcher object itself is referenced; no instance is created per fragment.
     */
    val anaDispatcher = AnaDispatcher

    internal val appBarInteractionCarrier = AppBarInteractionCarrier()

    /**
     * Its current height in pixels becomes the list's bottom padding in adjustInsets, so the last
     * rows can be scrolled above the banner.
     */
    internal val bannerAdViewHeightObserver = ViewHeightObserver()

    /**
     * Set in onCreateView and set to null in onDestroyView; code that may run without a view reads
     * it with safe calls.
     */
    var binding: MailListFragmentBinding? = null

    /**
     * Built in onViewCreated; onResume, the mail selector and the item callbacks read it, so they
     * need a view to have been created at least once. It is not cleared in onDestroyView and is
     * replaced by the next onViewCreated.
     */
    internal lateinit var mailListAdapter: MailListAdapter

    /**
     * Finished and cleared in onDestroyView; onActionModeClosed drops it once the mode has ended.
     */
    var actionMode: ActionMode? = null

    /**
     * Keys are mail ids. Null before onViewCreated and after onDestroyView, and the users in this
     * class treat a missing tracker as no selection.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    var lifecycleAwareTracker: LifecycleAwareTracker? = null

    var visibleItemTracker: VisibleItemTracker? = null

    /**
     * The three host references are set in onAttach only when the activity implements that
     * interface, stay null otherwise and after onDetach, and calls through them are skipped while
     * null.
     */
    var hostActivityApi: HostActivityApi? = null

    var topAppBarHost: TopAppBarHost? = null

    var bottomNavigationHost: BottomNavigationHost? = null

    /**
     * Registered in onCreate, since registerForActivityResult must be called before the fragment
     * is started.
     */
    lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Created anew for each view in onViewCreated and attached to the list there.
     */
    lateinit var mailListSwipeHandler: MailListSwipeHandler

    internal val mailListActionMode: MailListActionMode = MailListFragmentNewActionMode(this)

    internal val actionHandler = MailListFragmentNewActionHandler(this)

    /**
     * Reports measure points and failed ad uuids to the view model, and reads the context through
     * getContext on each use, which gives null once the fragment is detached.
     */
    internal val mailListBannerAndIapActions = MailListBannerAndIapActions(
        { measurePoints -> viewModel.trackMeasurePoints(measurePoints) },
        { failedUuid -> viewModel.handleFallBack(failedUuid) },
        this::getContext,
        InAppPurchaseLauncherProvider(this)
    )

    /**
     * Selects through the selection tracker; the spam check asks the view model about the mails
     * that are selected.
     */
    val mailSelector: MailSelectorInterface = object : MailListFragmentMailSelector(), MailSelectorInterface {
        // Compares the selection size with the number of mail rows only, so headers and ads don't
        // count: with three mails and one header, three selected mails give true. Without a
        // tracker the null size never equals the count, so the answer is false.
        override fun allSelected(): Boolean =
            selectionTracker?.selection?.size() == mailListAdapter.currentList.count { it is MailListMailItem }

        override fun noneSelected(): Boolean = selectionTracker?.hasSelection() != true

        override val selectedCount: Int
            get() = selectionTracker?.selection?.size() ?: 0

        override val selectedIds: Set<Long>
            get() = selectionTracker?.selection?.toSet().orEmpty<Long>()

        // Judged by the list's folder type alone, not mail by mail.
        override val isEverySelectionInSent: Boolean
            get() = viewModel.folderType is FolderType.ImapFolder.Sent

        // True when at least one selected mail is unread; selected ids no longer in the adapter's
        // current list are not looked at.
        override val isSelectionUnread: Boolean
            get() = selectedMails().any { it.isUnread }

        override val isSelectionStarred: Boolean
            get() = selectedMails().any { it.isStarred }

        // A mail counts as encrypted when its pgpType is neither null nor empty.
        override val isSelectionEncrypted: Boolean
            get() = selectedMails().any { !it.pgpType.isNullOrEmpty() }

        // Scans the adapter's current list for mail rows whose id is in the selected set; selected
        // ids with no row are skipped.
        private fun selectedMails(): List<MailListMailItem> = selectedIds.let { ids ->
            mailListAdapter.currentList.filterIsInstance<MailListMailItem>().filter { it.id in ids }
        }

        // Suspends nowhere; like the Sent check, it looks only at the list's folder type.
        override suspend fun isEverySelectionInSpam(): Boolean =
            viewModel.folderType is FolderType.ImapFolder.Spam

        override fun deleteSelected() {
            // Hands the currently selected ids to the view model; the selection itself is not
            // cleared here.
            viewModel.deleteMails(selectionTracker?.selection?.toSet().orEmpty<Long>())
        }

        override fun setAllSelected(allSelected: Boolean) {
            val tracker = selectionTracker ?: return
            if (allSelected) {
                // Selects the id of every mail row in one call; non-mail rows are left out.
                tracker.setItemsSelected(
                    mailListAdapter.currentList.filterIsInstance<MailListMailItem>().map { it.id },
                    true
                )
            } else {
                tracker.clearSelection()
            }
        }
    }

    val currentAccountId: Long
        get() = viewModel.accountId

    /**
     * Lists that are not a Folder, such as a search, give Folder.Invalid instead of null.
     */
    val currentFolder: Folder
        get() = viewModel.mailList as? Folder ?: Folder.Invalid

    /**
     * True while this list is shown by the host's current main fragment (it may sit in a pager
     * beside other lists).
     */
    val isCurrentMailMainFragment: Boolean
        get() = mailListModuleAdapter.isCurrentFragmentMailMainFragment(hostActivityApi?.getCurrentMainFragment())

    /**
     * Without a host, null is passed on to the module adapter's check of the current main
     * fragment.
     */
    val isFragmentInactive: Boolean
        get() = !isAdded || !isCurrentMailMainFragment

    /**
     * Fields are injected right after super, before any later lifecycle step uses them; the
     * activity is checked against each host interface on its own, so one it doesn't implement
     * stays null while the others are set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        MailListModule.mailListInjectionComponent.inject(this)
        hostActivityApi = activity as? HostActivityApi
        topAppBarHost = activity as? TopAppBarHost
        bottomNavigationHost = activity as? BottomNavigationHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a successful purchase reaches the view model; every other result is ignored.
        inAppPurchaseActivityLauncher = registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
            if (result is InAppPurchaseActivityResult.PurchaseSuccess) {
                // Launched in the fragment's scope rather than the view's, so it is not tied to
                // the current view.
                lifecycleScope.launch { viewModel.onUpsellingSuccess() }
            }
        }
    }

    /**
     * The host and the main screen hand on the mail view's result (request code 1234, as the list
     * opens a mail); coming back from it asks for an interstitial, which the next resume shows.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1234) {
            // The account id is resolved through the app bar's helper; when it gives null no
            // interstitial is requested.
            toolbarViewModel.accountIdHelper.getAccountId(currentAccountId)?.let(viewModel::handleInterstitialAdOnMailViewActivityResult)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Rows show their mails' attachments as chips while the general setting (on by default) says so.
        val showAttachments = attachmentsPreviewMailListPreferences.prefs.getBoolean("show_attachments_in_mail_list", true)
        // Only a changed setting redraws the list; notifyDataSetChanged rebinds every row, as any
        // row may show attachment chips.
        if (mailListAdapter.showAttachmentsInMailList != showAttachments) {
            mailListAdapter.showAttachmentsInMailList = showAttachments
            mailListAdapter.notifyDataSetChanged()
        }
        // The interstitial gets three empty callbacks, so nothing here reacts to its outcome, and
        // a null account id shows none.
        if (viewModel.shouldShowInterstitial) {
            toolbarViewModel.accountIdHelper.getAccountId(currentAccountId)?.let { accountId ->
                lifecycleScope.launch { ShowInterstitialCoroutine(viewModel, requireActivity(), accountId, {}, {}, {})() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, as the fragment manager adds the returned
        // view itself; the layout's root must be a FrameLayout or the cast throws.
        val root = inflater.inflate(R.layout.mail_list_fragment, container, false) as FrameLayout
        // The binding is assembled by hand from the views looked up by id.
        binding = MailListFragmentBinding(
            root,
            root.findViewById(R.id.mail_list_empty_view),
            root.findViewById(R.id.mail_list_view),
            root.findViewById(R.id.pcl_item),
            root.findViewById(R.id.pcl_swipe_layout),
            root.findViewById(R.id.premium_look_and_feel_dialog_compose_view),
            root.findViewById(R.id.swipe_container),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast if onCreateView set no binding. The local val is what the lambdas below
        // capture, so they keep a non-null binding even though onDestroyView sets the field to
        // null.
        val binding = checkNotNull(binding)
        // Glide is bound to this fragment, so its image loads follow the fragment's lifecycle.
        mailListAdapter = MailListAdapter(
            this,
            contactBadgeHelper,
            mailTimeFormatter,
            viewLifecycleOwner.lifecycleScope,
            com.bumptech.glide.Glide.with(this),
            mailListModuleAdapter,
            backgroundDispatcher,
            addressParser,
            viewModel.mailListRepo,
            viewModel.programmaticInboxAdLoaderWrapper.metaInboxAdLoader,
            this,
        )
        binding.mailListView.adapter = mailListAdapter
        binding.mailListView.addItemDecoration(HeaderItemDecoration(mailListAdapter))
        // Long presses select mails; the adapter shows the selection and the observer the action mode.
        selectionTracker = SelectionTracker.Builder(
            "mail-list-selection",
            binding.mailListView,
            MailListItemKeyProvider(mailListAdapter),
            MailListItemLookup(binding.mailListView),
            StorageStrategy.createLongStorage(),
        ).build().also {
            it.addObserver(MailListSelectionObserver(this))
            mailListAdapter.selectionTracker = it
        }
        // Gets each list update together with the saved state bundle, which is null on a first
        // creation.
        viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner, SelectionRestoreObserver(savedInstanceState, this))
        // After a layout pass (dy 0), when a scroll comes to rest and after each list update,
        // endless ads are placed up to the last visible row, counted as the view model's list
        // positions: without the date header rows that the adapter puts in.
        val endlessAdsScrollListener = object : RecyclerView.OnScrollListener() {
            // Scrolls with any other dy do nothing here; loading waits for the idle state.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy == 0) onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The cast requires a LinearLayoutManager; findLastVisibleItemPosition gives -1
                // when nothing is laid out, which the check below skips.
                val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= 0) {
                    // Example: last visible position 7 with rows header, mail, mail, header, mail,
                    // ad, mail, mail has two headers among the first eight rows, so ads are loaded
                    // up to position 5.
                    val headerRows = mailListAdapter.currentList.take(lastVisiblePosition + 1).count { it is MailListSectionHeader }
                    // Each idle event launches a new load in the view's scope, which is cancelled
                    // when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.loadEndlessIbaUpTo(lastVisiblePosition - headerRows) }
                }
            }
        }
        binding.mailListView.addOnScrollListener(endlessAdsScrollListener)
        // Each list update hands its list, folder and rows on to the adapter. A list resting at its
        // top stays there, so a row put above the first one (the inbox ad at slot 0) is shown and
        // not left above the screen.
        viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner) { update ->
            mailListAdapter.currentMailList = update.mailList
            mailListAdapter.currentFolderMetaInfo = update.folderUpdate
            // Measured before submitting, since the new rows change whether the list can still
            // scroll up.
            val atTop = !binding.mailListView.canScrollVertically(-1)
            // The callback runs once the new list has been committed to the adapter.
            mailListAdapter.submitList(update.newListItems) {
                if (atTop) binding.mailListView.scrollToPosition(0)
                // post waits for the next layout pass, so the last visible position takes the new
                // rows into account.
                binding.mailListView.post { endlessAdsScrollListener.onScrollStateChanged(binding.mailListView, RecyclerView.SCROLL_STATE_IDLE) }
            }
        }
        val mailSendingEventHandler = MailSendingEventHandler(this)
        fragmentsSharedViewModel.mailSendingEventLiveData.observe(viewLifecycleOwner) { mailSendingEventHandler(it) }
        // The handler objects are built once per view and bound through invoke; observers tied to
        // viewLifecycleOwner stop with the view.
        viewModel.pclMessage.observe(viewLifecycleOwner, PclHandler(this)::invoke)
        viewModel.undoableSwipeConfirmDialogLiveData.observe(viewLifecycleOwner, ShowConfirmNotUndoableSwipeDeleteDialog(this)::invoke)
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.observe(viewLifecycleOwner, MailListFragmentCallback(this)::invoke)
        viewModel.undoablesLiveData.observe(viewLifecycleOwner, ::showUndoUi)
        // The app bar's filter action sets the popup state; the menu resets it when dismissed.
        viewModel.popupState.observe(viewLifecycleOwner) { show ->
            if (show) MailListFilterMenu(requireContext(), null).show(FilterPopupListener(this))
        }
        // Launched outside repeatOnLifecycle, so it keeps running while the view exists, also when
        // the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch { MailListFragmentUclFlow(this@MailListFragment).observe() }
        mailListSwipeHandler = MailListSwipeHandler(requireContext(), this)
        ItemTouchHelper(mailListSwipeHandler).attachToRecyclerView(binding.mailListView)
        binding.swipeContainer.setOnRefreshListener(MailListRefreshListener(this))
        // The FAB composes a new mail from the list's account.
        bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.FabAction.SetFabContent(StringValue.Resource(R.string.compose_new_email), pencil) {
                mailListModuleAdapter.startMailCompose(requireActivity(), currentAccountId)
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Every collector below starts each time the view reaches STARTED and is cancelled
            // when it drops below, so none runs while the screen is stopped, and each starts over
            // on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeSelectedFolder() }
                launch { observeRefreshMailList() }
                launch { observePclActions() }
                launch { observeShowSpotLight() }
                launch { observeSmartInboxWizard() }
                launch { observeOneInboxSwitch() }
                launch { observeSmartInboxPermission() }
                launch { handleSmadiBannerAds() }
                launch { observeBannerAdHeight(binding) }
                launch { observeBottomNavigationHeight(binding) }
                launch { MailListFragmentEventCollector(this@MailListFragment).collectEvents() }
                launch { ToolbarEventsCollector(this@MailListFragment).collect() }
                // Without a top app bar host there is nothing to collect and this coroutine just
                // ends.
                launch { topAppBarHost?.getTopAppBarEvents()?.collect(TopAppBarEventCollector(this@MailListFragment)) }
                // The title and its last sync text follow each sync of the shown folder.
                launch { viewModel.updateTitleWithLastSync.filterNotNull().collect(MailListFragmentTitleCollector(this@MailListFragment)) }
                launch { MailListFragmentSpotlightObserver(this@MailListFragment).observe() }
                // Search and order lists hide the FAB and the banner, and only folders refresh on a pull.
                launch { SelectedMailListRepresentationCollection(this@MailListFragment, binding).collect() }
                // An update that leaves no items shows the empty state of the list's folder type.
                launch {
                    // The empty view data is set only for an empty update; a non-empty one just
                    // hides the view.
                    AdapterUpdateEmptyFlow(viewModel.mailsUpdateLiveData.asFlow()).collect { isEmpty ->
                        if (isEmpty) binding.mailListEmptyView.setEmptyViewData(
                            EmptyViewData.fromFolderType(viewModel.folderType, viewModel.isOneInboxFeatureActivatedForAccount()), false
                        )
                        binding.mailListEmptyView.isVisible = isEmpty
                    }
                }
                launch { viewModel.selectedAccountId.collect(SelectedAccountIdCollector(this@MailListFragment)) }
                launch {
                    // The pair comes as folder and account and is passed to a new check object as
                    // account first, then folder.
                    viewModel.shouldScrollToTop.map { (folderId, accountId) -> ShouldScrollToTopCheck()(accountId, folderId) }
                        .collect(MailListFragmentScrollCollector(this@MailListFragment, binding))
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With the view destroyed the tracker is null and no selection is written to the bundle.
        selectionTracker?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The action mode is finished while the tracker and binding still exist; the view-bound
        // references are then cleared so they don't outlive the view.
        actionMode?.finish()
        actionMode = null
        selectionTracker = null
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops the host references so the fragment holds no reference to the activity after
        // detaching.
        hostActivityApi = null
        topAppBarHost = null
        bottomNavigationHost = null
        super.onDetach()
    }

    /**
     * Lets the list be refreshed by pulling it down; the top app bar then shows the new sync time.
     */
    suspend fun refreshAppBar() {
        MailListFragmentPullToRefresh(this).refresh()
        // Runs only once the refresh has returned; a refresh that throws skips the title update.
        updateTopAppBarTitle()
    }

    fun updateTopAppBarTitle() {
        // viewLifecycleOwner throws when there is no view, so the call returns early then.
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            // Takes only the current oneInbox state; a null hasIndicator counts as false.
            val state = toolbarViewModel.oneInboxState.first()
            MailListFragmentTopAppBarCollector(this@MailListFragment).emit(Pair(state.hasIndicator == true, state))
        }
    }

    fun updateTopAppBarActionIcons() {
        // No filter is offered while mails are selected: the action mode owns the bar then.
        val filtered = viewModel.filters.getFor(viewModel.mailList).isNotEmpty()
        // A non-empty filter set for the shown list puts a checkmark badge on the actions; the
        // first argument is true while nothing is selected, also when there is no tracker.
        topAppBarHost?.updateTopAppBarActions(
            buildMailListTopAppBarActions(
                selectionTracker?.hasSelection() != true,
                if (filtered) TopAppBarBadge.Checkmark else TopAppBarBadge.None
            )
        )
    }

    fun updateTopAppBarNavigationIcon() {
        topAppBarHost?.updateTopAppBarNavigation(
            if (selectionTracker?.hasSelection() == true) {
                TopAppBarNavigation.Close(TopAppBarEvent.Close())
            } else {
                TopAppBarNavigation.Drawer(TopAppBarEvent.Drawer())
            }
        )
    }

    fun showSnackbar(
        text: StringValue,
        snackbarDuration: SnackbarDuration = SnackbarDuration.Short,
        snackbarAction: SnackbarUiAction? = null,
    ) {
        // The snackbar is shown by the activity-wide overlay view model, not inside this
        // fragment's layout.
        bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.SnackbarAction.ShowSnackbar(
                message = text,
                snackbarUiAction = snackbarAction,
                duration = snackbarDuration,
            )
        )
    }

    /**
     * Shows the banner ad above the list; null only removes the current one.
     */
    suspend fun showSmadiBanner(bannerAdData: BannerAdData?) {
        // Any current banner is removed first, so passing null just leaves the screen without one.
        hideAllSmadiBannerAds()
        // Each entry of sizes becomes an Int pair of its key and value, the set keeps repeated
        // pairs once, and a null targeting becomes empty.
        val bannerData = bannerAdData?.run {
            BannerData(
                accountUuid,
                uuid,
                BannerAds.of(adType),
                sizes.map { it.key.toInt() to it.value.toInt() }.toSet(),
                content,
                folderType,
                clickTrackingUrls,
                displayTrackingUrls,
                bannerId,
                campaignId,
                ppid,
                targeting.orEmpty(),
            )
        } ?: return
        // The provider gets showAdBanner and hideAllSmadiBannerAds as callbacks, so it decides
        // when its view is shown or the banner removed.
        bannerAdProvider.showAdvertisement(bannerData, mailListBannerAndIapActions, ::showAdBanner, ::hideAllSmadiBannerAds)
    }

    private fun showAdBanner(view: View) {
        // The banner view is placed by the shared overlay container, not by this fragment's
        // layout.
        bottomOverlayContainerViewModel.handleAction(BottomOverlayContainerAction.BannerAction.SetSmadiBanner(view))
    }

    fun hideAllSmadiBannerAds() {
        bottomOverlayContainerViewModel.handleAction(BottomOverlayContainerAction.BannerAction.RemoveCurrentBanner)
    }

    fun animateBottomComponentsOut() {
        // Hides the FAB and the banner container in one action.
        bottomOverlayContainerViewModel.handleAction(BottomOverlayContainerAction.SetFabAndBannerContainerVisibility(false))
    }

    // Executes the actions of the PCL item that PclHandler shows in the list.
    internal val pclActionDelegate: PCLActionDelegate by lazy {
        // Created on first use and then kept for the fragment's lifetime.
        PCLActionDelegate(mailListModuleAdapter.getPclProvider(), mailListModuleAdapter.getMailPclActionExecutor(), UriBuilderWrapper())
    }

    // Closing the PCL item hides it, as an executed action does.
    internal val pclActionCallback = object : PCLActionCallback {
        override fun close() {
            onPclActionExecuted()
        }
    }

    fun onPclActionExecuted() {
        // Does nothing without a view.
        binding?.pclSwipeLayout?.visibility = View.GONE
    }

    fun showDeleteConfirmationOverlayOnMailItem(messageId: Long?) {
        // At most one mail shows the delete confirmation at a time, and null shows none; all rows
        // are rebound since the row that had it before isn't tracked.
        mailListAdapter.mailItemIdHasDeleteConfirmation = messageId
        mailListAdapter.notifyDataSetChanged()
    }

    override fun swipeConfirmed(elementId: Long) {
        // Launched in the fragment's scope, so the confirmation is handed on even if the view is
        // destroyed meanwhile.
        lifecycleScope.launch { viewModel.swipeConfirmed(elementId) }
    }

    override fun abortDeletion() {
        viewModel.abortSwipeDeletion()
    }

    /**
     * Offers to restore the mails deleted by swipe; an empty list means the snackbar is gone.
     */
    private fun showUndoUi(undoables: List<MailUndoable>) {
        if (undoables.isEmpty()) return
        // Example: three undoables pick the plural form for 3 and pass 3 as its format argument.
        bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.SnackbarAction.ShowSnackbar(
                message = StringValue.PluralResource(R.plurals.mail_list_swipe_deleted, undoables.size, listOf(undoables.size)),
                snackbarUiAction = SnackbarUiAction(StringValue.Resource(R.string.mail_list_swipe_restore)) {
                    // Restores the list captured when this snackbar was shown; dismissing the
                    // snackbar resets the view model's undoables.
                    lifecycleScope.launch { viewModel.undoDeletions(undoables) }
                },
                onDismiss = { viewModel.resetUndoables() },
            )
        )
    }

    fun hideDeleteConfirmationOverlayOnMailItem() {
        mailListAdapter.mailItemIdHasDeleteConfirmation = null
        mailListAdapter.notifyDataSetChanged()
    }

    suspend fun navigateToProvisionScreen() {
        // Without an intent there is nothing to open and no navigation happens.
        val intent = PremiumProvisionNavigationFactoryImpl(viewModel.remoteConfigsRepository)
            .createIntent(requireContext()) ?: return
        startActivity(intent)
    }

    /**
     * Shows [folder] of the account unless the list shows it already. A null folder opens nothing
     * here: the main screen selects the account's default folder, which then comes back here.
     */
    fun openFolder(accountId: Long, folder: Folder?) {
        if (folder != null && folder != viewModel.mailList) viewModel.setList(accountId, folder)
    }

    internal fun onMailListSelected(mailList: MailList) {
        // A list handed on from outside (each next query of the mail search) is set up here.
        if (mailList != viewModel.mailList) viewModel.setList(currentAccountId, mailList)
        // Set from the view model after setList, so the adapter holds the list actually shown.
        mailListAdapter.currentMailList = viewModel.mailList
        updateTopAppBarTitle()
        updateTopAppBarActionIcons()
    }

    internal fun adjustInsets(binding: MailListFragmentBinding) {
        val bottomPadding = bannerAdViewHeightObserver.viewHeightPx.value
        // Only the bottom padding comes from the banner height; left, top and right are set to 0,
        // replacing any padding from the layout.
        binding.mailListView.setPadding(0, 0, 0, bottomPadding)
    }

    fun handleSwipeStarted() {
        // Pull-to-refresh is turned off while a row is swiped, so the drag can't also start a
        // refresh.
        binding?.swipeContainer?.isEnabled = false
    }

    fun onSwiped(position: Int) {
        // Forwards to itemSwiped, which ignores positions outside the current list.
        itemSwiped(position)
    }

    override fun itemClicked(mailListItem: MailListItem) {
        // Only content rows open; other rows are ignored, as is any click while the view model has
        // no current list.
        val item = mailListItem as? MailListContentItem ?: return
        val representation = viewModel.currentMailList ?: return
        // Order groups are opened by the view model in the fragment's scope; all other lists go to
        // the module adapter directly.
        if (representation is OrderRepresentation) {
            lifecycleScope.launch { viewModel.mailListItemClicked(requireActivity(), item, representation) }
        } else {
            // Folders, searches and smart searches open the item through the click action of the
            // list's folder type, with the list's filters.
            mailListModuleAdapter.onFolderListItemClick(
                item, viewModel.folderType, requireActivity(), viewModel.filters.getFor(viewModel.mailList), mailListBannerAndIapActions
            )
        }
    }

    override fun itemStarredClicked(mailListItem: MailListMailItem, isStarred: Boolean) {
        // Uses the mail's own account id, not currentAccountId.
        mailListModuleAdapter.toggleStar(mailListItem.id, isStarred, mailListItem.accountId)
    }

    override fun loadMoreClicked() {
        viewModel.loadMoreMails(true)
    }

    override fun itemLongPressed(mailListItem: MailListMailItem) {
        selectionTracker?.select(mailListItem.id)
    }

    override fun itemChecked(mailListItem: MailListMailItem) {
        val tracker = selectionTracker ?: return
        // Toggles the mail: a selected one is deselected, any other is selected.
        if (tracker.isSelected(mailListItem.id)) tracker.deselect(mailListItem.id) else tracker.select(mailListItem.id)
    }

    override fun itemSwiped(position: Int) {
        // The position is an adapter position, header rows included; one past the end of the
        // current list does nothing.
        val item = mailListAdapter.currentList.getOrNull(position) ?: return
        lifecycleScope.launch { viewModel.mailListItemSwiped(item) }
    }

    override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) {
        // Opens the gallery for the list's account, with the attachment's mail and id.
        startActivity(mailListModuleAdapter.getAttachmentGalleryIntent(currentAccountId, mailId, attachmentId))
    }

    override fun onEmptyFolderClicked() {
        (viewModel.folderType as? FolderType.ImapFolder)?.let { mailListModuleAdapter.emptyFolder(currentAccountId, it) }
    }

    override fun onChangeExpiryDateClicked() {
        // For a list that is not a folder, Folder.Invalid is what gets passed.
        startActivity(mailListModuleAdapter.getFolderManagementActivityIntent(requireActivity(), currentAccountId, currentFolder))
    }

    override fun onAdClicked(ad: Ad) {
        // Ads in the mail list are list rows; any other Ad throws ClassCastException.
        mailListModuleAdapter.handleAdClick(ad as MailListContentItem, viewModel.folderType, requireActivity(), mailListBannerAndIapActions)
    }

    override fun onAdDisplayed(ad: Ad) {
        // Ads that aren't list rows are ignored here, unlike in onAdClicked.
        val uuid = (ad as? MailListContentItem)?.uuid ?: return
        lifecycleScope.launch {
            // The repository returns only ads whose display pixel is due; each is sent once.
            viewModel.inboxAdsRepository.markInboxAdDisplayedIfDue(uuid, viewModel.timeRetriever.getCurrentTime())
                .forEach { mailListModuleAdapter.trackCustomUrl(it) }
        }
    }

    override fun onAdImageClicked(ad: Ad, adImage: AdImage) {
        // Measure points are tracked before the URL opens; an ad that isn't a list row throws
        // ClassCastException in the launch below.
        viewModel.trackMeasurePoints(adImage.measurePoints)
        IbaImageUrlLauncher(customTabsLauncher, ExternalUrlLauncher())
            .launchUrl((ad as MailListContentItem).mailType.orEmpty(), adImage.clickUrl, requireActivity())
    }

    override fun onInboxAdTrustedBrandClicked(ad: InHouseAd) {
        // An empty opt-out URI opens nothing.
        if (ad.optOutUri.isNotEmpty()) {
            ExternalUrlLauncher().launchExternalUrl(ad.optOutUri, requireContext())
        }
    }

    override fun onActionModeClosed() {
        // The ended mode is dropped, the selection cleared, and the bar then shows the drawer and
        // the actions for no selection.
        actionMode = null
        selectionTracker?.clearSelection()
        updateTopAppBarNavigationIcon()
        updateTopAppBarActionIcons()
    }
}

// Current display rotation, null when no display is available, 0 on failure
private val Fragment.rotation: Int?
    get() = try {
        // Android R and later read the display from the context; earlier versions fall back to the
        // window manager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context?.display?.rotation
        } else {
            val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            wm?.defaultDisplay?.rotation
        }
    } catch (e: Exception) {
        // Any exception from either lookup yields rotation 0.
        0
    }
