/*
 * Exception whose message embeds the name of the folder that could not be found.
 */
package com.meltarix.portal.commands.mail.rest

class FolderNotFoundException(folderName: String) : Exception("Folder " + folderName + " could not be found")
