/*
 * Picks the authority config factory for an account brand from a JSON raw resource. On every call
 * the resource is parsed into a map from brand value to JsonAuthorityConfigFactory, and the entry
 * for the brand's value is returned.
 */
package com.meltarix.portal.authorities;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.portal.android.mail.account.data.AccountBrand;
import com.meltarix.portal.mail.R;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public final class JsonAuthorityConfigFactoryFactory {

    public final Context context;

    public JsonAuthorityConfigFactoryFactory(final Context context) {
        this.context = context;
    }

    public final AuthorityConfigFactory authorityConfigFactory(AccountBrand brand) {
        // A null brand and a brand missing from the map both yield an empty factory that syncs
        // nothing.
        if (brand == null) {
            return new EmptyAuthorityConfigFactory();
        }

        String stringBrand = brand.getValue();

        ObjectMapper objectMapper = new ObjectMapper();
        // Unknown JSON properties are ignored, so config entries may carry fields the Java types
        // do not declare.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.authority_config)) {
            Map<String, JsonAuthorityConfigFactory> authorityConfigFactoryMap = objectMapper.readValue(inputStream, new TypeReference<Map<String, JsonAuthorityConfigFactory>>() {
                    // we use an anonymous subclass here, because this way we get the generics.
            });

            if (!authorityConfigFactoryMap.containsKey(stringBrand)) {
                return new EmptyAuthorityConfigFactory();
            }

            // A key mapped to JSON null makes requireNonNull throw, and the catch below turns that
            // into a null return.
            return Objects.requireNonNull(authorityConfigFactoryMap.get(stringBrand));
        } catch (Exception e) {
            // Any failure to open or parse the resource is logged and returns null, unlike the
            // empty factory given for unknown brands.
            Timber.e(e, "Can't read authority config for stringBrand '" + stringBrand + "'.");
            return null;
        }
    }
}
