package com.meltarix.portal.navigationDrawer.ui

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.meltarix.portal.android.looksui.molecules.badge.LooksBadgeType
import com.meltarix.portal.android.looksui.molecules.badge.LooksMailBadge
import com.meltarix.portal.navigationDrawer.data.CountType
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import kotlin.Function2

/**
 * The folder badge corresponds to the representation's count type
 * The label of the badge corresponds also to the count type
 */
class FolderBadgeLambda(
    private val representation: NavigationDrawerFolderRepresentation,
    private val resources: Resources,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // New and NewSum share the new-mail badge. None yields null, so no badge is drawn and the
        // label lambda is never built. The badge label comes from the same count type as the
        // badge.
        val badgeType = when (representation.countType) {
            is CountType.New, is CountType.NewSum -> LooksBadgeType.MAIL_NEW
            is CountType.Unread -> LooksBadgeType.MAIL_UNREAD
            is CountType.None -> null
        }
        /*
            Composable function used for rendering the folder badge
         */
        badgeType?.let { LooksMailBadge(type = it) { FolderLabelTextLambda(representation, resources)(currentComposer, 0) } }
    }
}
