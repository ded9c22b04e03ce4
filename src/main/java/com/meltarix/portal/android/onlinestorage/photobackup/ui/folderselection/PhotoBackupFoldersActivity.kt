/*
 * Hosts the photo backup folder selection screen. onCreate takes the account manager and
 * repository from the application component and builds the view model factory. It then sets up an
 * edge-to-edge window, collects view model events and renders the Compose screen from view model
 * state. The factory is assigned before anything reads the viewModel delegate: only the event
 * collector and the setContent block read it, and both come later. UI actions go back through
 * onAction.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import java.util.Objects
import kotlinx.coroutines.launch

internal class PhotoBackupFoldersActivity : AccountStateAwareActivity() {
    private lateinit var viewModelFactory: PhotoBackupFolderListViewModelFactory

    /**
     * Lazy delegate that reads the lateinit factory on first access, so touching viewModel before
     * onCreate assigns it would throw UninitializedPropertyAccessException.
     */
    private val viewModel: PhotoBackupFolderListViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentProvider.getApplicationComponent()
        accountManager = component.onlineStorageAccountManager

        viewModelFactory = PhotoBackupFolderListViewModelFactory(
            component.backupFoldersRepository(),
            PhotoBackupFolderListAnalyticsHelper(
                Objects.requireNonNull(component.analytics),
            ),
        )

        enableEdgeToEdge(statusBarStyle = brandedStatusBar())

        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)

            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Android R and newer lets content extend into cutouts on every edge; older versions
            // fall back to the short edges only.
            val cutoutMode = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                }

                else -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
                attributes.layoutInDisplayCutoutMode = cutoutMode
                // Reassigning attributes is what makes the window apply the changed layout params,
                // because changing the object alone does not. The check above skips this when the
                // mode already matches.
                attributes = attributes
            }

            // These contrast flags exist only from API 29, so older devices skip them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts when the activity is started
            // again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect {
                    when (it) {
                        PhotoBackupFolderListScreen.Event.CloseUi -> finish()
                    }
                }
            }
        }

        setContent {
            LooksTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()

                PhotoBackupFolderListScreen(
                    state = state,
                    onAction = viewModel::onAction,
                )
            }
        }
    }
}
