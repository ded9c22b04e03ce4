/*
 * Holds the size NovaAvatar uses when the caller passes none, which is Medium.
 */
package com.meltarix.portal.android.designsystem.component.avatar

public object NovaAvatarDefaults {
    public val size: NovaAvatarSize = NovaAvatarSize.Medium
}
