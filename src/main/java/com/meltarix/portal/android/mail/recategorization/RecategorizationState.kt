/*
 * Sheet state: either hidden, or visible with each smart folder paired with whether it is checked.
 */
package com.meltarix.portal.android.mail.recategorization

import com.meltarix.portal.android.mail.types.FolderType

sealed class RecategorizationState {
    object NotVisible : RecategorizationState()
    data class Visible(val foldersList: List<Pair<Boolean, FolderType.SmartFolder>>) : RecategorizationState()
}
