/*
 * Lets a representation expose its shipments; implementers that don't override return an empty
 * list.
 */
package com.meltarix.portal.trackandtrace

interface ShippableRepresentation {

    fun provideShipments(): List<ShipmentRepresentation> {
        return listOf()
    }
}
