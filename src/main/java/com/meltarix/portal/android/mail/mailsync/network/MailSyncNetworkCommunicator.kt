/*
 * Marker type with no members; its class name forms part of the provider's cache keys.
 */
package com.meltarix.portal.android.mail.mailsync.network

interface MailSyncNetworkCommunicator
