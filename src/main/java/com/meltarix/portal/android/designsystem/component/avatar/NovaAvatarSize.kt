/*
 * Avatar sizes whose value NovaAvatar applies as dp, so Small is 30 dp square.
 */
package com.meltarix.portal.android.designsystem.component.avatar

public enum class NovaAvatarSize(public val value: Float) {
    Small(30f),
    Medium(40f)
}
