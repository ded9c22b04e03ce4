/*
 * Fragment that shows the permission play-out progress layout. It calls a callback, which the
 * caller can replace, once the fragment is detached from its host.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R

class PermissionPlayOutProgressFragment : Fragment() {

    /**
     * Defaults to a no-op, so onDetach can always invoke it even if no caller assigned one.
     */
    var onDetachListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
                .permissionPlayOutHelper()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_permission_play_out_progress_dialog, container, false)

    override fun onDetach() {
        super.onDetach()
        // This runs after super.onDetach, so the callback sees the fragment already detached.
        onDetachListener.invoke()
    }

}
