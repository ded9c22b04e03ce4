package com.meltarix.portal.android.onlinestorage.homescreen

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.meltarix.portal.android.onlinestorage.module.R

class SmartDriveScreenLambda21(
    private val classId: Byte,
    private val target: Any
) : Function0<Any?> {
    override fun invoke(): Any? {
        // 0: whether any tab's top app bar has a selection; otherwise the title view of the target view
        return when (classId.toInt()) {
            0 -> {
                (target as SnapshotStateMap<*, *>).values.any { tabState ->
                    (tabState as TabState).topAppBarState?.hasSelection ?: false
                }
            }
            else -> (target as View).findViewById<View>(R.id.title) as TextView
        }
    }
}
