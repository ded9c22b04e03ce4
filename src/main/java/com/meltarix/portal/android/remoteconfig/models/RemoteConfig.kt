package com.meltarix.portal.android.remoteconfig.models

/**
 * A config set that the remote-config service delivers; its model classes are built by reflection.
 */
interface RemoteConfig

/** A config set that holds for the whole app, fetched without an account. */
interface AppConfig : RemoteConfig

/** A config set fetched and stored per account (user id). */
interface UserConfig : RemoteConfig

/** The app brand the defaults of a config set are chosen by. */
enum class AppBrand { WEB_DE, GMX, MAIL_COM, ONE_AND_ONE, UNKNOWN }

/** The account brand the defaults of a user config set are chosen by. */
enum class AccountBrand { GMX, WEBDE, MAILCOM, EUE, UNKNOWN, GMXNET, GMXCOM }
