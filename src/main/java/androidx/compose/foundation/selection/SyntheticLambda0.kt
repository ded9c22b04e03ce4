/*
 * Serves as one multi-purpose function object whose classId picks one of three behaviours:
 * applying an autofill boolean to toggleable semantics, loading one stored record for an account
 * from SQLite, or copying timeline search parameters into the filter fragment's year pickers and
 * media chips. The target field holds the per-behaviour context (a semantics receiver, an account
 * UUID string or a fragment), and the argument holds the per-call input. Each branch casts target
 * and argument with as, so a classId paired with the wrong types throws ClassCastException.
 */
package androidx.compose.foundation.selection

import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.ucl.database.ListTypeConverter
import com.meltarix.portal.android.mail.ucl.database.UclDao_Impl
import com.meltarix.portal.android.mail.ucl.database.entities.ActionEntity
import com.meltarix.portal.android.mail.ucl.database.entities.AdditionTrackingEntity
import com.meltarix.portal.android.mail.ucl.database.entities.BodyEntity
import com.meltarix.portal.android.mail.ucl.database.entities.ImageEntity
import com.meltarix.portal.android.mail.ucl.database.entities.PclEntity
import com.meltarix.portal.android.mail.ucl.database.entities.TrackingInfoEntity
import com.meltarix.portal.android.mail.ucl.database.entities.UclEntity
import com.meltarix.portal.android.mail.ucl.domain.PclUseCase
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment

// Shared implementation of several one-argument lambdas; classId selects the body to run.
class ToggleableNodeFunction1(val classId: Byte, val target: Any?) : (Any?) -> Any? {
    /**
     * Builds the database variant, which is classId 1 with the account UUID as target. The DAO
     * argument is not stored, so every query goes through the connection passed to invoke.
     */
    constructor(accountUuid: String?, uclDao: UclDao_Impl) : this(1, accountUuid)

    /**
     * Ids 0 and 1 return from inside the when, so only other ids reach the fragment code below.
     */
    override fun invoke(argument: Any?): Any? {
        when (classId) {
            0.toByte() -> {
                val receiver = target as SemanticsPropertyReceiver
                // A null boolean leaves the toggle state untouched and yields false, meaning
                // nothing was filled. True or false sets On or Off and yields true.
                val booleanValue = (argument as FillableData).getBooleanValue()
                return if (booleanValue != null) {
                    receiver.toggleableState = if (booleanValue) ToggleableState.On else ToggleableState.Off
                    true
                } else {
                    false
                }
            }
            1.toByte() -> {
                // The caller owns the connection; getData closes only the statement it prepares.
                val connection = argument as SQLiteConnection
                return getData(target as String?, connection)
            }
        }
        (target as TimelineSearchFilterFragment).apply {
            val params = argument as TimelineSearchParams
            // Both year bounds are copied as given, with no comparison between fromYear and
            // toYear.
            setFromYearSelection(params.fromYear)
            setToYearSelection(params.toYear)
            // PHOTOS or VIDEOS selects exactly that chip and clears the other. Any other media
            // type clears both, so this path never leaves both chips selected.
            when (params.mType) {
                SearchMediaType.PHOTOS -> {
                    chipPhotos.isSelected = true
                    chipVideos.isSelected = false
                }
                SearchMediaType.VIDEOS -> {
                    chipPhotos.isSelected = false
                    chipVideos.isSelected = true
                }
                else -> {
                    chipPhotos.isSelected = false
                    chipVideos.isSelected = false
                }
            }
        }
        // The fragment path has no result of its own, so it returns Unit to satisfy the Any?
        // return type.
        return Unit
    }

