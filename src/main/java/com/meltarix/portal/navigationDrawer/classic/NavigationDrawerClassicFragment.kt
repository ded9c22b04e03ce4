/*
 * Shows the classic mail navigation drawer: a list of smart inbox folders and a list of normal
 * folders, each backed by a NavigationDrawerFolderRecyclerViewAdapter, and passes folder picks to
 * the listener exposed by the host's current main fragment. A NavigationDrawerClassicViewModel,
 * built from the arguments or the saved state, owns the folder data. The fragment observes its two
 * LiveData lists and redraws visibility, labels and selection on each emission. Selection, whether
 * from a tap or from updateFolder, runs through setSelectedFolder, which updates the view model,
 * refreshes the drawer data and marks the folder in both adapters. onCreate must run before
 * onViewCreated, because view setup reads the view model.
 */
package com.meltarix.portal.navigationDrawer.classic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.navigationDrawer.NavigationDrawerContent
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFolderRecyclerViewAdapter
import com.meltarix.portal.navigationDrawer.ui.OnFolderClicked
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.main.FolderSelectedListenerProvider
import javax.inject.Inject

class NavigationDrawerClassicFragment :
    Fragment(),
    OnFolderClicked,
    NavigationDrawerContent,
    NavigationDrawerFragmentApi {

    /**
     * Set in onAttach; it stays null when the activity does not implement HostActivityApi, so
     * every use goes through a safe call.
     */
    private var hostActivityApi: HostActivityApi? = null
    private lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel
    private lateinit var smartInboxDivider: View
    private lateinit var folderRecyclerView: RecyclerView
    private lateinit var smartInboxRecyclerView: RecyclerView
    private lateinit var foldersVisibilityButton: Button
    private lateinit var smartInboxTeaserTextView: TextView
    private lateinit var smartInboxTitleTextView: TextView
    private lateinit var refreshFoldersImageButton: ImageButton
    private lateinit var managerFoldersButton: ImageButton
    private lateinit var viewModel: NavigationDrawerClassicViewModel

    /**
     * Flag shared by start and stop: the animation callbacks restart the drawable while it is true
     * and unregister themselves once it turns false.
     */
    private var isRefreshFoldersButtonAnimating = false

    /**
     * Lazy, so it is built only after smartInboxRecyclerView is assigned in onViewCreated; reading
     * it earlier would hit an uninitialized lateinit. Clicks go to onFolderClicked with the
     * interface's default for closeDrawer.
     */
    private val smartInboxFoldersRecyclerViewAdapter: NavigationDrawerFolderRecyclerViewAdapter by lazyUnsync {
        NavigationDrawerFolderRecyclerViewAdapter(smartInboxRecyclerView) {
            onFolderClicked(it)
        }
    }

    /**
     * Same lazy rule, tied to folderRecyclerView.
     */
    private val normalFoldersRecyclerViewAdapter: NavigationDrawerFolderRecyclerViewAdapter by lazyUnsync {
        NavigationDrawerFolderRecyclerViewAdapter(folderRecyclerView) {
            onFolderClicked(it)
        }
    }

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    @Inject
    lateinit var spinnerStateManager: SpinnerStateManager

    /**
     * Looked up afresh on each access, so it follows whichever main fragment the host shows now;
     * null when there is no host, when the fragment is not a FolderSelectedListenerProvider, or
     * when that provider returns none.
     */
    private val folderSelectedListener: FolderSelectedListener?
        get() = (hostActivityApi?.getCurrentMainFragment() as? FolderSelectedListenerProvider)?.getFolderSelectedListener()

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. The result code is ignored, so the shared view model
     * reloads whether the user saved or backed out.
     */
    private val folderManagementActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Refresh data on return
        fragmentsSharedViewModel.onReturnFromFolderManagement()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (if (savedInstanceState == null) arguments else savedInstanceState).also {
            val factory = NavigationDrawerClassicViewModelFactory(this, it)
            viewModel = ViewModelProvider(this, factory).get(NavigationDrawerClassicViewModel::class.java)
            // Scoped to the host activity, so other fragments of that activity share the instance;
            // the cast throws if the activity is not a HostActivity.
            fragmentsSharedViewModel = ViewModelProvider(activity as HostActivity).get(FragmentsSharedViewModel::class.java)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivityApi = activity as? HostActivityApi
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mail_drawer_folders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the click listeners and observeViewModel, which use
        // trackerHelper and spinnerStateManager.
        ComponentProvider.getApplicationComponent().inject(this)
        smartInboxTitleTextView = view.findViewById<TextView>(R.id.smartInboxTitleTextView).apply {
            setOnClickListener {
                onSmartInboxTitleClicked()
            }
        }
        managerFoldersButton = view.findViewById<ImageButton>(R.id.manageFoldersImageButton).apply {
            setOnClickListener {
                onManageFoldersClicked()
            }
        }
        foldersVisibilityButton = view.findViewById<Button>(R.id.foldersVisibilityButton).apply {
            // Hidden for the unified account id; updateFolder checks this again after each folder
            // update.
            visibility = if (viewModel.isUnifiedAccountId()) View.GONE else View.VISIBLE
            setOnClickListener {
                viewModel.switchSeeAllFolders()
            }
        }
        smartInboxRecyclerView = view.findViewById<RecyclerView>(R.id.smartInboxNavigationDrawerRecyclerView).apply {
            // Nested scrolling and item animations are turned off; each emission below redraws the
            // whole list with notifyDataSetChanged.
            isNestedScrollingEnabled = false
            itemAnimator = null
        }
        // Reading the lazy adapter here builds it against the RecyclerView just assigned.
        smartInboxRecyclerView.adapter = smartInboxFoldersRecyclerViewAdapter
        folderRecyclerView = view.findViewById<RecyclerView>(R.id.folderNavigationDrawerRecyclerView).apply {
            isNestedScrollingEnabled = false
            itemAnimator = null
        }
        folderRecyclerView.adapter = normalFoldersRecyclerViewAdapter
        refreshFoldersImageButton = view.findViewById<ImageButton>(R.id.refreshFoldersImageButton).apply {
            setOnClickListener {
                startAnimatingRefreshFolderButton()
                // Sets spamSettingNextCheck to zero on the account, if there is one, before the
                // reload. The spinning stops when the normal folder list emits or when the spinner
                // state reports inactive.
                viewModel.account?.spamSettingNextCheck = 0
                viewModel.updateFoldersData()
                trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_REFRESH)
            }
        }
        smartInboxTeaserTextView = view.findViewById<TextView>(R.id.smartInboxTeaserTextView).apply {
            setOnClickListener {
                onSmartInboxTeaserClicked()
            }
        }
        smartInboxDivider = view.findViewById(R.id.smartInboxDivider)

        observeViewModel()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Each emission also sets the more/hide label from showAllFolders, ends the refresh
        // animation and applies the selected folder again after the list is replaced.
        viewModel.normalFolderListLiveData.observe(viewLifecycleOwner) { folders ->
            foldersVisibilityButton.setText(if (viewModel.showAllFolders) R.string.txtHideFolders else R.string.txtMoreFolders)
            stopAnimatingRefreshFolderButton()
            normalFoldersRecyclerViewAdapter.submitList(folders)
            normalFoldersRecyclerViewAdapter.notifyDataSetChanged()
            updateSelectionInAdapter(viewModel.getSelectedFolder())
        }
        viewModel.smartInboxFolderListLiveData.observe(viewLifecycleOwner) { folders ->
            val collapsed = viewModel.isSmartInboxFoldersCollapsed()
            // Collapsed uses the expanded_to_collapsed arrow; expanded uses collapsed_to_expanded.
            setProperArrowDrawable(
                if (collapsed) R.drawable.checkable_expandcollapse_expanded_to_collapsed else R.drawable.checkable_expandcollapse_collapsed_to_expanded
            )
            if (collapsed) {
                smartInboxTitleTextView.visibility = View.VISIBLE
                smartInboxTeaserTextView.visibility = View.GONE
                smartInboxFoldersRecyclerViewAdapter.submitList(emptyList())
            } else {
                smartInboxTitleTextView.visibility =
                    if (!folders.isEmpty() || viewModel.isTeaserVisible()) View.VISIBLE else View.GONE
                smartInboxTeaserTextView.visibility =
                    if (folders.isEmpty() && viewModel.isTeaserVisible()) View.VISIBLE else View.GONE
                smartInboxFoldersRecyclerViewAdapter.submitList(folders)
            }
            smartInboxFoldersRecyclerViewAdapter.notifyDataSetChanged()
            updateSelectionInAdapter(viewModel.getSelectedFolder())
            smartInboxRecyclerView.visibility = if (!collapsed) View.VISIBLE else View.GONE
            // The divider copies the title visibility set just above, so it must stay after that
            // branch.
            smartInboxDivider.visibility = if (smartInboxTitleTextView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
        spinnerStateManager.state.observe(viewLifecycleOwner) { isActive ->
            if (isActive == false) {
                stopAnimatingRefreshFolderButton()
            }
        }
    }

    private fun setProperArrowDrawable(resId: Int) {
        // Places the arrow on the right of the title; the zeros leave the left, top and bottom
        // slots without a drawable.
        smartInboxTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            resId,
            0
        )
    }

    private fun onManageFoldersClicked() {
        val intent =
            Intent(activity, FolderManagementActivity::class.java)
        // The extra key is a plain string literal, so FolderManagementActivity must read the same
        // literal.
        intent.putExtra("FolderManagementActivity.accountId", viewModel.accountId)
        folderManagementActivityResultLauncher.launch(intent)
    }

    private fun onSmartInboxTeaserClicked() {
        val uuid = viewModel.account?.uuid
        val activity = activity
        // Nothing happens when the fragment is detached or when there is no account or uuid.
        if (activity != null && uuid != null) {
            val intent = OnboardingActivity.getIntent(requireContext(), uuid)
            intent.putExtra("info.layer.pcl.campaign", NAV_DRAWER_ONBOARDING_CAMPAIGN)
            startActivity(intent)
            trackerHelper.callTracker(
                viewModel.accountId,
                MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_CLICK,
                "campaign=$NAV_DRAWER_ONBOARDING_CAMPAIGN"
            )
        }
    }

    private fun onSmartInboxTitleClicked() {
        viewModel.switchCollapseVirtualFolders()
        // Read after the toggle: the source is si_disabled while the teaser shows and si_enabled
        // otherwise, and the tracked section reflects the state after switching.
        val campaign = "source=" + if (viewModel.isTeaserVisible()) "si_disabled" else "si_enabled"
        trackerHelper.callTracker(
            viewModel.accountId,
            if (viewModel.isSmartInboxFoldersCollapsed())
                MailTrackerSections.NAVIGATION_DRAWER_SMART_INBOX_COLLAPSE
            else
                MailTrackerSections.NAVIGATION_DRAWER_SMART_INBOX_EXPAND,
            campaign
        )
    }

    private fun startAnimatingRefreshFolderButton() {
        // The guard keeps repeated taps from starting another cycle and registering another
        // callback while the flag is set.
        if (!isRefreshFoldersButtonAnimating) {
            isRefreshFoldersButtonAnimating = true
            refreshFoldersImageButton.drawable?.let { drawable ->
                animateDrawable(drawable)
            }
        }
    }

    private fun animateDrawable(vectorDrawable: Drawable) {
        // Handles the compat and the framework animated vector types; any other drawable stays
        // still, although the flag is still set to true.
        when (vectorDrawable) {
            is AnimatedVectorDrawableCompat -> {
                vectorDrawable.start()
                vectorDrawable.registerAnimationCallback(
                    object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            super.onAnimationEnd(drawable)
                            // Restarts after each pass while the flag holds; once the flag is
                            // cleared, the callback unregisters itself at the end of the current
                            // cycle.
                            if (isRefreshFoldersButtonAnimating) vectorDrawable.start() else vectorDrawable.unregisterAnimationCallback(this)
                        }
                    }
                )
            }

            is AnimatedVectorDrawable -> {
                vectorDrawable.start()
                vectorDrawable.registerAnimationCallback(
                    object : Animatable2.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            super.onAnimationEnd(drawable)
                            // Same loop for the framework AnimatedVectorDrawable.
                            if (isRefreshFoldersButtonAnimating) vectorDrawable.start() else vectorDrawable.unregisterAnimationCallback(this)
                        }
                    }
                )
            }
        }
    }

    private fun updateFolderActionButtons() {
        // The manage and refresh buttons share one visibility rule, applied on resume and after
        // each updateFolder.
        if (viewModel.shouldShowFolderActions()) {
            managerFoldersButton.visibility = View.VISIBLE
            refreshFoldersImageButton.visibility = View.VISIBLE
        } else {
            managerFoldersButton.visibility = View.GONE
            refreshFoldersImageButton.visibility = View.GONE
        }
    }

    private fun stopAnimatingRefreshFolderButton() {
        // Only clears the flag; the drawable halts when its current cycle ends, through the
        // callbacks in animateDrawable.
        isRefreshFoldersButtonAnimating = false
    }

    private fun setSelectedFolder(newSelectedFolder: Folder) {
        viewModel.setSelectedFolder(newSelectedFolder)
        // The view model is updated first, so the refresh and the observers read the new
        // selection.
        viewModel.refreshAllNavigationDrawerData()
        updateSelectionInAdapter(newSelectedFolder)
    }

    private fun updateSelectionInAdapter(newSelectedFolderId: Folder) {
        // An invalid folder leaves the previous selection in both adapters unchanged.
        if (!newSelectedFolderId.isInvalidFolder) {
            smartInboxFoldersRecyclerViewAdapter.selectionTracker.setSelection(newSelectedFolderId)
            normalFoldersRecyclerViewAdapter.selectionTracker.setSelection(newSelectedFolderId)
        }
    }

    override fun updateAccount(accountId: Long) {
        viewModel.updateAfterAccountChange(accountId)
    }

    override fun updateFolder(folder: Folder) {
        // Deferred until the fragment is at least STARTED, so the view lateinits and the view
        // model are set when the block runs.
        lifecycleScope.launchWhenStarted {
            val newSelectedFolder = viewModel.getSelectedFolderOrDefault(folder)
            // When getSelectedFolderOrDefault returns a different folder from the one requested,
            // that folder is opened. The listener is called directly with type 7 only when the
            // account's one-inbox check returns false. onFolderClicked then runs without closing
            // the drawer.
            val needToOpenInbox = folder != newSelectedFolder
            if (needToOpenInbox) {
                // takeIf yields null both when the check returns true and when there is no
                // account, which skips the call.
                viewModel.account?.isOneInboxActive()?.takeIf { !it }?.run {
                    folderSelectedListener?.onFolderSelected(
                        viewModel.accountId,
                        newSelectedFolder,
                        7
                    )
                }
                // this opens folder, that's why we not track it ourselves
                onFolderClicked(newSelectedFolder, closeDrawer = false)
            }
            // Runs even when no substitution happened, so the view model holds the folder and the
            // drawer data, the visibility button and the action buttons follow it.
            viewModel.setSelectedFolder(newSelectedFolder)
            viewModel.refreshAllNavigationDrawerData()
            foldersVisibilityButton.visibility = if (viewModel.isUnifiedAccountId()) View.GONE else View.VISIBLE
            updateFolderActionButtons()
            updateSelectionInAdapter(newSelectedFolder)
        }
    }

    override fun onFolderClicked(folder: Folder, closeDrawer: Boolean) {
        // The drawer closes only for taps; updateFolder passes false, so the drawer stays as it
        // is.
        if (hostActivityApi?.isDrawerOpened() == true && closeDrawer) {
            hostActivityApi?.closeDrawer()
        }
        // A folder counts as already selected only when both adapters report it selected; in that
        // case nothing else runs, including tracking.
        val isFolderAlreadySelected = smartInboxFoldersRecyclerViewAdapter.selectionTracker.isSelected(folder) &&
            normalFoldersRecyclerViewAdapter.selectionTracker.isSelected(folder)
        if (!isFolderAlreadySelected) {
            val smartFolderType = viewModel.getSmartInboxFolderTypeFor(folder)
            // Smart inbox folder types also show the hamburger and, when the host is a
            // HostActivity, record that it was entered from the nav drawer.
            if (smartFolderType != null && FolderTypes.isSmartInboxFolderType(smartFolderType)) {
                hostActivityApi?.showHamburger(true)
                val hostActivity = hostActivityApi as? HostActivity
                hostActivity?.setComingFrom("HostActivity.COMING_FROM_NAV_DRAWER")
            }

            setSelectedFolder(folder)
            // A non-null smart type is passed on; otherwise the normal folder type is used,
            // falling back to 7 when the view model has none.
            if (smartFolderType != null) {
                folderSelectedListener?.onFolderSelected(viewModel.accountId, folder, smartFolderType)
            } else {
                val selectedNormalFolderType: Int = viewModel.getNormalFolderTypeFor(folder) ?: 7
                folderSelectedListener?.onFolderSelected(viewModel.accountId, folder, selectedNormalFolderType)
            }

            // Tracking runs only when closeDrawer is true, so the updateFolder path skips it, as
            // its own comment notes.
            if (closeDrawer) {
                val folderId = folder.folderId
                trackerHelper.trackVirtualFolderClick(folderId, viewModel.accountId)
                if (folder.isVirtual) {
                    TODO("SmartFolderApi")
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate hands these keys to the view model factory after recreation.
        outState.putLong("NavigationDrawerFragment.AccountId", viewModel.accountId)
        outState.putParcelable("NavigationDrawerFragment.Folder", viewModel.getSelectedFolder())
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Action button visibility is checked on every resume, as well as after updateFolder.
        updateFolderActionButtons()
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    companion object {
        const val NAV_DRAWER_ONBOARDING_CAMPAIGN = "onboarding_navdrawer"
        const val TAG = "NavigationDrawerClassicFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle): NavigationDrawerClassicFragment {
            val fragment = NavigationDrawerClassicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
