package com.meltarix.portal.android.onlinestorage.album.ui.detail

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import kotlin.LazyThreadSafetyMode

class AlbumDetailActivity : BaseActivity() {

    private lateinit var factory: AlbumDetailViewModelFactory

    /**
     * NONE skips locking, so read this only on the main thread; it is null when the intent lacks
     * the extra.
     */
    private val albumId: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("com.meltarix.portal.android.onlinestorage.extra.ALBUM_ID")
    }

    /**
     * Built from factory, which is only assigned in onCreate; reading viewModel earlier throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: AlbumDetailViewModel by ViewModelLazy(
        viewModelClass = AlbumDetailViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { factory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh ignores resultCode, so a cancelled result also triggers a reload.
        if (requestCode == 9658) {
            viewModel.albumRepository.refreshTrigger.tryEmit(Unit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = ComponentProvider.getApplicationComponent()
        accountManager = appComponent.onlineStorageAccountManager
        factory = AlbumDetailViewModelFactory(
            appComponent.albumRepository,
            appComponent.developerPreferences,
            AlbumDetailAnalyticsHelper(appComponent.analytics),
            appComponent.transferHelper
        )


        enableEdgeToEdge()

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        // Let the content extend into the display cutout area
        @Suppress("DEPRECATION")
        val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            // ALWAYS exists only from API 30; older versions fall back to SHORT_EDGES.
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        else
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        // Changing the returned LayoutParams alone does not apply it; reassigning
        // window.attributes does. The check skips that update when the mode already matches.
        if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = cutoutMode
            window.attributes = window.attributes
        }

        // Stops the system drawing a contrast scrim behind the transparent bars; these setters
        // exist only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }


        setContent {
            AlbumDetailScreen(
                null,
                viewModel,
            )
        }
    }
}
