package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.lifecycle.Observer

import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class OpenDirectoryResourceObserver(val fragment: InternalSharesFragment) : Observer<Resource> {

    override fun onChanged(value: Resource) {
        // fragment.activity is null when the fragment is detached; the call then throws.
        ResourceBrowserActivity.startActivity(fragment.activity!!, value.resourceId, value.name, null)
    }
}
