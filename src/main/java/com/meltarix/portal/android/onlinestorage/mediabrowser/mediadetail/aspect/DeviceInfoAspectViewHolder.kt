package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.DeviceInfo

/**
 * View holder to show device info in media detail view.
 */
class DeviceInfoAspectViewHolder(inflater: LayoutInflater,
                                 parent: ViewGroup,
                                 clickListener: View.OnClickListener? = null,
                                 clickListenerSec: View.OnClickListener? = null
                          ) : AspectViewHolder<DeviceInfo>(inflater, parent, clickListener, clickListenerSec)
