package com.meltarix.portal.navigationDrawer.ui

import android.content.res.Resources
import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.android.mail.types.FolderType
import kotlin.Function2

/**
 * Resolves the display name of a virtual folder from the resources.
 */
class VirtualFolderNameLambda(private val resources: Resources) : Function2<FolderType, String, String> {
    /**
     * Nothing is cached here. Each call passes the type and the given name to BaseFolderHelper,
     * which resolves them against the held resources.
     */
    override fun invoke(folderType: FolderType, folderName: String) = with(BaseFolderHelper) {
        virtualFolderNameFor(
            resources,
            folderType,
            folderName,
        )
    }
}
