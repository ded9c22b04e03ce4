/*
 * Abstract Shippable base holding open adUuid, mailType and accountUid properties that subclasses
 * may override.
 */
package com.meltarix.portal.android.mail.trackandtrace

abstract class OrderAdShippable(open val adUuid: String, open val mailType: String, open val accountUid: String) : Shippable
