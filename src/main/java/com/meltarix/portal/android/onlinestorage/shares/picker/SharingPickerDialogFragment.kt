/*
 * Shows a bottom sheet for sharing one storage resource, either as a link or, for anything that is
 * not a folder, as the file itself, and closes its host activity when the sheet goes away or an
 * app is launched. Arguments supply the account, the resource and the origin screen. onCreate
 * builds the view model factory from the application component, and onViewCreated binds the views,
 * subscribes to the view model's live data and then starts the view model with the resource. View
 * model states drive the UI through onLinkTabSelected and onFileTabSelected, which swap one
 * RecyclerView between the link app list and the file app list. Tab clicks flow back to the view
 * model, and helper observer and listener classes receive this fragment so they can act on its
 * internal members.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.SharingState
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.SharingState.SEND_FILE
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.SharingState.SEND_FOLDER_LINK
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.SharingState.SEND_LINK
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Also listens for the end of the enter animation, at which point the settings icon animation
 * plays once.
 */
class SharingPickerDialogFragment : BottomSheetDialogFragment(), OnEnterAnimationCompleteListener {

    private val expiredIndicator: ImageView by lazyBindView(R.id.ic_expired_indicator)
    private val thumbnail: ImageView by lazyBindView(R.id.ic_thumb)
    private val btnSettings: ImageView by lazyBindView(R.id.btn_settings)
    private val btnLink: View by lazyBindView(R.id.btn_link)
    private val btnCreateLink: View by lazyBindView(R.id.btn_create_link)
    /**
     * The views from copy to rvAppsList are internal rather than private, so helper classes that
     * take this fragment as a constructor argument can reach them.
     */
    internal val copy: ImageView by lazyBindView(R.id.ic_copy)
    internal val name: TextView by lazyBindView(R.id.tv_name)
    internal val link: TextView by lazyBindView(R.id.tv_link)
    internal val linkTitle: TextView by lazyBindView(R.id.tv_link_title)
    private val tvTitle: TextView by lazyBindView(R.id.tv_title)
    private val tabLayout: TabLayout by lazyBindView(R.id.cloud_sharing_picker_tab_layout)
    internal val rvAppsList: RecyclerView by lazyBindView(R.id.rv_apps_list)

    /**
     * Both adapters share rvAppsList: appsListAdapter holds apps for sending the share link and
     * appsListForBinaryAdapter holds apps for sending the file. Only one is attached at a time.
     */
    private lateinit var appsListAdapter: SharingPickerAdapter
    private lateinit var appsListForBinaryAdapter: SharingPickerAdapter
    /**
     * fileHandler is set in onCreate. delayedProgressDialogStarter and connectionChecker are set
     * in onViewCreated instead, so they are not ready before the view exists.
     */
    internal lateinit var fileHandler: FileHandler

    internal lateinit var fileOpenScreen: FileOpenScreen

    internal lateinit var delayedProgressDialogStarter: DelayedProgressDialogStarter
    internal lateinit var connectionChecker: InternetConnectionChecker
    lateinit var viewModelFactory: SharingPickerViewModelFactory
    lateinit var labelsProvider: ShareLabelsProvider
    lateinit var iconHelper: IconHelper

    /**
     * The view model is created lazily on first access, so viewModelFactory must be assigned in
     * onCreate before anything touches viewModel. Its first use is in onViewCreated.
     */
    internal val viewModel: SharingPickerViewModel by viewModels { viewModelFactory }

