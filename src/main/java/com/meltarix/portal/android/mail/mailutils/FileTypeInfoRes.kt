/*
 * Maps an attachment's MIME type and file name to three values: a type label string, a full icon
 * and a mini-icon attribute. The constructor runs an ordered chain of checks once, and the first
 * match sets all three values. If nothing matches, the unknown label and default icons are used.
 * For most categories a MIME prefix is enough, but for "application" and some "text" types the
 * lowercased file extension decides the category. getFileTypeAndSizeText later joins the chosen
 * label with a formatted size.
 */
package com.meltarix.portal.android.mail.mailutils

import android.content.Context
import android.text.format.Formatter
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Resolves the file type as string resource id, the icon as drawable resource id and the mini icon
 * as attribute resource id for an attachment.
 *
 * The type is decided by the mime type and, for some types, by the extension of the file name.
 */
class FileTypeInfoRes(context: Context, private val mimeType: String, fileName: String) {

    /**
     * The full icons are delegates built by lazyResolveAttributeRes from the context and a theme
     * attribute. Each branch in init reads only the delegate for its own category.
     */
    @get:AttrRes
    private val composeAttachmentFileImageDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileImageDrawable)

    @get:AttrRes
    private val composeAttachmentFileVideoDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileVideoDrawable)

    @get:AttrRes
    private val composeAttachmentFileTextDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileTextDrawable)

    @get:AttrRes
    private val composeAttachmentFilePdfDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFilePdfDrawable)

    @get:AttrRes
    private val composeAttachmentFileAudioDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileAudioDrawable)

    @get:AttrRes
    private val composeAttachmentFileZipDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileZipDrawable)

    @get:AttrRes
    private val composeAttachmentFileCalcDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileCalcDrawable)

    @get:AttrRes
    private val composeAttachmentFilePptDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFilePptDrawable)

    @get:AttrRes
    private val composeAttachmentFileHtmlDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileHtmlDrawable)

    @get:AttrRes
    private val composeAttachmentFileExeDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileExeDrawable)

    @get:AttrRes
    private val composeAttachmentFileApkDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileApkDrawable)

    @get:AttrRes
    private val composeAttachmentFileDefaultDrawable by lazyResolveAttributeRes(context, R.attr.composeAttachmentFileDefaultDrawable)

    /**
     * Assigned exactly once in init, from the full-icon delegate of the branch that matched.
     */
    @get:DrawableRes
    val iconRes: Int

    /**
     * Holds a raw R.attr id copied from one of the mini fields below. Unlike iconRes, it does not
     * go through lazyResolveAttributeRes.
     */
    @AttrRes
    val iconMiniAttrRes: Int

    @get:StringRes
    val typeRes: Int

    /**
     * Computed after the branch chain has set typeRes.
     */
    val isKnownFormat: Boolean

    /**
     * The mini icons are plain attribute ids stored as they are, with no delegate or resolution
     * step.
     */
    private val composeAttachmentFileImageMiniDrawable = R.attr.composeAttachmentFileImageMiniDrawable

    private val composeAttachmentFileVideoMiniDrawable = R.attr.composeAttachmentFileVideoMiniDrawable

    private val composeAttachmentFileTextMiniDrawable = R.attr.composeAttachmentFileTextMiniDrawable

    private val composeAttachmentFilePdfMiniDrawable = R.attr.composeAttachmentFilePdfMiniDrawable

    private val composeAttachmentFileAudioMiniDrawable = R.attr.composeAttachmentFileAudioMiniDrawable

    private val composeAttachmentFileZipMiniDrawable = R.attr.composeAttachmentFileZipMiniDrawable

    private val composeAttachmentFileCalcMiniDrawable = R.attr.composeAttachmentFileCalcMiniDrawable

    private val composeAttachmentFilePptMiniDrawable = R.attr.composeAttachmentFilePptMiniDrawable

    private val composeAttachmentFileHtmlMiniDrawable = R.attr.composeAttachmentFileHtmlMiniDrawable

    private val composeAttachmentFileExeMiniDrawable = R.attr.composeAttachmentFileExeMiniDrawable

    private val composeAttachmentFileApkMiniDrawable = R.attr.composeAttachmentFileApkMiniDrawable

    private val composeAttachmentFileDefaultMiniDrawable = R.attr.composeAttachmentFileDefaultMiniDrawable

    /**
     * Locale.US keeps extension matching independent of the device locale. Under a Turkish locale,
     * ".ZIP" would lowercase to a dotless-i form and fail the ".zip" suffix test. All extension
     * checks read this field, so none of them is case-sensitive.
     */
    private val fileNameLowerCase: String = fileName.lowercase(Locale.US)

    init {
        // Order matters because several predicates can be true for the same input, and only the
        // first one wins. "image/png" named "x.exe" becomes an image because isImage runs before
        // isExe. "application/octet-stream" named "report.pdf" becomes a PDF because only the
        // extension separates the application categories. "text/plain" named "page.htm" skips
        // isText, which excludes HTML names, and reaches isHtml.
        when {
            isImage() -> {
                typeRes = R.string.compose_attachment_file_type_image
                iconRes = composeAttachmentFileImageDrawable
                iconMiniAttrRes = composeAttachmentFileImageMiniDrawable
            }
            isVideo() -> {
                typeRes = R.string.compose_attachment_file_type_video
                iconRes = composeAttachmentFileVideoDrawable
                iconMiniAttrRes = composeAttachmentFileVideoMiniDrawable
            }
            isText() -> {
                typeRes = R.string.compose_attachment_file_type_text
                iconRes = composeAttachmentFileTextDrawable
                iconMiniAttrRes = composeAttachmentFileTextMiniDrawable
            }
            isPdf() -> {
                typeRes = R.string.compose_attachment_file_type_pdf
                iconRes = composeAttachmentFilePdfDrawable
                iconMiniAttrRes = composeAttachmentFilePdfMiniDrawable
            }
            isAudio() -> {
                typeRes = R.string.compose_attachment_file_type_audio
                iconRes = composeAttachmentFileAudioDrawable
                iconMiniAttrRes = composeAttachmentFileAudioMiniDrawable
            }
            isZip() -> {
                typeRes = R.string.compose_attachment_file_type_zip
                iconRes = composeAttachmentFileZipDrawable
                iconMiniAttrRes = composeAttachmentFileZipMiniDrawable
            }
            isCalc() -> {
                typeRes = R.string.compose_attachment_file_type_spreadsheet
                iconRes = composeAttachmentFileCalcDrawable
                iconMiniAttrRes = composeAttachmentFileCalcMiniDrawable
            }
            isPpt() -> {
                typeRes = R.string.compose_attachment_file_type_ppt
                iconRes = composeAttachmentFilePptDrawable
                iconMiniAttrRes = composeAttachmentFilePptMiniDrawable
            }
            isHtml() -> {
                typeRes = R.string.compose_attachment_file_type_html
                iconRes = composeAttachmentFileHtmlDrawable
                iconMiniAttrRes = composeAttachmentFileHtmlMiniDrawable
            }
            isExe() -> {
                typeRes = R.string.compose_attachment_file_type_exe
                iconRes = composeAttachmentFileExeDrawable
                iconMiniAttrRes = composeAttachmentFileExeMiniDrawable
            }
            isApk() -> {
                typeRes = R.string.compose_attachment_file_type_apk
                iconRes = composeAttachmentFileApkDrawable
                iconMiniAttrRes = composeAttachmentFileApkMiniDrawable
            }
            else -> {
                typeRes = R.string.compose_attachment_file_type_unknown
                iconRes = composeAttachmentFileDefaultDrawable
                iconMiniAttrRes = composeAttachmentFileDefaultMiniDrawable
            }
        }
        // This is false only when the else branch ran, because every other branch assigns a
        // different label id.
        isKnownFormat = typeRes != R.string.compose_attachment_file_type_unknown
    }

    /**
     * A null size is shown as 0 bytes rather than failing. The result is the resolved label, a
     * comma and a space, then Formatter's short size string for the given context.
     */
    fun getFileTypeAndSizeText(context: Context, sizeInByes: Long?): String {
        val size = sizeInByes ?: 0L
        return String.format("%s, %s", context.getString(typeRes), Formatter.formatShortFileSize(context, size))
    }

    /**
     * Case-sensitive prefix test on the raw MIME string, with no check for the slash. Image, video
     * and audio are decided by MIME alone, whatever the extension.
     */
    private fun isImage() = mimeType.startsWith("image")

    private fun isVideo() = mimeType.startsWith("video")

    private fun isAudio() = mimeType.startsWith("audio")

    /**
     * && binds tighter than ||, so there are two routes. The first is any "text" MIME whose name
     * is not HTML-like. The second is an "application" MIME with a word-processing extension, e.g.
     * "application/msword" with "cv.docx".
     */
    private fun isText() = mimeType.startsWith("text") && !isApplicationHtml(fileNameLowerCase) ||
        mimeType.startsWith("application") && isApplicationText(fileNameLowerCase)

    /**
     * Only the extension separates these application categories. An "application" MIME with an
     * unlisted extension, such as ".bin", matches none of them and ends as unknown.
     */
    private fun isPdf() = mimeType.startsWith("application") && isApplicationPdf(fileNameLowerCase)

    private fun isZip() = mimeType.startsWith("application") && isApplicationZip(fileNameLowerCase)

    private fun isCalc() = mimeType.startsWith("application") && isApplicationSpreadsheet(fileNameLowerCase)

    private fun isPpt() = mimeType.startsWith("application") && isApplicationPpt(fileNameLowerCase)

    /**
     * Needs a "text" MIME. An "application" MIME with an ".html" name matches no category and ends
     * as unknown.
     */
    private fun isHtml() = mimeType.startsWith("text") && isApplicationHtml(fileNameLowerCase)

    private fun isExe() = mimeType.startsWith("application") && isApplicationExecutable(fileNameLowerCase)

    private fun isApk() = mimeType.startsWith("application") && isApplicationApk(fileNameLowerCase)

    /**
     * The suffixes are tested against the already lowercased name. Each entry includes its dot, so
     * "adoc" does not match ".doc" while "a.doc" does.
     */
    private fun isApplicationText(fileName: String) = fileName.endsWithAnyOf(".stw", ".sxw", ".sxg", ".kwd", ".doc", ".docm", ".dotx", ".dotm", ".docx", ".odt", ".odm", ".ott", ".pages")

    private fun isApplicationPdf(fileName: String) = fileName.endsWith(".pdf")

    /**
     * Only the listed archive suffixes count. A name ending in ".tar" is not in the list and falls
     * through to the later checks.
     */
    private fun isApplicationZip(fileName: String) = fileName.endsWithAnyOf(".zip", ".7z", ".rar", ".bz", ".bz2")

    private fun isApplicationSpreadsheet(fileName: String) = fileName.endsWithAnyOf(".xls", ".xlsx", ".xlam", ".xlsb", ".xltm", ".xlsm", ".xltx", ".sxc", ".stc", ".ods", ".ots", ".numbers")

    private fun isApplicationPpt(fileName: String) = fileName.endsWithAnyOf(".ppt", ".pptx", ".sldx", ".ppsx", ".potx", ".ppam",
        ".sldm", ".pptm", ".ppsm", ".otp", ".odp", ".sxi", ".sti", ".key")

    /**
     * This list serves two checks: isText uses it to exclude HTML names, and isHtml uses it to
     * include them. Editing it moves names between the text and HTML categories.
     */
    private fun isApplicationHtml(fileName: String) = fileName.endsWithAnyOf(".html", ".htm", ".chm")

    /**
     * Consulted only after the text, PDF, archive, spreadsheet and presentation checks have failed
     * for the name.
     */
    private fun isApplicationExecutable(fileName: String) = fileName.endsWithAnyOf(".exe", ".dmg", ".ipa")

    /**
     * Kept separate from isApplicationExecutable so that ".apk" gets its own label and icons. The
     * chain checks for it last, just before the unknown fallback.
     */
    private fun isApplicationApk(fileName: String) = fileName.endsWithAnyOf(".apk")
}
