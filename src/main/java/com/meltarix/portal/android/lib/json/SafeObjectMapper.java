/*
 * Jackson ObjectMapper that ignores unknown JSON properties and handles Kotlin classes through
 * KotlinModule.
 */
package com.meltarix.portal.android.lib.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

public final class SafeObjectMapper extends ObjectMapper {

    public SafeObjectMapper() {
        // Unknown fields are ignored instead of failing the deserialization.
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // KotlinModule lets Jackson build Kotlin classes through their constructors.
        registerModule(new KotlinModule.Builder().build());
    }
}
