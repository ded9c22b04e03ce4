/*
 * Describes the changes inside one shared resource of an account. changedFilesCount is the size of
 * changedChildren, so an empty collection gives 0.
 */
package com.meltarix.portal.android.onlinestorage.push

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class WritableShareChangeInfo(
    val accountId: String,
    val resourceId: String,
    val resourceName: String,
    val changedChildren: Collection<WritableShareChangedChild>
) {
    fun changedFilesCount(): Int = changedChildren.size
}
