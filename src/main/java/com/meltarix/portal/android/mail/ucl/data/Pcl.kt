package com.meltarix.portal.android.mail.ucl.data

/**
 * A product message of a UCL response: the shared core, and per use case its own metadata.
 */
interface Pcl {
    val corePcl: CorePcl
}
