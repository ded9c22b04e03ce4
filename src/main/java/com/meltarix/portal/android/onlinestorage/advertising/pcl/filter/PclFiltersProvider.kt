/*
 * Holds the auto-upload activation filter, built and read only inside the module.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl.filter

import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter

class PclFiltersProvider internal constructor(internal val autoUploadActivationPclFilter: AutoUploadActivationPclFilter)
