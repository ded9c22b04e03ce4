/*
 * Builds container navigation segments and rebuilds a NavigationManager from a saved Bundle.
 * createSegment wraps an id and a display name in a container Resource with empty metadata,
 * together with a scroll position. restoreOrCreate reads two parallel Parcelable arrays and pairs
 * them by index into segments. If either array is missing, it falls back to a single given
 * segment.
 */
package com.meltarix.portal.android.onlinestorage.explorer.navigation

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import java.util.LinkedList
import java.util.Locale
import kotlin.jvm.JvmStatic

object NavigationManagerFactory {

    /**
     * JvmOverloads also emits a Java overload without scrollPosition, which then gets
     * ScrollPosition(0, 0); an explicit null is accepted and kept.
     */
    @JvmOverloads
    @JvmStatic
    fun createSegment(
        id: String,
        resourceName: String,
        scrollPosition: ScrollPosition? = ScrollPosition(0, 0)
    ): NavigationSegment {
        // The root alias id and the trash alias id are typed ALIASCONTAINER; every other id, even
        // an unknown one, becomes a plain CONTAINER.
        val resourceType = if (ContainerHelper.isRoot(id) || id == SmartDriveCommunicator.aliases.trash) {
            ResourceType.ALIASCONTAINER
        } else {
            ResourceType.CONTAINER
        }

        // Only id, name and type carry data. The name is also lowercased with the default locale;
        // every other field is null, zero, false or an empty parent id.
        val resource = Resource(
            id,
            resourceName,
            resourceName.lowercase(Locale.getDefault()),
            _mimeType = null,
            resourceType = resourceType,
            eTag = null,
            size = 0L,
            thumbnailUri = null,
            downloadUri = null,
            creationMillis = 0L,
            parentResourceId = "",
            isShared = false,
            shareExpirationDateMillis = 0L,
            hasSharePin = false,
            description = null,
            modificationMillis = 0L,
            malware = null,
            isMomentsFolder = false
        )

        return NavigationSegment(resource, scrollPosition)
    }

    @JvmStatic
    fun restoreOrCreate(bundle: Bundle?, fallbackSegment: NavigationSegment): NavigationManager {
        val navigationResources = if (bundle != null) bundle.getParcelableArray("EXTRA_NAVIGATION_RESOURCES") else null
        val scrollPositions = if (bundle != null) bundle.getParcelableArray("EXTRA_NAVIGATION_SCROLL_POSITIONS") else null

        // Both arrays are required. A bundle that holds only one of them is treated like a null
        // bundle, and the fallback segment is returned.
        if (navigationResources != null && scrollPositions != null) {
            val navigationSegments = LinkedList<NavigationSegment>()

            for (i in navigationResources.indices) {
                // The loop runs over the resource array, so the two arrays are taken to be the
                // same length. An entry that is not a ScrollPosition gives a null position. For
                // example, resources [a, b] with positions [p, q] become segments (a, p) then (b,
                // q).
                val scrollPosition = scrollPositions[i] as? ScrollPosition
                navigationSegments.add(NavigationSegment(navigationResources[i] as Resource, scrollPosition))
            }

            return NavigationManager(navigationSegments)
        } else {
            return NavigationManager(fallbackSegment)
        }
    }
}
