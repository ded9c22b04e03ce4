/*
 * Keeps navigation segments in a LinkedList whose head, read by peek without removing it, is the
 * current segment. When the list is empty, each read builds a fresh root segment named "/", and
 * the getter does not add that segment to the list.
 */
package com.meltarix.portal.android.onlinestorage.explorer.navigation

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import java.util.LinkedList

class NavigationManager {

    val currentNavigationSegment: NavigationSegment
        get () {
            val topNavigationSegment = navigationSegments.peek()

            return topNavigationSegment ?:
                NavigationManagerFactory.createSegment(SmartDriveCommunicator.aliases.root, "/")
        }

    internal val navigationSegments = LinkedList<NavigationSegment>()

    /**
     * Seeds the list with a single segment; restoreOrCreate uses this when no saved state is
     * available.
     */
    internal constructor(navigationSegment: NavigationSegment) {
        navigationSegments.add(navigationSegment)
    }

    constructor(navigationSegments: LinkedList<NavigationSegment>) {
        this.navigationSegments.addAll(navigationSegments)
    }
}
