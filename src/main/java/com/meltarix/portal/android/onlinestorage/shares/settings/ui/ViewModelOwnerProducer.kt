/*
 * Zero-argument producer that returns the fragment it was built with, to serve as the owner.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import kotlin.jvm.internal.Lambda

internal class ViewModelOwnerProducer(private val thisViewModels: ShareGeneralSettingsFragment) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke() = thisViewModels
}
