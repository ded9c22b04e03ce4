package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * View holder to show folder info in media detail view.
 */
class FolderAspectViewHolder(inflater: LayoutInflater,
                             parent: ViewGroup,
                             clickListener: View.OnClickListener? = null,
                             clickListenerSec: View.OnClickListener? = null
                          ) : AspectViewHolder<Resource>(inflater, parent, clickListener, clickListenerSec)
