/*
 * Bundles the context and account manager provider used to build access token providers.
 */
package com.meltarix.portal.account.ottjump

import android.content.Context

import com.meltarix.portal.android.mail.account.manager.AccountManager

import javax.inject.Provider

class AccessTokenProviderFactory(val appContext: Context, val accountManagerProvider: Provider<AccountManager>)
