/*
 * Returns true only for FILE_UPLOADED events whose payload equals the current navigation segment's
 * resource id. It returns false when the view model has no navigation manager.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

class FileUploadedPredicate(
    private val model: ExternalShareViewModel
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as ExternalShareAlteredEventBus.Event).run {
            with(model.navigationManager) {
                return this != null &&
                        eventType == ExternalShareAlteredEventBus.EventType.FILE_UPLOADED &&
                        payload == currentNavigationSegment.resource.resourceId
            }
        }
    }
}
