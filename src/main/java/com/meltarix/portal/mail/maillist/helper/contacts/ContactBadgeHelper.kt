/*
 * Builds contact avatars for the mail list. An avatar is either a photo URI or, failing that, a
 * round letter badge. createContactPicture returns a trusted-avatar URL from the configuration or
 * a photo_uri read from the contacts provider, and records each contact photo it finds in
 * contactPhotoUriMap. The badge letter is cleaned with the ContactBadgeCharacterExtractor
 * patterns. Its colors come from theme attributes, which obtainThemeColor caches per attribute and
 * night mode.
 */
package com.meltarix.portal.mail.maillist.helper.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri

import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.mailutils.inboxad.CharacterDrawableFactory
import com.meltarix.portal.looks.R
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable

import java.util.Locale

import timber.log.Timber

class ContactBadgeHelper(
    private val addressWrapper: AddressWrapper,
    private val contacts: Contacts,
    private val fallbackCharacterExtractor: ContactBadgeCharacterExtractor,
    private val context: Context
) :
    CharacterDrawableFactory {
    /**
     * Maps the raw address, as passed in and not lowercased, to the contact photo URI found for
     * it; only successful contact lookups are stored, never trusted-avatar URIs.
     */
    internal val contactPhotoUriMap: MutableMap<String, Uri?> = HashMap()
    /**
     * Resolved colors keyed by (attribute id, night-mode bits), so a day/night switch triggers a
     * fresh lookup instead of returning the old color.
     */
    private val avatarThemeColorsCache = mutableMapOf<Pair<Int, Int>, Int>()

    /**
     * Returns the trusted-avatar URI when the configuration enables it and gives a non-empty URL,
     * otherwise the contact's photo URI, or null if neither exists.
     */
    fun createContactPicture(address: String?, trustedConfiguration: TrustedConfiguration): Uri? {
        val trustedAvatarLookupUri = trustedConfiguration.trustedAvatarUrl
        val showTrustedAvatar = trustedConfiguration.showTrustedAvatar

        // If showTrustedAvatar is true but the URL is null or empty, the else branch below runs
        // the contact lookup instead.
        if (showTrustedAvatar && trustedAvatarLookupUri != null && trustedAvatarLookupUri.isNotEmpty()) {
            if (address != null) {
                val uri: Uri = trustedAvatarLookupUri.toUri()
                Timber.d(
                    "Mail is newsletter, look up %s on CDN for a logo with uri %s",
                    address,
                    uri
                )
                return uri
            }
        } else {
            val addresses = AddressWrapper.parseUnencoded(address)
            if (addresses.isEmpty()) {
                return null
            }
            // Only the first parsed address is used; Locale.ROOT keeps lowercasing independent of
            // the device language, e.g. no dotless i under a Turkish locale.
            val email = addresses[0].address?.lowercase(Locale.ROOT) ?: return null

            // Look up the contact's photo only when the contacts permission was granted
            var photoUri: Uri? = null
            // Without READ_CONTACTS the query is skipped and the method returns null.
            if (ContextCompat.checkSelfPermission(
                    contacts.context,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                var cursor: Cursor? = null
                try {
                    cursor = contacts.getContactByAddress(email)
                    // An empty cursor or an empty photo_uri leaves photoUri null; any exception
                    // from the query or the read is logged and also gives null.
                    if (cursor != null && cursor.moveToFirst()) {
                        val photo = cursor.getString(cursor.getColumnIndex("photo_uri"))
                        if (!TextUtils.isEmpty(photo)) {
                            photoUri = Uri.parse(photo)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Couldn't fetch photo for contact with email %s", email)
                } finally {
                    // Closes the cursor on every path, including when the query returned null or
                    // threw.
                    Io.closeQuietly(cursor)
                }
            }

            // A found photo is cached under the original address string before being returned.
            return photoUri?.also {
                if (address != null) {
                    contactPhotoUriMap.put(address, it)
                }
            }
        }
        // Reached only when the trusted avatar is enabled but address is null.
        return null
    }

    /**
     * Same lookup as createContactPicture, with null mapped to an empty Optional.
     */
    fun createContactPictureOptional(
        address: String?,
        trustedConfiguration: TrustedConfiguration
    ): Optional<Uri> = createContactPicture(address, trustedConfiguration)?.let { Optional.of(it) } ?: Optional<Uri>()

    override fun generateCharacterDrawable(
        rgb: Int,
        character: String,
        textColor: Int,
        iconSize: Int
    ): TextDrawable {
        // Strips tags, then every character the extractor regex matches, and keeps the first one
        // left. For example, "<b>(anna)</b>" yields "a", which is drawn as "A". Empty
        // input gives "?".
        val replacement = "?"
        val resultCharacter =
            if (!TextUtils.isEmpty(character)) {
                character.replace(fallbackCharacterExtractor.xmlTagRegex, "")
                    .replace(fallbackCharacterExtractor.regex, "").trim().let {
                    if (!TextUtils.isEmpty(it)) it.substring(0, 1) else replacement
                }
            } else {
                replacement
            }

        // The first block sets defaults; the later assignments override color, shape, size and
        // text color, so the result is an oval of iconSize filled with rgb.
        val textDrawableBuilder = TextDrawable.Builder()
        textDrawableBuilder.text = ""
        textDrawableBuilder.color = Color.GRAY
        textDrawableBuilder.textColor = Color.WHITE
        textDrawableBuilder.width = ViewGroup.LayoutParams.MATCH_PARENT
        textDrawableBuilder.height = ViewGroup.LayoutParams.MATCH_PARENT
        textDrawableBuilder.shape = RectShape()
        textDrawableBuilder.font = ResourcesCompat.getFont(context, R.font.roboto)
        textDrawableBuilder.fontSize = ViewGroup.LayoutParams.MATCH_PARENT
        textDrawableBuilder.textColor = textColor
        textDrawableBuilder.toUpperCase = true
        textDrawableBuilder.width = iconSize
        textDrawableBuilder.height = iconSize
        textDrawableBuilder.shape = OvalShape()
        textDrawableBuilder.color = rgb
        textDrawableBuilder.text = resultCharacter
        return TextDrawable(textDrawableBuilder)
    }

    override fun generateContactColor(): Int {
        return obtainThemeColor(R.attr.colorAvatar)
    }

    override fun generateOnContactColor(): Int {
        return obtainThemeColor(R.attr.colorOnAvatar)
    }

    /**
     * Reads a color attribute from Theme_LooksTheme applied over the context, falling back to
     * black when the attribute has no value.
     */
    internal fun obtainThemeColor(@AttrRes resId: Int): Int {
        // Only the night-mode bits of uiMode go into the key, so other uiMode changes reuse the
        // cached color.
        val nightModeFlag: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        return avatarThemeColorsCache.getOrPut(resId to nightModeFlag) {
            val ctw = ContextThemeWrapper(
                context,
                R.style.Theme_LooksTheme
            )
            val attr = ctw.theme.obtainStyledAttributes(intArrayOf(resId))
            try {
                attr.getColor(0, Color.BLACK)
            } finally {
                // The TypedArray is recycled even if getColor throws.
                attr.recycle()
            }
        }
    }

    override fun generateCharacterDrawable(
        rgb: Int,
        character: String,
        textColor: Int
    ): Drawable {
        // Passes -1, the value of ViewGroup.LayoutParams.MATCH_PARENT, as iconSize, so width and
        // height end up set to that value.
        return generateCharacterDrawable(rgb, character, textColor, -1)
    }
}
