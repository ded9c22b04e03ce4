/*
 * Bound function reference that forwards each Action to its receiver's onAction; the constructor
 * arguments go unchanged to FunctionReferenceImpl.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import kotlin.jvm.internal.FunctionReferenceImpl

class PhotoBackupActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<PhotoBackupPreferences.Action, Unit> {
    /**
     * The receiver is cast on every call, so a receiver that is not a
     * PhotoBackupPreferencesViewModel makes this throw.
     */
    override fun invoke(p1: PhotoBackupPreferences.Action) =
        (receiver as PhotoBackupPreferencesViewModel).onAction(p1)
}
