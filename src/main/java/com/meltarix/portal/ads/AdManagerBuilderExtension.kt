/*
 * Builds the key-value ad targeting map that getTargetMap returns. It takes user targeting from an
 * AdvertisementHelper (section, category, postal code, gender, age, advertising id, opt-out,
 * brand, test group), device details from the provider's deviceTargetingHelper and Build, and
 * network and SIM details from ConnectivityManager and TelephonyManager, then adds fixed values
 * such as client, os and portal. Values are strings or null; keys without data mostly get an empty
 * string, "0" or "NONE", and only "pa" is ever left out.
 */
package com.meltarix.portal.ads

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.advertising.domain.model.targeting.Gender
import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface
import com.meltarix.portal.helper.AdvertisementHelper
import com.meltarix.portal.helper.AdvertisementHelperProvider

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager

import java.io.Serializable
import java.util.Locale

class AdManagerBuilderExtension(
    private val aditionTargetingProvider: AditionTargetingProvider,
    private val advertisementHelperProvider: AdvertisementHelperProvider
) : AdManagerBuilderExtensionInterface {

    /**
     * The type argument only selects the AdvertisementHelper; the section path and "list" are
     * fixed, so categoryType is the only other per-call input.
     */
    override suspend fun getTargetMap(type: String, categoryType: String): Serializable {
        val advertisementHelper = AdvertisementHelper(type, advertisementHelperProvider.adDependencyProvider)
        val provider = aditionTargetingProvider
        val targeting = advertisementHelper.getAdTargeting("app_and/inbox", categoryType, "list")

        val deviceTargetingHelper = provider.deviceTargetingHelper

        val paramsMap: MutableMap<String, String?> = HashMap()

        paramsMap["section"] = targeting.section
        paramsMap["categorytype"] = targeting.categoryType

        val postalCode = targeting.postalCode
        // Joins country and postal code with an underscore and uppercases them, for example
        // country "de" and postal code "10115" give "DE_10115"; an empty postal code gives "".
        val pp = if (!StringUtils.isEmpty(postalCode)) String.format("%s_%s",
                targeting.country,
                postalCode).uppercase(Locale.US) else ""

        var gender = targeting.gender
        var pg = ""

        if (gender == null) {
            gender = Gender.UNKNOWN
        }


        // MALE maps to "m" and FEMALE to "w"; UNKNOWN, including a gender that was null, leaves pg
        // empty.
        when (gender) {
            Gender.MALE -> pg = "m"
            Gender.FEMALE -> pg = "w"
            else -> {}
        }

        paramsMap["device-idfa"] = targeting.advertisingId

        paramsMap["deviceclient"] = "app"

        val metrics = deviceTargetingHelper.metrics
        val context = deviceTargetingHelper.context
        val connectivityManagerWrapper = deviceTargetingHelper.connectivityManagerWrapper

        paramsMap["vpw"] = metrics.widthPixels.toString() + ""
        paramsMap["vph"] = metrics.heightPixels.toString() + ""
        paramsMap["density"] = metrics.densityDpi.toString() + ""

        paramsMap["sysv"] = Build.VERSION.SDK_INT.toString() + ""
        // Brand and model are trimmed and stripped of tabs, carriage returns and newlines before
        // use; a null value is stored as null.
        var deviceManufacturer: String? = Build.BRAND
        if (deviceManufacturer != null) {
            deviceManufacturer = HeaderStringSanitizer.removeLineBreaks(deviceManufacturer)
        }
        var deviceModel: String? = Build.MODEL
        if (deviceModel != null) {
            deviceModel = HeaderStringSanitizer.removeLineBreaks(deviceModel)
        }

        paramsMap["device-manufacturer"] = deviceManufacturer
        paramsMap["device-model"] = deviceModel

        val orientation = context.resources.configuration.orientation
        val shortOrientation: String = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "l"
            Configuration.ORIENTATION_PORTRAIT -> "p"
            else -> "unknown"
        }

        // Any orientation other than landscape, including the "unknown" case, is reported as
        // "portrait".
        val longOrientation = if (("l" == shortOrientation)) ("landscape") else ("portrait")
        paramsMap["device-orientation"] = longOrientation

        // Both keys get the same value from two separate getDeviceClass calls.
        paramsMap["deviceclass"] = deviceTargetingHelper.getDeviceClass()
        paramsMap["layoutclass"] = deviceTargetingHelper.getDeviceClass()
        paramsMap["os"] = "12"

        paramsMap["category"] = "mail"

        paramsMap["tagid"] = targeting.tagId

        val connectivityManager = connectivityManagerWrapper.connectivityManager
        // The subtype name is lowercased, for example "LTE" becomes "lte"; with no active network
        // the key gets "NONE" in upper case.
        val networkType = connectivityManager.activeNetworkInfo
                ?.subtypeName
                ?.lowercase(Locale.US)

        paramsMap["network-type"] = networkType ?: "NONE"

        val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // The carrier name is read only when the SIM is ready; otherwise network-carrier stays "".
        val simCarrier =
                if ((telephonyManager.simState == TelephonyManager.SIM_STATE_READY))
                    telephonyManager.simOperatorName
                else null
        var networkCarrier = ""
        if (simCarrier != null) {
            networkCarrier = HeaderStringSanitizer.removeLineBreaks(simCarrier)
        }

        paramsMap["network-carrier"] = networkCarrier

        // Roaming is "1" only when the SIM is ready and the network reports roaming.
        paramsMap["network-roaming"] =
                if ((telephonyManager.simState == TelephonyManager.SIM_STATE_READY)
                        && telephonyManager.isNetworkRoaming)
                    "1"
                else "0"

        // With no active network the subtype is taken as 0, which matches none of the branches
        // below and so gives an empty network-rat.
        val simRadioType = if (connectivityManager.activeNetworkInfo == null) 0
        else connectivityManager.activeNetworkInfo!!.subtype

        var radioType = ""
        when (simRadioType) {
            TelephonyManager.NETWORK_TYPE_GPRS -> radioType = "GPRS"
            TelephonyManager.NETWORK_TYPE_EDGE -> radioType = "EDGE"
            TelephonyManager.NETWORK_TYPE_UMTS -> radioType = "3G"
            TelephonyManager.NETWORK_TYPE_CDMA -> radioType = "CDMA"
            TelephonyManager.NETWORK_TYPE_LTE -> radioType = "LTE"
            else -> radioType = ""
        }
        // Lowercasing turns the labels into values such as "3g" or "lte".
        paramsMap["network-rat"] = radioType.lowercase()

        paramsMap["pg"] = pg
        paramsMap["pp"] = pp

        val age = targeting.age
        // An age of -1 means no age, so the "pa" key is omitted entirely rather than set to a
        // placeholder.
        if (age != -1) {
            paramsMap["pa"] = age.toString() + ""
        }

        paramsMap["optout"] = targeting.optOut.toString()

        paramsMap["uids"] = "0"
        paramsMap["sys"] =  "and"

        paramsMap["app-version"] = provider.applicationHelper
            .generateVersionCodeInt("9.21.2").toString() + ""
        paramsMap["portal"] = "mailcom"
        paramsMap["account_brand"] = targeting.accountBrand
        paramsMap["sdk_google"] =
                if (targeting.isGoogleSdkEnabled) "1" else "0"

        paramsMap["smartinbox_testgroup"] = targeting.accountTestGroup

        // The cast holds because the map is a HashMap, which implements Serializable.
        return paramsMap as Serializable
    }
}
