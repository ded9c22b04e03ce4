/*
 * Shows the profile screen for one account. The account UUID comes from the launching intent and
 * is passed by hand through generated injection factories into a ProfileViewModel. The model's
 * state is then drawn with Compose. The factory field must be set before viewModel is first read,
 * because the viewModels delegate looks up the factory lazily on first access.
 */
package com.meltarix.portal.android.profile.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.profile.di.ProfileComponent
import com.meltarix.portal.android.profile.di.`ProfileComponent_Module_ProvideParams$profileFactory`
import dagger.internal.InstanceFactory

class ProfileActivity : ComponentActivity() {

    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: ProfileViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalStateException when the intent lacks the extra, so callers must always put
        // EXTRA_ACCOUNT_UUID.
        val accountUuid = checkNotNull(intent.getStringExtra(EXTRA_ACCOUNT_UUID))
        // Builds the view model factory from the profile module's generated providers
        val paramsProvider = `ProfileComponent_Module_ProvideParams$profileFactory`(
            ProfileComponent.Module(),
            InstanceFactory.create(accountUuid),
        )
        val viewModelProvider = ProfileViewModel_Factory(paramsProvider)
        factory = viewModelFactory {
            // The initializer runs only when no model is stored yet; a model kept across a
            // configuration change skips it.
            initializer { viewModelProvider.get() as ProfileViewModel }
        }

        enableEdgeToEdge()

        setContent {
            NovaTheme {
                // Collection pauses below the STARTED lifecycle state, so updates reach the UI
                // only while it is visible.
                val state by viewModel.state.collectAsStateWithLifecycle()

                ProfileScreen(
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    companion object {
        const val EXTRA_ACCOUNT_UUID = "com.meltarix.portal.android.profile.ui.ProfileActivity#EXTRA_ACCOUNT_UUID"
    }
}
