/*
 * Wraps a Long byte count as a DigitalStorage.
 */
@file:JvmName("DigitalStorageKt")

package com.meltarix.portal.android.lib.digitalstorage

fun Long.storageSizeOfNormalized(): DigitalStorage = DigitalStorage(coerceIn(0, Long.MAX_VALUE))

/**
 * BYTES-to-BYTES conversion returns the value unchanged, so negatives fail DigitalStorage's range
 * check.
 */
fun Long.toStorageSize(): DigitalStorage =
    DigitalStorage(DigitalStorageUnit.BYTES.convert(this, DigitalStorageUnit.BYTES))