    internal lateinit var accountId: AccountId
    private lateinit var resource: Resource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are built by hand here from the application component rather than injected
        // into fields.
        val applicationComponent = ComponentProvider.getApplicationComponent()
        appsListAdapter = SharingPickerAdapter()
        appsListForBinaryAdapter = SharingPickerAdapter()
        fileHandler = FileHandler(applicationComponent.onlineStorageAccountManager, ExternalDownloadInitializer())
        viewModelFactory = SharingPickerViewModelFactory(
                CompatibleApps(
                        ExportedActivitiesRetriever(applicationComponent.context),
                        SharingPickerStore(applicationComponent.context)
                ),
                applicationComponent.shareUrlConstructor,
                ShareExpirityDecider(),
                applicationComponent.sharesRepository,
                applicationComponent.tracker,
                applicationComponent.resourceOpenerDecider,
                applicationComponent.onlineStorageAccountManager,
                applicationComponent.getDeveloperPreferences(),
                applicationComponent.hostApi
        )
        labelsProvider = applicationComponent.shareLabelsProvider
        iconHelper = applicationComponent.iconHelper()
        // All three arguments are required. A missing account or resource fails on the not-null
        // assertion, and a missing or wrong origin screen fails the cast.
        accountId = requireArguments().getParcelable(ACCOUNT_ID_KEY)!!
        resource = requireArguments().getParcelable(RESOURCE_ID)!!
        fileOpenScreen = requireArguments().getSerializable(SCREEN_ORIGIN_KEY) as FileOpenScreen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cloud_fragment_sharing_picker, container, false)
    }

    /**
     * Dismissing the sheet finishes the host activity, except during a configuration change, where
     * the activity is recreated and the dialog is restored with it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isChangingConfigurations) {
            currentActivity.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are built here rather than in onCreate because one needs the child fragment
        // manager for its dialog and the other needs the view.
        delayedProgressDialogStarter = DelayedProgressDialogStarter(childFragmentManager)
        connectionChecker = InternetConnectionChecker(view)

        btnSettings.setOnClickListener {
            viewModel.onSettingsClicked()
        }

        btnCreateLink.setOnClickListener {
            viewModel.onMakeShareableClicked()
        }

        // Folders get no tab row because only a link can be sent for them. Files start with both
        // tabs.
        if (resource.isContainer) {
            tabLayout.isVisible = false
        } else {
            initializeTabLayout()
        }

        link.setOnClickListener(CopyLinkClickListener(this))

        // The copy icon copies the link directly, while taps on the link text go through
        // CopyLinkClickListener.
        copy.setOnClickListener { copyToClipboard() }

        // This installs the plain animated settings icon. onLinkTabSelected later replaces it with
        // the error variant when the share link has expired.
        btnSettings.setImageDrawable(AnimatedVectorDrawableCompat.create(
                btnSettings.context, R.drawable.cloud_ic_settings_animated))

        with(viewModel) {
            // Null share details are ignored. The link title stays hidden while the share URL is
            // null or empty, and the rest of the view update is left to ShareDetailObserver.
            shareDetailsLiveData.observe(viewLifecycleOwner, Observer { shareDetails ->
                if (shareDetails == null) {
                    return@Observer
                }
                linkTitle.isVisible = !TextUtils.isEmpty(shareDetails.shareUrl)
                ShareDetailObserver(this@SharingPickerDialogFragment)(shareDetails)
            })

            compatibleAppsForLinkLiveData.observe(viewLifecycleOwner, Observer { compatibleApps ->
                appsListAdapter.setCompatibleApps(compatibleApps)
            })
            compatibleAppsForBinaryLiveData.observe(viewLifecycleOwner, Observer { compatibleApps ->
                appsListForBinaryAdapter.setCompatibleApps(compatibleApps)
            })
            openShareDetailsLiveData.observe(viewLifecycleOwner, Observer { sharedResource ->
                ShareDetailActivity.startShareDetailActivityForResult(
                        this@SharingPickerDialogFragment,
                        sharedResource,
                        REQUEST_CREATE_COMPONENT
                )
            })
            // A null value counts as false.
            canShowBlockingDialogLiveData.observe(viewLifecycleOwner, Observer { canShowDialog ->
                BlockingDialogObserver(this@SharingPickerDialogFragment)(canShowDialog == true)
            })
            // Link mode keeps the tab row. The folder-link and file-only states hide it, so the
            // user can no longer switch between tabs.
            sharingStateLiveData.observe(viewLifecycleOwner, Observer { sharingState: SharingState ->
                when (sharingState) {
                    SEND_LINK -> onLinkTabSelected()
                    SEND_FOLDER_LINK -> {
                        tabLayout.visibility = View.GONE
                        onLinkTabSelected()
                    }
                    SEND_FILE -> {
                        tabLayout.visibility = View.GONE
                        onFileTabSelected()
                    }
                }
            })
            shareCreationErrorLiveData.observe(viewLifecycleOwner, Observer { ErrorObserver(this@SharingPickerDialogFragment)(it) })
            launchActivityForSharingLinkLiveData.observe(viewLifecycleOwner, Observer { data ->
                SendLinkToAppHandler(this@SharingPickerDialogFragment)(data)
            })
            animateSettingButtonLiveData.observe(viewLifecycleOwner, Observer {
                animateSettingsIcon()
            })
            downloadForSharingBinaryLiveData.observe(viewLifecycleOwner, Observer {
                SendFileToAppHandler(this@SharingPickerDialogFragment)(it)
            })
            openResourceLiveData.observe(viewLifecycleOwner, Observer {
                OpenResourceEventObserver(this@SharingPickerDialogFragment)(it)
            })
        }
        // Listeners and observers are in place before the view model receives the resource and is
        // asked to create a share if needed.
        viewModel.initialize(resource)
        viewModel.maybeCreateAShare()
        // shareV2EnabledState only runs while collected; the collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch { collectShareV2EnabledState(viewModel) }

        // Taps on apps in the link list and in the file list go to different listeners.
        appsListAdapter.onPickerItemClickListener = SharingAppClickListener(this)

        appsListForBinaryAdapter.onPickerItemClickListener = SharingAppDownloadListener(this)

        val layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        // Ordinary app entries take 1 of the 4 columns, so four apps fit in a row. The other item
        // type spans the whole row. The shown list's adapter decides, as the link and the file
        // lists differ.
        layoutManager.spanSizeLookup = SharingSpanSizeLookup(this, layoutManager)
        // The link adapter is attached first, and onLinkTabSelected and onFileTabSelected swap
        // adapters later.
        rvAppsList.setHasFixedSize(true)
        rvAppsList.layoutManager = layoutManager
        rvAppsList.adapter = appsListAdapter

        // The same pixel size is used for the thumbnail's width and height and is also passed to
        // CachingGlideUrl. When no URL is built, no CachingGlideUrl is made and Glide gets a null
        // model. The placeholder is the folder icon for containers; otherwise it is an icon chosen
        // from the file's name and MIME type. The image is center cropped and its corners are
        // rounded by THUMBNAIL_CORNER_RADIUS converted to pixels.
        val size = resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size)
        val url = ThumbnailUtils.buildThumbnailUrl(resource, size, size)
        Glide.with(this).load(url?.let { CachingGlideUrl(HeaderProvider(requireContext()), it, size) }).placeholder(AppCompatResources.getDrawable(requireContext(),
                if (resource.isContainer) R.drawable.cloud_ic_thumb_folder_selectable else iconHelper.getFileIconRes(resource.name, resource.mimeType)))
                .transform(CenterCrop(),
                        RoundedCorners(DeviceUtils.dpToPx(requireContext(), THUMBNAIL_CORNER_RADIUS)))
                .into(thumbnail)
    }

    /**
     * BottomSheetBehavior.from needs the sheet's parent view, so this runs once the view is
     * attached to the dialog.
     */
    override fun onStart() {
        super.onStart()
        // Show the bottom sheet fully expanded in landscape
        if (resources.configuration.orientation == 2) {
            (BottomSheetBehavior.from(requireView().parent as View).setState(BottomSheetBehavior.STATE_EXPANDED))
        }
    }

    /**
     * Only an AnimatedVectorDrawableCompat can be started; any other drawable is left still. This
     * is called after the enter animation and whenever the view model signals it.
     */
    internal fun animateSettingsIcon() {
        val drawable = btnSettings.drawable
        if (drawable is AnimatedVectorDrawableCompat) {
            drawable.start()
        }
    }

    /**
     * Copies the share URL currently held in shareDetailsLiveData as plain text without a label,
     * then confirms with a short toast.
     */
    internal fun copyToClipboard() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, viewModel.shareDetailsLiveData.value?.shareUrl)
        clipboard.setPrimaryClip(clip)

        StyledToast.make(requireActivity(), R.string.cloud_sharing_url_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Example outcomes. Shared, not expired and share V2 off: the settings button and the
     * existing-link button show, the create button is gone, and the list is at full opacity. Not
     * shared: settings is hidden, the create-link button shows, and the list is dimmed to 0.4.
     * Shared but expired: the expired indicator and the error settings icon show, and the list is
     * dimmed.
     */
    internal fun onLinkTabSelected() {
        val showShareView = viewModel.shareDetailsLiveData.value?.isShared ?: false
        val isLinkExpired = viewModel.shareDetailsLiveData.value?.isExpired ?: false

        tvTitle.text = if (resource.isContainer) getString(R.string.cloud_share_folder_link_description)
        else getString(R.string.cloud_share_link_description)

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when the
        // icon appears.
        val flag = if (showShareView && !viewModel.shareV2EnabledState.value) View.VISIBLE else View.INVISIBLE
        btnSettings.visibility = flag
        expiredIndicator.visibility = if (showShareView && isLinkExpired) View.VISIBLE else View.INVISIBLE

        val settingsAnimated = if (showShareView && isLinkExpired) R.drawable.cloud_ic_settings_error_animated else R.drawable.cloud_ic_settings_animated
        btnSettings.setImageDrawable(AnimatedVectorDrawableCompat.create(
            btnSettings.context, settingsAnimated))

        if (showShareView) {
            btnLink.visibility = View.VISIBLE
            btnCreateLink.visibility = View.GONE
        } else {
            btnLink.visibility = View.GONE
            btnCreateLink.visibility = View.VISIBLE
        }

        // Passing true removes and recycles the old adapter's views, since the two lists hold
        // different items.
        rvAppsList.swapAdapter(appsListAdapter, true)
        rvAppsList.alpha = if (isLinkExpired || !showShareView) 0.4f else 1f
        // Index 1 is the link tab, matching the listener in initializeTabLayout. Selecting it
        // keeps the tab row in step when the state comes from the view model.
        tabLayout.getTabAt(1)?.select()
    }

    /**
     * File mode has no link controls, so the settings, expiry and link buttons all hide and the
     * list is never dimmed. Index 0 is the file tab.
     */
    internal fun onFileTabSelected() {
        tvTitle.text = getString(R.string.cloud_share_file_description)
        btnSettings.visibility = View.INVISIBLE
        expiredIndicator.visibility = View.INVISIBLE
        btnLink.visibility = View.GONE
        btnCreateLink.visibility = View.GONE
        rvAppsList.swapAdapter(appsListForBinaryAdapter, true)
        rvAppsList.alpha = 1f
        tabLayout.getTabAt(0)?.select()
    }

    /**
     * Only results for REQUEST_CREATE_COMPONENT, the request used to start ShareDetailActivity,
     * are handled. RESULT_DEPENDENT_SHARE_SUCCESS closes the host activity. Any other code, cancel
     * included, reloads the sharing state because the share may have changed there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CREATE_COMPONENT) {
            when (resultCode) {
                RESULT_DEPENDENT_SHARE_SUCCESS -> activity?.finish()
                else -> viewModel.refreshSharingState()
            }
        } else {
            Timber.w("bad activity result")
        }
    }

    override fun onEnterAnimationCompleted() {
        animateSettingsIcon()
    }

    /**
     * Sends the file through an explicit ACTION_SEND to the chosen component, with a content URI
     * built for the account and resource and a read grant so the target can open it. The host
     * activity then finishes, ending the sharing flow.
     */
    internal fun openLaunchActivityForFileExport(launchShareIntent: OpenResourceState.LaunchShareIntent) {
        val context = requireContext()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = launchShareIntent.selectedResource.mimeType
        intent.component = launchShareIntent.componentName
        val uri = FileUtils.buildContentUriForResource(context, launchShareIntent.accountId, launchShareIntent.selectedResource)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Copies the given intent so the caller's intent gets no component, targets the chosen app
     * with the copy, and finishes the host activity after launching it.
     */
    private fun openLauncherActivityForLinkShare(launchIntent: Intent, componentName: ComponentName) {
        val shareIntent = Intent(launchIntent).setComponent(componentName)
        startActivity(shareIntent)
        activity?.finish()
    }

    /**
     * Tab 0 switches the view model to sending the file, and any other tab switches it to sending
     * the link. Reselecting or leaving a tab does nothing.
     */
    private fun initializeTabLayout() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    viewModel.onSendFileModeSelected()
                } else {
                    viewModel.onSendLinkModeSelected()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    companion object {

        /**
         * Thumbnail corner radius, converted to pixels with DeviceUtils.dpToPx in onViewCreated.
         */
        private const val THUMBNAIL_CORNER_RADIUS = 4f
        private const val REQUEST_CREATE_COMPONENT = 17
        /**
         * Result code from share details that ends the whole flow; see onActivityResult.
         */
        private const val RESULT_DEPENDENT_SHARE_SUCCESS = 2
        /**
         * Argument keys read in onCreate.
         */
        private const val ACCOUNT_ID_KEY = "ACCOUNT_ID_KEY"
        private const val SCREEN_ORIGIN_KEY = "SCREEN_ORIGIN_KEY"
        private const val RESOURCE_ID = "RESOURCE_ID"
        /**
         * Grid columns for the apps list, used with SharingSpanSizeLookup.
         */
        private const val COLUMNS = 4
    }
}
