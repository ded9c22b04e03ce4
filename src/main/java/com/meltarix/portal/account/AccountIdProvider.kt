package com.meltarix.portal.account

class AccountIdProvider {
    private val lock = Any()

    /**
     * Generates the next sequential accountId.
     * Not guaranteed to generate _new_ ids upon multiple invocations.
     */
    fun getNextLongAccountId(preferences: Preferences): Long {
        synchronized(lock) {
            // With no accounts this yields 1; ids 3 and 7 yield 8. The id repeats until an account
            // using it is saved.
            return (preferences.accounts.map { it.accountId }.maxOrNull() ?: 0L) + 1
        }
    }
}
