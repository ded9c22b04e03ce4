/*
 * Acts as a bound function reference that turns each screen Action into a call to onAction on its
 * receiver.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import kotlin.jvm.internal.FunctionReferenceImpl

class PhotoBackupActivationActionHandler(
    arity: Int,
    boundReceiver: Any,
    container: Class<*>,
    name: String,
    signType: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, container, name, signType, flags), Function1<PhotoBackupActivationScreen.Action, Unit> {
    /**
     * The receiver is cast to PhotoBackupActivationViewModel, so any other receiver type fails
     * with a ClassCastException.
     */
    override fun invoke(action: PhotoBackupActivationScreen.Action) {
        (receiver as PhotoBackupActivationViewModel).onAction(action)
    }
}
