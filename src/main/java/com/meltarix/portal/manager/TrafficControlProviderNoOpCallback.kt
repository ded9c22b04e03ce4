/*
 * Callback of type () -> Unit whose invoke does nothing.
 */
package com.meltarix.portal.manager

class TrafficControlProviderNoOpCallback : () -> Unit {

    override fun invoke() {
    }
}
