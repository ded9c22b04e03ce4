package com.meltarix.portal.remoteconfig

import android.os.Build
import com.meltarix.portal.android.remoteconfig.ConfixRequestAppParameters
import com.meltarix.portal.android.remoteconfig.ConfixRequestDeviceParameters
import com.meltarix.portal.android.remoteconfig.ConfixRequestParameters
import com.meltarix.portal.android.remoteconfig.ConfixRequestParametersProvider
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import java.util.Locale

/**
 * The mail app's remote-config request parameters: its version, how many accounts it holds, the
 * device's country and Android version, and the CoCoS bucket, so both configs see the same user
 * group.
 */
class ConfixRequestParametersProviderImpl(
    private val cocosBucketProvider: CocosBucketProvider,
    private val accounts: () -> List<*>,
) : ConfixRequestParametersProvider {

    override fun getParameters() = ConfixRequestParameters(
        // The version MailCocosConfigProvider reports to CoCoS.
        ConfixRequestAppParameters("9.21.2", accounts().size, Locale.getDefault().country, cocosBucketProvider.bucket),
        ConfixRequestDeviceParameters(Build.VERSION.SDK_INT),
    )
}
