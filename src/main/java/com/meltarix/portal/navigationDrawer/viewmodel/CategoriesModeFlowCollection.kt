/*
 * Collects the drawer manager's categories mode flow, handing each emitted mode to a
 * CategoriesModeCollector.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

class CategoriesModeFlowCollection(private val viewModel: NavigationDrawerViewModelImpl) {

    suspend fun run() {
        viewModel.navigationDrawerManager.categoriesModeFlow
            .collect(CategoriesModeCollector(viewModel))
    }
}
