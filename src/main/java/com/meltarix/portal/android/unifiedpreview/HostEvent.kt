/*
 * Host-side events: finish, launch an intent, show a string-resource message, or share or open the
 * file.
 */
package com.meltarix.portal.android.unifiedpreview

import android.content.Intent
import androidx.annotation.StringRes

sealed interface HostEvent {
    data object Finish : HostEvent
    class LaunchIntent(val intent: Intent) : HostEvent
    class ShowMessage(@StringRes val messageResId: Int) : HostEvent
    /**
     * This and OpenFileWith are plain classes, so equality compares instances.
     */
    class ShareFile : HostEvent
    class OpenFileWith : HostEvent
}
