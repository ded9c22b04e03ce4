/*
 * Opens a resource by id: it is fetched on the repository's IO dispatcher, an error ends
 * navigation silently, the back stack may be trimmed, and the resource is then handed to the view
 * model's click handling.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.withContext

class NavigateToBlock(private val model: ExplorerViewModel, private val resourceId: String) {

    suspend fun execute() {
        // The coroutine name labels this fetch when debugging coroutines.
        val resourceResult = withContext(model.resourceRepository.ioDispatcher + CoroutineName("getResource")) {
            model.resourceRepository.getResource(resourceId)
        }
        // On Error the navigation stack and screen are left unchanged and nothing is shown to the
        // user.
        if(resourceResult is Result.Error) return
        with(model.navigationManager) {
            // Reduce the back stack to its last segment unless that one is already the current segment
            if (navigationSegments.peekLast() != currentNavigationSegment) {
                with(navigationSegments) {
                    val lastSegment = navigationSegments.last()
                    clear()
                    add(lastSegment)
                }
            }
        }
        val resource = (resourceResult as Result.Success).data
        with(model) {
            clickOnResource(resource)
        }
    }
}
