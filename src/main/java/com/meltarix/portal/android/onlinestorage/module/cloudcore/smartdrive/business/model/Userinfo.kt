/*
 * Models a user's storage account info, read by Jackson from a JSON object with the keys account,
 * aliases, limits, quotas and settings, or rebuilt piece by piece from database cursors. Aliases
 * wraps the raw alias map and makes sure it has ROOT and TRASH entries before any lookup. Quotas
 * is built from a cursor holding one quota per row. Account and Settings are filled from a cursor
 * row by MicroOrm adapters that use the @Column annotations.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.database.Cursor
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import java.util.Objects
import timber.log.Timber

data class Userinfo(
    @JsonProperty("account") var account: Account? = null,
    @JsonDeserialize(contentAs = String::class, keyAs = String::class, `as` = HashMap::class)
    @JsonProperty("aliases")
    var aliasMap: MutableMap<String, String?>? = null,
    @JsonProperty("limits") var limits: Limits? = null,
    @JsonProperty("quotas") var quotas: Quotas? = null,
    @JvmField @JsonProperty("settings") var settings: Settings? = null
) {
    /**
     * Builds a new Aliases on every read and throws if aliasMap is null. The map is passed by
     * reference, so the first read also writes the ROOT and TRASH defaults into aliasMap itself.
     */
    @get:JsonIgnore
    val aliases: Aliases
        get() = Aliases(aliasMap!!)

    class Aliases(knownSysFolders: MutableMap<String, String?>) {
        val definedSysFolders =
            knownSysFolders.also {
                // Runs during construction, before any getter, so the non-null assertions in root
                // and trash hold as long as those keys keep non-null values.
                guaranteeTrashAndRootPresence(it)
            }

        val mount: String?
            get() = getResourceKey(Contract.SystemFolder.MOUNT)

        // Only missing keys are filled in. A key that is already present is kept, even when its
        // value is null.
        private fun guaranteeTrashAndRootPresence(knownSysFolders: MutableMap<String, String?>) {
            knownSysFolders.let {
                if (!it.containsKey("ROOT"))
                    it["ROOT"] = Contract.SystemFolder.ROOT.resourceId

                if (!it.containsKey("TRASH")) {
                    it["TRASH"] = Contract.SystemFolder.TRASH.resourceId
                }
            }
        }

        // Looks up by the enum constant's name, so SystemFolder.MOUNT reads the "MOUNT" key. It
        // returns null when the key is absent.
        fun getResourceKey(sysFolder: Contract.SystemFolder): String? = definedSysFolders[sysFolder.name]

        val root: String
            get() = getResourceKey(Contract.SystemFolder.ROOT)!!

        val trash: String
            get() = getResourceKey(Contract.SystemFolder.TRASH)!!

        // A folder counts as enabled as soon as its key exists, whatever the value. After
        // construction this is true for ROOT and TRASH.
        fun isFeatureEnabled(sysFolder: Contract.SystemFolder): Boolean = definedSysFolders.containsKey(sysFolder.name)

        override fun toString(): String {
            return "Aliases{definedSysFolders=$definedSysFolders}"
        }
    }

    data class Limits(
        @JsonProperty("fileSize")
        @Column("fileSize")
        var fileSize: Long = 0,

        @JsonProperty("pathLength")
        @Column("pathLength")
        var pathLength: Int = 0,

        @JsonProperty("resourcesPerContainer")
        @Column("resourcesPerContainer")
        var resourcesPerContainer: Int = 0,

        @JsonProperty("maxGuestsPerRequest")
        @Column("maxGuestsPerRequest")
        var maxGuestsPerRequest: Int = 0
    )

    data class Quotas(
        @JsonProperty("contentSize")
        var contentSize: QuotaDefinition? = null,

        @JsonProperty("guestTraffic")
        var guestTraffic: QuotaDefinition? = null,

        @JsonProperty("numberResource")
        var numberResource: QuotaDefinition? = null,

        @JsonProperty("userTrafficDownload")
        var userTrafficDownload: QuotaDefinition? = null,

        @JsonProperty("userTrafficUpload")
        var userTrafficUpload: QuotaDefinition? = null
    ) {

        // Each cursor row holds one quota; its type is named in the "quota" column.
        constructor(cursor: Cursor) : this() {

            // Reads from the cursor's current position to its end, so the caller must place it
            // before the first row. If two rows have the same type, the later row overwrites the
            // earlier one.
            while (cursor.moveToNext()) {
                val quotaIdx = cursor.getColumnIndex("quota")
                // Without a "quota" column the name is null, so no type matches and the row only
                // gets logged.
                val quotaName = if (quotaIdx == -1) null else cursor.getString(quotaIdx)
                // Matches names ignoring case, so "content_size" selects CONTENT_SIZE.
                val quotaType = Contract.QUOTA_TYPES.values().firstOrNull { it.name.equals(quotaName, true) }

                when (quotaType) {
                    Contract.QUOTA_TYPES.CONTENT_SIZE -> contentSize = QuotaDefinition(cursor)
                    Contract.QUOTA_TYPES.GUEST_TRAFFIC -> guestTraffic = QuotaDefinition(cursor)
                    Contract.QUOTA_TYPES.NUMBER_RESOURCES -> numberResource = QuotaDefinition(cursor)
                    Contract.QUOTA_TYPES.TRAFFIC_DOWNLOAD -> userTrafficDownload =
                        QuotaDefinition(cursor)
                    Contract.QUOTA_TYPES.TRAFFIC_UPLOAD -> userTrafficUpload = QuotaDefinition(cursor)
                    else -> Timber.e("Unknown type:%s", quotaType)
                }
            }
        }

        /**
         * Maps each quota type to its property. Any other constant of the enum returns null after
         * a warning.
         */
        operator fun get(quotaKey: Contract.QUOTA_TYPES): QuotaDefinition? = when (quotaKey) {
            Contract.QUOTA_TYPES.CONTENT_SIZE -> contentSize
            Contract.QUOTA_TYPES.GUEST_TRAFFIC -> guestTraffic
            Contract.QUOTA_TYPES.NUMBER_RESOURCES -> numberResource
            Contract.QUOTA_TYPES.TRAFFIC_DOWNLOAD -> userTrafficDownload
            Contract.QUOTA_TYPES.TRAFFIC_UPLOAD -> userTrafficUpload
            else -> {
                Timber.w("QuotaDefintion get not implemented for ${quotaKey} will return null")
                null
            }
        }
    }

    /**
     * These defaults apply to any field missing from the JSON: language "de", -1 for
     * lastAccessMillis and schemaVersion, and 2 for systemVersion.
     */
    data class Account(
        @JsonProperty("language")
        @Column("language")
        var language: String = "de",

        @JsonProperty("lastAccessMillis")
        @Column("lastAccessMillis")
        var lastAccessMillis: Long = -1,

        @JsonProperty("systemVersion")
        @Column("systemVersion")
        var systemVersion: Int = 2,

        @JsonProperty("schemaVersion")
        @Column("schemaVersion")
        var schemaVersion: Int = -1,

        @JsonProperty("osServiceId")
        @Column("osServiceId")
        var osServiceId: String? = null
    ) {
        companion object {
            /**
             * Both legacy values are lower than the default systemVersion of 2.
             */
            const val SYSTEM_VERSION_LEGACY = 0
            const val SYSTEM_VERSION_LEGAY_WITH_SEARCH_CACHE = 1

            fun fromCursor(cursor: Cursor): Account {
                val microOrm =
                    MicroOrm().getAdapter(Account::class.java)
                val returnValue = microOrm.fromCursor(cursor, microOrm.createInstance())
                return returnValue
            }
        }
    }

    data class Settings(
        @JvmField
        @JsonProperty("ui:geo")
        var uiGeo: UiGeo? = null
    ) {
        data class UiGeo(
            @Column("reverseGeocodingFullyIndexed")
            @JsonProperty("reverseGeocodingFullyIndexed")
            var reverseGeocodingFullyIndexed: Boolean? = null
        )

        companion object {
            @JvmStatic
            fun fromCursor(cursor: Cursor): Settings {
                val settings = Settings()
                val microOrm = MicroOrm().getAdapter(UiGeo::class.java)
                settings.uiGeo = microOrm.fromCursor(cursor, microOrm.createInstance())

                return settings
            }
        }
    }
}
