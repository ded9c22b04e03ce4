package com.meltarix.portal.android.lib.moduleintegrator.module

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/** Repository interface for saving and retrieving Uris for accounts. */
public interface AccountAvatarRepository {
    /** Returns [Flow] that emits [Uri] for provided [accountName]. */
    public fun uriFlow(accountName: String): Flow<Uri?>

    /** Save [Uri] for provided [accountName]. */
    public suspend fun saveUri(uri: Uri?, accountName: String)

    /** Returns [Uri] for provided [accountName]. */
    public suspend fun getUri(accountName: String): Uri?

    /** Returns true if [Uri] is saved for provided [accountName]. */
    public suspend fun hasSavedUri(accountName: String): Boolean
}
