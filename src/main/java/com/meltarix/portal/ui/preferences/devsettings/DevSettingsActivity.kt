/*
 * Builds the developer settings screen in Compose and hands navigation to DevSettingsNavHost. The
 * activity first fills the injected view model factory, then turns on edge-to-edge drawing and
 * sets the content. The content gives the nav host three things: that factory, a callback that
 * shows long snackbars through the shared scaffold state, and a callback that finishes the
 * activity. The Scaffold and the Column wrapped around the nav host decide which window insets
 * become padding.
 */
package com.meltarix.portal.ui.preferences.devsettings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksSnackbar
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class DevSettingsActivity : AppCompatActivity() {

    /**
     * Lateinit, so it is filled only by the inject call in onCreate, and reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rootFactory: DevSettingsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent, because composition reads rootFactory.
        ComponentProvider.getApplicationComponent().inject(this)
        enableEdgeToEdge()

        setContent {
            val coroutineScope = rememberCoroutineScope()
            val navController = rememberNavController()
            val scaffoldState = rememberScaffoldState()

            // Remembered against the scope and scaffold state, so the nav host gets the same
            // lambda across recompositions unless one of those changes.
            val onShowSnackbar = remember(coroutineScope, scaffoldState) {
                { content: String, action: String? ->
                    coroutineScope.launch {
                        // showSnackbar suspends until the snackbar is dismissed, so launching it
                        // keeps the callback itself non-suspending for callers.
                        scaffoldState.snackbarHostState.showSnackbar(
                            message = content,
                            actionLabel = action,
                            duration = SnackbarDuration.Long,
                        )
                    }
                    // Returning Unit instead of the launched Job keeps the lambda typed as
                    // (String, String?) -> Unit.
                    Unit
                }
            }

            val onNavigateBack = remember(this) {
                {
                    // Ends this activity, which is how the nav host leaves the whole dev settings
                    // flow.
                    finish()
                }
            }

            LooksTheme {
                // Zero content insets keep the Scaffold from adding system insets to
                // paddingValues, so the Column applies the safe-drawing insets itself after
                // consuming whatever padding the scaffold does give.
                Scaffold(
                    contentWindowInsets = WindowInsets(0, 0, 0, 0),
                    scaffoldState = scaffoldState,
                    snackbarHost = {
                        SnackbarHost(hostState = scaffoldState.snackbarHostState) { data ->
                            LooksSnackbar(data)
                        }
                    },
                ) { paddingValues ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .consumeWindowInsets(paddingValues)
                            .windowInsetsPadding(
                                insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)
                                    .add(WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical)),
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Everything visible on the screen comes from this nav host, which
                        // receives the factory and both callbacks.
                        DevSettingsNavHost(
                            navController = navController,
                            factory = rootFactory,
                            onShowSnackbar = onShowSnackbar,
                            onActivityFinish = onNavigateBack,
                        )
                    }
                }
            }
        }
    }
}
