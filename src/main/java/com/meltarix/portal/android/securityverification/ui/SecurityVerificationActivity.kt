/*
 * Runs the security verification step as a Compose screen driven entirely by the view model's
 * state. onCreate injects dependencies first, then registers a back handler, then sets content
 * that renders the current state. Every user action goes back to the view model, and the state it
 * emits picks what appears next: a spinner, the verification screen, finishing the activity, or
 * opening the main activity.
 */
package com.meltarix.portal.android.securityverification.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.ui.composable.VerificationScreen
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState

class SecurityVerificationActivity : ComponentActivity() {
    /**
     * Built lazily on first access. The factory gets this activity and the launching intent's
     * extras, so the view model can read values passed when the activity was started.
     */
    val viewModel: SecurityVerificationViewModel by viewModels {
        ViewModelFactoryAlt(viewModelFactory, this, intent.extras)
    }
    /**
     * Assigned by the inject call in onCreate. Reading it earlier, including through the viewModel
     * factory lambda, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: SecurityVerificationViewModelFactory
    /**
     * Used only in the Finished branch to leave this flow for the main activity.
     */
    lateinit var moduleAdapter: SecurityVerificationModuleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // Must run before anything reads viewModel. Both the back callback and setContent below
        // touch it only after this point.
        SecurityVerificationModule.component.inject(this)

        // Enabled from the start and bound to this activity's lifecycle, so back never finishes
        // the activity by default. The view model decides, and its resulting state drives the
        // screen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackClicked()
                }
            }
        )

        setContent {
            // Collected only while the lifecycle is at least STARTED, so no state is applied while
            // the activity is in the background.
            val state by viewModel.state.collectAsStateWithLifecycle()

            LooksTheme {
                when (val currentState = state) {
                    // Closes this activity without opening the main activity, unlike Finished.
                    VerificationProcessState.Skipped -> {
                        finish()
                    }

                    is VerificationProcessState.Started -> {
                        // Each screen event maps to one view model method. The new state that
                        // method emits flows back into this when.
                        VerificationScreen(
                            started = currentState,
                            flow = viewModel.errorMessageId,
                            onWarningConfirm = viewModel::confirmLogin,
                            onWarningDismiss = viewModel::blockLogin,
                            onConfirm = viewModel::goToInbox,
                            onBlockedAction = viewModel::changePassword,
                            onCancel = viewModel::onErrorSubmittingPasswordChange,
                            onBackClick = viewModel::onBackClicked,
                        )
                    }

                    // Launched from an effect, so it runs once and not again when this branch
                    // recomposes.
                    VerificationProcessState.Finished -> {
                        LaunchedEffect(Unit) {
                            moduleAdapter.goToMainActivity(this@SecurityVerificationActivity)
                        }
                    }

                    // Shown until the view model leaves its initial state.
                    VerificationProcessState.Initial -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}
