package com.meltarix.portal.android.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic

object ColoredSnackbar {

    /**
     * Colors the [snackbar], for which the text is defined in the buttons of this snackbar, to match up with
     * the material style guide. With a white text.
     * @param view The [android.view.View] to get the context from
     * @param snackbar The snackbar in which to change the button color.
     */
    internal fun initSnackBar(view: View, snackbar: Snackbar) {
        val snackBarView = snackbar.view
        // The double-bang throws if the Material snackbar layout lacks these views.
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)!!
        val actionButton = snackBarView.findViewById<TextView>(R.id.snackbar_action)!!

        textView.setTextColor(Color.WHITE)
        // Long messages wrap to at most four lines.
        textView.maxLines = 4

        val typedValue = TypedValue()
        // Passing true resolves references, so data holds the color itself rather than a resource
        // reference.
        view.context.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
        actionButton.setTextColor(typedValue.data)
    }

    /**
     * Colors the resulting snackbar, for which the text is defined in the buttons of this snackbar, to match up with
     * the material style guide. With a white text.
     *
     * It is possible to set custom [Snackbar.setDuration] to the [Snackbar] and then supply it for some actual time
     * in milliseconds each. See [Snackbar] for the deeper details.
     *
     * @param view The [android.view.View] to get the context from
     * @param resId The resource id of the string resource to use. Can be formatted text.
     * @param duration How long to display the message. Either [Snackbar.LENGTH_SHORT] or [Snackbar.LENGTH_LONG]
     *
     * @see [Snackbar.setDuration]
     *
     * @return The [Snackbar] created. You can talk to this object, to change it according to your needs!
     */
    @JvmStatic
    fun make(view: View, @StringRes resId: Int, duration: Int): Snackbar {
        // getText keeps any styling spans in the resource, which getString would drop.
        val snackbar = Snackbar.make(view, view.resources.getText(resId), duration)
        // The styling is applied before the snackbar is returned. The caller still has to call
        // show().
        initSnackBar(view, snackbar)
        return snackbar
    }

    /**
     * Like the resource overload, with the text given directly.
     */
    @JvmStatic
    fun make(view: View, text: CharSequence, duration: Int): Snackbar {
        val snackbar = Snackbar.make(view, text, duration)
        initSnackBar(view, snackbar)
        return snackbar
    }
}
