/*
 * Shows the current account's mail folders in a navigation-drawer panel, using a RecyclerView
 * adapter fed by this fragment's own view model's folder list LiveData. A folder click updates the
 * selection in both the view model and the adapter's selection tracker. It then forwards the
 * folder to the folder-selected listener of the host's current main fragment. The refresh button
 * starts a looping icon animation that runs until the folder list emits again or the injected
 * spinner state turns false. The view model is built in onCreate and the binding in onCreateView,
 * while injection runs in onViewCreated before the observers use the injected members.
 */
package com.meltarix.portal.oneinbox.navigationDrawer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.FragmentOneInboxDrawerFoldersBinding
import com.meltarix.portal.model.Folder
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.navigationDrawer.NavigationDrawerContent
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFolderRecyclerViewAdapter
import com.meltarix.portal.navigationDrawer.ui.OnFolderClicked
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.main.FolderSelectedListenerProvider

import javax.inject.Inject

/**
 * Contains all user folders list.
 */
class NavigationDrawerOneInboxFragment : Fragment(),
    OnFolderClicked,
    NavigationDrawerContent,
    NavigationDrawerFragmentApi {

    private lateinit var binding: FragmentOneInboxDrawerFoldersBinding
    private lateinit var viewModel: NavigationDrawerOneInboxViewModel
    private lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel
    /**
     * Shared by the start/stop methods and the drawable end callbacks: while true, every animation
     * end restarts the icon, and once cleared the current cycle finishes and the callback
     * unregisters itself.
     */
    private var isRefreshFoldersButtonAnimating = false
    /**
     * Set in onAttach only when the activity implements HostActivityApi; while null, every drawer,
     * hamburger and listener lookup through it is skipped.
     */
    private var hostActivityApi: HostActivityApi? = null

    @Inject
    lateinit var spinnerStateManager: SpinnerStateManager

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    /**
     * Built lazily on first use because it needs the binding, which exists only after
     * onCreateView; touching it earlier would hit the uninitialised lateinit binding.
     */
    private val foldersRecyclerViewAdapter by lazyUnsync {
        NavigationDrawerFolderRecyclerViewAdapter(binding.folderNavigationDrawerRecyclerView, ::onFolderClicked)
    }
    /**
     * Resolved anew on each call from whatever main fragment the host currently shows, and null
     * when there is no host API or that fragment is not a FolderSelectedListenerProvider.
     */
    private fun getFolderSelectedListener() = (hostActivityApi?.currentMainFragment as? FolderSelectedListenerProvider)?.folderSelectedListener

    /**
     * Registered as a property initializer so it exists before the fragment is created; the result
     * code and data are ignored, and any return from folder management updates the shared view
     * model.
     */
    private val folderManagementActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // update the one inbox state
            fragmentsSharedViewModel.onReturnFromFolderManagement()
        }

    override val fragmentTag: String
        get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the creation arguments, so after recreation the
        // account id and folder written in onSaveInstanceState reach the factory instead of the
        // newInstance bundle.
        val bundle = savedInstanceState ?: arguments
        val factory = NavigationDrawerOneInboxViewModelFactory(this, bundle)
        viewModel = ViewModelProvider(this, factory)[NavigationDrawerOneInboxViewModel::class.java]
        // Scoped to the host activity rather than to this fragment, so fragments of the same
        // activity get the same instance; the cast throws if the activity is not a HostActivity.
        fragmentsSharedViewModel =
            ViewModelProvider(activity as HostActivity)[FragmentsSharedViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivityApi = activity as? HostActivityApi?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel and the refresh listener use spinnerStateManager and
        // trackerHelper.
        ComponentProvider.getApplicationComponent().inject(this)
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Records the first display time only once: a missing entry reads as 0 and counts as
        // unset, so later views leave the stored timestamp alone.
        if (defaultSharedPreferences.getLong(ONE_INBOX_FIRST_SHOWN_TIME, 0L) == 0L) {
            val prefsEdit = defaultSharedPreferences.edit()
            prefsEdit.putLong(ONE_INBOX_FIRST_SHOWN_TIME, System.currentTimeMillis())
            prefsEdit.apply()
        }

        binding.manageFoldersImageButton.setOnClickListener { onManageFoldersClicked() }
        val foldersVisibilityToggle = binding.foldersVisibilityButton
        // Hidden for the unified account id; updateFolder recomputes this whenever the selected
        // folder changes from outside.
        foldersVisibilityToggle.visibility =
            if (viewModel.isUnifiedAccountId()) GONE else VISIBLE
        foldersVisibilityToggle.setOnClickListener { viewModel.switchSeeAllFolders() }

        binding.folderNavigationDrawerRecyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = foldersRecyclerViewAdapter
        }

        binding.refreshFoldersImageButton.setOnClickListener {
            // The icon starts spinning before the refresh request is made, and it keeps looping
            // until the next folder list emission or a false spinner state.
            startAnimatingRefreshFolderButton()
            viewModel.account?.spamSettingNextCheck = 0
            viewModel.updateFoldersData()
            trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_REFRESH)
        }

        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOneInboxDrawerFoldersBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Bound to the view lifecycle, so emissions stop reaching the binding once the view is
        // destroyed, even while the fragment itself lives on.
        viewModel.folderListLiveData.observe(viewLifecycleOwner) { folderList ->
            val foldersVisibilityToggle = binding.foldersVisibilityButton
            // The toggle label mirrors the view model's mode: the hide text while all folders are
            // shown, the more text otherwise.
            foldersVisibilityToggle.setText(if (viewModel.isShowingAllFolders()) com.mail.mobile.android.mail.R.string.txtHideFolders else com.mail.mobile.android.mail.R.string.txtMoreFolders)
            // Any new folder list ends the refresh animation, whether or not the refresh button
            // started it.
            stopAnimatingRefreshFolderButton()
            foldersRecyclerViewAdapter.submitList(folderList)
            // After the full redraw, the selection is re-applied from the view model so the
            // highlighted folder survives the list replacement.
            foldersRecyclerViewAdapter.notifyDataSetChanged()
            updateSelectionInAdapter(viewModel.selectedFolder)
        }
        spinnerStateManager.state.observe(viewLifecycleOwner) {
            // Compared with false explicitly, so a null state leaves the animation running.
            if (it == false) {
                stopAnimatingRefreshFolderButton()
            }
        }
    }

    private fun onManageFoldersClicked() {
        val intent = Intent(activity, FolderManagementActivity::class.java).apply {
            putExtra("FolderManagementActivity.accountId", viewModel.accountId)
        }
        folderManagementActivityResultLauncher.launch(intent)
    }

    private fun startAnimatingRefreshFolderButton() {
        // Keeps a second tap from registering another end callback on a drawable that is already
        // looping.
        if (isRefreshFoldersButtonAnimating) return
        isRefreshFoldersButtonAnimating = true
        val drawable = binding.refreshFoldersImageButton.drawable
        drawable?.let {
            animateDrawable(drawable)
        }
    }

    /***
     * Animates the drawable.
     * To be able to restart the animation, we need to restart it in the animation callback.
     * @param vectorDrawable Drawable to animate
     */
    private fun animateDrawable(vectorDrawable: Drawable) {
        // The compat and the platform animated vector types get the same looping treatment; any
        // other drawable stays static even though the flag is set.
        when (vectorDrawable) {
            is AnimatedVectorDrawableCompat -> {
                vectorDrawable.start()
                // If we want the animation to proceed continuously we need to add it
                // to the view as animation callback and restart it when It ends.
                vectorDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        super.onAnimationEnd(drawable)
                        // Checked only at the end of each cycle, so a stop takes effect once the
                        // running cycle completes.
                        if (isRefreshFoldersButtonAnimating) {
                            vectorDrawable.start()
                        } else {
                            // Removing the callback here matters because each start registers a
                            // fresh one; leaving old ones attached would restart the drawable
                            // several times per cycle.
                            vectorDrawable.unregisterAnimationCallback(this)
                        }
                    }
                })
            }
            is android.graphics.drawable.AnimatedVectorDrawable -> {
                vectorDrawable.start()
                // If we want the animation to proceed continuously we need to add it
                // to the view as animation callback and restart it when It ends.
                vectorDrawable.registerAnimationCallback(object : android.graphics.drawable.Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        super.onAnimationEnd(drawable)
                        if (isRefreshFoldersButtonAnimating) {
                            vectorDrawable.start()
                        } else {
                            vectorDrawable.unregisterAnimationCallback(this)
                        }
                    }
                })
            }
        }
    }

    private fun stopAnimatingRefreshFolderButton() {
        isRefreshFoldersButtonAnimating = false
    }

    /**
     * Keeps the view model and the adapter in step; updateSelectionInAdapter alone is used where
     * the view model already holds the folder.
     */
    private fun setSelectedFolder(newSelectedFolder: Folder) {
        viewModel.selectedFolder = newSelectedFolder
        updateSelectionInAdapter(newSelectedFolder)
    }

    private fun updateSelectionInAdapter(newSelectedFolder: Folder) {
        foldersRecyclerViewAdapter.selectionTracker.setSelection(newSelectedFolder)
    }

    override fun updateAccount(accountId: Long) {
        viewModel.updateAfterAccountChange(accountId)
    }

    override fun updateFolder(folder: Folder) {
        // Deferred until the lifecycle is at least STARTED because it touches the binding; a call
        // made while stopped runs when the fragment starts again.
        lifecycleScope.launchWhenStarted {
            viewModel.selectedFolder = folder
            val foldersVisibilityToggle = binding.foldersVisibilityButton
            foldersVisibilityToggle.visibility =
                if (viewModel.isUnifiedAccountId()) GONE else VISIBLE
            updateFolderActionButtons()
            updateSelectionInAdapter(folder)
        }
    }

    private fun updateFolderActionButtons() {
        // Both action buttons follow one view-model rule; it is re-evaluated on every resume and
        // on every external folder update.
        if (viewModel.shouldShowFolderActions()) {
            binding.manageFoldersImageButton.visibility = VISIBLE
            binding.refreshFoldersImageButton.visibility = VISIBLE
        } else {
            binding.manageFoldersImageButton.visibility = GONE
            binding.refreshFoldersImageButton.visibility = GONE
        }
    }

    override fun onFolderClicked(folder: Folder, closeDrawer: Boolean) {
        // The drawer closes first, even when the clicked folder turns out to be selected already.
        if (hostActivityApi?.isDrawerOpened() == true && closeDrawer) {
            hostActivityApi?.closeDrawer()
        }
        // Re-clicking the current folder does nothing beyond closing the drawer: there is no
        // listener call and no tracking.
        if (foldersRecyclerViewAdapter.selectionTracker.isSelected(folder)) {
            return
        }
        setSelectedFolder(folder)
        val folderType = viewModel.getFolderTypeFor(folder)
            // Only smart inbox folder types switch the host to the hamburger icon and set
            // comingFrom; when the view model knows no type (null), this step is skipped.
            if (folderType != null && FolderTypes.isSmartInboxFolderType(folderType)) {
                hostActivityApi?.showHamburger(true)
                (hostActivityApi as? HostActivity)?.comingFrom =
                    "HostActivity.COMING_FROM_NAV_DRAWER"
            }
        // When the view model has no type for the folder, the listener receives -100 as the type.
        getFolderSelectedListener()?.onFolderSelected(
            viewModel.accountId,
            folder,
            folderType ?: -100
        )
        // Tracking happens only for clicks that asked to close the drawer, so a click with
        // closeDrawer false is neither tracked nor checked for a virtual folder.
        if (closeDrawer) {
            trackerHelper.trackVirtualFolderClick(
                folder.folderId,
                viewModel.accountId
            )
            if (folder.isVirtual()) {
                TODO("SmartFolderApi")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These two entries form the bundle that onCreate hands to the view-model factory when the
        // fragment is recreated.
        outState.putLong("NavigationDrawerFragment.AccountId", viewModel.accountId)
        outState.putParcelable("NavigationDrawerFragment.Folder", viewModel.selectedFolder)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // We need to update action buttons visibility
        updateFolderActionButtons()
    }

    companion object {

        const val TAG = "NavigationDrawerOneInboxFragment"

        const val ONE_INBOX_FIRST_SHOWN_TIME = "ONE_INBOX_FIRST_SHOWN_TIME"

        /**
         * The bundle is stored as the arguments, which onCreate passes to the view-model factory
         * whenever there is no saved state.
         */
        fun newInstance(bundle: Bundle): NavigationDrawerOneInboxFragment {
            val fragment = NavigationDrawerOneInboxFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
