/*
 * Decides from a resource's type and ID whether a folder may be browsed, and whether a path is the
 * root alias held by SmartDriveCommunicator.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;

public final class ContainerHelper {
    /**
     * Do not show IDs containing 'temp'.
     *
     * @param resourceType type of this resource
     * @return {@code true} if it is a browsable container.
     */
    public static boolean isBrowsable(@NonNull ResourceType resourceType,
                                      @NonNull String resourceId) {
        if (ResourceType.CONTAINER == resourceType) {
            // A case-sensitive substring check: "mytempdir" is not browsable, "Temp1" is.
            return !resourceId.contains("temp");
        } else if (ResourceType.ALIASCONTAINER == resourceType) {
            // Alias containers defer to their system-folder entry; every other type is not
            // browsable.
            final Contract.SystemFolder systemFolder = Contract.SystemFolder.valueOfResourceId(resourceId);
            return systemFolder.isBrowsable();
        } else {
            return false;
        }
    }

    public static boolean isRoot(@Nullable String path) {
        // Null is never root; the match is exact string equality.
        return path != null && path.equals(SmartDriveCommunicator.aliases.getRoot());
    }
}
