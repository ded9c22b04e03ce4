package com.meltarix.portal.network.requests

/**
 * How the include queries of a composite mail query combine: a mail matches all of them or any.
 */
enum class IncludeOperator {
    AND,
    OR,
}
