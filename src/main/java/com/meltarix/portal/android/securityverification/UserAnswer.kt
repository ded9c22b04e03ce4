/*
 * User replies, which Jackson serializes as their value, so BLOCK is written as "deny".
 */
package com.meltarix.portal.android.securityverification

import com.fasterxml.jackson.annotation.JsonValue

enum class UserAnswer(@JsonValue val value: String) {
    CONFIRM("confirm"),
    BLOCK("deny");
}
