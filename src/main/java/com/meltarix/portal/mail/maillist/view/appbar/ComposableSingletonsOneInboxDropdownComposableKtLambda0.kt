/*
 * Supplies the content of a button row: an outlined notifications icon, then a gap of the theme's
 * xs spacing, then the notification button label from string resources. The icon's ImageVector is
 * built from path commands on first use and stored in NotificationsKt._notifications, a field that
 * other code can read too, so every later composition draws the same vector. The Button scope is
 * the only input, and its change bits, together with the flags passed in, decide whether the body
 * runs or skips to the group end.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.graphics.NovaIconKt
import com.meltarix.portal.android.designsystem.foundation.layout.GapKt
import com.meltarix.portal.android.designsystem.icon.outlined.NotificationsKt
import com.meltarix.portal.android.designsystem.theme.spacing.NovaSpacingKt
import com.meltarix.portal.mail.maillist.R

class ComposableSingletonsOneInboxDropdownComposableKtLambda0 : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(Button: RowScope, composer: Composer, i: Int) {
        // When bits 6 are clear, this records the scope as changed with 4 or as unchanged with 2;
        // for i = 0 and an unchanged scope, flags becomes 2.
        val flags = if ((i and 6) == 0) i or (if (composer.changed(Button)) 4 else 2) else i
        // The body runs unless flags and 19 is exactly 18: flags = 2 gives 2, so it runs, while
        // flags = 18 lets shouldExecute skip it.
        if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
            var vector = NotificationsKt._notifications
            // Builds the outlined notifications icon once and caches it.
            if (vector == null) {
                // The 24 dp size and the 24 by 24 viewport map one path unit to one dp, and
                // autoMirror false keeps the icon unflipped in right-to-left layouts.
                val builder = ImageVector.Builder("Plasma.Outlined.Notifications", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                // Every subpath is filled with this one solid black brush.
                val color = SolidColor(Color.Black)
                val pathBuilder = PathBuilder()
                // This is the first of three closed subpaths; each moveTo starts a new one and
                // each close ends it.
                pathBuilder.moveTo(5.0f, 19.0f)
                pathBuilder.curveTo(4.71667f, 19.0f, 4.479f, 18.904f, 4.287f, 18.712f)
                pathBuilder.curveTo(4.09567f, 18.5207f, 4.0f, 18.2833f, 4.0f, 18.0f)
                pathBuilder.curveTo(4.0f, 17.7167f, 4.09567f, 17.4793f, 4.287f, 17.288f)
                pathBuilder.curveTo(4.479f, 17.096f, 4.71667f, 17.0f, 5.0f, 17.0f)
                pathBuilder.horizontalLineTo(6.0f)
                pathBuilder.verticalLineTo(10.0f)
                pathBuilder.curveTo(6.0f, 8.61667f, 6.41667f, 7.38733f, 7.25f, 6.312f)
                pathBuilder.curveTo(8.08333f, 5.23733f, 9.16667f, 4.53333f, 10.5f, 4.2f)
                pathBuilder.verticalLineTo(3.5f)
                pathBuilder.curveTo(10.5f, 3.08333f, 10.646f, 2.72933f, 10.938f, 2.438f)
                pathBuilder.curveTo(11.2293f, 2.146f, 11.5833f, 2.0f, 12.0f, 2.0f)
                pathBuilder.curveTo(12.4167f, 2.0f, 12.7707f, 2.146f, 13.062f, 2.438f)
                pathBuilder.curveTo(13.354f, 2.72933f, 13.5f, 3.08333f, 13.5f, 3.5f)
                pathBuilder.verticalLineTo(4.2f)
                pathBuilder.curveTo(14.8333f, 4.53333f, 15.9167f, 5.23733f, 16.75f, 6.312f)
                pathBuilder.curveTo(17.5833f, 7.38733f, 18.0f, 8.61667f, 18.0f, 10.0f)
                pathBuilder.verticalLineTo(17.0f)
                pathBuilder.horizontalLineTo(19.0f)
                pathBuilder.curveTo(19.2833f, 17.0f, 19.5207f, 17.096f, 19.712f, 17.288f)
                pathBuilder.curveTo(19.904f, 17.4793f, 20.0f, 17.7167f, 20.0f, 18.0f)
                pathBuilder.curveTo(20.0f, 18.2833f, 19.904f, 18.5207f, 19.712f, 18.712f)
                pathBuilder.curveTo(19.5207f, 18.904f, 19.2833f, 19.0f, 19.0f, 19.0f)
                pathBuilder.horizontalLineTo(5.0f)
                pathBuilder.close()
                pathBuilder.moveTo(12.0f, 22.0f)
                pathBuilder.curveTo(11.45f, 22.0f, 10.9793f, 21.8043f, 10.588f, 21.413f)
                pathBuilder.curveTo(10.196f, 21.021f, 10.0f, 20.55f, 10.0f, 20.0f)
                pathBuilder.horizontalLineTo(14.0f)
                pathBuilder.curveTo(14.0f, 20.55f, 13.8043f, 21.021f, 13.413f, 21.413f)
                pathBuilder.curveTo(13.021f, 21.8043f, 12.55f, 22.0f, 12.0f, 22.0f)
                pathBuilder.close()
                pathBuilder.moveTo(8.0f, 17.0f)
                pathBuilder.horizontalLineTo(16.0f)
                pathBuilder.verticalLineTo(10.0f)
                pathBuilder.curveTo(16.0f, 8.9f, 15.6083f, 7.95833f, 14.825f, 7.175f)
                pathBuilder.curveTo(14.0417f, 6.39167f, 13.1f, 6.0f, 12.0f, 6.0f)
                pathBuilder.curveTo(10.9f, 6.0f, 9.95833f, 6.39167f, 9.175f, 7.175f)
                pathBuilder.curveTo(8.39167f, 7.95833f, 8.0f, 8.9f, 8.0f, 10.0f)
                pathBuilder.verticalLineTo(17.0f)
                pathBuilder.close()
                // All three subpaths are added as a single path that shares the same fill.
                builder.addPath(pathBuilder.nodes, fill = color)
                vector = builder.build()
                // Storing the vector makes the null check above fail on every later call, so the
                // path commands run only once.
                NotificationsKt._notifications = vector
            }
            // The icon is emitted before the gap and the label, which gives the row its
            // start-to-end order.
            NovaIconKt.NovaIcon_uDo3WH8(vector, null, null, 0L, false, composer, 48, 28)
            // Gap is called in the Button row scope with its size read from LocalNovaSpacing, and
            // flags and 14 passes on the scope's change bits, the 2 or 4 set above.
            GapKt.Gap_uFdPcIQ(Button, composer.consume(NovaSpacingKt.LocalNovaSpacing).xs, null, composer, flags and 14)
            // stringResource reads through the composer, so the label follows the current
            // configuration's locale.
            TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.appbar_one_inbox_drop_down_category_notification_button_text, composer), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
