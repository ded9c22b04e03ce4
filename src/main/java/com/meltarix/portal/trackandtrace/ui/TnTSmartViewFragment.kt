/*
 * Displays the parcel-tracking header and shipment views for one mail, embedded in a parent
 * fragment that must implement SmartInboxHeaderCallback. onCreate builds the view model from the
 * application component, registers observers and reads the required arguments. onCreateView hands
 * the mail ids to the view model and starts loading. Each order emission rebuilds the shipment
 * container, picks a header state and animates the container from its old height to its new one.
 * isMailVisible and extendedShipmentViewPosition are kept across those rebuilds; visibility
 * callbacks and onResume use isMailVisible to gate tracking.
 */
package com.meltarix.portal.trackandtrace.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.URLUtil
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailview.helper.SmartInboxHeaderCallback
import com.meltarix.portal.mailview.ui.SmartInboxViewTrackingCallback
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.HeaderState
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderView
import com.meltarix.portal.trackandtrace.EmptyOrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.views.ShipmentView
import com.meltarix.portal.trackandtrace.views.ShipmentViewData
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class TnTSmartViewFragment : Fragment(), SmartInboxViewTrackingCallback {

    private lateinit var smartInboxHeaderView: SmartInboxHeaderView
    private lateinit var smartInboxHeaderCallback: SmartInboxHeaderCallback
    internal lateinit var shipmentContainer: LinearLayout
    internal lateinit var viewModel: TnTSmartViewFragmentViewModel
    private lateinit var callingFolder: Folder
    private lateinit var trinityMailUuid: String
    internal lateinit var tnTSmartViewFragmentViewModelFactory: TnTSmartViewFragmentViewModelFactory
    internal lateinit var tracker: Tracker
    internal lateinit var customTabsLauncher: CustomTabsLauncher

    internal var accountId: Long = 0
    private var mailId: Long = 0
    internal var isMailVisible = false
    /**
     * Index of the shipment view whose history is expanded, or -1 for none; each rebuild
     * re-expands the view at this index, and it survives recreation through the saved state.
     */
    var extendedShipmentViewPosition = -1
    /**
     * Read from the arguments; when false, the header may show at most a carrier link and no
     * shipment views are added.
     */
    private var isParcelTrackingActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if there is no parent fragment or it does not implement SmartInboxHeaderCallback.
        smartInboxHeaderCallback = parentFragment as SmartInboxHeaderCallback
        val applicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        tracker = applicationComponent.provideTrackerProvider.get()
        tnTSmartViewFragmentViewModelFactory = TnTSmartViewFragmentViewModelFactory(
            NetworkWatcherWrapper().apply {
                context = applicationComponent.provideApplicationContextProvider.get()
            },
            applicationComponent.trackAndTraceTrackingHelperProvider.get(),
            applicationComponent.mailModuleTrackerProvider.get(),
            applicationComponent.provideTrackAndTraceRepoProvider.get(),
            applicationComponent.orderConverter(),
            applicationComponent.smartInboxPermissionStoreProvider.get(),
            applicationComponent.providePreferencesProvider.get(),
            applicationComponent.virtualFolderProvider.get()
        )
        customTabsLauncher = ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(
            applicationComponent.applicationModule
        )

        viewModel = ViewModelProvider(this, tnTSmartViewFragmentViewModelFactory)[TnTSmartViewFragmentViewModel::class]

        // Only true values change the header; a false emission leaves the current state until an
        // order arrives.
        viewModel.loadingLiveDate.observe(this) {
            if (it) setHeaderStatus(headerStateLoading)
        }

        // Rebuilds the whole container on every emission, so views from the previous order never
        // stay next to new ones.
        viewModel.orderLiveDate.observe(this) { order ->
            val shouldShowEmptyHeader = headerStateEmpty
            // Tracking pixels go out on each emission, but only while the page is visible.
            if (isMailVisible) viewModel.sendTrackingPixels()
            // Taken before the rebuild so the animation can start from the height the user
            // currently sees.
            val oldHeight: Int = getShipmentContainerMeasuredHeight()
            if (order !is EmptyOrderRepresentation) {
                // Clears the children without requesting a layout; the measurement at the end of
                // the observer picks up the new content.
                shipmentContainer.removeAllViewsInLayout()
                val shipmentsLength: Int = order.provideShipments().size
                if (!isParcelTrackingActive) {
                    if (shipmentsLength == 0) {
                        setHeaderStatus(shouldShowEmptyHeader)
                    } else {
                        val shipmentRepresentation: ShipmentRepresentation =
                            order.provideShipments()[0]
                        val carrier = shipmentRepresentation.carrier
                        val carrierSupported = shipmentRepresentation.carrierSupported
                        // Both conditions must hold: for example, carrier "unknown" with
                        // carrierSupported true still counts as unsupported because the comparison
                        // ignores case.
                        val isCarrierSupported =
                            !"UNKNOWN".equals(
                                carrier,
                                ignoreCase = true
                            ) && carrierSupported
                        // Either URL is enough to offer a link; the choice between them is made
                        // when the link is clicked.
                        val isCarrierLinkAvailable: Boolean =
                            URLUtil.isValidUrl(shipmentRepresentation.trackingGenericUrl)
                                    || URLUtil.isValidUrl(shipmentRepresentation.trackingCustomUrl)

                        if (isCarrierLinkAvailable && isCarrierSupported) {
                            setHeaderStatus(
                                link(R.string.track_and_carrier_link_title) {
                                    // The generic URL is preferred when valid, otherwise the
                                    // custom one is passed even if invalid, and
                                    // onCarrierLinkClicked then does nothing.
                                    val url =
                                        if (URLUtil.isValidUrl(shipmentRepresentation.trackingGenericUrl)) shipmentRepresentation.trackingGenericUrl
                                        else shipmentRepresentation.trackingCustomUrl
                                    onCarrierLinkClicked(
                                        url,
                                        shipmentRepresentation.carrier
                                    )
                                }
                            )
                        } else {
                            setHeaderStatus(shouldShowEmptyHeader)
                        }
                    }
                } else { // Parcel tracking active

                    when(shipmentsLength) {
                        0 -> setHeaderStatus(shouldShowEmptyHeader)

                        1 -> {
                            val shipmentRepresentation =
                                order.provideShipments()[0]
                            val carrier = shipmentRepresentation.carrier
                            val carrierSupported = shipmentRepresentation.carrierSupported
                            val isCarrierSupported =
                                !"UNKNOWN".equals(
                                    carrier,
                                    ignoreCase = true
                                ) && carrierSupported
                            val isCarrierLinkAvailable =
                                URLUtil.isValidUrl(shipmentRepresentation.trackingGenericUrl)
                                        || URLUtil.isValidUrl(shipmentRepresentation.trackingCustomUrl)

                            // In this mode a supported carrier gets a full shipment view, so the
                            // link header is only for unsupported carriers that still have a URL.
                            if (!isCarrierSupported && isCarrierLinkAvailable) {
                                setHeaderStatus(
                                    link(R.string.track_and_carrier_link_title) {
                                        // Here a non-null custom URL wins over the generic one,
                                        // the reverse of the order used when parcel tracking is
                                        // inactive.
                                        val url: String? =
                                            shipmentRepresentation.trackingCustomUrl
                                                ?: shipmentRepresentation.trackingGenericUrl
                                        onCarrierLinkClicked(
                                            url,
                                            shipmentRepresentation.carrier
                                        )
                                    }
                                )
                            } else {
                                setHeaderStatus(shouldShowEmptyHeader)
                                // An unsupported carrier without any URL ends with only the empty
                                // header and no shipment view.
                                if (isCarrierSupported) {
                                    val shipmentView: ShipmentView =
                                        toShipmentView(
                                            shipmentRepresentation,
                                            true,
                                            false
                                        )
                                    shipmentContainer.addView(shipmentView)
                                    // Restores an expanded history for the single view when the
                                    // saved index points at it.
                                    if (extendedShipmentViewPosition == 0) shipmentView.showHistoryView()
                                }
                            }
                        }

                        else -> {
                            // Two or more shipments switch to the multi-shipment header showing
                            // the count.
                            setHeaderStatus(link(shipmentsLength))
                            for (i in 0 until shipmentsLength) {
                                val shipmentRepresentation: ShipmentRepresentation =
                                    order.provideShipments()[i]

                                val shipmentView: ShipmentView =
                                    toShipmentView(
                                        shipmentRepresentation,
                                        check = i == shipmentsLength - 1,
                                        orderView = true
                                    )

                                shipmentContainer.addView(shipmentView)

                                // With the default -1, no view is expanded.
                                if (i == extendedShipmentViewPosition) shipmentView.showHistoryView()
                            }
                        }
                    }
                }
            } else {
                // An empty order collapses the container to zero height and returns, so the final
                // animation below is skipped.
                setHeaderStatus(shouldShowEmptyHeader)
                animateRootViewExpansion(oldHeight, 0)
                return@observe
            }
            // Measured after the new children were added, giving the target height of the
            // expansion.
            val newHeight: Int = getShipmentContainerMeasuredHeight()
            animateRootViewExpansion(oldHeight, newHeight)
        }

        arguments?.let {
            // Each of these keys must be supplied; the two !! calls throw if the folder or mail
            // UUID is missing, and without arguments the lateinit fields stay unset and
            // onCreateView fails.
            callingFolder = it.getParcelable<Folder>(ARGUMENT_CALLING_FOLDER)!!
            accountId = it.getLong(ARGUMENT_ACCOUNT_ID)
            mailId = it.getLong(ARGUMENT_MAIL_ID)
            isMailVisible = it.getBoolean(ARGUMENT_IS_MAIL_VISIBLE)
            isParcelTrackingActive = it.getBoolean(ARGUMENT_IS_PARCEL_TRACKING_ACTIVE)
            trinityMailUuid = it.getString(ARGUMENT_TRINITY_MAIL_UUID)!!
        }

        savedInstanceState?.let {
            extendedShipmentViewPosition = it.getInt(EXTENDED_SHIPMENT_VIEW_POSITION, -1)
            // Visibility is reset after recreation, so the next onPageVisible call sends the
            // tracking again.
            isMailVisible = false
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout: View = inflater.inflate(
            com.meltarix.portal.mail.R.layout.track_and_trace_smart_view_fragment,
            container,
            false
        )
        initUi(layout)
        // The view model needs these ids before loading starts.
        viewModel.callingFolder = callingFolder
        viewModel.accountId = accountId
        viewModel.mailId = mailId
        viewModel.trinityMailUuid = trinityMailUuid
        // Without a stored account for this id the layout is returned empty and no data is loaded.
        val account: Account = viewModel.preferences.getAccount(accountId) ?: return layout
        // loadData runs in a coroutine, so updateOrderData on the next call does not wait for it
        // to finish.
        viewModel.viewModelScope.launch {
            viewModel.loadData(account, trinityMailUuid)
        }
        viewModel.updateOrderData()
        return layout
    }

    private fun initUi(root: View) {
        shipmentContainer = root.findViewById(R.id.shipment_container)
        smartInboxHeaderView = root.findViewById(R.id.smartInboxHeaderView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the connectivity receiver held by the view model's network watcher; nulling
        // it afterwards keeps a later call from unregistering it twice.
        val networkWatcherWrapper = viewModel.networkWatcherWrapper
        val context = networkWatcherWrapper.context
        if (context != null) {
            networkWatcherWrapper.connectivityBroadcastReceiver?.let { context.unregisterReceiver(it) }
        }
        networkWatcherWrapper.connectivityBroadcastReceiver = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the expanded history across recreation; onCreate reads it back.
        outState.putInt(EXTENDED_SHIPMENT_VIEW_POSITION, extendedShipmentViewPosition)
        outState.putBoolean(ARGUMENT_IS_MAIL_VISIBLE, isMailVisible)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        smartInboxHeaderView.setOnLabelClickListener {
            // Click tracking is fire-and-forget on the background dispatcher and does not delay
            // the navigation below.
            viewModel.viewModelScope.launch(viewModel.backgroundDispatcher) {
                viewModel.trackSmartCategoryClick()
            }

            // runBlocking holds the click handler's thread until the orders folder lookup on the
            // background dispatcher returns, then passes the folder to the parent.
            smartInboxHeaderCallback.onLabelClicked(
                runBlocking(viewModel.backgroundDispatcher) {
                    viewModel.getVirtualFolderByFolderType(
                        accountId,
                        FolderType.SmartFolder.Orders
                    )
                }
            )
        }

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed
        // while the fragment lives on.
        viewModel._isSIPermissionsGivenLiveData.observe(viewLifecycleOwner) { isGiven: Boolean ->
            if (isGiven) {
                smartInboxHeaderView.setLabelBackground(smartInboxHeaderView.activeLabelBackgroundColor, true)
            } else {
                smartInboxHeaderView.disableLabel()
            }
        }
    }

    override fun onPageInvisible() {
        isMailVisible = false
    }

    /**
     * Acts only on the change from invisible to visible, so repeated calls send no duplicate
     * tracking; it always returns true.
     */
    override fun onPageVisible(): Boolean {
        if (!isMailVisible) {
            Timber.v("SmartTracking mail visible - Mail %s", trinityMailUuid)
            isMailVisible = true
            // Resetting this flag lets the header-shown pixel be sent again for this new
            // appearance.
            viewModel.trackAndTraceSmartHeaderShownPixelSent = false
            viewModel.sendTrackingPixels()
            viewModel.sendTracking2Events(isMailVisible)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch(viewModel.backgroundDispatcher) {
            // Permissions are rechecked on every resume; the result reaches the label through the
            // observer set up in onViewCreated.
            viewModel.checkSIPermission(accountId)
        }
        viewModel.sendTracking2Events(isMailVisible)
    }

    internal fun onCarrierLinkClicked(carrierLinkUrl: String?, carrier: String?) {
        // Null or invalid URLs and a detached fragment are ignored; the click is tracked only
        // after the custom tab was launched.
        if (URLUtil.isValidUrl(carrierLinkUrl) && activity != null) {
            customTabsLauncher.launch(requireActivity(), carrierLinkUrl!!)
            viewModel.viewModelScope.launch(viewModel.backgroundDispatcher) {
                // A null carrier is tracked as an empty string.
                viewModel.trackCarrierLinkClicked(carrier.orEmpty())
            }
        }
    }

    /**
     * Measures the container only when it has no measured height yet; otherwise it returns the
     * height from the last layout pass.
     */
    private fun getShipmentContainerMeasuredHeight(): Int {
        return if (shipmentContainer.measuredHeight == 0) {
            shipmentContainer.measure(
                shipmentContainer.layoutParams.width,
                shipmentContainer.layoutParams.height
            )
            shipmentContainer.measuredHeight
        } else {
            shipmentContainer.measuredHeight
        }
    }

    private fun setHeaderStatus(headerState: HeaderState) {
        Timber.d("HeaderState: %s", headerState)
        smartInboxHeaderView.setState(headerState)
    }

    /**
     * The parameter named error carries the string resource used as the link title.
     */
    private fun link(error: Int, clickListener: View.OnClickListener): HeaderState {
        return HeaderState.Link(clickListener, error)
    }

    /**
     * Builds the multi-shipment header from the count and a fixed right-side text.
     */
    private fun link(shipmentsSize: Int): HeaderState {
        return HeaderState.MultiShipment(
            shipmentsSize,
            R.string.tnt_multishipment_header_right_text
        )
    }

    /**
     * check and orderView go unchanged into ShipmentViewData; the fragment itself is handed to the
     * view.
     */
    private fun toShipmentView(
        shipmentRepresentation: ShipmentRepresentation,
        check: Boolean,
        orderView: Boolean
    ): ShipmentView {
        val shipmentScreenData =
            ShipmentViewData(
                shipmentRepresentation,
                getString(R.string.track_and_trace_feature_title),
                check,
                orderView
            )
        return ShipmentView(requireContext(), this, shipmentScreenData)
    }

    /**
     * Matches by identity and returns -1 when the view is not a child of the container.
     */
    fun getIndexInContainerOf(shipmentView: ShipmentView): Int {
        for (i in 0 until shipmentContainer.childCount) {
            val view: View = shipmentContainer.getChildAt(i)
            if (view is ShipmentView && view === shipmentView) {
                return i
            }
        }
        Timber.d("Error: Shipment view not found")
        return -1
    }

    /**
     * Equal heights skip the animation, so a rebuild with the same height does not animate.
     */
    private fun animateRootViewExpansion(oldHeight: Int, newHeight: Int) {
        if (oldHeight != newHeight) {
            ValueAnimator.ofInt(oldHeight, newHeight)
                .apply {
                    addUpdateListener { valueAnimator: ValueAnimator ->
                        val frameHeight = valueAnimator.animatedValue as Int
                        if (frameHeight != newHeight) {
                            shipmentContainer.layoutParams.height = frameHeight
                        } else {
                            // The last frame returns to WRAP_CONTENT so the container can resize
                            // with later content instead of staying at a fixed height.
                            shipmentContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        shipmentContainer.requestLayout()
                    }
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 250L
                }.start()
        }
    }

    companion object {
        const val ARGUMENT_CALLING_FOLDER = "calling_folder"
        const val ARGUMENT_ACCOUNT_ID = "accountId"
        const val ARGUMENT_MAIL_ID = "mailId"
        const val ARGUMENT_TRINITY_MAIL_UUID = "trinityMailUuid"
        const val ARGUMENT_IS_MAIL_VISIBLE = "isMailVisible"
        const val ARGUMENT_IS_PARCEL_TRACKING_ACTIVE = "isParcelTrackingActive"
        private const val EXTENDED_SHIPMENT_VIEW_POSITION = "extendedShipmentViewPosition"

        @JvmField
        val headerStateLoading: HeaderState.Loading = HeaderState.Loading

        @JvmField
        val headerStateEmpty: HeaderState.Empty = HeaderState.Empty
    }
}
