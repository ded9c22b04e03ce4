/*
 * Configures a rich HTML editor web view: no caching, automatic image loading and content access,
 * day/night styling from the compose plugin, a text change listener, and scrolling passed through
 * to the compose scroll view.
 */
package com.meltarix.portal.android.mail.compose

import android.webkit.WebSettings
import com.meltarix.portal.android.mail.compose.ui.RichHtmlEditor

internal class RichEditorSetup(
    private val activity: MailComposeActivity
) : (RichHtmlEditor) -> Unit {

    override operator fun invoke(editor: RichHtmlEditor) {
        editor.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        editor.settings.loadsImagesAutomatically = true
        editor.settings.allowContentAccess = true
        activity.composeModulePlugin.applyDayAndNightSetting(editor.resources, editor.settings)
        editor.setOnTextChangeListener(EditorTextChangeListener(activity, editor))
        editor.setupPassThroughScrolling(activity.composeScrollView)
    }
}
