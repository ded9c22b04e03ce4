/*
 * Folder kinds a filter can name, each serialized as its uppercase value.
 */
package com.meltarix.portal.network.request

import com.fasterxml.jackson.annotation.JsonValue

enum class SmartSearchFolderType(@get:JsonValue val value: String) {
    DRAFTS("DRAFTS"),
    TRASH("TRASH"),
    SPAM("SPAM"),
    OUTBOX("OUTBOX"),
}
