/*
 * Ties each of three fixed hosts to a layout container view id, so the caller knows where to place
 * the view. Being Parcelable, a container can travel in a Bundle.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.Parcelable

import androidx.annotation.IdRes

import com.meltarix.portal.mail.R

import kotlinx.parcelize.Parcelize

sealed class PPPContainer(@IdRes val containerId: Int) : Parcelable {
    @Parcelize
    object Host : PPPContainer(R.id.host_container)

    @Parcelize
    object About : PPPContainer(R.id.host_container_settings)

    @Parcelize
    object AlertCenter : PPPContainer(R.id.host_container_alert_center)

    /**
     * No else branch is needed because the sealed class has exactly these three objects, so adding
     * one forces a new branch here.
     */
    final override fun toString(): String = when (this) {
        is Host -> "HostActivity"
        is About -> "AboutActivity"
        is AlertCenter -> "AlertCenterActivity"
    }
}
