/*
 * An empty class marked deprecated, with no state or behavior.
 */
package com.meltarix.portal.tracking

@Deprecated("Use Tracoror in modulus.kt + MailActivity instead")
class InAppPurchaseTrackingHelper
