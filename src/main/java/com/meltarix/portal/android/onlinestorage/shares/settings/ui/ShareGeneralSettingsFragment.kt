/*
 * Shows the share settings for one file or folder as a bottom sheet whose body is built with
 * Compose. `newInstance` packs the resource and the calling screen into the arguments; `onAttach`
 * builds the factories for the two ViewModels, and `onCreate` reads the arguments and, on first
 * creation only, seeds the general ViewModel's state from the resource. `onCreateDialog` forces
 * the sheet to open fully expanded and edge to edge. The composable then reads both ViewModels'
 * state. On dismiss, a result is posted when the parent is `SearchFragment`.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment
import com.meltarix.portal.android.onlinestorage.shares.settings.PermissionManager
import com.meltarix.portal.android.onlinestorage.shares.settings.ShareAccessSettingsViewModel
import com.meltarix.portal.android.onlinestorage.shares.settings.ShareAccessSettingsViewModelFactory
import com.meltarix.portal.android.onlinestorage.shares.settings.ShareGeneralSettingsViewModel
import com.meltarix.portal.android.onlinestorage.shares.settings.ShareGeneralSettingsViewModelFactory
import com.meltarix.portal.android.onlinestorage.shares.settings.analytics.ShareSettingsAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ShareExpirationPeriodManager
import com.meltarix.portal.android.onlinestorage.shares.settings.data.SharePasswordManager
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import kotlinx.coroutines.flow.update

/**
 * Both ViewModels are created lazily through factories that only exist once `onAttach` has run, so
 * neither may be touched before then.
 */
class ShareGeneralSettingsFragment : BottomSheetDialogFragment() {

    val generalViewModel: ShareGeneralSettingsViewModel by viewModels {
        generalViewModelFactory
    }
    val accessViewModel: ShareAccessSettingsViewModel by viewModels {
        accessViewModelFactory
    }

    /**
     * Each factory is assigned in `onAttach`; reading one earlier throws an uninitialized-property
     * error.
     */
    lateinit var accessViewModelFactory: ShareAccessSettingsViewModelFactory
    lateinit var generalViewModelFactory: ShareGeneralSettingsViewModelFactory
    lateinit var analyticsHelper: ShareSettingsAnalyticsHelper
    /**
     * Set in `onCreate` from the arguments, so it is available from then on.
     */
    lateinit var selectedResource: Resource
    lateinit var hostScreen: FileOpenScreen

