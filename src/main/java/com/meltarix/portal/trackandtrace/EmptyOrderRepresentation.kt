/*
 * Single shared ShippableRepresentation instance that carries no data of its own.
 */
package com.meltarix.portal.trackandtrace

internal object EmptyOrderRepresentation : ShippableRepresentation
