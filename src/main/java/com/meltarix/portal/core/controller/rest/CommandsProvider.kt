package com.meltarix.portal.core.controller.rest

import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.MailCommunicatorProvider

/**
 * Hands the REST commands and queued operations what they run on: the account's mail
 * communicator and the mail provider.
 */
class CommandsProvider(
    val mailCommunicatorProvider: MailCommunicatorProvider,
    val mailProviderClient: MailProviderClient
)
