/*
 * Calls the fragment's quickShare with no arguments, the same action QuickShareClickListener
 * performs on a click.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class QuickShareResourceHandler(private val fragment: SearchFragment) : Function1<Resource, Unit> {

    override fun invoke(resource: Resource) {
        fragment.quickShare()
    }
}
