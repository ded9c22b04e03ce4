package com.meltarix.portal.navigationDrawer.viewmodel

class AvatarEmailUriTimestampUpdater(private val viewModel: NavigationDrawerViewModelImpl) {
    /**
     * With this function the trigger for the composable can explicitly trigger the composable to reload/recompose.
     */
    suspend fun update() {
        // A new timestamp gives observers of this flow a changed value to react to, forcing a
        // recompose.
        viewModel.avatarEmailUriChangedFlow.value = System.currentTimeMillis()
    }
}
