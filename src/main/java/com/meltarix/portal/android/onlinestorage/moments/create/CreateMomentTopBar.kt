/*
 * Builds the screen's top app bar with CreateMomentTitle as the title and passes onBack to the
 * navigation icon.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar

@Composable
internal fun CreateMomentTopBar(onBack: () -> Unit) {
    NovaTopAppBar(
        { CreateMomentTitle() },
        navigationIcon = {
            CreateMomentNavigationIcon(onBack = onBack)
        }
    )
}
