/*
 * Declares an empty internal object with no members.
 */
package com.meltarix.portal.mail.maillist.view.appbar.avatar

internal object ProfileAvatarTrackingEventFactory
