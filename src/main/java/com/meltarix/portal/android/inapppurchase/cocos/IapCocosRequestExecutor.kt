/*
 * Extends DefaultCocosRequestExecutor and passes every constructor argument except moduleType
 * straight to it. Its only addition is the moduleType string property. All request behaviour is
 * inherited and typed by the DOCUMENT parameter.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosType
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import okhttp3.OkHttpClient

class IapCocosRequestExecutor<DOCUMENT>(
    val moduleType: String,
    cocosConfiguration: CocosConfiguration,
    cocosType: CocosType,
    enableLocalDocument: Boolean,
    defaultAppConfigurationType: AppConfigurationType,
    httpClient: OkHttpClient
) : DefaultCocosRequestExecutor<DOCUMENT>(
    cocosConfiguration,
    cocosType,
    enableLocalDocument,
    defaultAppConfigurationType,
    httpClient
)
