/*
 * Shows a full-screen preview of a mail's attachments, drawn edge to edge behind transparent
 * system bars. The launch intent carries a MailLaunchParams. onCreate reads it and picks which
 * attachment to select, preferring the id saved before recreation over the launch value. It passes
 * both to the view model and then hosts the Compose screen. onSaveInstanceState copies the view
 * model's current attachment id back into the bundle, so recreation reopens the attachment last
 * shown rather than the one first launched.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.meltarix.portal.injection.ComponentProvider

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import timber.log.Timber

class MailFilePreviewActivity : AppCompatActivity() {
    /**
     * attachmentId defaults to 0L and inlineCid to empty; getIntent never sets inlineCid, so
     * launches built there always carry the empty default.
     */
    @Parcelize
    data class MailLaunchParams(
        val mailId: Long,
        val accountId: Long,
        val attachmentId: Long = 0L,
        val inlineCid: String = "",
    ) : Parcelable

    @Inject
    lateinit var factoryMailFilePreview: MailFilePreviewViewModelFactory

    /**
     * Created lazily on first read, so factoryMailFilePreview must already be injected by then;
     * inject() runs first in onCreate for this.
     */
    private val mailFilePreviewViewModel: MailFilePreviewViewModel by viewModels { factoryMailFilePreview }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        val systemBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        enableEdgeToEdge(systemBarStyle, systemBarStyle)

        // Draw behind transparent system bars and into the display cutout
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // From API 30 the window may draw into cutouts on every edge; older versions allow only
        // the short edges.
        val cutoutMode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        // Writing window.attributes back to itself is what pushes the changed cutout mode to the
        // window. The comparison skips that extra layout update when the mode already matches.
        if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = cutoutMode
            window.attributes = window.attributes
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        val launchParams =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(MAIL_LAUNCH_PARAMS, MailLaunchParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(MAIL_LAUNCH_PARAMS)
            }

        // The containsKey check matters because getLong returns 0 for a missing key, which would
        // hide the launch value. Example: launched with attachmentId 5, the user moves to 7, then
        // rotates; 7 is restored. On a first launch, 5 is used.
        val currentAttachmentId =
            savedInstanceState
                ?.takeIf { it.containsKey(MAIL_CURRENT_ATTACHMENT_ID) }
                ?.getLong(MAIL_CURRENT_ATTACHMENT_ID)
                ?: launchParams?.attachmentId
                ?: 0L

        if (launchParams != null) {
            mailFilePreviewViewModel.initializeMail(
                mailId = launchParams.mailId,
                accountId = launchParams.accountId,
                inlineCidToSelect = launchParams.inlineCid,
                attachmentIdToSelect = currentAttachmentId,
            )
        } else {
            // Without params the view model is reset, and the screen is still shown with that
            // empty state.
            Timber.w("MailFilePreviewActivity was started without launch params")
            mailFilePreviewViewModel.resetState()
        }

        setContent {
            MailFilePreviewScreen(
                model = mailFilePreviewViewModel,
                onBack = { onBackPressedDispatcher.onBackPressed() },
            )
        }
    }

    private fun inject() {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The key is written only when the view model holds a non-null id; otherwise restoration falls
     * back to the launch params.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        mailFilePreviewViewModel.state.value.currentAttachmentId?.let {
            outState.putLong(MAIL_CURRENT_ATTACHMENT_ID, it)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val MAIL_LAUNCH_PARAMS = "mail_launch_params"
        private const val MAIL_CURRENT_ATTACHMENT_ID = "mail_current_attachment_id"

        /**
         * Builds the launch intent read by onCreate.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            mailId: Long,
            accountId: Long,
            attachmentId: Long,
        ): Intent =
            Intent(context, MailFilePreviewActivity::class.java).apply {
                val params = MailLaunchParams(mailId, accountId, attachmentId)
                putExtra(MAIL_LAUNCH_PARAMS, params)
            }
    }
}
