/*
 * Describes one tour screen: its texts, footer, visual, buttons, required permissions and
 * identifier; body and footer may be null.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

data class ScreenDefinition(
    val title: Text,
    val body: Text?,
    val footerComponentDefinition: FooterComponentDefinition?,
    val visual: Visual,
    val buttons: List<ButtonDefinition>,
    val permissionSpec: PermissionSpec,
    val screenId: ScreenId,
)
