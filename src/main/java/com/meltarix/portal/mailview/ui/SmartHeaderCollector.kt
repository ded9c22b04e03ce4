/*
 * Forwards each piece of smart header data to the fragment's onSmartHeaderCollector.
 */
package com.meltarix.portal.mailview.ui

private class SmartHeaderCollector(private val receiver: MailViewFragment) {
    suspend operator fun invoke(it: SmartHeaderFragmentData) = receiver.onSmartHeaderCollector(it)
}
