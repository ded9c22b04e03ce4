package com.meltarix.android.pcl.ui

/**
 * The button of a PCL item that was clicked.
 */
enum class PclActionType {
    FirstAction,
    SecondAction
}
