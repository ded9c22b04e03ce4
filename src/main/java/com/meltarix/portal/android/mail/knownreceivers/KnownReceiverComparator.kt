package com.meltarix.portal.android.mail.knownreceivers

class KnownReceiverComparator(private val searchString: String) : Comparator<Array<Any?>> {
    /* Rank known receivers first by whether their name or email is prefixed by the search string,
     * then by how often they were contacted, then receivers with a name before those without,
     * and finally by email address. */
    override fun compare(o1: Array<Any?>, o2: Array<Any?>): Int {
        // Index 0 holds the name and index 1 the email. Any non-String value there is treated as
        // an empty string.
        val name1 = getOrEmptyString(o1, 0)
        val name2 = getOrEmptyString(o2, 0)

        val email1 = getOrEmptyString(o1, 1)
        val email2 = getOrEmptyString(o2, 1)

        // Index 2 must be an Int. Any other value, including null, throws.
        val timesContacted1 = o1[2] as Int
        val timesContacted2 = o2[2] as Int
        // The subtraction is o2 minus o1, so a prefix match sorts first. If o1 matches and o2 does
        // not, 0 - 1 = -1.
        val rankDifference = getSearchStringPriority(
            searchString, name2, email2
        ) - getSearchStringPriority(searchString, name1, email1)
        if (rankDifference != 0) {
            return rankDifference
        }

        // Larger contact counts sort first. Only the sign is returned.
        val timesContactedDiff = timesContacted2 - timesContacted1
        if (timesContactedDiff < 0) {
            return -1
        } else if (timesContactedDiff > 0) {
            return 1
        } else {
            // Entries with blank names sort after named ones.
            if (name1.isBlank()) {
                if (name2.isBlank()) {
                    return email1.compareTo(email2)
                } else {
                    return 1
                }
            } else {
                if (name2.isBlank()) {
                    return -1
                } else {
                    return email1.compareTo(email2)
                }
            }
        }
    }

    private fun getOrEmptyString(objectArray: Array<Any?>, index: Int): String {
        return if (objectArray.size >= index && objectArray[index] is String) {
            objectArray[index] as String
        } else {
            ""
        }
    }

    /**
     * Gets numeric importance of search string with respect to name and email.
     * This depends on whether any word of the contact's name (separated by spaces) or any part of the email
     * (separated by @) starts with the search string.
     * @param searchString Search string.
     * @param name Name.
     * @param email Email address.
     * @return Numeric rank. 1 if a matching prefix is found, 0 otherwise.
     */
    private fun getSearchStringPriority(searchString: String, name: String, email: String): Int {
        if (!name.isBlank()) {
            for (nameSubstring in name.lowercase().split(" ")) {
                if (nameSubstring.startsWith(searchString)) {
                    return 1
                }
            }
        }
        for (emailSubstring in email.lowercase().split("@")) {
            if (emailSubstring.startsWith(searchString)) {
                return 1
            }
        }
        return 0
    }
}
