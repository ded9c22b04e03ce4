/*
 * Shows a full-screen loading indicator while EueOauth2MigrationViewModel runs, then acts on the
 * state it exposes. On success it opens HostActivity and closes itself. On failure it shows the
 * error text in a long snackbar and then closes the task's activities. The view model comes from
 * EueOauth2MigrationViewModelFactory, which is fed the application component's legacy account
 * cleanup use case, crash manager and background dispatcher.
 */
package com.meltarix.portal.account.eueoauth2migration

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.eueoauth2migration.EueOauth2MigrationViewModel.State
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.HostActivity

/**
 * This activity blocks the app till the migration to oAuth2 has finished.
 */
class EueOauth2MigrationActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the application object is not a MailApplication.
        val application = application as MailApplication
        val component = ComponentProvider.getApplicationComponent(application)
        val viewModelFactory = EueOauth2MigrationViewModelFactory(
            eueLegacyAccountCleanupUseCase = component.eueLegacyAccountCleanupUseCase(),
            crashManager = component.crashManager,
            backgroundDispatcher = component.backgroundDispatcher,
        )
        // Because ViewModelProvider is keyed on this activity, the same view model instance is
        // kept across configuration changes such as rotation.
        val viewModel: EueOauth2MigrationViewModel =
            ViewModelProvider(this, viewModelFactory)[EueOauth2MigrationViewModel::class.java]
        // Back navigation is disabled while the migration is running
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // This callback is never disabled, so back presses stay blocked in every state,
            // including while the failure snackbar is showing.
            override fun handleOnBackPressed() {
            }
        })
        setContent {
            val state = viewModel.state.collectAsStateWithLifecycle()
            val snackbarHostState = remember { SnackbarHostState() }
            // The effect is keyed on the state value, so it restarts on each state change and
            // cancels any block that is still running.
            LaunchedEffect(state.value) {
                when (state.value) {
                    State.Loading -> Unit
                    State.Succeeded -> {
                        val intent = Intent(this@EueOauth2MigrationActivity, HostActivity::class.java)
                        startActivity(intent)
                        // Finishing removes this screen, so pressing back in HostActivity does not
                        // return to the migration screen.
                        finish()
                    }

                    is State.Failed -> {
                        // showSnackbar suspends until the snackbar is dismissed or its Long
                        // duration runs out, so the user sees the message before the app closes.
                        snackbarHostState.showSnackbar(
                            message = getString(R.string.eue_oauth2_migration_error),
                            duration = SnackbarDuration.Long
                        )
                        // finishAffinity closes this activity and every activity below it in the
                        // task that shares its affinity.
                        finishAffinity()
                    }
                }
            }

            // The loading screen is drawn in every state, and it shares snackbarHostState with the
            // effect above.
            MigrationLoadingScreen(snackbarHostState)
        }
    }
}

@Composable
fun MigrationLoadingScreen(state: SnackbarHostState) {
    NovaTheme {
        // The indicator is centered and the snackbar host is aligned to the bottom of the same
        // Box, so the snackbar is drawn over the surface background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = LocalNovaColorScheme.current.surface, shape = RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            NovaLoadingIndicator()
            NovaSnackbarHost(state = state, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}
