package com.meltarix.portal.mailview.newsletter.data

import kotlinx.coroutines.flow.Flow

/**
 * The stored configuration of the newsletter jump: which senders' links are rewritten, from which
 * URL pattern to which, and the authorised URL templates to open them with.
 */
interface NewsletterJumpConfigDataStore {
    val sourceUrlPattern: Flow<String?>
    val targetUrlPattern: Flow<String?>
    val senderAddresses: Flow<List<String>>
    val authorizedUrlTemplate: Flow<String?>
    val sharedLoginAuthorizedUrlTemplate: Flow<String?>
    val isFeatureToggled: Flow<Boolean?>
    val serviceId: Flow<String?>

    fun setSourceUrlPattern(pattern: String)
    fun setTargetUrlPattern(pattern: String)
    fun setSenderAddresses(addresses: List<String>)
    fun setFeatureToggled(enabled: Boolean)
    fun setServiceId(serviceId: String)
    fun setAuthorizedUrlTemplate(template: String)
    fun setAuthorizedUrlTemplateForSharedLogin(template: String)
}