    /**
     * `onAttach` runs before `onCreate`, so both factories exist by the time `onCreate` first
     * reads `generalViewModel`. Each factory gets its own `PermissionManager` instance, while
     * `sharesRepository` comes from the same application component for both.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appComponent = ComponentProvider.getApplicationComponent()
        generalViewModelFactory = ShareGeneralSettingsViewModelFactory(
            appComponent.sharesRepository,
            appComponent.shareUrlConstructor,
            PermissionManager(),
            ShareExpirationPeriodManager,
            ShareSettingsAnalyticsHelper(appComponent.analytics),
            appComponent.iconHelper(),
            appComponent.onlineStorageAccountManager,
            FileUtilsWrapper()
        )
        accessViewModelFactory = ShareAccessSettingsViewModelFactory(
            PermissionManager(),
            SharePasswordManager,
            ShareExpirationPeriodManager,
            appComponent.sharesRepository
        )
        analyticsHelper = ShareSettingsAnalyticsHelper(appComponent.analytics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was not created through `newInstance`, because `!!` fails on a
        // missing argument.
        selectedResource = arguments?.getParcelable(ARG_SELECTED_RESOURCE)!!
        // A missing argument gives null, and the cast to the non-null type then throws.
        hostScreen = arguments?.getSerializable(ARG_HOST_SCREEN) as FileOpenScreen
        // A ViewModel kept across a configuration change keeps its state, so seeding only happens
        // when there is no saved state.
        if (savedInstanceState == null) {
            // The density is passed with each dp width below, so `buildImageSource` can size the
            // images for this screen.
            val density: Density = Density(requireContext())
            generalViewModel.selectedResource = selectedResource

            // Always rebuilt from the initial state, the current value is not carried over
            generalViewModel._state.update {
                // Only these fields are overridden; every other field keeps its value from
                // `Initial`.
                ShareGeneralSettingsContent.GeneralSettingsState.Initial.copy(
                    resourceName = generalViewModel.selectedResource.name,
                    placeholderIconResId =
                        generalViewModel.selectedResource.let { resource ->
                            if (resource.isContainer) {
                                // Folders and files use different icon lookups: a folder by the
                                // resource itself, a file by its name and MIME type.
                                generalViewModel.iconHelper.getFolderIconRes(resource, true)
                            } else {
                                generalViewModel.iconHelper.getFileIconRes(resource.name, resource.mimeType)
                            }
                        },
                    resourceIcon =
                        generalViewModel.buildImageSource(
                            resource = generalViewModel.selectedResource,
                            density = density,
                            maxWidthDp = 64.dp,
                        ),
                    previewImage =
                        generalViewModel.selectedResource.let { resource ->
                            if (resource.mimeType.startsWith("image") || resource.mimeType.startsWith("video")) {
                                generalViewModel.buildImageSource(
                                    resource = resource,
                                    density = density,
                                    maxWidthDp = 391.dp,
                                )
                            } else {
                                null
                            }
                        },
                    showPlayIcon = selectedResource.mimeType.startsWith("video"),
                    expiry =
                        ShareGeneralSettingsViewModel.convertMillisToExpirationPeriod(
                                generalViewModel.selectedResource.shareExpirationDateMillis
                            )
                            ?.let { date -> generalViewModel.expirationPeriodManager.formatExpirationPeriodAsDate(date) }
                )
            }

            // Runs once, after the state has been seeded with the local data above.
            generalViewModel.updateShareDetail()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior can only be configured once the sheet view exists, which is why the work
        // happens when the dialog is shown.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            BottomSheetBehavior.from(bottomSheet).apply {
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                // Together with `skipCollapsed`, this makes the sheet open at full height instead
                // of at a peek.
                state = BottomSheetBehavior.STATE_EXPANDED
                saveFlags = BottomSheetBehavior.SAVE_ALL
                isHideable = true
                skipCollapsed = true // ensures that the sheet is either fully expanded or hidden
            }

            // A transparent container lets the composable's own background and shape show.
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            bottomSheet.setMarginInsetUpdateListener(519, 32)
        }
        // Turning off decor fitting lets the sheet draw behind the system bars. Insets are then
        // handled by the margin listener.
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        content {
            // The general settings sheet. The access settings open over it and follow
            // `accessViewModel.state`; user actions go back to the ViewModel of each part.
            NovaTheme {
                // `remember` keeps the same host across recompositions, so snackbars already
                // queued survive.
                val snackbarHostState = remember { SnackbarHostState() }
                // The `State` objects themselves are passed down, so the composable reads the
                // current values whenever it recomposes.
                val generalState = generalViewModel.state.collectAsState()
                val accessState = accessViewModel.state.collectAsState()
                ShareGeneralSettingsComposable(
                    snackbarHostState = snackbarHostState,
                    generalState = generalState,
                    sharingState = accessState,
                    fragment = this,
                    showPreview = true,
                ).Content()
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        // Notify SearchFragment that bottom sheet is closed
        if (parentFragment is SearchFragment) {
            // `parentFragmentManager` is the manager that holds this sheet, so `SearchFragment`
            // must register its listener for this key on that same manager.
            parentFragmentManager.setFragmentResult("share_bottom_sheet_closed", Bundle.EMPTY)
        }
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * These keys must match between `newInstance` and `onCreate`.
         */
        private const val ARG_SELECTED_RESOURCE = "arg_selected_resource"
        private const val ARG_HOST_SCREEN = "arg_host_Screen"
        val TAG: String = ShareGeneralSettingsFragment::class.java.simpleName

        /**
         * The resource is read back with `getParcelable` and the screen with `getSerializable` in
         * `onCreate`.
         */
        fun newInstance(selectedResource: Resource, hostScreen: FileOpenScreen) =
            ShareGeneralSettingsFragment().apply {
                arguments = bundleOf(
                    ARG_SELECTED_RESOURCE to selectedResource,
                    ARG_HOST_SCREEN to hostScreen
                )
            }
    }
}
