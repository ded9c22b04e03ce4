/*
 * Holds the folder management trackers as a list exposed to Java.
 */
package com.meltarix.portal.tracking.foldermanagement

class FolderManagementTrackerManager(
    @JvmField val trackers: List<FolderManagementTracker>
)
