package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.LocationData

/**
 * View holder to show location metadata in media detail view.
 */
class LocationAspectViewHolder(inflater: LayoutInflater,
                               val parent: ViewGroup
                          ) : AspectViewHolder<LocationData>(inflater, parent)
