package com.meltarix.portal.android.mail.ucl.domain

/**
 * Which kind of Pcl a UCL holds; stored in the use_case column and read back to rebuild it.
 */
enum class PclUseCase {
    DEFAULT,
    QUOTA,
    UPSELL
}
