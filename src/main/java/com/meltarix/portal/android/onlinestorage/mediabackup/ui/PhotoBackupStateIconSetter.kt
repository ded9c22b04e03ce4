/*
 * Exposes one string resource id, cloud_tagPreviousIcon, as a shared constant.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import com.meltarix.portal.android.onlinestorage.module.R

object PhotoBackupStateIconSetter {

    val TAG_RESOURCE_ID = R.string.cloud_tagPreviousIcon
}
