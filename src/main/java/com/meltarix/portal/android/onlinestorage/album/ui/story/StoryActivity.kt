/*
 * Hosts the story screen for one album. The album id arrives as an intent extra set by getIntent,
 * and a factory built from the application component creates the view model for that id. The
 * Compose content gets two callbacks: one only finishes, and the other shows a long toast saying
 * the contents were not loaded, then finishes. Before the content is set, the window is made
 * edge-to-edge with transparent bars, extended into display cutouts and freed from enforced bar
 * contrast.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import kotlin.LazyThreadSafetyMode

class StoryActivity : ComponentActivity() {
    /**
     * Read once on first access; a missing extra becomes an empty string instead of null, and that
     * value still reaches factory.create.
     */
    private val albumId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_ALBUM_ID) ?: ""
    }

    private lateinit var factory: StoryViewModelFactory

    /**
     * The factory lambda reads the lateinit factory, so the first access to viewModel must come
     * after onCreate assigns it.
     */
    private val viewModel: StoryViewModel by viewModels {
        factory.create(albumId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned as the first step of onCreate, before super.onCreate and setContent, so it
        // exists before viewModel can be read.
        factory = ComponentProvider.getApplicationComponent().let {
            StoryViewModelFactory(
                it.albumRepository,
                StoryAnalyticsHelper(it.analytics),
            )
        }
        super.onCreate(savedInstanceState)

        // Draw the story edge-to-edge, behind the system bars
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )

        val window = this.window
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Make system bars transparent
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Allow the content to extend into the display cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // ALWAYS on API 30 and above, SHORT_EDGES on API 28 and 29.
            val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Reassigning window.attributes is what applies the changed mode; the check skips that
            // when the mode is already set.
            if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
                window.attributes.layoutInDisplayCutoutMode = cutoutMode
                window.attributes = window.attributes
            }
        }

        // Disable system-enforced contrast for navigation bar and status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContent {
            StoryScreen(
                viewModel,
                { finish() },
                {
                    Toast.makeText(
                        this,
                        R.string.cloud_album_story_contents_not_loaded,
                        Toast.LENGTH_LONG,
                    ).show()
                    finish()
                },
            )
        }
    }

    companion object {
        private const val EXTRA_ALBUM_ID = "extra-album-id"

        fun getIntent(context: Context, albumId: String): Intent {
            return Intent(context, StoryActivity::class.java).apply {
                putExtra(EXTRA_ALBUM_ID, albumId)
            }
        }
    }
}
