/*
 * Mail list given by an explicit ordered list of remote mail uids.
 */
package com.meltarix.portal.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Order(val remoteMailUids: List<String>) : MailList
