/*
 * Hosts the developer-settings navigation graph, which starts at DevSettingsBaseRoute and
 * registers its one destination through devSettingsRoute with the given factory and finish
 * callback.
 */
package com.meltarix.portal.ui.preferences.devsettings

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun DevSettingsNavHost(
    navController: NavHostController,
    factory: DevSettingsViewModelFactory,
    onShowSnackbar: (String, String) -> Unit,
    onActivityFinish: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = DevSettingsBaseRoute
    ) {
        devSettingsRoute(factory, onActivityFinish)
    }
}
