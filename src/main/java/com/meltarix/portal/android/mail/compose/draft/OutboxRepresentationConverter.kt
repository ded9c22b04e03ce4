/*
 * Holds an address parser and a time retriever for building outbox representations; it declares no
 * body.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser

class OutboxRepresentationConverter(internal val addressParser: AddressParser,
                                    private val timeRetriever: TimeRetriever)
