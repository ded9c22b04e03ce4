package com.meltarix.portal.android.mail.alertcenter.universal.link

import android.content.Context

/**
 * Where a universal link leads: built from the link's query parameters, it navigates with the
 * data of the place that opened the link.
 */
abstract class UniversalLinkDestination<T>(val data: Map<String, String>) {
    abstract fun navigate(context: Context, originData: T)
}
