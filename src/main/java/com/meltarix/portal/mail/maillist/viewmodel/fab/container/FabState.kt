/*
 * Describes a floating action button: whether it shows, its icon, its click handler and a
 * StringValue description.
 */
package com.meltarix.portal.mail.maillist.viewmodel.fab.container

import androidx.compose.ui.graphics.vector.ImageVector

import com.meltarix.portal.android.lib.string.StringValue

data class FabState(val isVisible: Boolean, val icon: ImageVector, val onClick: () -> Unit, val contentDescription: StringValue)
