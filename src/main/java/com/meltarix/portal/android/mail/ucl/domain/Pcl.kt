package com.meltarix.portal.android.mail.ucl.domain

/**
 * A product message of a UCL: the shared core, and per use case its own metadata.
 */
sealed interface Pcl {
    val corePcl: CorePcl
}
