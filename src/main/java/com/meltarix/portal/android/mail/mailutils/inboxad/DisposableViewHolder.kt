package com.meltarix.portal.android.mail.mailutils.inboxad

/**
 * A view holder that holds resources (loads, animations) to let go of when it is recycled.
 */
interface DisposableViewHolder {
    fun disposeResources()
}
