package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.os.Build
import android.view.WindowManager

import androidx.fragment.app.Fragment

// Current display rotation, null when no display is available, 0 on failure
private val Fragment.rotation: Int?
    get() = try {
        // Context.getDisplay exists only from API 30 (R). Older releases go through
        // WindowManager.defaultDisplay instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context?.display?.rotation
        } else {
            val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            wm?.defaultDisplay?.rotation
        }
    } catch (e: Exception) {
        0
    }
