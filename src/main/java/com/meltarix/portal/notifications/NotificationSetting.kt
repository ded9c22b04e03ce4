package com.meltarix.portal.notifications

/**
 * How an account announces new mail: sound, vibration and whether mail notifications are shown.
 */
class NotificationSetting {
    @JvmField
    var mRing = false

    @JvmField
    var mRingtoneUri: String? = null

    @JvmField
    var mVibrate = false

    @JvmField
    var mVibratePattern = 0

    @JvmField
    var mVibrateTimes = 0

    var isMailNotificationEnabled = true

    fun isRing(): Boolean = mRing

    fun setRing(ring: Boolean) {
        mRing = ring
    }

    fun setRingtone(ringtoneUri: String?) {
        mRingtoneUri = ringtoneUri
    }

    fun setVibrate(vibrate: Boolean) {
        mVibrate = vibrate
    }
}
