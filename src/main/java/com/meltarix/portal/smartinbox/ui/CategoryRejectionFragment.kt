/*
 * Shows an empty state telling the user that a smart mail category needs a Smart Inbox permission,
 * with a button that starts onboarding. The fragment closes itself once that permission is granted
 * or once the parent shows another account. onAttach takes dependencies from the application
 * component and the host activity. onCreate reads the folder data and account id from the
 * arguments, creates the view model and seeds the category used by the Compose content. The
 * category is read first from the saved state under "DATA_KEY" and falls back to the view model's
 * initial data, in three places.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.bottomnavigation.BottomNavigationHost
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.R as MaillistR
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModel
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModelFactory
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * Acts as a bottom-navigation listener and as an AccountIdProvider whose account id comes from the
 * view model.
 */
internal class CategoryRejectionFragment : Fragment(), BottomNavigationBarListener, AccountIdProvider {

    /**
     * Both view models are scoped to the activity, so their state is shared with the activity's
     * other fragments. The factory lambdas run lazily on first access, which is after onAttach has
     * assigned the factories.
     */
    private val toolbarViewModel: LooksDropDownAppBarViewModel by activityViewModels { looksDropDownAppBarViewModelFactory }
    private val bottomOverlayContainerViewModel: BottomOverlayContainerViewModel by activityViewModels { bottomOverlayContainerViewModelFactory }
    /**
     * Both host references come from safe casts in onAttach and are null when the activity lacks
     * that interface. onDetach clears them so the fragment stops referencing the activity.
     */
    private var hostActivityApi: HostActivityApi? = null
    private var topAppBarHost: TopAppBarHost? = null

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var looksDropDownAppBarViewModelFactory: LooksDropDownAppBarViewModelFactory

    @Inject
    lateinit var bottomOverlayContainerViewModelFactory: BottomOverlayContainerViewModelFactory

    /**
     * Holds the category that the Compose content observes. It starts as UndefinedSmartFolder,
     * which the view's update block rejects, so onCreate must set it before the first composition.
     */
    internal val _smartCategory =
        MutableLiveData<FolderType.SmartFolder>(FolderType.SmartFolder.UndefinedSmartFolder)
    /**
     * Created in onCreate. currentAccountId and every later lifecycle method read it, so any use
     * before onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: CategoryRejectionViewModel

    /**
     * Parents compare this id against their own in onResume-style checks; it throws if read before
     * onCreate.
     */
    override val currentAccountId: Long
        get() {
            return viewModel.accountId
        }

    /**
     * With a folder, the view model is told to select it in the drawer before the pop, so the
     * screen below can show it. With null, the fragment only pops.
     */
    private fun exitFragment(folder: Folder.VirtualFolder?) {
        if (folder != null) {
            viewModel.setFolderInDrawer(folder)
        }
        // popBackStack is enqueued, so the calling lifecycle method still runs to its end.
        parentFragmentManager.popBackStack()
    }

    // Inactive unless this fragment is among the children of the host's current main fragment.
    private fun isFragmentInactive(): Boolean =
        hostActivityApi?.getCurrentMainFragment()?.childFragmentManager?.fragments?.any { it is CategoryRejectionFragment } != true

