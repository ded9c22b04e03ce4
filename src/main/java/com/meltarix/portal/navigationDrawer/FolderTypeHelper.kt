/*
 * Lists the smart folders from SmartFolder.all, leaving out General, order kept.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.android.mail.types.FolderType

fun getNonGeneralCategories(): List<FolderType.SmartFolder> =
    FolderType.SmartFolder.all.minus(FolderType.SmartFolder.General)
