/*
 * When called, moves the given timeline items to the trash: each lightweight item is converted to
 * a full resource, and the whole list goes to the repository in one call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import java.util.concurrent.Callable

internal class MoveToTrashCallable(
    private val model: TimelineViewModel,
    private val resources: Collection<ResourceLight>,
) : Callable<Unit> {
    override fun call() {
        model.resourceRepository.moveToTrash(resources.map(ResourceLight::toResource))
    }
}
