package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * View holder to show a date in media detail view.
 */
class DateAspectViewHolder(inflater: LayoutInflater,
                           parent: ViewGroup,
                           clickListener: View.OnClickListener? = null,
                           clickListenerSec: View.OnClickListener? = null
                          ) : AspectViewHolder<Long>(inflater, parent, clickListener, clickListenerSec)
