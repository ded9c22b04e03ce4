/*
 * Stateless Shippable marker; without properties, its instances compare by identity.
 */
package com.meltarix.portal.android.mail.trackandtrace

class Shipments : Shippable