    /**
     * Runs before onCreate, so the factories exist before either activity-scoped view model is
     * first read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the application component is of another type.
        val applicationComponent = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
        trackerHelper = applicationComponent.provideTrackerProvider.get()
        looksDropDownAppBarViewModelFactory = applicationComponent.looksDropDownAppBarViewModelFactory()
        bottomOverlayContainerViewModelFactory = BottomOverlayContainerViewModelFactory()
        // Safe casts leave these null when the host activity does not implement the interface, and
        // every later use is null-safe.
        hostActivityApi = activity as? HostActivityApi
        topAppBarHost = activity as? TopAppBarHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val savedStateRegistryOwner = this
        // Saved state wins over the arguments as the factory's default args.
        val defaultArgs: Bundle? = savedInstanceState ?: arguments
        // From API 33 the type-checked getParcelable overload is used; older releases need the
        // deprecated untyped one.
        val folderData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "folder_data_key",
                    CategoryRejectionViewModel.SmartFolderData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable("folder_data_key")
            }
        // Missing folder data fails fast with IllegalStateException, since no category could be
        // shown.
        if (folderData == null) {
            error("unknown folder data")
        }
        // Bundle.getLong returns 0 for a missing key. For example, arguments without
        // "account_id_key" give 0, and UNKNOWN_ID is used only when arguments itself is null.
        val accountId = arguments?.getLong("account_id_key") ?: UNKNOWN_ID
        val factory = CategoryRejectionFragmentViewModelFactory(
            savedStateRegistryOwner,
            defaultArgs,
            folderData,
            accountId
        )
        // The factory is used only when no view model exists yet. After recreation the stored
        // instance is returned and folderData from the arguments is ignored.
        viewModel = ViewModelProvider(this, factory)[CategoryRejectionViewModel::class.java]
        // A value stored under "DATA_KEY" takes precedence over the data the view model was built
        // with.
        val smartFolderData =
            viewModel.savedStateHandle.get<CategoryRejectionViewModel.SmartFolderData>("DATA_KEY")
                ?: viewModel.initialSmartFolderData
        _smartCategory.value = smartFolderData.folderType
        // Hides the FAB and banner container while this screen is shown; onItemSelected repeats
        // this.
        bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.SetFabAndBannerContainerVisibility(false)
        )
    }

    /**
     * Returns a ComposeView instead of an inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed, matching the
            // fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LooksTheme {
                    // Starts with the LiveData's current value, which onCreate has already set.
                    val category by _smartCategory.observeAsState()
                    // Shows the button (false) until the flow emits.
                    val isWizardDisabled by viewModel.isWizardDisabled.collectAsStateWithLifecycle(false)
                    // Uses 0 when the activity is not a BottomNavigationHost. Pixels are converted
                    // to dp for padding, for example 168 px at density 2.0 gives 84 dp.
                    val bottomNavigationHeightPx =
                        (activity as? BottomNavigationHost)?.getBottomNavigationHeightPx()?.collectAsStateWithLifecycle(0)?.value
                            ?: 0
                    val bottomNavigationHeightDp = with(LocalDensity.current) { bottomNavigationHeightPx.toDp() }
                    val contentModifier: Modifier = Modifier
                        .padding(
                            bottom = bottomNavigationHeightDp
                        )
                    // Centres the content in the area above the bottom navigation.
                    Column(
                        modifier = contentModifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The factory builds the EmptyView once. The update block runs again
                        // whenever category or isWizardDisabled changes, and it also refreshes the
                        // app bar title. The horizontal safe-drawing insets keep the view clear of
                        // cutouts.
                        AndroidView(
                            factory = { context ->
                                EmptyView(context)
                            },
                            modifier = Modifier.fillMaxWidth()
                                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                            update = { view ->
                                val currentCategory = category!!
                                val (imageIconId, localizedCategoryNameId) =
                                    when (currentCategory) {
                                        // Each supported category maps to a raw illustration
                                        // resource and a localized category name. The name is
                                        // later inserted into the title and the description.
                                        FolderType.SmartFolder.Social -> {
                                            MaillistR.raw.category_rejection_social_media to MaillistR.string.social_media_category_text
                                        }

                                        FolderType.SmartFolder.Newsletter -> {
                                            MaillistR.raw.category_rejection_permission_newsletter to MaillistR.string.newsletter_category_text
                                        }

                                        FolderType.SmartFolder.Contracts -> {
                                            MaillistR.raw.category_rejection_contracts to MaillistR.string.contracts_category_maillist_text
                                        }

                                        FolderType.SmartFolder.Orders -> {
                                            MaillistR.raw.category_rejection_orders to MaillistR.string.shopping_category_text
                                        }

                                        FolderType.SmartFolder.General -> {
                                            MaillistR.raw.category_rejection_general to MaillistR.string.general_category_text
                                        }

                                        // AllMails and UndefinedSmartFolder have no rejection
                                        // screen, so they throw.
                                        FolderType.SmartFolder.AllMails -> {
                                            error("allemails unsupported for categoryrejection")
                                        }

                                        FolderType.SmartFolder.UndefinedSmartFolder -> {
                                            throw IllegalStateException()
                                        }
                                    }

                                val data = EmptyViewData(
                                    imageIconId,
                                    MaillistR.string.categories_need_smartinbox_permission_headline,
                                    MaillistR.string.categories_need_smartinbox_permission_content,
                                    localizedCategoryNameId = localizedCategoryNameId
                                )

                                val contentContentDescription = if (isWizardDisabled) {
                                    // When the wizard is disabled, the description tells the user
                                    // to activate the feature from the web. Otherwise it formats
                                    // the permission content with the category name, for example
                                    // the newsletter name.
                                    getString(R.string.empty_list_activate_from_web)
                                } else {
                                    getString(
                                        MaillistR.string.categories_need_smartinbox_permission_content,
                                        getString(data.localizedCategoryNameId)
                                    )
                                }

                                view.setEmptyViewData(
                                    data,
                                    titleProvider = { getString(data.emptyStateTitleTextId, getString(data.localizedCategoryNameId)) },
                                    descriptionProvider = { contentContentDescription }
                                )
                                setupAppBarTitle()
                            },
                        )
                        // The onboarding button is shown only when the wizard is enabled, matching
                        // the description chosen above.
                        if (!isWizardDisabled) {
                            LooksTextButton(
                                onClick = {
                                    viewModel.preferences.getAccount(viewModel.accountId)?.let {
                                        // Starts onboarding for the account's mUuid. Nothing
                                        // happens when getAccount returns null for the id.
                                        requireContext().startActivity(
                                            OnboardingActivity.getIntent(requireContext(), it.mUuid, false).apply {
                                                // Tags the launch with the empty-state campaign
                                                // value.
                                                putExtra("info.layer.pcl.campaign", "smartcategory_emptystate")
                                            }
                                        )
                                    }
                                },
                                text = {
                                    Text(
                                        text = context.getString(R.string.category_rejection_missing_smartinbox_permission_button_label).uppercase(),
                                        fontSize = 18.sp
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reselecting this tab needs no action.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onItemReselected() {
    }

    /**
     * Selecting the tab again restores this screen's title and hides the FAB and banner container.
     * Another screen may have changed both meanwhile.
     */
    override fun onItemSelected() {
        setupAppBarTitle()
        bottomOverlayContainerViewModel
            .handleAction(
                BottomOverlayContainerAction.SetFabAndBannerContainerVisibility(
                    false
                )
            )
    }

