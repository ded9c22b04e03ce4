/*
 * Pairs an optional ad banner view with a value identifying that banner instance.
 */
package com.meltarix.portal.mail.maillist.viewmodel.fab.container

import android.view.View

data class AdBannerState(val view: View?, val instanceId: Any)
