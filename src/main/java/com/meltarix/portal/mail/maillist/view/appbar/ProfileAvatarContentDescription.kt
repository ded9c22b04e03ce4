/*
 * Semantics block that sets a node's content description to the stored text.
 * AppbarsComposableLambda17 remembers one instance per description string for the profile avatar.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ProfileAvatarContentDescription(val description: String): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.contentDescription = description
    }
}
