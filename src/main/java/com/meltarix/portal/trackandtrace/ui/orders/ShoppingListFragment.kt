/*
 * Shows the order-tracking list: a paged RecyclerView of orders, mails and inbox ads with sticky
 * headers, pull-to-refresh, a swipeable PCL message row, a bottom banner and a compose FAB.
 * Dependencies come from the application component in onAttach, onCreate builds the
 * ShoppingListViewModel from the arguments and starts fragment-scoped collectors, and onCreateView
 * and onViewCreated bind the views, adapter, scroll listeners and observers. The toolbar and
 * bottom overlay view models are activity-scoped, so they are shared with other screens, while the
 * auto-scroll state sits in the view model and outlives view recreation. Callbacks from the
 * adapter, swipe layouts, ads and the upsell sheet come back into this class.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil3.ImageLoader

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLCloseSource
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.designsystem.icon.outlined.pencil
import com.meltarix.portal.android.inapppurchase.ui.model.asIntent
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.bottomnavigation.BottomNavigationHost
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarBadge
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.view.ViewHeightObserver
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.MailListGoogleAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MailListMetaAdItem
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.Ad
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdImage
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAdProvider
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAds
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerData
import com.meltarix.portal.android.mail.advertising.presentation.contract.InboxAdActionsListener
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.IbaImageUrlLauncher
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.meta.MetaInboxAdViewHolder
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.mail.tracking.tracking2.LifecycleAwareTracker
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.OneInboxDropdownState
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider
import com.meltarix.portal.mail.maillist.view.MailListBannerAndIapActions
import com.meltarix.portal.mail.maillist.view.adapter.HeaderItemDecoration
import com.meltarix.portal.mail.maillist.view.appbar.AppBarInteractionCarrier
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory
import com.meltarix.portal.mail.maillist.view.appbar.buildMailListTopAppBarActions
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModel
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModelFactory
import com.meltarix.portal.model.Folder
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.trackandtrace.ui.OrderListFilterMenu
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.getMailItemClickData
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.handleFallBack
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.performOrderAdItemClick
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackMailTapAction
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.navigateToProvisionScreen
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.loadUclOrPcl
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.preloadAds
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.removeMarkedGenericOrders
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackAdAsRead
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackCarrierLogoExpose
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackInboxAdDisplayed
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackMailtabJumpToOrders
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackPullToRefresh
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackResumeOrders
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.updateFolderLastVisitDate
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewActivity
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl
import com.meltarix.portal.ui.maillist.MailListActionProvider
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.utils.MailTimeFormatter

import com.meltarix.portal.util.viewmodel.observeEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The interfaces let the adapter, the PCL row, the swipe-to-dismiss layout, the visible-item
 * tracker, the bottom navigation bar, the upsell sheet and the inbox ads report back here, so most
 * methods below are callbacks and not called from this class.
 */
class ShoppingListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, PCLActionCallback, VisibleItemCallback,
    AccountIdProvider, BottomNavigationBarListener, MailListAttachmentView.ClickListener, SwipeToDismissLayout.SwipeListener, SwipeToUpsellBottomSheetDialogFragmentListener, InboxAdActionsListener {
    /**
     * Created in onCreate; every observer, click handler and currentAccountId reads it, so none of
     * them may run before onCreate.
     */
    internal lateinit var viewModel: ShoppingListViewModel
    internal lateinit var shoppingRecyclerview: RecyclerView
    /**
     * Nullable because onDestroyView sets it to null after disposing Meta ad holders; callbacks
     * that may outlive the view use ?. on it.
     */
    internal var shoppingListAdapter: ShoppingRecyclerViewAdapter? = null
    internal lateinit var pullToRefreshView: MailSwipeRefreshLayout
    private lateinit var mailModuleTracker: MailModuleTracker
    private lateinit var contactBadgeHelper: ContactBadgeHelper
    internal lateinit var emptyView: EmptyView
    private lateinit var trustedLogoImageLoader: ImageLoader
    private lateinit var mailPclMessageProvider: MailPclMessageProvider
    internal lateinit var pclItemView: PCLItemView
    private lateinit var snackBarContainer: View
    internal lateinit var pclActionDelegate: PCLActionDelegate
    internal lateinit var pclSwipeLayout: SwipeToDismissLayout
    /**
     * Read from the "folder_key" argument in onCreate; stays Folder.Invalid when the argument is
     * missing.
     */
    internal var folder: Folder = Folder.Invalid
    private lateinit var orderConverter: OrderConverter
    private lateinit var mailTimeFormatter: MailTimeFormatter
    internal lateinit var mailRefresherProvider: MailRefresherProvider
    private lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences
    /**
     * A new handler is made for each view, but its state object is taken from the view model, so
     * scroll progress survives view recreation.
     */
    internal var autoScrollHandler: ShoppingListAutoScrollHandler? = null
    internal lateinit var preferences: Preferences
    internal lateinit var customTabsLauncher: CustomTabsLauncher
    private lateinit var externalUrlLauncher: ExternalUrlLauncher
    private lateinit var mailListActionProvider: MailListActionProvider
    private lateinit var backgroundDispatcher: CoroutineDispatcher
    internal lateinit var swipeToUpsellHelper: SwipeToUpsellHelper
    internal lateinit var mailListModuleAdapter: MailListModuleAdapter

    /**
     * The lambdas read viewModel and inAppPurchaseActivityLauncher only when invoked, so this
     * field can be built at construction although both are set later, in onCreate; handleBannerAd
     * and onAdClicked pass it on.
     */
    private val mailListBannerAndIapActions = MailListBannerAndIapActions(
        { measurePoints: List<String> -> viewModel.trackMeasurePoints(measurePoints) },
        { failedUuid: String -> lifecycleScope.launch { viewModel.handleFallBack(failedUuid) } },
        this::getContext,
        { inAppPurchaseActivityLauncher }
    )

    /**
     * Scoped to the activity, so the instance is shared with other fragments of that activity; the
     * factory is a lateinit set in onAttach, so the first access must come after onAttach.
     */
    internal val toolbarViewModel: LooksDropDownAppBarViewModel by activityViewModels(
        factoryProducer = { looksDropDownAppBarViewModelFactory }
    )
    private lateinit var looksDropDownAppBarViewModelFactory: LooksDropDownAppBarViewModelFactory
    private lateinit var bottomOverlayContainerViewModelFactory: BottomOverlayContainerViewModelFactory
    /**
     * Activity-scoped like the toolbar view model; FAB content, snackbars and the banner view all
     * go through its handleAction, so the last fragment to call it decides what is shown.
     */
    internal val bottomOverlayContainerViewModel: BottomOverlayContainerViewModel by activityViewModels(
        factoryProducer = { bottomOverlayContainerViewModelFactory }
    )
    private lateinit var visibleItemTracker: VisibleItemTracker
    private lateinit var bannerAdProvider: BannerAdProvider
    /**
     * Holds the current banner view; its viewHeightPx is used as the bottom padding in
     * adjustInsets, and showAdBanner and hideAllSmadiBannerAds set or clear its view.
     */
    internal lateinit var bannerAdViewHeightObserver: ViewHeightObserver
    internal lateinit var appBarInteractionCarrier: AppBarInteractionCarrier
    private lateinit var ibaImageUrlLauncher: IbaImageUrlLauncher
    /**
     * Set in onAttach only when the activity implements the interface, and cleared in onDetach, so
     * each use goes through ?.
     */
    internal var hostActivityApi: HostActivityApi? = null
    internal var topAppBarHost: TopAppBarHost? = null
    internal var bottomNavigationHost: BottomNavigationHost? = null
    private lateinit var navigationFactory: PremiumProvisionNavigationFactory
    private lateinit var lifecycleAwareTracker: LifecycleAwareTracker
    internal lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Installs inset listeners that add the banner height as extra bottom padding; setUpObservers
     * calls this again on each banner height change, so the listeners are installed again with the
     * new value.
     */
    internal fun adjustInsets() {
        // For a 150 px banner this is 150, which gives Rect(0, 0, 0, 150): only the bottom edge
        // gets extra padding.
        val bottomPadding = bannerAdViewHeightObserver.viewHeightPx.value

        val bottomPaddingRect = Rect(0, 0, 0, bottomPadding)

        emptyView.setPaddingInsetUpdateListener(655, 15, bottomPaddingRect)

        // The onInsets lambda casts the first item decoration, so it relies on the
        // HeaderItemDecoration that onViewCreated adds being at index 0 when insets arrive.
        shoppingRecyclerview.setPaddingInsetUpdateListener(
            647,
            0xf or 0x20,
            bottomPaddingRect,
            onInsets = { insets ->
                // Only the left inset is passed on to the sticky header decoration.
                (shoppingRecyclerview.getItemDecorationAt(0) as HeaderItemDecoration).leftWindowInsets = insets.left
            }
        )

        // The PCL row gets the same inset arguments as margin rather than padding, and no banner
        // padding.
        pclSwipeLayout.setMarginInsetUpdateListener(647, 0xf or 0x20)
    }

    /**
     * Pulls every collaborator from the application component before any other callback runs;
     * onCreate, onCreateView and onViewCreated all rely on these fields being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val applicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        mailModuleTracker = applicationComponent.mailModuleTrackerProvider.get()
        contactBadgeHelper = applicationComponent.contactBadgeHelperProvider.get()
        trustedLogoImageLoader = applicationComponent.provideCacheControlImageLoaderProvider.get()
        mailPclMessageProvider = applicationComponent.mailPclMessageProvider.get() as MailPclMessageProvider
        orderConverter = applicationComponent.orderConverter()
        mailTimeFormatter = applicationComponent.provideMailTimeFormatterProvider.get()
        mailRefresherProvider = applicationComponent.mailRefresherProvider.get() as MailRefresherProvider
        attachmentsPreviewMailListPreferences = AttachmentsPreviewMailListPreferences(
            applicationComponent.provideApplicationContextProvider.get()
        )
        preferences = applicationComponent.providePreferencesProvider.get()
        val applicationModule = applicationComponent.applicationModule
        customTabsLauncher = ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule)
        externalUrlLauncher = ExternalUrlLauncher()
        mailListActionProvider = applicationComponent.mailListActionProvider.get()
        backgroundDispatcher = applicationComponent.provideBackgroundDispatcherProvider.get()

        val featureManagerModuleAdapter =
            applicationComponent.provideFeatureManagerModuleAdapterProvider.get() as FeatureManagerModuleAdapter
        // This local instance is only handed to SwipeToUpsellHelper; the field of the same name is
        // filled from a separate provider call further down.
        val mailListModuleAdapter =
            applicationComponent.provideMailListModuleAdapterProvider.get() as MailListModuleAdapter
        swipeToUpsellHelper =
            SwipeToUpsellHelper(
                featureManagerModuleAdapter,
                mailListModuleAdapter,
                SwipeToUpsellPreferenceProvider(
                    applicationComponent.provideApplicationContextProvider.get(),
                    applicationComponent.swipe2UpsellDebugPreferencesProvider.get(),
                    CoCosConfigModuleAdapterImpl(applicationComponent.swipe2UpsellConfigBlockProvider.get()),
                ),
                applicationComponent.provideBackgroundDispatcherProvider.get()
            )

        this.mailListModuleAdapter = applicationComponent.provideMailListModuleAdapterProvider.get() as MailListModuleAdapter
        looksDropDownAppBarViewModelFactory = applicationComponent.looksDropDownAppBarViewModelFactory()
        bottomOverlayContainerViewModelFactory = BottomOverlayContainerViewModelFactory()
        // The mail list's banner provider, which shows the banners its loaded-banner provider holds.
        bannerAdProvider = MailListModule.mailListInjectionComponent.provideBannerProvider.get()
        appBarInteractionCarrier = applicationComponent.appBarInteractionCarrierProvider.get()
        ibaImageUrlLauncher = IbaImageUrlLauncher(
            ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule),
            ExternalUrlLauncher()
        )
        navigationFactory =
            applicationComponent.premiumProvisionNavigationFactoryImplProvider.get() as PremiumProvisionNavigationFactory
        bannerAdViewHeightObserver = ViewHeightObserver()

        // The safe casts leave each host null when the activity lacks that interface; callers then
        // skip the related update.
        hostActivityApi = activity as? HostActivityApi
        topAppBarHost = activity as? TopAppBarHost
        bottomNavigationHost = activity as? BottomNavigationHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated unattached; the view lookups only store references, and wiring
        // happens in onViewCreated, once the view exists.
        val layout: View = inflater.inflate(R.layout.fragment_shopping_list, container, false)
        shoppingRecyclerview = layout.findViewById(R.id.shopping_list)
        emptyView = layout.findViewById(R.id.empty_view)
        pullToRefreshView = layout.findViewById(R.id.shopping_list_swipe_refresh_layout)
        snackBarContainer = layout.findViewById(R.id.orders_snackbar_container)
        pclItemView = layout.findViewById(R.id.pcl_item)
        pclSwipeLayout = layout.findViewById(R.id.pcl_swipe_layout)

        return layout
    }

    /**
     * Runs before onCreateView, so the view model and fragment-scoped collectors exist before any
     * view is bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Without arguments the folder falls back to Folder.Invalid.
        folder = arguments?.getParcelable<Folder>("folder_key") ?: Folder.Invalid
        // -1L is used only when arguments is null; Bundle.getLong returns 0L for a missing key in
        // a present bundle.
        val accountId = arguments?.getLong("account_id_key") ?: -1L
        // Saved state wins over arguments, so a recreated fragment restores what the view model
        // factory saved rather than the original arguments.
        viewModel = ViewModelProvider(
            this,
            ShoppingListViewModelFactory(this, accountId, folder, savedInstanceState ?: arguments)
        )[ShoppingListViewModel::class.java]

        // The callback uses viewModel and mailListModuleAdapter, so it relies on onAttach and the
        // view model creation above having run.
        inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher { information ->
            // Only a provisional purchase leads to the provision screen, but the adapter hears of
            // every purchase result for the current account.
            if (information is PurchasedSkuInformation.Provisional) {
                lifecycleScope.launch { viewModel.navigateToProvisionScreen() }
            }
            mailListModuleAdapter.onUpsellingSuccess(currentAccountId)
        }

        // Uses the fragment lifecycle, not the view lifecycle, so collection stops below STARTED
        // and starts again on the next start; each OneInbox state change rebuilds both the title
        // and the trailing icons.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                toolbarViewModel.oneInboxState.collect {
                    updateTopAppBarOneInboxState(it)
                    updateTrailingIcons()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With no BottomNavigationHost nothing is collected; the list is padded by the
                // bar's height.
                BottomNavigationPaddingObserver(this@ShoppingListFragment).observe()
            }
        }

        // The top app bar's filter, search, drawer and dropdown events.
        lifecycleScope.launch { TopAppBarEventsBlock(this@ShoppingListFragment).run() }

        // Built after the view model because it takes the view model's events tracker delegate;
        // onStart and the bottom navigation callbacks start and stop it.
        lifecycleAwareTracker = LifecycleAwareTracker(mailModuleTracker, viewModel.shoppingListEventsTrackerDelegate)
    }

    /**
     * The FAB content lives in the shared overlay view model, so it is set again in onItemSelected
     * when this tab becomes visible; the click starts mail compose for the current account.
     */
    private fun setupFab() {

        val text = StringValue.Resource(com.meltarix.portal.mail.maillist.R.string.compose_new_email)

        val composeNewMailFabContent = BottomOverlayContainerAction.FabAction.SetFabContent(
            text,
            pencil,
            { mailListModuleAdapter.startMailCompose(requireActivity(), currentAccountId) }
        )
        bottomOverlayContainerViewModel.handleAction(composeNewMailFabContent)
    }

    /**
     * adjustInsets runs first because it only needs the views and the height observer; the adapter
     * and its header decoration come later, before any inset callback reads the decoration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustInsets()
        // The LiveData observers registered here read pclActionDelegate and shoppingListAdapter,
        // which are assigned below; LiveData delivers to a viewLifecycleOwner observer only once
        // that lifecycle is started, after this method returns.
        setUpObservers()

        pclActionDelegate = PCLActionDelegate(
            mailPclMessageProvider.pclProvider,
            mailPclMessageProvider.mailPclActionExecutor,
            this,
            null,
            UriBuilderWrapper(),
            null
        )

        // Attachment previews default to on when the preference has never been written.
        val areAttachmentPreviewsEnabled = attachmentsPreviewMailListPreferences.prefs
            .getBoolean("show_attachments_in_mail_list", true)

        shoppingListAdapter = ShoppingRecyclerViewAdapter(
            contactBadgeHelper,
            trustedLogoImageLoader,
            ::onCarrierLinkClicked,
            orderConverter,
            areAttachmentPreviewsEnabled,
            this,
            mailTimeFormatter,
            viewModel.adLoaderWrapper,
            ::handleShoppingItemClick,
            ::onCarrierLogoDisplayed,
            this,
            {
                // Retries the failed page load; if the list cannot scroll further down, no scroll
                // event would ask for more, so loadMoreMails is called here as well.
                viewModel.shoppingItemsListing.retry.invoke()
                if (!shoppingRecyclerview.canScrollVertically(1)) {
                    viewModel.loadMoreMails(false)
                }
            },
        ).also { adapter ->
            shoppingRecyclerview.addItemDecoration(HeaderItemDecoration(adapter))
        }
        // Turning off change animations lets notifyItemChanged calls, from loaded ads or the
        // network-state row, rebind rows in place without the default crossfade.
        shoppingRecyclerview.adapter = shoppingListAdapter
        (shoppingRecyclerview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        shoppingListAdapter?.also { adapter ->
            shoppingRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Endless scrolling: with 30 items and the last visible position at 26, 26 > 25
                // puts the list near its end and 30 ≥ 25 is enough, so a downward scroll loads
                // more; a list of 24 items never triggers this.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = shoppingRecyclerview.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                    val itemCount = adapter.itemCount
                    val endlessScrollDecider = viewModel.endlessScrollDecider
                    val hasEnoughItems = itemCount >= 25
                    val isScrollingDown = dy > 0
                    val isNearEnd = lastVisiblePosition > itemCount - 5
                    // Right after resume, loading more is allowed even without a downward scroll
                    val shouldLoadMore =
                        hasEnoughItems && isNearEnd && (isScrollingDown || endlessScrollDecider.afterOnResume)
                    // The after-resume allowance is used up only by a real downward scroll near
                    // the end; until then any scroll event near the end may load more.
                    if (hasEnoughItems && isNearEnd && isScrollingDown) {
                        endlessScrollDecider.afterOnResume = false
                    }
                    if (shouldLoadMore) {
                        Timber.i("Reached endless scroll load more point.")
                        viewModel.loadMoreMails(false)
                    }

                    // RecyclerView also calls onScrolled with dy 0 after a layout pass, so ads are
                    // preloaded when content changes without a scroll.
                    if (dy == 0) {
                        viewModel.preloadAds(lastVisiblePosition)
                    }
                }

                // Preloading waits until scrolling stops, using the last visible position at rest.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = shoppingRecyclerview.layoutManager as LinearLayoutManager
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                        viewModel.preloadAds(lastVisiblePosition)
                    }
                }
            })
        }

        // The tracker is created once per fragment instance and added to each new RecyclerView, so
        // its state survives view recreation.
        if (!this::visibleItemTracker.isInitialized) {
            visibleItemTracker = VisibleItemTracker(this)
        }
        shoppingRecyclerview.addOnScrollListener(visibleItemTracker)

        pullToRefreshView.setOnRefreshListener(this)

        // Attaches the item swipe handling to the list.
        val ItemTouchHelperCallback = ShippableSwipeHandler(requireContext(), this)
        ItemTouchHelperCallback.isEnabled = true
        val itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(shoppingRecyclerview)

        // Bound to the view scope, so loading stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadUclOrPcl() }

        autoScrollHandler = ShoppingListAutoScrollHandler()
        // The state object comes from the view model; only the RecyclerView reference is new for
        // this view.
        autoScrollHandler?.currentState = viewModel.shoppingListAutoScrollHandlerState
        autoScrollHandler?.shoppingListRecyclerView = shoppingRecyclerview

        // The scroll-down listener is added only while the user has not yet scrolled down a bit,
        // so once that flag is set, later views do not listen again.
        if (!viewModel.shoppingListAutoScrollHandlerState.userScrolledDownABit) {
            autoScrollHandler?.addUserScrollDownListener()
        }

        pclSwipeLayout.setSwipeListener(this)
        setupFab()

        // Reads the account from the view model; with no account both the uuid and the other
        // account value stay null, and the uuid becomes an empty string.
        val accountId = currentAccountId
        val currentMailAccount = viewModel.getAccount()

        val currentAccountUuid = currentMailAccount?.mUuid
        val currentObfuscatedAccountId = currentMailAccount?.obfuscatedUserIdForIAP

        swipeToUpsellHelper.initSwipeToUpsellHelper(
            accountId,
            currentObfuscatedAccountId,
            currentAccountUuid.orEmpty(),
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects banner ads only while the view is started; leaving STARTED cancels the
                // collection.
                BannerObserver(this@ShoppingListFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This is bound to the RESUMED state, so navigation only starts while the fragment is
            // in front. The job ends with the view scope.
            repeatOnLifecycle(Lifecycle.State.RESUMED) { collectEvents() }
        }

        // These run in the view's scope, so each new view starts its own copies.
        viewLifecycleOwner.lifecycleScope.launch { ResumedLifecycleBlock(this@ShoppingListFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The tab selection collector runs in a child coroutine so the dialog collector
                // below can run at the same time; both stop together when the view leaves STARTED.
                launch { OneInboxTabSelectionSubscription(this@ShoppingListFragment).collect() }
                OneInboxDialogInteractionSubscription(this@ShoppingListFragment).collect()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each new view lifecycle gets the tracker as observer; a LifecycleRegistry ignores an
        // observer that is already registered.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleAwareTracker)
    }

    /**
     * Refreshes the trailing icons and the title, using the current OneInbox state, only when the
     * activity is a HostActivityApi.
     */
    private fun setupLooksAppBar() {
        lifecycleScope.launch {
            (activity as? HostActivityApi)?.let {
                updateTrailingIcons()
                updateTopAppBarOneInboxState(toolbarViewModel.oneInboxState.first())
            }
        }
    }

    /**
     * Returns early unless some ShoppingListFragment is among the main fragment's children, so a
     * hidden tab does not overwrite another screen's app bar.
     */
    internal suspend fun updateTopAppBarOneInboxState(
        oneInboxDropdownState: OneInboxDropdownState,
    ) {
        if (isFragmentInactive()) {
            return
        }

        // A missing sync time is passed to the formatter as 0L.
        val lastSyncTime = viewModel.lastSynced.value ?: 0L
        val lastSyncText: String = mailTimeFormatter.getLastSyncText(lastSyncTime)
        // == true treats a null answer as not chosen, so the title falls back to the shopping
        // category text.
        val titleRes = if (viewModel.oneInboxRepository.isOneInboxChosen(viewModel.accountId) == true) {
            R.string.special_mailbox_name_inbox
        } else {
            R.string.shopping_category_text
        }
        val titleDropdownItems =
            if (viewModel.oneInboxRepository.isOneInboxChosen(viewModel.accountId) == true) {
                toolbarViewModel.dropDownItems
            } else {
                emptyList()
            }

        // Each dropdown item is copied with isSelected set only when its type matches the state's
        // selected type; the indicator shows only with hasIndicator true and a non-empty dropdown,
        // so it never shows without OneInbox.
        topAppBarHost?.updateTopAppBarText(
            TopAppBarText.Mail(
                StringValue.Resource(titleRes),
                titleDropdownItems.map { items ->
                    items.copy(isSelected = items.type == oneInboxDropdownState.titleDropdownItemType)
                }.toImmutableList(),
                oneInboxDropdownState.hasIndicator == true && titleDropdownItems.isNotEmpty(),
                StringValue.Text(lastSyncText)
            )
        )
    }

    /**
     * Called when this bottom navigation tab is selected; it restores everything the shared app
     * bar, overlay and tracker held for this screen.
     */
    override fun onItemSelected() {
        if (!isFragmentInactive()) {
            // A new Any() never equals the previous value, so even a holder that drops equal
            // values reports a change and the title is rebuilt.
            toolbarViewModel._topAppBarTitleRefresh.value = Any()
        }
        lifecycleScope.launch {
            viewModel.trackMailtabJumpToOrders()
        }
        // Only runs when a view exists; viewLifecycleOwnerLiveData holds null otherwise.
        viewLifecycleOwnerLiveData.value?.let { lifecycleAwareTracker.onStart(it) }
        setupFab()
        val smadiBannerUseCase = viewModel.smadiBannerUseCase
        // Clears the cached banner ad and then restarts its flow, so a fresh banner is loaded for
        // this tab.
        smadiBannerUseCase._smadiBannerAd.value = null
        smadiBannerUseCase.flowRestarter.tryEmit(Unit)
    }

    /**
     * Stops tracking and removes the banner while another tab is shown.
     */
    override fun onItemUnselected() {
        viewLifecycleOwnerLiveData.value?.let { lifecycleAwareTracker.onStop(it) }
        hideAllSmadiBannerAds()
    }

    /**
     * Scrolls to the top only when the view was created at some point; the lateinit check prevents
     * an exception before onCreateView.
     */
    override fun onItemReselected() {
        if (this::shoppingRecyclerview.isInitialized) {
            shoppingRecyclerview.smoothScrollToPosition(0)
        }
    }

    /**
     * The visible-item tracker asks this for each item; only order entries are tracked.
     */
    override fun trackItem(trackingData: TrackingData): Boolean {
        return trackingData is TrackingData.OrderData
    }

    /**
     * Disables and locks pull-to-refresh while the PCL row is being swiped sideways, so the
     * gesture cannot also start a refresh.
     */
    override fun onSwipeStarted() {
        pullToRefreshView.isEnabled = false
        pullToRefreshView.motionEventAction = true
        pullToRefreshView.isLocked = true
    }

    override fun onSwipeAborted() {
        onSwipeAbortedOrFinished()
    }

    /**
     * A completed swipe closes the current PCL message with BACK_BUTTON as source; with no message
     * nothing happens.
     */
    override fun onSwiped() {
        viewModel.pclMessageLiveData.value?.run {
            pclActionDelegate.executeClose(this, PCLCloseSource.BACK_BUTTON)
        }
    }

    /**
     * Unlocks pull-to-refresh and also stops any spinner left running.
     */
    internal fun onSwipeAbortedOrFinished() {
        pullToRefreshView.isEnabled = true
        pullToRefreshView.isLocked = false
        pullToRefreshView.isRefreshing = false
    }

    /**
     * The snackbar has no action, only the given text resource.
     */
    internal fun showSnackBar(messageId: Int) {
        bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.SnackbarAction.ShowSnackbar(
                StringValue.Resource(messageId),
                null,
            )
        )
    }

    /**
     * Called from onViewCreated; the LiveData observers use viewLifecycleOwner, so each view
     * recreation registers them again and the old ones are removed with the old view.
     */
    private fun setUpObservers() {
        lifecycleScope.launch {
            // The items are collected while the fragment is resumed; the collector switches the
            // empty view and submits the list with its section headers.
            observeShoppingItems(viewModel)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each banner height change reinstalls the inset listeners with the new bottom
            // padding.
            bannerAdViewHeightObserver.viewHeightPx.collect { adjustInsets() }
        }

        with(viewModel) {
            // The filter change only updates the filter icon's badge.
            ordersFilterLiveData.observe(viewLifecycleOwner) { updateTrailingIcons() }
            adsLoaded.observe(viewLifecycleOwner) {
                // Rebinds only the inline ad positions once ads finish loading; each position is
                // cast to Int.
                shoppingListAdapter?.run { pibaAdsPositions.forEach { notifyItemChanged(it as Int) } }
            }
            refreshState.observe(viewLifecycleOwner) { networkState ->
                Timber.v("RefreshState %s", networkState)
                // Running shows the refresh spinner; success hides it, and a failure also reports
                // the error.
                when (networkState.status) {
                    Status.RUNNING -> pullToRefreshView.isRefreshing = true
                    Status.SUCCESS -> pullToRefreshView.isRefreshing = false
                    Status.FAILED -> {
                        pullToRefreshView.isRefreshing = false
                        showSnackBar(R.string.my_orders_error_loading_order)
                        Timber.e(networkState.throwable, "Error while loading")
                    }
                }
            }
            // Keeps the trailing network-state row in sync with minimal adapter updates.
            networkState.observe(viewLifecycleOwner) { networkState ->
                Timber.v("NetworkState %s", networkState)
                shoppingListAdapter?.run {
                    val previousState = this.networkState
                    val hadNetworkStateRow = hasNetworkStateRow()
                    this.networkState = networkState
                    val hasNetworkStateRow = hasNetworkStateRow()
                    if (hadNetworkStateRow != hasNetworkStateRow) {
                        // If 10 list items become 11 with the row, the row sits at 10 and the
                        // insert uses itemCount - 1; on removal itemCount falls back to 10, the
                        // row's former index.
                        if (hadNetworkStateRow) notifyItemRemoved(itemCount) else notifyItemInserted(itemCount - 1)
                    } else if (hasNetworkStateRow && previousState != networkState) {
                        // The row stayed visible but its state differs, so the last position is
                        // rebound.
                        notifyItemChanged(itemCount - 1)
                    }
                }
            }
            // Null hides the PCL row.
            pclMessageLiveData.observe(viewLifecycleOwner) { pclMessage: PCLMessage? ->
                if (pclMessage == null) {
                    pclSwipeLayout.visibility = View.GONE
                } else {
                    // Binds the message with the fragment as close callback, then marks it shown.
                    pclSwipeLayout.visibility = View.VISIBLE
                    pclItemView.setPCLMessage(pclActionDelegate, pclMessage, this@ShoppingListFragment)
                    pclActionDelegate.setShown(pclMessage)
                }
            }
            // Event-based, so a close is handled once and not replayed when the view is recreated.
            pclMessageCloseLiveData.observeEvent(viewLifecycleOwner) { onPCLClosed() }
            // Each mail click result is handled by a new MailItemClickObserver.
            mailItemClickLiveData.observe(viewLifecycleOwner) { MailItemClickObserver(this@ShoppingListFragment).invoke(it) }
            // The snackbar appears only for a non-empty batch. When it is dismissed, the marked
            // orders are deleted and the undo entries cleared.
            undoablesLiveData.observe(viewLifecycleOwner) { undoables ->
                if (undoables.isNotEmpty()) {
                    bottomOverlayContainerViewModel.handleAction(
                        BottomOverlayContainerAction.SnackbarAction.ShowSnackbar(
                            StringValue.Resource(R.string.order_archived),
                            null,
                            onDismiss = {
                                // Skipped once the fragment is detached.
                                if (isAdded) {
                                    lifecycleScope.launch { viewModel.removeMarkedGenericOrders() }
                                    viewModel._undoablesLiveData.value = emptyList()
                                    refreshFolder()
                                }
                            },
                        )
                    )
                }
            }
            // distinctUntilChanged rebuilds the app bar only when the sync time actually changes.
            lastSynced.distinctUntilChanged()
                .observe(viewLifecycleOwner) { setupLooksAppBar() }
        }

        // Each true value opens a new filter menu anchored to the fragment's view; false does
        // nothing.
        viewModel.popupState.observe(viewLifecycleOwner) { popupState ->
            if (popupState) {
                OrderListFilterMenu(requireContext())
                    .apply { setOnClickListener(ShoppingListFragmentFilterMenuListener(this@ShoppingListFragment)) }
                    .show(requireView())
            }
        }
    }

    /**
     * Any current banner is removed first, so null data leaves no banner at all.
     */
    internal suspend fun handleBannerAd(
        bannerAdData: BannerAdData?,
    ) {
        hideAllSmadiBannerAds()

        // Each size entry becomes an Int pair; an entry 320 → 50 becomes (320, 50), and the set
        // drops duplicate pairs.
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
        }
        if (bannerData == null) {
            return
        }

        // The provider calls back showAdBanner to place the view or hideAllSmadiBannerAds to drop
        // it.
        bannerAdProvider.showAdvertisement(
            bannerData,
            mailListBannerAndIapActions,
            ::showAdBanner,
            ::hideAllSmadiBannerAds,
        )
    }

    /**
     * Setting the current view lets the height observer follow the banner, which in turn updates
     * the list's bottom padding.
     */
    private fun showAdBanner(view: View) {
        bottomOverlayContainerViewModel.handleAction(BottomOverlayContainerAction.BannerAction.SetSmadiBanner(view))
        bannerAdViewHeightObserver.currentView = view
    }

    /**
     * Clearing the current view sets no banner view for the height observer, so the next
     * adjustInsets uses the height it then reports.
     */
    internal fun hideAllSmadiBannerAds() {
        bottomOverlayContainerViewModel.handleAction(BottomOverlayContainerAction.BannerAction.RemoveCurrentBanner)
        bannerAdViewHeightObserver.currentView = null
    }

    /**
     * Called by the PCL delegate or the close event.
     */
    override fun onPCLClosed() {
        pclSwipeLayout.visibility = View.GONE
        ViewCompat.offsetLeftAndRight(pclSwipeLayout.getChildAt(0), 0)
    }

    /**
     * Both launches use the fragment scope, so they outlive this pause; they run as separate
     * coroutines with no fixed order once they suspend.
     */
    override fun onPause() {
        super.onPause()

        lifecycleScope.launch { viewModel.updateFolderLastVisitDate(folder) }
        lifecycleScope.launch { viewModel.removeMarkedGenericOrders() }
    }

    private fun onCarrierLinkClicked(
        position: Int,
        order: OrderRepresentation,
        shipment: ShipmentRepresentation,
    ) {
        // Opens the shipment's tracking page in a custom tab, then records the click. A non-null
        // custom URL wins even when invalid; the generic URL is not tried then, and nothing opens.
        (shipment.trackingCustomUrl ?: shipment.trackingGenericUrl)
            ?.takeIf { URLUtil.isValidUrl(it) }
            ?.let {
                customTabsLauncher.launch(requireActivity(), it)
                lifecycleScope.launch { trackCarrierLinkClick(position, order, shipment) }
            }
    }

    /**
     * Dispatches adapter clicks by type; only the favorite case runs synchronously, the others
     * launch coroutines or open screens.
     */
    private fun handleShoppingItemClick(clickType: ShoppingListItemClickType) {
        when (clickType) {
            is ShoppingListItemClickType.SingleMailItem -> lifecycleScope.launch {
                // The click data is fetched before tracking runs, both in the same coroutine;
                // tracking uses the adapter's current list, or an empty list without an adapter.
                viewModel.getMailItemClickData(clickType.folderId, clickType.mailId)
                viewModel.trackMailTapAction(shoppingListAdapter?.currentList ?: emptyList(), clickType.mailId)
            }
            is ShoppingListItemClickType.ShoppingItem -> {
                // With no related mail uids there is nothing to search, so only a snackbar
                // appears.
                if (clickType.mailUidsForRelatedSearch.isEmpty()) {
                    showSnackBar(R.string.my_orders_no_related_mails)
                } else {
                    // The search result comes back to the activity, not to this fragment, because
                    // the activity starts it.
                    requireActivity().startActivityForResult(
                        SearchMailActivity.createIntent(
                            requireContext(),
                            currentAccountId,
                            getString(R.string.my_orders_related_mails),
                            clickType.mailUidsForRelatedSearch
                        ), 1234
                    )
                }
            }
            is ShoppingListItemClickType.SingleMailItemFavoriteClick -> viewModel.trackAndTraceRepo.moduleAdapter
                .setFavoriteState(viewModel.accountId, clickType.newFavoriteState, clickType.mailId)
            is ShoppingListItemClickType.OrderInboxAdClick -> {
                // Only items with a non-null uuid and a known account trigger the ad click. The
                // cast throws for any item that is not a MailListContentItem.
                val account = viewModel.getAccount() ?: return
                (clickType.mailListItem as MailListContentItem).uuid?.let {
                    lifecycleScope.launch { viewModel.performOrderAdItemClick(it, account) }
                }
            }
        }
    }

    /**
     * Exposure tracking gets the current list, or an empty one once the adapter is gone.
     */
    private fun onCarrierLogoDisplayed(componentInfo: SmartInboxComponentInfo) {
        lifecycleScope.launch {
            viewModel.trackCarrierLogoExpose(componentInfo, shoppingListAdapter?.currentList ?: emptyList())
        }
    }

    /**
     * Reloads the items, refreshes the folder and resets auto-scroll state so the list can
     * auto-scroll again after the refresh.
     */
    override fun onRefresh() {
        viewModel.refreshShoppingItems()
        lifecycleScope.launch {
            viewModel.trackPullToRefresh()
        }
        refreshFolder()
        autoScrollHandler?.let { handler ->
            handler.currentState.fragmentDestroyedSincePullToRefresh = false

            // A user who had scrolled down gets a reset: flag false, distance 0, and a new
            // scroll-down listener, matching a fresh view.
            if (handler.currentState.userScrolledDownABit) {
                handler.currentState.userScrolledDownABit = false
                handler.currentState.summedScrollDistance = 0

                handler.addUserScrollDownListener()
            }
        }
    }

    /**
     * The folder refresh runs on the background dispatcher in the fragment scope, so it continues
     * after the view is destroyed.
     */
    internal fun refreshFolder() {
        lifecycleScope.launch(backgroundDispatcher) {
            ShoppingListFolderRefresh(this@ShoppingListFragment).refresh()
        }
    }

    /**
     * An empty opt-out URI is ignored.
     */
    override fun onInboxAdTrustedBrandClicked(inboxAd: InHouseAd) {
        val url = inboxAd.optOutUri

        if (url.isNotEmpty()) {
            externalUrlLauncher.launchExternalUrl(url, requireContext())
        }
    }

    /**
     * The cast requires every ad delivered here to be a MailListContentItem; the click runs as an
     * Orders smart-folder item with an empty set as its last argument.
     */
    override fun onAdClicked(ad: Ad) {
        val parsedAd = (ad as MailListContentItem)
        mailListActionProvider.executeMailItemClickAction(requireActivity(), FolderType.SmartFolder.Orders, parsedAd, mailListBannerAndIapActions, emptySet())

        // Only ads with a uuid are tracked as read.
        parsedAd.uuid?.let { uuid -> lifecycleScope.launch { viewModel.trackAdAsRead(uuid) } }
    }

    /**
     * A debug preference, off by default, chooses between the unified previewer and the attachment
     * gallery; both get the mail, account and attachment ids.
     */
    override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) {
        val areUnifiedFilePreviewerEnabled =
            preferences.storage.getBoolean("debug_unified_file_previewer_in_mail", false)

        if (areUnifiedFilePreviewerEnabled) {
            val intent = MailFilePreviewActivity.getIntent(requireContext(), mailId, currentAccountId, attachmentId)
            startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putLong("mail_id", mailId)
            bundle.putLong("account_id", currentAccountId)
            bundle.putLong("selected_attachment_id", attachmentId)
            val attachmentGalleryIntent = Intent(activity, AttachmentGalleryActivity::class.java)
            attachmentGalleryIntent.putExtras(bundle)
            startActivity(attachmentGalleryIntent)
        }
    }

    /**
     * Only the three listed ad types carry a uuid; any other ad is ignored.
     */
    override fun onAdDisplayed(ad: Ad) {
        val uuid = when (ad) {
            is InHouseAd -> ad.uuid
            is MailListGoogleAdItem -> ad.uuid
            is MailListMetaAdItem -> ad.uuid
            else -> null
        }

        uuid ?: return

        // The display time is taken from the view model's time source when the event arrives.
        lifecycleScope.launch { viewModel.trackInboxAdDisplayed(uuid, viewModel.timeRetriever.currentTimeMillis()) }
    }

    /**
     * Measure points are tracked before the URL is opened; a null mailType becomes an empty
     * string.
     */
    override fun onAdImageClicked(
        ad: Ad,
        image: AdImage,
    ) {
        viewModel.trackMeasurePoints(image.measurePoints)
        ibaImageUrlLauncher.launchUrl((ad as MailListContentItem).mailType.orEmpty(), image.clickUrl, requireActivity())
    }

    /**
     * Read through the view model, so it is only available after onCreate.
     */
    override val currentAccountId: Long
        get() = viewModel.accountId

    override fun onSwipe2UpsellBottomSheetDismiss() {
        mailListModuleAdapter.trackSwipe2Upsell(currentAccountId, MailListTrackerSections.BOTTOM_TEASER_UPSELL_DISMISS, getString(R.string.swipe_2_upsell_media_code), null)
    }

    /**
     * Tracks the action first; the purchase flow starts only when the feature adapter reports that
     * upselling is possible for this account.
     */
    override fun onSwipe2UpsellBottomSheetAction() {
        mailListModuleAdapter.trackSwipe2Upsell(currentAccountId, MailListTrackerSections.BOTTOM_TEASER_UPSELL_ACTION, getString(R.string.swipe_2_upsell_media_code), null)

        lifecycleScope.launch {
            if (!swipeToUpsellHelper.featureManagerModuleAdapter.isUpsellPossible(currentAccountId)) {
                return@launch
            }

            // A successful request is turned into an intent for the purchase launcher registered
            // in onCreate.
            swipeToUpsellHelper.onUpsellClicked(
                currentAccountId,
                { request -> request.onSuccess { inAppPurchaseActivityLauncher.launch(it.asIntent()) } },
                Swipe2UpsellUriHandler(this@ShoppingListFragment)
            )
        }
    }

    override fun onSwipe2UpsellBottomSheetUserCancel() {
        mailListModuleAdapter.trackSwipe2Upsell(currentAccountId, MailListTrackerSections.BOTTOM_TEASER_UPSELL_CANCEL, getString(R.string.swipe_2_upsell_media_code), null)
    }

    override fun onSwipe2UpsellBottomSheetView() {
        mailListModuleAdapter.trackSwipe2Upsell(currentAccountId, MailListTrackerSections.BOTTOM_TEASER_UPSELL_EXPOSE, getString(R.string.swipe_2_upsell_media_code), null)
    }

    /**
     * Runs after onDestroyView; the handler still holds the last RecyclerView, so its scroll
     * listeners are cleared here and the reference dropped.
     */
    override fun onDestroy() {
        super.onDestroy()

        autoScrollHandler?.let { handler ->
            handler.shoppingListRecyclerView?.clearOnScrollListeners()
            handler.shoppingListRecyclerView = null
            // Stored in the view-model state, so the next view sees that the fragment was
            // destroyed since the last pull-to-refresh.
            handler.currentState.fragmentDestroyedSincePullToRefresh = true
        }
    }

    /**
     * The Meta ad holders release their resources and cached view states before the adapter
     * reference is dropped; this runs before super so the view still exists.
     */
    override fun onDestroyView() {
        shoppingListAdapter?.let { adapter ->
            adapter.activeMetaAdViewHolders.forEach { (it as MetaInboxAdViewHolder).disposeResources() }
            adapter.activeMetaAdViewHolders.clear()
            MetaInboxAdViewHolder.disposeCachedViewStates(adapter)
        }
        shoppingListAdapter = null
        super.onDestroyView()
    }

    /**
     * Drops the activity interfaces so nothing here keeps referring to the detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        hostActivityApi = null
        topAppBarHost = null
        bottomNavigationHost = null
    }

    /**
     * Checks the account, refreshes the title and app bar, reloads items and tracks the resume.
     */
    override fun onResume() {
        super.onResume()

        val accountIdProvider =
            parentFragment as? AccountIdProvider
        val currentAccountId = accountIdProvider?.currentAccountId

        // A missing parent account or a different account pops this fragment, but the rest of
        // onResume still runs.
        if (currentAccountId == null || viewModel.accountId != currentAccountId) {
            parentFragmentManager.popBackStack()
        }

        if (!isFragmentInactive()) {
            toolbarViewModel._topAppBarTitleRefresh.value = Any()
        }

        setupLooksAppBar()

        // A resume caused by a configuration change does not reload; with no activity the
        // comparison is false and nothing reloads either.
        if (activity?.isChangingConfigurations == false) {
            viewModel.refreshShoppingItems()
        }
        // This cast requires a non-null activity to implement HostActivityApi; resume tracking
        // runs only when the main fragment is a MainFragment.
        if ((activity as HostActivityApi?)?.getCurrentMainFragment() is MainFragment) {
            lifecycleScope.launch {
                viewModel.trackResumeOrders(folder)
            }
        }
    }

    /**
     * A null or empty filter gives no badge; any entry gives a checkmark.
     */
    internal fun updateTrailingIcons() {
        val isFilterApplied = viewModel.ordersFilterLiveData.value?.isNotEmpty() == true

        topAppBarHost?.updateTopAppBarActions(buildMailListTopAppBarActions(true, if (isFilterApplied) TopAppBarBadge.Checkmark else TopAppBarBadge.None))
    }

    /**
     * Any ShoppingListFragment among the current main fragment's children counts, not only this
     * instance; without a host or main fragment the list is empty and the result is true.
     */
    internal fun isFragmentInactive(): Boolean {
        val scopeFragments = hostActivityApi?.getCurrentMainFragment()?.childFragmentManager?.fragments.orEmpty()

        return scopeFragments.find { it is ShoppingListFragment } == null
    }

    /**
     * Does nothing when the factory returns no intent; requireContext throws if the fragment is
     * detached.
     */
    internal suspend fun navigateToProvisionScreen() {
        val context = requireContext()
        val intent = navigationFactory.createIntent(context)

        if (intent != null) {
            startActivity(intent)
        }
    }
}
