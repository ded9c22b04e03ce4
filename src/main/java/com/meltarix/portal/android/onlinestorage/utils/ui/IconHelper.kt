/*
 * Chooses drawable resources for list items: files by MIME type prefix and filename extension,
 * folders by their system-folder role, the account's enabled features and a moments flag.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import androidx.annotation.DrawableRes

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo

/**
 * A helper class to get icon resources of generic files types and folders.
 */
class IconHelper(private val onlineStorageAccountManager: OnlineStorageAccountManager) {

    /**
     * Each pattern must match the whole name: at least one character with no question mark, a dot,
     * then one listed extension in any letter case, so report.PDF matches but a?b.pdf or .pdf
     * alone do not.
     */
    private val regexImage = Regex("([^?]+(\\.(?i)(jpg|jpeg|gif|png|nef|arw|dng|psd|heic))$)")
    private val regexVideo = Regex("([^?]+(\\.(?i)(mov|3gp|mp4|avi|mpg))$)")
    private val regexAudio = Regex("([^?]+(\\.(?i)(mp3|m4a|wav|ogg|wma))$)")
    private val regexPdf = Regex("([^?]+(\\.(?i)(pdf))$)")
    private val regexTextDocument = Regex(
        "([^?]+(\\.(?i)(txt|doc|docx|rtf|dot|dotx|odt|pages))$)"
    )
    private val regexZip = Regex("([^?]+(\\.(?i)(zip|rar|gz|tar|7z))$)")
    private val regexCalc = Regex("([^?]+(\\.(?i)(xls|xlsx|ods|numbers))$)")
    private val regexSlide = Regex("([^?]+(\\.(?i)(ppt|pptx|odp|key))$)")
    private val regexHtml = Regex("([^?]+(\\.(?i)(html|htm))$)")
    private val regexExe = Regex("([^?]+(\\.(?i)(exe|dmg|ipa))$)")
    private val regexApk = Regex("([^?]+(\\.(?i)(apk))$)")

    /**
     * Return icon resource id for file type based on its name and mime type.
     */
    @DrawableRes
    fun getFileIconRes(fileName: String, mimeType: String?): Int {
        @DrawableRes
        val fileTypeIcon = when {
            mimeType?.startsWith("image") == true ||
                regexImage.matches(fileName) -> R.drawable.cloud_ic_thumb_image

            mimeType?.startsWith("video") == true ||
                regexVideo.matches(fileName) -> R.drawable.cloud_ic_thumb_video

            regexPdf.matches(fileName) -> R.drawable.cloud_ic_thumb_pdf

            regexTextDocument.matches(fileName) -> R.drawable.cloud_ic_thumb_text

            mimeType?.startsWith("audio") == true ||
                regexAudio.matches(fileName) -> R.drawable.cloud_ic_thumb_music

            regexZip.matches(fileName) -> R.drawable.cloud_ic_thumb_zip

            regexCalc.matches(fileName) -> R.drawable.cloud_ic_thumb_calc

            regexSlide.matches(fileName) -> R.drawable.cloud_ic_thumb_slide

            regexHtml.matches(fileName) -> R.drawable.cloud_ic_thumb_html

            regexExe.matches(fileName) -> R.drawable.cloud_ic_thumb_exe

            regexApk.matches(fileName) -> R.drawable.cloud_ic_thumb_android

            else -> R.drawable.cloud_ic_thumb_file
        }
        return fileTypeIcon
    }

    /**
     * Return icon resource id for folder.
     */
    @DrawableRes
    fun getFolderIconRes(systemFolder: Contract.SystemFolder?): Int {
        @DrawableRes
        var folderImage: Int = R.drawable.cloud_ic_thumb_folder_selectable
        val userinfoAliases: Userinfo.Aliases? =
            onlineStorageAccountManager.selectedAccount?.restFsClient?.aliases

        if (systemFolder != null) {
            // Known aliases that report the feature disabled keep the plain icon; with no selected
            // account or no aliases, trash still gets the trash icon.
            if (userinfoAliases != null && !userinfoAliases.isFeatureEnabled(systemFolder)) {
                // Do not change the icon if the folder is a system folder and we know it is not active
            } else if (systemFolder == Contract.SystemFolder.TRASH) {
                folderImage = R.drawable.cloud_folder_trash
            }
        }
        return folderImage
    }

    /**
     * Return icon resource id for Resource which can represent any file or folder.
     */
    @DrawableRes
    fun getFolderIconRes(resource: Resource, momentsEnabled: Boolean = true): Int {
        return when {
            // The moments icon needs all three conditions; otherwise the resource's system folder,
            // possibly null, decides through the other overload.
            momentsEnabled && resource.isMomentsFolder && resource.isShared -> R.drawable.cloud_ic_moments_folder
            else -> getFolderIconRes(resource.systemFolder)
        }
    }
}
