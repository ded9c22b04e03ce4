package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.FileInfo

/**
 * View holder to show file info in media detail view.
 */
class FileInfoAspectViewHolder(inflater: LayoutInflater ,
                               parent: ViewGroup,
                               clickListener: View.OnClickListener? = null,
                               clickListenerSec: View.OnClickListener? = null
                          ) : AspectViewHolder<FileInfo>(inflater, parent, clickListener, clickListenerSec)
