/*
 * Builds navigation back to the developer-settings base route and registers the composable
 * destination for that route. navigateToRootDestination builds options that pop to the graph's
 * start destination and then passes them to navigateToRoot. The destination resolves the current
 * ViewModelStoreOwner, creates DevSettingsViewModel through the supplied factory and renders
 * DevSettingsRoute with it.
 */
package com.meltarix.portal.ui.preferences.devsettings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.compose.composable

/**
 * If the base route is already on top, launchSingleTop reuses that entry instead of stacking a
 * second copy.
 */
fun NavController.navigateToRootDestination() {
    navigateToRoot(
        navController = this,
        navOptions = navOptions {
            // Pop up to the start destination of the graph, saving its state
            popUpTo(graph.findStartDestination().id) {
                saveState = true
            }
            // Avoid multiple copies of the same destination
            launchSingleTop = true
            // Restore previously saved state
            restoreState = true
        }
    )
}

private fun navigateToRoot(
    navController: NavController,
    navOptions: NavOptions
): Unit = navController.navigate(route = DevSettingsBaseRoute, navOptions = navOptions)

fun NavGraphBuilder.devSettingsRoute(
    factory: DevSettingsViewModelFactory,
    onActivityFinish: () -> Unit
) {
    composable<DevSettingsBaseRoute> {
        // Throws IllegalStateException when no owner is in composition, because viewModel needs a
        // store to scope the instance to.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The instance is cached in the owner's store, so recomposition returns the same view
        // model and the factory runs only on first creation.
        val viewModel: DevSettingsViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = creationExtras
        )
        DevSettingsRoute(
            viewModel = viewModel,
            onActivityFinish = onActivityFinish
        )
    }
}
