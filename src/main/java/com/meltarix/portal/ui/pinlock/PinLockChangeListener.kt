package com.meltarix.portal.ui.pinlock

interface PinLockChangeListener {
    /**
     * Also called again, with the same pin, for each digit tapped once the pin is full.
     */
    fun onComplete(pin: String)

    /**
     * @param intermediatePin is the pin been typed by user but not complete
     */
    fun onChanged(intermediatePin: String)

    fun onBiometricAuthenticationRequest()
}
