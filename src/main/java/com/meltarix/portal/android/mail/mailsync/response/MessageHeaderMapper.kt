/*
 * Groups REST message headers by folder identifier and prefixes each message's and attachment's
 * URIs with "../../Mail/" along the way.
 */
package com.meltarix.portal.android.mail.mailsync.response

import java.util.LinkedHashMap

object MessageHeaderMapper {
    @JvmStatic
    fun generateMailsPerFolderMap(messages: List<RestMessageHeaderResponse>): LinkedHashMap<String, MutableList<RestMessageHeaderResponse>> {
        // Insertion-ordered, so folders come out in the order of their first message; empty input
        // gives an empty map.
        val linkedHashMap = linkedMapOf<String, MutableList<RestMessageHeaderResponse>>()

        messages.forEach { restMessage ->
            val mailsPerFolder = linkedHashMap.getOrPut(restMessage.attribute.folderIdentifier, { mutableListOf() })


            // Changes the input objects in place, so a second call on the same list adds the
            // prefix again.
            restMessage.mailURI = "../../Mail/${restMessage.mailURI}"
            restMessage.mailBodyURI = "../../Mail/${restMessage.mailBodyURI}"
            restMessage.attachments.attachment.forEach { restAttachment ->
                restAttachment.attachmentURI = "../../Mail/${restAttachment.attachmentURI}"
                restAttachment.temporaryURIfactoryURI = "../../Mail/${restAttachment.temporaryURIfactoryURI}"
            }

            mailsPerFolder.add(restMessage)
        }
        return linkedHashMap
    }
}
