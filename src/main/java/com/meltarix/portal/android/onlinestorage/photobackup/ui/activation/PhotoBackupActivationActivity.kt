package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection.PhotoBackupFoldersActivity
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferencesActivity
import com.meltarix.portal.android.onlinestorage.premium.CloudUpsellManager
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class PhotoBackupActivationActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun getIntent(
            context: Context,
            trackingCampaign: String?,
        ): Intent = Intent(
            context,
            PhotoBackupActivationActivity::class.java
        ).apply {
            // Lets the activity be started from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Read back in onCreate when no "info.layer.pcl.campaign" extra is present.
            putExtra("extra.tracking.campaign", trackingCampaign)
        }
    }

    private lateinit var factory: PhotoBackupActivationViewModelFactory
    /**
     * The factory is only read on first access of viewModel, so it must be assigned in onCreate
     * before any launcher callback, event collection or setContent touches viewModel.
     */
    private val viewModel: PhotoBackupActivationViewModel by viewModels { factory }

    private lateinit var anaDispatcher: AnaDispatcher

    private lateinit var cloudUpsellManager: CloudUpsellManager

    /**
     * Registered at construction, before the activity starts, as result launchers require. The
     * callback uses cloudUpsellManager, which is only assigned in onCreate; a result can only be
     * delivered after that.
     */
    private val iapLauncher = registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
        cloudUpsellManager.handleUpsellResult(
            result = result,
            manager = supportFragmentManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "info.layer.pcl.campaign" extra wins; the campaign passed through getIntent is only
        // the fallback.
        val promotionCampaign = intent.getStringExtra("info.layer.pcl.campaign")
            ?: intent.getStringExtra("extra.tracking.campaign")

        val promotionId = intent.getStringExtra("info.layer.pcl.id")

        with(ComponentProvider.getApplicationComponent()) {
            factory = PhotoBackupActivationViewModelFactory(
                accountAvatarRepository,
                onlineStorageAccountManager,
                backupFoldersRepository(),
                photoBackupRepository,
                PhotoBackupActivationAnalyticsHelper(
                    analytics,
                    upsellingLabelBuilder
                ),
                androidPermissions,
            )
            // Read later to pick the account whose upsell availability is checked.
            accountManager = onlineStorageAccountManager
            cloudUpsellManager = cloudUpsellManager()
            anaDispatcher = AnaDispatcher
        }

        enableEdgeToEdge(
            statusBarStyle = brandedStatusBar()
        )

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // ALWAYS exists only from API 30; earlier versions get SHORT_EDGES.
        val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // The check skips re-applying attributes that already match.
        if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = cutoutMode
            // Changing the returned LayoutParams alone has no effect; assigning them back makes
            // the window apply the new cutout mode.
            window.attributes = window.attributes
        }

        // These setters exist only from API 29. With enforcement off, the system adds no contrast
        // scrim behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        // Launchers are registered in onCreate, before STARTED, and again on every recreation, so
        // a pending permission result still reaches its callback.
        val requestActivationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            viewModel.onAction(PhotoBackupActivationScreen.Action.OnActivatePermissionResult(permissions))
        }

        val requestFoldersPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            viewModel.onAction(PhotoBackupActivationScreen.Action.OnPickFoldersPermissionResult(permissions))
        }

        // Both folder launchers open the same activity and ignore its result. Which launcher was
        // used tells the view model which flow has finished.
        val goToFolderPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.onAction(PhotoBackupActivationScreen.Action.FolderPickerComplete)
        }

        val selectFoldersToActivateLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.onAction(PhotoBackupActivationScreen.Action.OnFoldersSelectedToActivate)
        }

        lifecycleScope.launch {
            // Events are handled only while the activity is at least started, so no permission
            // dialog or activity is launched while it is stopped. Collection restarts on each
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        PhotoBackupActivationScreen.Event.Finish -> finish()
                        is PhotoBackupActivationScreen.Event.RequestPermissionsToActivate -> {
                            requestActivationPermissionLauncher.launch(event.permissions.toTypedArray())
                        }
                        is PhotoBackupActivationScreen.Event.RequestPermissionsToPickFolders -> {
                            requestFoldersPermissionLauncher.launch(event.permissions.toTypedArray())
                        }
                        // Going through the dispatcher runs any registered back callbacks, not
                        // just finish().
                        PhotoBackupActivationScreen.Event.GoBack -> onBackPressedDispatcher.onBackPressed()
                        PhotoBackupActivationScreen.Event.GoToDeviceSettings -> {
                            AndroidPermissions.openAppSettings(this@PhotoBackupActivationActivity)
                        }
                        PhotoBackupActivationScreen.Event.GoToFolderPicker -> {
                            goToFolderPickerLauncher.launch(
                                Intent(
                                    this@PhotoBackupActivationActivity,
                                    PhotoBackupFoldersActivity::class.java
                                )
                            )
                        }

                        PhotoBackupActivationScreen.Event.SelectFoldersToActivate -> {
                            selectFoldersToActivateLauncher.launch(
                                Intent(
                                    this@PhotoBackupActivationActivity,
                                    PhotoBackupFoldersActivity::class.java
                                )
                            )
                        }

                        PhotoBackupActivationScreen.Event.GoToPhotoBackupSettings -> {
                            startActivity(
                                Intent(
                                    this@PhotoBackupActivationActivity,
                                    PhotoBackupPreferencesActivity::class.java
                                )
                            )
                        }
                        PhotoBackupActivationScreen.Event.GoToPhotosAndVideos -> {
                            val intent: Intent = ComponentProvider.getApplicationComponent()
                                .hostApi.launcherActivityIntent
                            // The launcher activity matches this action and extra to open the
                            // timeline tab. CLEAR_TOP reuses an existing instance and removes the
                            // activities above it.
                            intent.action = "SWITCH_TO_ONLINE_STORAGE_TAB"
                            intent.putExtra(
                                "ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET",
                                "TARGET_TIMELINE_FRAGMENT"
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        }
                        PhotoBackupActivationScreen.Event.GoToUpgrade -> {
                            // A separate coroutine keeps event collection free while availability
                            // is checked. It is not cancelled when the activity stops.
                            lifecycleScope.launch {
                                // Only the first emission is used. If the flow completes empty
                                // (null) or emits false, an error snackbar is shown instead of the
                                // upsell.
                                cloudUpsellManager.isUpsellAvailable(
                                    point = EntryPoint.CLOUD_PHOTO_BACKUP_QUOTA_EXCEEDED,
                                    accountId = accountManager?.selectedAccount?.hostAccount?.uuid
                                ).firstOrNull().let { isUpsellAvailable ->
                                    if (isUpsellAvailable != true) {
                                        val model = SnackbarModel(
                                            view = findViewById(android.R.id.content),
                                            textInt = R.string.iap_facades_request_error_message,
                                            textStr = null,
                                            actionLabelInt = null,
                                            actionLabelStr = null,
                                            onClickListener = null,
                                            intent = null,
                                            persistent = null
                                        )
                                        val snackbar = ColoredSnackbar.make(
                                            requireNotNull(model.view),
                                            model.getText(resources),
                                            if (model.persistent == true) {
                                                Snackbar.LENGTH_INDEFINITE
                                            } else {
                                                Snackbar.LENGTH_LONG
                                            }
                                        )
                                        // The action label is resolved with the snackbar's own
                                        // context, so it uses the snackbar's theme.
                                        val snackbarContext = snackbar.context
                                        model.getActionOnClickListener(snackbarContext)?.let { listener ->
                                            snackbar.setAction(
                                                model.getActionLabel(snackbarContext.resources),
                                                listener
                                            )
                                        }
                                        snackbar.show()
                                        // Ends the block so launchUpsell is not called when upsell
                                        // is unavailable.
                                        return@let
                                    }

                                    cloudUpsellManager.launchUpsell(
                                        context = this@PhotoBackupActivationActivity,
                                        point = EntryPoint.CLOUD_PHOTO_BACKUP_QUOTA_EXCEEDED,
                                        launcher = iapLauncher,
                                        dispatcher = anaDispatcher,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The UI is set last, after every launcher is registered and event collection is started.
        setContent {
            PhotoBackupActivationScreen(viewModel = viewModel)
        }
    }
}
