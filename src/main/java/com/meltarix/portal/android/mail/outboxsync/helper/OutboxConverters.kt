/*
 * Internal class with no members, visible only within its module.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

internal class OutboxConverters
