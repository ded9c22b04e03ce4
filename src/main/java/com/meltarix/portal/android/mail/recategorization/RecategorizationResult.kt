/*
 * Outcome of a recategorization: Success carries the target smart folder type, while Failure
 * carries nothing.
 */
package com.meltarix.portal.android.mail.recategorization

import com.meltarix.portal.android.mail.types.FolderType

sealed class RecategorizationResult {
    data class Success(val newFolderType: FolderType.SmartFolder) : RecategorizationResult()
    object Failure : RecategorizationResult()
}