    /**
     * Reads at most one row for the account and returns null when none exists. Otherwise it
     * assembles the nested entity tree from the flat columns. The statement is closed in finally,
     * both on success and when mapping throws.
     */
    private fun getData(accountUuid: String?, connection: SQLiteConnection): UclEntity? {
        val _result: UclEntity?
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM ucl WHERE account_uuid = ? LIMIT 1")
        try {
            // A null UUID is bound as SQL NULL. Because account_uuid = NULL is never true in SQL,
            // such a call finds no row and returns null.
            if (accountUuid == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, accountUuid)
            }
            // All column positions are resolved before stepping. A result set missing any listed
            // column therefore throws, even when no row matches.
            val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
            val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
            val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "account_uuid")
            val _columnIndexOfUseCase: Int = getColumnIndexOrThrow(_stmt, "use_case")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSingleView: Int = getColumnIndexOrThrow(_stmt, "single_view")
            val _columnIndexOfSingleAction: Int = getColumnIndexOrThrow(_stmt, "single_action")
            val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
            val _columnIndexOfNewBadge: Int = getColumnIndexOrThrow(_stmt, "new_badge")
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfBulletPoints: Int = getColumnIndexOrThrow(_stmt, "bullet_points")
            val _columnIndexOfDarkImageUrl: Int = getColumnIndexOrThrow(_stmt, "dark_image_url")
            val _columnIndexOfLightImageUrl: Int = getColumnIndexOrThrow(_stmt, "light_image_url")
            val _columnIndexOfAdjustInLandscape: Int = getColumnIndexOrThrow(_stmt, "adjust_in_landscape")
            val _columnIndexOfActionText: Int = getColumnIndexOrThrow(_stmt, "action_text")
            val _columnIndexOfActionTargetUri: Int = getColumnIndexOrThrow(_stmt, "action_target_uri")
            val _columnIndexOfActionSecondaryText: Int = getColumnIndexOrThrow(_stmt, "action_secondary_text")
            val _columnIndexOfActionSecondaryTargetUri: Int = getColumnIndexOrThrow(_stmt, "action_secondary_target_uri")
            val _columnIndexOfCampaign: Int = getColumnIndexOrThrow(_stmt, "campaign")
            val _columnIndexOfMediaCode: Int = getColumnIndexOrThrow(_stmt, "mediaCode")
            val _columnIndexOfDeleteUrls: Int = getColumnIndexOrThrow(_stmt, "delete_urls")
            val _columnIndexOfDisplayUrls: Int = getColumnIndexOrThrow(_stmt, "display_urls")
            val _columnIndexOfClickUrls: Int = getColumnIndexOrThrow(_stmt, "click_urls")
            // step returns false when no row matched, and LIMIT 1 means at most one row is ever
            // read.
            if (_stmt.step()) {
                val _tmpContentType: String
                _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                val _tmpCampaignId: String
                _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
                val _tmpAccountUuid: String
                _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
                val _tmpUseCase: String
                _tmpUseCase = _stmt.getText(_columnIndexOfUseCase)
                // The stored text must match one of the three enum names exactly, including case.
                // Any other value, for example lowercase default, throws IllegalArgumentException
                // instead of producing a partial record.
                val _tmpPclUseCase: PclUseCase?
                _tmpPclUseCase = when {
                    _tmpUseCase == "DEFAULT" -> {
                        PclUseCase.DEFAULT
                    }
                    _tmpUseCase == "UPSELL" -> {
                        PclUseCase.UPSELL
                    }
                    _tmpUseCase == "QUOTA" -> {
                        PclUseCase.QUOTA
                    }
                    else -> {
                        throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmpUseCase)
                    }
                }
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSingleView: Boolean
                val _tmpSingleViewInt: Int
                // Booleans are stored as integers: 0 maps to false and any other value, for
                // example 1 or 2, maps to true.
                _tmpSingleViewInt = _stmt.getLong(_columnIndexOfSingleView).toInt()
                _tmpSingleView = _tmpSingleViewInt != 0
                val _tmpSingleAction: Boolean
                val _tmpSingleActionInt: Int
                _tmpSingleActionInt = _stmt.getLong(_columnIndexOfSingleAction).toInt()
                _tmpSingleAction = _tmpSingleActionInt != 0
                val _tmpMetadata: String?
                if (_stmt.isNull(_columnIndexOfMetadata)) {
                    _tmpMetadata = null
                } else {
                    _tmpMetadata = _stmt.getText(_columnIndexOfMetadata)
                }
                val _tmpNewBadge: Boolean
                val _tmpNewBadgeInt: Int
                _tmpNewBadgeInt = _stmt.getLong(_columnIndexOfNewBadge).toInt()
                _tmpNewBadge = _tmpNewBadgeInt != 0
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                }
                val _tmpBulletPointsText: String?
                if (_stmt.isNull(_columnIndexOfBulletPoints)) {
                    _tmpBulletPointsText = null
                } else {
                    _tmpBulletPointsText = _stmt.getText(_columnIndexOfBulletPoints)
                }
                // Whatever the converter returns for the stored text, including when that text is
                // NULL, must be non-null. A null list aborts the whole read with
                // IllegalStateException.
                val _tmpBulletPoints: List<String>? = ListTypeConverter.stringToList(_tmpBulletPointsText)
                if (_tmpBulletPoints == null) {
                    throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                }
                val _tmpBody: BodyEntity
                _tmpBody = BodyEntity(_tmpSubtitle, _tmpBulletPoints)
                val _tmpImage: ImageEntity?
                val _tmpImageUrlsNull: Boolean
                // The image is omitted only when dark URL, light URL and adjust_in_landscape are
                // all NULL. For example, a NULL dark URL with a set light URL makes this flag
                // false, and an image is built.
                if (!_stmt.isNull(_columnIndexOfDarkImageUrl)) {
                    _tmpImageUrlsNull = false
                } else {
                    _tmpImageUrlsNull = _stmt.isNull(_columnIndexOfLightImageUrl)
                }
                var _tmpImageNull: Boolean = _tmpImageUrlsNull
                // adjust_in_landscape is consulted only when both URLs are NULL, so a stored flag
                // alone is enough to build an image.
                if (_tmpImageUrlsNull) {
                    val _tmpAdjustNull: Boolean = _stmt.isNull(_columnIndexOfAdjustInLandscape)
                    _tmpImageNull = _tmpAdjustNull
                }
                if (_tmpImageNull) {
                    _tmpImage = null
                } else {
                    val _tmpDarkImageUrl: String
                    _tmpDarkImageUrl = _stmt.getText(_columnIndexOfDarkImageUrl)
                    val _tmpLightImageUrl: String
                    _tmpLightImageUrl = _stmt.getText(_columnIndexOfLightImageUrl)
                    val _tmpAdjustInLandscape: Boolean
                    val _tmpAdjustInLandscapeInt: Int
                    _tmpAdjustInLandscapeInt = _stmt.getLong(_columnIndexOfAdjustInLandscape).toInt()
                    _tmpAdjustInLandscape = _tmpAdjustInLandscapeInt != 0
                    _tmpImage = ImageEntity(_tmpDarkImageUrl, _tmpLightImageUrl, _tmpAdjustInLandscape)
                }
                // The primary action is required: its text and target URI are read without NULL
                // checks.
                val _tmpSingleAction2: ActionEntity
                val _tmpActionText: String
                _tmpActionText = _stmt.getText(_columnIndexOfActionText)
                val _tmpActionTargetUri: String
                _tmpActionTargetUri = _stmt.getText(_columnIndexOfActionTargetUri)
                _tmpSingleAction2 = ActionEntity(_tmpActionText, _tmpActionTargetUri)
                val _tmpActionSecondary: ActionEntity?
                val _tmpSecondaryNull: Boolean
                // The secondary action is omitted only when both its text and its target URI are
                // NULL.
                if (!_stmt.isNull(_columnIndexOfActionSecondaryText)) {
                    _tmpSecondaryNull = false
                } else {
                    _tmpSecondaryNull = _stmt.isNull(_columnIndexOfActionSecondaryTargetUri)
                }
                if (_tmpSecondaryNull) {
                    _tmpActionSecondary = null
                } else {
                    val _tmpActionSecondaryText: String
                    _tmpActionSecondaryText = _stmt.getText(_columnIndexOfActionSecondaryText)
                    val _tmpActionSecondaryTargetUri: String
                    _tmpActionSecondaryTargetUri = _stmt.getText(_columnIndexOfActionSecondaryTargetUri)
                    _tmpActionSecondary = ActionEntity(_tmpActionSecondaryText, _tmpActionSecondaryTargetUri)
                }
                val _tmpTracking: TrackingInfoEntity?
                val _tmpTrackingNull: Boolean
                // Tracking info exists when campaign or media code is set. Unlike the image and
                // the secondary action, each field is then checked again, so one may stay null.
                // For example, a set campaign with a NULL media code yields
                // TrackingInfoEntity(campaign, null).
                if (!_stmt.isNull(_columnIndexOfCampaign)) {
                    _tmpTrackingNull = false
                } else {
                    _tmpTrackingNull = _stmt.isNull(_columnIndexOfMediaCode)
                }
                if (_tmpTrackingNull) {
                    _tmpTracking = null
                } else {
                    val _tmpCampaign: String?
                    if (_stmt.isNull(_columnIndexOfCampaign)) {
                        _tmpCampaign = null
                    } else {
                        _tmpCampaign = _stmt.getText(_columnIndexOfCampaign)
                    }
                    val _tmpMediaCode: String?
                    if (_stmt.isNull(_columnIndexOfMediaCode)) {
                        _tmpMediaCode = null
                    } else {
                        _tmpMediaCode = _stmt.getText(_columnIndexOfMediaCode)
                    }
                    _tmpTracking = TrackingInfoEntity(_tmpCampaign, _tmpMediaCode)
                }
                val _tmpPcl: PclEntity
                // Two different values go in here: _tmpSingleAction is the Boolean read from
                // single_action, and _tmpSingleAction2 is the required primary ActionEntity.
                _tmpPcl = PclEntity(_tmpPclUseCase, _tmpTitle, _tmpBody, _tmpImage,
                        _tmpSingleView, _tmpSingleAction, _tmpSingleAction2, _tmpActionSecondary,
                        _tmpTracking, _tmpMetadata, _tmpNewBadge)
                // The three URL lists are converted with no null check on the result. Unlike
                // bullet_points above, a null from the converter is passed on as is.
                val _tmpAddition: AdditionTrackingEntity
                val _tmpDeleteUrls: List<String>?
                val _tmpDeleteUrlsText: String?
                if (_stmt.isNull(_columnIndexOfDeleteUrls)) {
                    _tmpDeleteUrlsText = null
                } else {
                    _tmpDeleteUrlsText = _stmt.getText(_columnIndexOfDeleteUrls)
                }
                _tmpDeleteUrls = ListTypeConverter.stringToList(_tmpDeleteUrlsText)
                val _tmpDisplayUrls: List<String>?
                val _tmpDisplayUrlsText: String?
                if (_stmt.isNull(_columnIndexOfDisplayUrls)) {
                    _tmpDisplayUrlsText = null
                } else {
                    _tmpDisplayUrlsText = _stmt.getText(_columnIndexOfDisplayUrls)
                }
                _tmpDisplayUrls = ListTypeConverter.stringToList(_tmpDisplayUrlsText)
                val _tmpClickUrls: List<String>?
                val _tmpClickUrlsText: String?
                if (_stmt.isNull(_columnIndexOfClickUrls)) {
                    _tmpClickUrlsText = null
                } else {
                    _tmpClickUrlsText = _stmt.getText(_columnIndexOfClickUrls)
                }
                _tmpClickUrls = ListTypeConverter.stringToList(_tmpClickUrlsText)
                _tmpAddition = AdditionTrackingEntity(_tmpDeleteUrls, _tmpDisplayUrls,
                        _tmpClickUrls)
                // The account UUID stored in the record comes from the row, not from the method
                // argument.
                _result = UclEntity(_tmpContentType, _tmpPcl, _tmpAddition, _tmpCampaignId,
                        _tmpAccountUuid)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing here releases the statement even when an enum or list conversion throws. The
            // connection itself stays open.
            _stmt.close()
        }
    }
}
