package com.meltarix.portal.android.onlinestorage.utils.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.android.onlinestorage.module.R

import kotlin.jvm.JvmStatic

/**
 * To force the Toast to be displayed with the app's own style
 */
object StyledToast {
    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use.  Usually your [android.app.Application]
     * or [android.app.Activity] object.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message.  Either
     * [Toast.LENGTH_SHORT] or [Toast.LENGTH_LONG]
     */
    @Deprecated("")
    @JvmStatic
    fun make(context: Context, text: CharSequence, duration: Int): Toast {
        // The toast is bound to the application context, while its view is inflated through a
        // themed wrapper of the caller's context so the app's own style applies whatever the
        // caller's theme.
        val result = Toast(context.applicationContext)
        val contextTheme = ContextThemeWrapper(context, R.style.Cloud_Theme_Android_File_Material)
        val inflater = contextTheme
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent the root layout params from the XML are dropped; the toast supplies
        // its own.
        val v = inflater.inflate(R.layout.cloud_styledtoast, null)
        val tv = v.findViewById<TextView>(R.id.text)!!
        tv.text = text
        result.view = v
        result.duration = duration
        return result
    }

    @JvmStatic
    fun make(activity: FragmentActivity, textResId: Int, duration: Int): Toast {
        // FragmentActivity is more specific than Context, so this resolves to the Activity
        // overload below, not the deprecated one; getText keeps styled spans.
        return make(activity, activity.resources.getText(textResId), duration)
    }

    @JvmStatic
    fun make(activity: Activity, text: CharSequence, duration: Int): Toast {
        val result = Toast(activity.applicationContext)
        // Uses the activity's own inflater and theme instead of forcing the app theme.
        val inflater = activity.layoutInflater
        val v = inflater.inflate(R.layout.cloud_styledtoast, null)
        val tv = v.findViewById<TextView>(R.id.text)!!
        tv.text = text
        result.view = v
        result.duration = duration
        return result
    }
}