    /**
     * Leaving the tab needs no cleanup.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onItemUnselected() {
    }

    /**
     * Dropping the host references here means the null-safe calls elsewhere become no-ops after
     * detach.
     */
    override fun onDetach() {
        super.onDetach()
        hostActivityApi = null
        topAppBarHost = null
    }

    /**
     * Runs on every resume, so an account switch made elsewhere is caught when the user returns.
     */
    override fun onResume() {
        super.onResume()
        // A parent that is not an AccountIdProvider also closes the screen. For example, view
        // model account 42 against parent account 7 pops the fragment. The permission check below
        // still runs.
        val providedAccountId = (parentFragment as? AccountIdProvider)?.currentAccountId
        val viewModelAccountId = viewModel.accountId
        if (providedAccountId == null || viewModelAccountId != providedAccountId) {
            // The parent no longer shows this fragment's account
            exitFragment(null)
        }
        // Re-checks the Smart Inbox permission on each resume, so a grant made during onboarding
        // is seen.
        viewModel.checkSmartInboxPermissionGranted()
        // Clears the shared toolbar's trailing icons and actions, since this screen offers none.
        toolbarViewModel.handleAction(LooksDropDownAppBarViewModel.ToolbarAction.UpdateTrailingIcons())
        toolbarViewModel.onIntent(TopAppBarIntent.UpdateActions(persistentListOf()))
    }

    /**
     * Both collectors use the view's lifecycleScope, so they are cancelled when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while STARTED and restarts at each start. As soon as the permission
            // reports true, the fragment exits and selects the category's folder in the drawer.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.smartInboxPermissionStateFlow.collect { isSmartInboxAllowed ->
                    if (isSmartInboxAllowed) {
                        val smartFolderData =
                            viewModel.savedStateHandle.get<CategoryRejectionViewModel.SmartFolderData>("DATA_KEY")
                                ?: viewModel.initialSmartFolderData
                        exitFragment(smartFolderData.folder)
                    }
                }
            }
        }
        // Top app bar events are collected while the lifecycle is at least CREATED. A drawer event
        // opens the drawer only while this fragment is a child of the current main fragment, so an
        // inactive instance ignores it.
        viewLifecycleOwner.lifecycleScope.launch {
            topAppBarHost?.getTopAppBarEvents()
                ?.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                ?.collect { event ->
                    if (!isFragmentInactive() && event is TopAppBarEvent.Drawer) {
                        hostActivityApi?.openDrawer(true)
                    }
                }
        }
    }

    /**
     * Does nothing while the fragment is inactive, so a hidden instance cannot overwrite another
     * screen's title. The title uses this module's R strings, with the same category-to-text
     * mapping as the empty view.
     */
    @Suppress("CheckReturnValue")
    private fun setupAppBarTitle() {
        if (isFragmentInactive()) return
        val smartFolderData =
            viewModel.savedStateHandle.get<CategoryRejectionViewModel.SmartFolderData>("DATA_KEY")
                ?: viewModel.initialSmartFolderData
        val resId = when (smartFolderData.folderType) {
            FolderType.SmartFolder.Social -> R.string.social_media_category_text
            FolderType.SmartFolder.Newsletter -> R.string.newsletter_category_text
            FolderType.SmartFolder.Contracts -> R.string.contracts_category_text
            FolderType.SmartFolder.Orders -> R.string.shopping_category_text
            FolderType.SmartFolder.General -> R.string.general_category_text
            // Like the empty view, only the five categories have a title, and the other two throw.
            FolderType.SmartFolder.AllMails -> error("allemails unsupported for categoryrejection")
            FolderType.SmartFolder.UndefinedSmartFolder -> throw IllegalStateException()
        }
        // The resolved string is passed as plain text with no format arguments.
        topAppBarHost?.updateTopAppBarText(TopAppBarText.Mail(StringValue.Text(getString(resId), emptyList())))
    }

    private companion object {
        /**
         * Fallback account id, used only when the fragment has no arguments.
         */
        private const val UNKNOWN_ID: Long = -333
    }
}
