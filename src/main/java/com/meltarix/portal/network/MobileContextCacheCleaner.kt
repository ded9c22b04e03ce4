/*
 * Holds an AccountManager and declares no other members.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.mail.account.manager.AccountManager

class MobileContextCacheCleaner(val accountManager: AccountManager)
