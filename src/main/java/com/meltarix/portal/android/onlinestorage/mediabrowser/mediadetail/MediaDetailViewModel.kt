/*
 * Gathers what the media detail screen shows for one resource and exposes it through LiveData
 * fields. queryResource loads the resource from the local cache and then from the API, and hands
 * each success to publishNewResource. That method reads metadata rows through the content resolver
 * into the map held by exifDataManager. It then parses creation time, size, dimensions, camera
 * values and coordinates into the date, file, device and location LiveData, and starts background
 * loads of geo data and the parent resource. Rename and description edits go through small handler
 * classes that call back into this model, and the description methods need resourceLiveData to
 * have been set first. Loading subscriptions are kept in disposables, which onCleared clears.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.content.Context
import android.database.Cursor
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UiGeo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCache
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.regex.Matcher
import kotlin.math.max
import timber.log.Timber

/**
 * Provides the data of the media detail screen: the resource, its file, device and location info
 * read from the stored exif data, and its parent resource.
 */
class MediaDetailViewModel(
    internal val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val exifDataManager: ExifDataManager,
    @VisibleForTesting
    val resourceRepository: ResourceRepository,
    val timelineAlteredEventBus: TimelineAlteredEventBus
) : ViewModel() {

    val descriptionChangedEmitter = PublishProcessor.create<String>()!!
    internal val descriptionUpdateFrequency: Long = 500
    internal var initialized: Boolean = false
    internal val showRenameDialogLiveData: SingleLiveData<Resource> = SingleLiveData()
    val showMoveDialogLiveData: SingleLiveData<Resource> = SingleLiveData()
    val openInAllFilesLiveData: SingleLiveData<String> = SingleLiveData()
    /**
     * Creation time parsed from the CREATED_TIME entry; it is 0 when the entry is missing or not a
     * whole number.
     */
    val dateLiveDate: MutableLiveData<Long> = MutableLiveData()
    val fileInfoLiveData: MutableLiveData<FileInfo> = MutableLiveData()
    val parentInfoLiveData: MutableLiveData<Resource> = MutableLiveData()
    val deviceDetailLiveData: MutableLiveData<DeviceInfo> = MutableLiveData()
    val locationDataLiveData: LocationDataLiveData = LocationDataLiveData()
    /**
     * The resource currently shown; set by publishNewResource and read with !! by the description
     * methods, so those must not run before it is set.
     */
    val resourceLiveData: MutableLiveData<Resource> = MutableLiveData()
    /**
     * Set when a loaded resource differs from the one queried, or when an edited description is
     * accepted as a change.
     */
    val setResultingResourceLiveData = SingleLiveData<Resource>()
    /**
     * Set by the rename handler when the name dialog reports an error.
     */
    val renameErrorLiveData = SingleLiveData<ResourceNameError>()
    /**
     * Receives failures of renames and description updates; background callbacks fill it with
     * postValue.
     */
    val error: SingleLiveData<Throwable> = SingleLiveData()
    /**
     * Created on the first publishNewResource call that has both coordinates, then reused;
     * SingleCache runs its callable once and replays that outcome, success or error, to every
     * later subscriber.
     */
    private var getResourceGeoSingle: SingleCache<UiGeo?>? = null

    // TODO: Test disposables?
    internal val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the subscriptions started by updateDescription.
     */
    private val updateDescriptionDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Disposes the cache, API, geo and parent loads still running, so their callbacks no longer
     * write to this model's LiveData.
     */
    public override fun onCleared() {
        disposables.clear()
    }

    /**
     * Fills the metadata map for newResource and derives every detail LiveData from it; it must
     * run on the main thread because it uses setValue, as queryResource's observer does.
     */
    fun publishNewResource(newResource: Resource) {
        // The resource id is the selection argument of both content-resolver queries below.
        val exifData = newResource.resourceId

        // This map comes from exifDataManager and is filled in place; entries from earlier calls
        // stay unless the same key is written again.
        val metaDataMap = exifDataManager.metaDataMap
        val accountId: AccountId = exifDataManager.accountId
        val context: Context = exifDataManager.context
        // The query URI is the account's resource URI with resource/exif and then upsert appended.
        val resourceUri = Contract.getURI(accountId)
        val resourceExifUri = resourceUri.buildUpon()
                .appendEncodedPath("resource/exif").build()
        val exifUri = resourceExifUri.buildUpon()
                .appendEncodedPath("upsert").build()
        var selection: String? = null
        var selectionArgs: Array<String?>? = null

        var cursor: Cursor? = null
        try {
            selection = "resource_id = ? "
            selectionArgs = arrayOf(exifData)
            cursor = context.contentResolver.query(
                    exifUri,
                    null,
                    selection,
                    selectionArgs,
                    null)
            // Each row becomes a MediaMetaData keyed by its exif tag; a later row with the same
            // tag replaces an earlier one, and a null cursor adds nothing.
            while (cursor != null && cursor.moveToNext()) {
                // TODO: refactor to be a copy() method in the MediaMetaData class
                val metaData = MediaMetaData(cursor)
                metaDataMap[metaData.exifTag] = metaData
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            Io.closeQuietly(cursor)
        }

        var baseResourceCursor: Cursor? = null
        var baseResourceBetterCursor: BetterCursor? = null
        try {
            // The base resource row whose resourceURI equals the resource id supplies creation
            // time, size and name.
            baseResourceCursor = context.contentResolver.query(
                    Contract.getBaseResourceUri(accountId),
                    null,
                    "resourceURI = ?",
                    arrayOf(exifData),
                    null)

            // Only the first row is read; a null or empty cursor leaves the three entries below
            // unwritten, so values from an earlier call may remain.
            if (baseResourceCursor == null || !baseResourceCursor.moveToFirst()) {
                baseResourceBetterCursor = null
            } else {
                baseResourceBetterCursor = BetterCursor(baseResourceCursor)
            }
            if (baseResourceBetterCursor != null) {
                // These entries are written after the exif rows, so they override any exif row
                // stored under the same key.
                metaDataMap["CREATED_TIME"] = MediaMetaData(
                        exifData,
                        "CREATED_TIME",
                        baseResourceBetterCursor.getString("creationMillis"))

                metaDataMap["SIZE"] = MediaMetaData(
                        exifData,
                        "SIZE",
                        baseResourceBetterCursor.getString("size"))

                metaDataMap["NAME"] = MediaMetaData(
                        exifData,
                        "NAME",
                        baseResourceBetterCursor.getString("name"))
            }
        } finally {
            // Both the raw cursor and its wrapper are closed; either may still be null here.
            Io.closeQuietly(baseResourceCursor)
            Io.closeQuietly(baseResourceBetterCursor)
        }

        // The resource is published before the derived values, so observers and the description
        // methods see it first.
        resourceLiveData.value = newResource

        var dateString = exifDataManager.getExifValue("CREATED_TIME")
        // A missing or non-numeric creation time stays 0 rather than failing the whole method.
        var creationDateTime: Long = 0
        if (dateString != null) {
            try {
                creationDateTime = java.lang.Long.parseLong(dateString)
            } catch (e: NumberFormatException) {
                Timber.d(e, "cannot convert the creation time to long")
            }

        }
        dateLiveDate.value = creationDateTime

        // Dimensions stay 0 when missing or not an integer; documentedWidth is parsed again
        // further down from the same entry, giving the same value.
        var documentedWidth = 0
        dateString = exifDataManager.getExifValue("width".uppercase())
        if (dateString != null) {
            try {
                documentedWidth = Integer.parseInt(dateString)
            } catch (e: NumberFormatException) {
                Timber.d(e, "cannot convert the documented width to int")
            }

        }
        var documentedHeight = 0
        dateString = exifDataManager.getExifValue("height".uppercase())
        if (dateString != null) {
            try {
                documentedHeight = Integer.parseInt(dateString)
            } catch (e: NumberFormatException) {
                Timber.d(e, "cannot convert the documented height to int")
            }

        }
        // height repeats the HEIGHT parse and width takes that value as a double, so the product
        // below is WIDTH times HEIGHT.
        var height = 0
        dateString = exifDataManager.getExifValue("height".uppercase())
        if (dateString != null) {
            try {
                height = Integer.parseInt(dateString)
            } catch (e: NumberFormatException) {
                Timber.d(e, "cannot convert the documented height to int")
            }

        }
        var width = 0.0
        if (height > 0) {
            width = height.toDouble()
        }
        dateString = exifDataManager.getExifValue("width".uppercase())
        if (dateString != null) {
            try {
                documentedWidth = Integer.parseInt(dateString)
            } catch (e: NumberFormatException) {
                Timber.d(e, "cannot convert the documented width to int")
            }

        }
        var documentedHeightStr: String? = null
        // Example: 4000 by 3000 gives 12000000 pixels, shown as 12.0MP with the default locale's
        // decimal separator; under 100000 pixels, or with either side 0, the string stays null.
        if (width > 0 && documentedWidth > 0) {
            val pixelOfFile = (documentedWidth * width).toLong()
            Timber.d("pixelOfFile: %s", pixelOfFile)
            if (pixelOfFile >= 100000) {
                documentedHeightStr = String.format(
                    Locale.getDefault(),
                    "%.1fMP",
                    pixelOfFile / 1.0e6)
            }
        }

        // An unparsable size leaves fileSizeBytes null, so no size text is produced instead of a
        // 0.
        var fileSizeBytes: Long? = null
        val sizeBytes = exifDataManager.getExifValue("SIZE")
        if (sizeBytes != null) {
            try {
                fileSizeBytes = java.lang.Long.parseLong(sizeBytes)
            } catch (numberFormatException: NumberFormatException) {
                Timber.d(numberFormatException, "cannot parse file size String to long.")
            }

        }

        var fileSizeHumanReadable: String? = null
        if (fileSizeBytes != null) {
            // A negative size is clamped to 0 both for choosing the unit and for the formatted
            // value.
            val unit = DigitalStorageFormatter.unitFrom(max(fileSizeBytes, 0L))
            fileSizeHumanReadable = DigitalStorageFormatter.format(max(fileSizeBytes, 0L).toStorageSize(), unit, 1)
        }
        var name = exifDataManager.getExifValue("NAME")
        // FileInfo receives the parent resource id here, not the resource's own id.
        var resourceId = newResource.parentResourceId

        var fileInfo = FileInfo(
            documentedWidth,
            documentedHeight,
            documentedHeightStr,
            fileSizeHumanReadable,
            name,
            resourceId
        )
        fileInfoLiveData.value = fileInfo

        // The brand gets its first letter uppercased in the default locale, so canon becomes
        // Canon; a brand of one character is left as is.
        var deviceBrand = exifDataManager.getExifValue("10F")
        if (deviceBrand != null && deviceBrand.length > 1) {
            deviceBrand = deviceBrand.substring(0, 1).uppercase(Locale.getDefault()) + deviceBrand.substring(1)
        }
        val deviceModel = exifDataManager.getExifValue("110")
        val sb = StringBuilder()
        // If the model already contains the brand, ignoring case, only the model is shown: Canon
        // with Canon EOS R gives Canon EOS R. Otherwise the brand and model are joined with a
        // space.
        if (deviceModel != null && (deviceBrand != null
                        && deviceModel.lowercase().contains(deviceBrand.lowercase()))) {
            sb.append(deviceModel)
        } else {
            if (deviceBrand != null) {
                sb.append(deviceBrand).append(" ")
            }
            if (deviceModel != null) {
                sb.append(deviceModel)
            }
        }
        // Trimming drops the trailing space left when only the brand exists; with neither value
        // the name is an empty string.
        val deviceName = sb.toString().trim { it <= ' '}

        var exposureTime = exifDataManager.getExifValue("829A")
        // The second key is read only when StringUtils.isEmpty reports the first value empty.
        if (StringUtils.isEmpty(exposureTime)) {
            exposureTime = exifDataManager.getExifValue("9201")
        }
        var fNumber: Float? = null
        // The aperture entry is tried first; the rational entry under the other key is read only
        // when the aperture entry is empty.
        val appField = exifDataManager.getExifValue("9202")
        if (!StringUtils.isEmpty(appField)) {
            // Example: 4 gives 2^(4/2) = 4.0, shown as f/4.0; a non-integer string is logged and
            // leaves fNumber null without trying the other entry.
            try {
                // aperture is stored as APEX value: f-number = 2^(value / 2)
                fNumber = Math.pow(2.0, Integer.parseInt(appField!!) / 2.0).toFloat()
            } catch (e: NumberFormatException) {
                Timber.d(e, "couldNotParseFloat")
            }
        } else {
            val ex = exifDataManager.getExifValue("829D")
            if (!StringUtils.isEmpty(ex)) {
                // Splitting on slash: 28/10 gives 2.8 and a plain 2.8 is parsed directly; with
                // three or more parts only the first part is used.
                val numbers = ex!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                try {
                    fNumber = if (numbers.size == 2)
                        java.lang.Float.parseFloat(numbers[0]) / java.lang.Float.parseFloat(numbers[1])
                    else
                        java.lang.Float.parseFloat(numbers[0])

                } catch (numberFormatException: NumberFormatException) {
                    Timber.d(numberFormatException, "Couldn't parse number %s", ex)
                }

            }
        }
        var fNumberStr: String? = null
        if (fNumber != null) {
            // Formatted with one decimal in the default locale, so 2.8 becomes f/2.8.
            fNumberStr = String.format(Locale.getDefault(), "f/%.1f", fNumber)
        }

        var focalLengthStr: String? = null
        val focalLengthString = exifDataManager.getExifValue("920A")
        // Groups 1 and 2 of LENS_PATTERN are read as numerator and denominator, so 50 and 1 give
        // 50.00mm; a missing or non-matching value leaves the text null.
        val lensPattern = ExifDataManager.LENS_PATTERN
        var matcher: Matcher? = null
        if (focalLengthString != null) {
            matcher = lensPattern.matcher(focalLengthString)
        }
        if (matcher != null && matcher.matches()) {
            val numerator = Integer.parseInt(matcher.group(1))
            val demoniator = Integer.parseInt(matcher.group(2))
            val value = (numerator.toFloat() / demoniator.toFloat()).toDouble()
            focalLengthStr = String.format(Locale.getDefault(), "%.2fmm", value)
        }

        // Only an integer ISO value is shown, with a prefix: 100 becomes ISO100. Anything else is
        // logged and leaves isoStr null.
        var iSO = exifDataManager.getExifValue("8827")
        var isoStr: String? = null
        if (!StringUtils.isEmpty(iSO)) {
            try {
                iSO = "ISO" + Integer.parseInt(iSO!!)
                isoStr = iSO
            } catch (numberformatException: NumberFormatException) {
                Timber.d(numberformatException, "ISO value is not a int")
            }

        }

        // Every DeviceInfo part except deviceName may be null; deviceName may be an empty string.
        val deviceInfo = DeviceInfo(deviceName, exposureTime, fNumberStr, focalLengthStr, isoStr)
        deviceDetailLiveData.value = deviceInfo

        // Each coordinate is parsed to Double; a missing or invalid one stays null.
        var latitude: Double? = null
        dateString = exifDataManager.getExifValue("latitude".uppercase())
        if (dateString != null) {
            try {
                latitude = java.lang.Double.parseDouble(dateString)
            } catch (e: NumberFormatException) {
                Timber.d(e, "cannot convert the documented latitude to double")
            }

        }


        var longitude: Double? = null
        dateString = exifDataManager.getExifValue("longitude".uppercase())
        if (dateString != null) {
            try {
                longitude = java.lang.Double.parseDouble(dateString)
            } catch (e: NumberFormatException) {
                Timber.d(e, "cannot convert the documented longitude to double")
            }

        }

        var latLngPair: androidx.core.util.Pair<Double, Double>? = null
        // Location is resolved only when both coordinates parsed; otherwise locationDataLiveData
        // is left untouched.
        if (latitude != null && longitude != null) {
            latLngPair = androidx.core.util.Pair(latitude, longitude)
        }

        if (latLngPair != null) {
            val resourceId = newResource.resourceId

            // The callable looks up the selected account only when it runs and throws if none is
            // selected, which sends the flow to the error branch below.
            if (getResourceGeoSingle == null) {
                getResourceGeoSingle = SingleCache(Single.fromCallable {
                    val selectedAccount = resourceRepository
                            .onlineStorageAccountManager
                            .selectedAccount
                            ?: throw IllegalStateException("Account unavailable")
                    selectedAccount.restFsClient.performGetResourceGeo(resourceId).uiGeo
                })
            }
            // No observeOn is applied, so resolveLocationData is called on the io thread. On
            // failure the coordinates are still resolved, with a null geo value.
            disposables.add(getResourceGeoSingle!!
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        locationDataLiveData.resolveLocationData(latLngPair.first, latLngPair.second, it)
                    },
                    {
                        Timber.i(it)
                        locationDataLiveData.resolveLocationData(latLngPair.first, latLngPair.second, null)
                    }))
        }

        // The parent is loaded on io and delivered on the main thread; a Result.Error is rethrown
        // so it reaches the crash reporter instead of parentInfoLiveData.
        val resourceToGet = newResource.parentResourceId
            val parentResourceDisposable =
            resourceRepository.getResourceSingle(resourceToGet)
                    .map { result -> if (result is Result.Error) throw result.error else (result as Result.Success).data }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::setParentInfoAndResource) {
                        e -> CrashInfo.submitHandledCrash(e)
                    }
            disposables.add(parentResourceDisposable)
    }

    /**
     * Reached through observeOn on the main thread, as setValue requires.
     */
    private fun setParentInfoAndResource(resource: Resource?) {
        parentInfoLiveData.value = resource
    }

    /**
     * Emits the locally stored resource first and then the one fetched through the repository.
     * Each result is published; one that differs from [resource] is also set as resulting resource.
     */
    fun queryResource(resource: Resource) {
        val resourceId = resource.resourceId

        // Maybe.concat subscribes to the API call only after the cache Maybe finishes, so a cached
        // resource, when present, is published before the fetched one.
        val queryResourceDisposable = Maybe.concat(
                resourceRepository.getCachedResourceMaybe(resourceId),
                resourceRepository.getResourceFromApiSingle(resourceId).toMaybe()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Errors wrapped in a Result are only logged; errors thrown by the streams go
                    // to the crash reporter.
                    when (it) {
                        is Result.Error -> {
                            Timber.d(it.error)
                        }
                        is Result.Success -> {
                            // Runs on the main thread, and each success repeats both
                            // content-resolver queries and re-derives all details.
                            publishNewResource(it.data)
                            // The result is compared with equals against the argument, so an
                            // unchanged resource does not fire the resulting-resource LiveData.
                            if (it.data != resource) {
                                setResultingResourceLiveData.value = it.data
                            }
                        }
                    }
                }, {
                    CrashInfo.submitHandledCrash(it)
                })
        disposables.add(queryResourceDisposable)

    }

    /**
     * Each call builds a fresh handler bound to this model and applies it at once;
     * onDescriptionChanged works the same way.
     */
    fun onRenameEvent(event: ResourceNameDialogResult) = ResourceNameDialogResultHandler(this)(event)

    fun onDescriptionChanged(description: String) = DescriptionChangedHandler(this)(description)

    /**
     * Example: a missing description with "" gives false, "a" with "" gives true, and "a" with "a"
     * gives false.
     */
    fun isDescriptionChanged(description: String) = shouldUpdateDescription(description)

    /**
     * The current resource is read on the calling thread, then the task runs on io; success is
     * only logged and a failure is posted to error.
     */
    fun updateDescription(description: String) {
        updateDescriptionDisposable.add(
            Single.fromCallable(UpdateDescriptionTask(this, resourceLiveData.value!!, description))
                .subscribeOn(Schedulers.io())
                .subscribe(DescriptionUpdatedHandler()::invoke, ErrorPostHandler(this)::invoke)
        )
    }

    // an empty description does not replace a missing one
    fun shouldUpdateDescription(description: String): Boolean =
        (description == resourceLiveData.value!!.description).not() &&
                !(description == "" && resourceLiveData.value!!.description == null)
}
