package com.meltarix.portal.navigationDrawer.viewmodel

class ESimTileVisibilityTracker(private val viewModel: NavigationDrawerViewModelImpl) {
    /**
     * Suspends for as long as collection runs, and each emitted visibility state goes through the
     * collector.
     */
    suspend fun track() = viewModel._eSimTileIsVisibleFlow.collect(ESimTileVisibilityCollector(viewModel))
}
