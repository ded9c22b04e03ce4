package com.meltarix.android.pcl.ui

/**
 * How the user closed a PCL: its close button or action, or back/swipe.
 */
enum class PCLCloseSource {
    BUTTON,
    BACK_BUTTON
}
