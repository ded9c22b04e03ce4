package com.meltarix.portal.iap.di

import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl

interface ObfuscatedAccountIdComponent {
    fun obfuscatedAccountIdRepository(): ObfuscatedAccountIdRepositoryImpl
}
